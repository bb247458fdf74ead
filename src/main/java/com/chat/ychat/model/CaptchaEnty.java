package com.chat.ychat.model;

public class CaptchaEnty extends AccountResponse {

}
