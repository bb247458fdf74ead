package com.chat.ychat.model;

/**
 * A talk I reported or hid: its poster and title.
 */
public class ReportTalkEnty {
    /**
     * Plain fields with no defaults, so a new instance holds nulls.
     */
    public String uid;
    public String title;
}
