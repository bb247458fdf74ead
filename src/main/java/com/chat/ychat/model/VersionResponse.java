package com.chat.ychat.model;

/**
 * A reply that adds osType, appName and currentVersion to AccountResponse.
 */
public class VersionResponse extends AccountResponse {
    public String osType;
    public String appName;
    public String currentVersion;
}
