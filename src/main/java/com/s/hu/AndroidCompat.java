/*
 * Static wrappers around Android APIs that need API 29 or later, so callers check the SDK level
 * first. They cover the recommended accessibility timeout, building a Typeface custom-fallback
 * chain from Font and FontFamily builders, and marking an accessibility node as a text entry key.
 */
package com.s.hu;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AndroidCompat {
    public static void noOp() {
    }

    public static int recommendedTimeout(AccessibilityManager accessibilityManager) {
        // 10000 ms is used when the user has set no preference. The flags describe content that
        // has both controls and text, and the result is in milliseconds.
        return accessibilityManager.getRecommendedTimeoutMillis(10000, AccessibilityManager.FLAG_CONTENT_CONTROLS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder createFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOpSecondary() {
    }

    public static void addFallbackFamily(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);

    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String familyName) {
        customFallbackBuilder.setSystemFallback(familyName);
    }

    /**
     * Despite its name, this only flags the node as a key of a keyboard or keypad and involves no
     * font builder.
     */
    public static void buildFallback(AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTextEntryKey(true);
    }
}
