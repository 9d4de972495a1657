/*
 * Holds string keys, URLs and numeric codes as compile-time constants, plus a few mutable static
 * fields that serve as process-wide shared state. Because the static final String and int fields
 * are constant expressions, Java inlines them into the classes that use them, so changing one
 * means recompiling those classes too.
 */
package com.umeng.socialize.task;

public class SocializeConstants {

    public static final int CODE_OFFSET = 1000;

    public static final String PROTOCOL_VERSION = "2.0";

    public static final String SHARE_TYPE_KEY = "u_sharetype";

    public static final String OPEN_SHARE_EDIT_KEY = "is_open_share_edit";

    public static final String KEY_TITLE = "title";

    public static final String TIME = "request_time";

    public static final String OS = "Android";

    public static final String USER_ID_KEY = "user_id";

    public static final String SDK_VERSION = "6.4.5";

    public static final String TYPE_TEXT = "txt";

    public static final String LIBRARY_NAME = "umeng_socialize";

    public static final String PACKAGE_NAME = "com.umeng.socialize";

    public static final String SOCIAL_HOME_URL = "http://www.umeng.com/social";

    public static final String MEDIA_KEY = "media";
    public static final String PIC_KEY = "pic";
    public static final String LOCATION_KEY = "location";
    public static final String AT_KEY = "at";

    public static final int REQUEST_CODE_BASE = 1998;

    public static final String WEIXIN_DOWNLOAD_URL = "http://log.umsns.com/link/weixin/download/";
    public static final String QQ_DOWNLOAD_URL = "http://log.umsns.com/link/qq/download/";

    /**
     * Not final, so any class can reassign it at runtime; it is not volatile, so other threads get
     * no visibility guarantee.
     */
    public static String UID = "";

    public static boolean enabled = true;
    public static boolean defaultEnabled = true;

    /**
     * These start off with no cached value and, like the flags above, are plain mutable statics.
     */
    public static boolean cacheEnabled = false;
    public static String cachedValue = null;

}
