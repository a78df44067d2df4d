/*
 * Answers version questions: a general version name taken from a fixed version string, and
 * platform checks that compare the running SDK level with named release codes, two of which return
 * constants without reading the SDK.
 */
package com.daltavik.core.utils;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionUtils {

    public static String getGeneralAppVersionName() {
        // The pattern captures three digit groups. Run on "2.0.4", find() matches the whole
        // string, so the method returns "2.0.4".
        Pattern pattern = Pattern.compile("(\\d+).(\\d+).(\\d+)");
        Matcher matcher = pattern.matcher("2.0.4");

        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }
    
    public static boolean isJellyBeanMR1AndHigher() {
        // Returns true on every device without consulting Build.VERSION.
        return true;
    }

    public static boolean isLollipopAndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNougatAndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isMarshmallowAndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLessThenKitKat() {
        // Returns false on every device without consulting Build.VERSION.
        return false;
    }

}
