package com.chat.ychat.model;

import java.util.List;

/**
 * channelResponseList stays null, not empty, when the reply leaves it out.
 */
public class SendChatResponse extends AccountResponse {
    public int afterPoint;
    public String sendDate;
    public String desc;
    public List<ChannelResponse> channelResponseList;

    public static class ChannelResponse {
        public String channelId;
        public UserPublicInfo receivedUserPublicInfoDTO;
    }
}
