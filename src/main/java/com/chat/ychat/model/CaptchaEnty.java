package com.chat.ychat.model;

/**
 * Carries only the picture. The typed answer goes back through submitCaptchaAnswer.
 */
public class CaptchaEnty extends AccountResponse {
    /** The captcha picture, a PNG in base64. */
    public String captchaImage;
}
