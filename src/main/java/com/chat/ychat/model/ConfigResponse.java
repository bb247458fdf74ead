package com.chat.ychat.model;

/**
 * A reply that carries nothing beyond the fields of AccountResponse.
 */
public class ConfigResponse extends AccountResponse {

}
