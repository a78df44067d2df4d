package com.daltavik.core.utils;

/**
 * String checks that treat null like an empty string.
 */
public class TextUtilCompat {

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty();
    }
}
