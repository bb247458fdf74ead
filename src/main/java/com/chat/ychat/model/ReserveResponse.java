package com.chat.ychat.model;

/**
 * A reply that adds id and type to the fields of AccountResponse.
 */
public class ReserveResponse extends AccountResponse {
    public String id;
    public String type;
}
