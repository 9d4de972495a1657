/*
 * Holds the push service permission name as a string constant.
 */
package com.ralnoro.nhd;

public final class Permissions {

    public static final class GetuiPermission {
        public static final String getuiPermission = "getui.permission.GetuiService.com.hkzy.nhd";
    }

}
