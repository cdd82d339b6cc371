/*
 * Splits a format string such as "an1-20" into its letters and a length part, yielding minimum and
 * maximum lengths; letters must come first, since the length part is everything after as many
 * characters as there are letters.
 */
package com.s.hs;

public class ConstraintParser {

    private ConstraintParser() {
    }

    /**
     * Example: "an1-20" gives 1, "b8:16" gives 8 and "n6" gives 6; a format with no length part
     * gives 0, and a non-numeric remainder throws NumberFormatException.
     */
    public static int parseMin(String format) {
        String length = formatName(format);
        if(length.length() == format.length())
            return 0;

        length = format.substring(length.length());
        if (length.contains("-"))
            return Integer.parseInt(length.split("-")[0]);
        else if(length.contains(":"))
            return Integer.parseInt(length.split(":")[0]);

        return Integer.parseInt(length);
    }

    /**
     * Mirrors parseMin: "an1-20" gives 20 and "n6" gives 6, while a format with no length part
     * gives 255.
     */
    public static int parseMax(String format) {
        String length = formatName(format);
        if(length.length() == format.length())
            return 255;
        length = format.substring(length.length());
        if (length.contains("-"))
            return Integer.parseInt(length.split("-")[1]);
        else if(length.contains(":"))
            return Integer.parseInt(length.split(":")[1]);
        return Integer.parseInt(length);
    }

    /**
     * Keeps every alphabetic character wherever it appears, so "ans1-99" gives "ans".
     */
    public static String formatName(String format) {
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<format.length();i++)
            if(Character.isAlphabetic(format.charAt(i)))
                sb.append(format.charAt(i));
        return sb.toString();
    }
}
