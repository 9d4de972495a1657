package com.ralnoro.nhd.data.config;

/**
 * Request settings: encryptKey is set at start from AppJni.getEncryKey().
 */
public class ApiConfig {

    public static String encryptKey;
}
