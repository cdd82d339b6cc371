/*
 * Offers two static helpers: one folds text into lower-case, accent-free search text, and the
 * other builds a four-language map.
 */
package be.zallelin.kiosk.data;

import java.text.Normalizer;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class StringNormalizer {
    // Lower-cases, decomposes accents and keeps only letters, digits and spaces.
    public static final String normalize(String str) {
        // NFD splits an accented letter into a base letter plus a combining mark, and the loop
        // drops the mark because it is neither letter nor digit, so "Café-Noël 2" becomes
        // "cafenoel 2".
        CharSequence normalize = Normalizer.normalize(str.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        StringBuilder sb = new StringBuilder();
        int length = normalize.length();
        for (int i = 0; i < length; i++) {
            char charAt = normalize.charAt(i);
            // The plain space is the only separator kept; tabs, hyphens and punctuation are
            // dropped.
            if (Character.isLetterOrDigit(charAt) || charAt == ' ') {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    public static Map<String, String> localizedMap(String str, String str2, String str3, String str4) {
        // The keys are nl, fr, en and de, kept in that order.
        return MapsKt.mapOf(TuplesKt.to("nl", str), TuplesKt.to("fr", str2), TuplesKt.to("en", str3), TuplesKt.to("de", str4));
    }
}
