package com.chat.ychat.model;

/**
 * afterPoint and eventRewardPoint read 0 when the reply leaves them out.
 */
public class ResultResponse extends AccountResponse {
    public int afterPoint;
    public int eventRewardPoint;
    public String desc;
}
