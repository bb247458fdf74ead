package com.chat.ychat.model;

/**
 * The public part of another user's profile, as a reply names the receiver of a message
 * (SendChatResponse.ChannelResponse.receivedUserPublicInfoDTO).
 */
public class UserPublicInfo {
    /**
     * gender reads 0 when the reply leaves it out.
     */
    public String uid;
    public String nickname;
    public int gender;
}
