package com.chat.ychat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TalkListResponse extends AccountResponse {
    /**
     * The JSON key is talkDtoList, while the Java field is named talks.
     */
    @SerializedName("talkDtoList")
    public List<TalkDto> talks = new ArrayList<>();
    public List<TalkDto> myTalkDto = new ArrayList<>();

    public List<TalkDto> talkDtoList() {
        return talks;
    }

    public List<TalkDto> getMyTalkDto() {
        return myTalkDto;
    }

    public static class TalkDto {
        public String uid;
        public String nickname;
        public int gender;
        public int age;
        public String title;
        public String updateDate;
        public boolean isNotice;
        /** The poster's distance from me, in km. */
        public double distance;
        /** The talk's photo, when it has one. */
        public String image;

        /** The notice row shown after the talks. */
        public static TalkDto getEnty(String notice) {
            // Only title and isNotice are set, so the other fields keep their defaults: null, 0
            // and false.
            TalkDto row = new TalkDto();
            row.title = notice;
            row.isNotice = true;
            return row;
        }

        public String getDistanceText() {
            // Under 1 km the value is shown as whole meters, from 1 km with one decimal in the
            // default locale. For example, 0.35 gives "350m" and 2.44 gives "2.4km".
            return distance < 1 ? Math.round(distance * 1000) + "m" : String.format("%.1fkm", distance);
        }
    }
}
