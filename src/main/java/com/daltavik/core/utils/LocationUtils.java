/*
 * Rounds a coordinate to at most two decimals by formatting with #.## and parsing back; English
 * symbols keep '.' as the decimal point so Double.valueOf can read it.
 */
package com.daltavik.core.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LocationUtils {

    public static final String LOCATION_FORMAT = "#.##";

    public static Double getFormattedLocation(double lat) {
        DecimalFormat form = new DecimalFormat(LOCATION_FORMAT, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Double.valueOf(form.format(lat));
    }

}
