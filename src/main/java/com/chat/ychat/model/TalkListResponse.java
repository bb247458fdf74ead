package com.chat.ychat.model;

import java.util.List;

public class TalkListResponse extends AccountResponse {
    public List<talkDtoList> talkDtoList;

    public List<talkDtoList> talkDtoList() {
        return talkDtoList;
    }

    public static class talkDtoList {
        public String uid;
        public String title;
        public String updateDate;
        public boolean isNotice;
    }
}
