/*
 * Derives size variants of an image URL by appending a fixed suffix to a base URL. The three
 * builders differ only in which suffix they append.
 */
package com.daltavik.core.utils;

import java.util.Locale;

public class UrlUtils {

    public static final String SMALL_IMAGE = "-small.jpg";
    public static final String MEDIUM_IMAGE = "-medium.jpg";
    public static final String LARGE_IMAGE = "-large.jpg";

    /**
     *
     * @param defaultUrl String in the format blablabla.com/image
     * @return Url string for the medium size image
     */
    public static String buildMediumImageUrl(final String defaultUrl) {
        // An empty or null base yields an empty string rather than a bare suffix. Otherwise
        // "host/pic" becomes "host/pic-medium.jpg", because the suffix is appended as is with no
        // separator added.
        return TextUtilCompat.isEmptyOrNull(defaultUrl) ? "" : String.format(Locale.ENGLISH, "%s%s", defaultUrl, MEDIUM_IMAGE);
    }

    public static String buildLargeImageUrl(final String defaultUrl) {
        return TextUtilCompat.isEmptyOrNull(defaultUrl) ? "" : String.format(Locale.ENGLISH, "%s%s", defaultUrl, LARGE_IMAGE);
    }

    public static String buildSmallImageUrl(final String defaultUrl) {
        return TextUtilCompat.isEmptyOrNull(defaultUrl) ? "" : String.format(Locale.ENGLISH, "%s%s", defaultUrl, SMALL_IMAGE);
    }

}
