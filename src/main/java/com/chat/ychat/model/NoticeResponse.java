package com.chat.ychat.model;

/**
 * noticeMoreDTO stays null when the reply has no such object.
 */
public class NoticeResponse extends AccountResponse {
    public NoticeMoreDTO noticeMoreDTO;

    public static class NoticeMoreDTO {
        public String msg;
        public String url;
    }
}
