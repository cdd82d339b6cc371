/*
 * Formats a Date as yyMMdd text in US locale and the JVM's default time zone.
 */
package com.s.dz;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DateFormatUtil {
    @NotNull
    public static String formatDate(@NotNull Date date) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyMMdd", Locale.US);
        return dateFormatter.format(date);
    }
}
