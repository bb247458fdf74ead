package com.chat.ychat.model;

/**
 * A reply that adds imageId to the fields of AccountResponse.
 */
public class ImageUploadResponse extends AccountResponse {
    public String imageId;
}
