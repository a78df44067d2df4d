/*
 * Reads named cookie values from Set-Cookie response headers. getCookie scans the Set-Cookie
 * values in header order and returns the text between the first '=' and the first ';' of the first
 * one whose name matches; the token and expiry helpers call it with fixed names.
 */
package com.daltavik.core.utils;

import android.text.TextUtils;

import okhttp3.Headers;

public class CookieUtils {

    public static final String COOKIE = "Cookie";
    public static final String SET_COOKIE = "Set-Cookie";

    public static final char COOKIE_VALUE_DELIMITER = ';';
    public static final char NAME_VALUE_SEPARATOR = '=';

    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRATION_TIME = "expiration_time";

    public static String getCookie(Headers headers, String cookieName) {
        for (String cookie : headers.values(SET_COOKIE)) {
            // Each Set-Cookie value must contain '=', since indexOf would return -1 and substring
            // would throw.
            if (TextUtils.equals(cookie.substring(0, cookie.indexOf(NAME_VALUE_SEPARATOR)), cookieName)) {
                // For "access_token=abc; Path=/" this returns "abc"; a value with no ';' makes
                // indexOf return -1 and substring throw.
                return cookie.substring(cookie.indexOf(NAME_VALUE_SEPARATOR) + 1, cookie.indexOf(COOKIE_VALUE_DELIMITER));
            }
        }
        // No matching cookie yields the empty string.
        return "";
    }

    public static String getAccessToken(Headers headers) {
        return getCookie(headers, ACCESS_TOKEN);
    }

    public static String getRefreshToken(Headers headers) {
        return getCookie(headers, REFRESH_TOKEN);
    }

    public static long getExpirationTime(Headers headers) {
        String value = getCookie(headers, EXPIRATION_TIME);
        // A missing cookie gives 0; a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(value))
            return Long.parseLong(value);
        return 0;
    }

}
