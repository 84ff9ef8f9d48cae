/*
 * Maps a null string to an empty one and returns every other string unchanged.
 */
package com.commonlib.util;

public class StringUtils {

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
