package com.chat.ychat.model;

import java.util.List;

public class TalkListResponse extends AccountResponse {
    public List<talkDtoList> talkDtoList;

    public List<talkDtoList> talkDtoList() {
        return talkDtoList;
    }

    public static class talkDtoList {
        public String uid;
        public String nickname;
        public int gender;
        public int age;
        public String title;
        public String updateDate;
        public boolean isNotice;
        /** The poster's distance from me, in km. */
        public double distance;

        public String getDistanceText() {
            return distance < 1 ? Math.round(distance * 1000) + "m" : String.format("%.1fkm", distance);
        }
    }
}
