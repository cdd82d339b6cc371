package be.zallelin.kiosk.kiosk;

import android.content.pm.PackageInstaller;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.Window;
import android.view.WindowInsets;

/** Thin wrappers around newer platform APIs, kept apart so callers can gate them by API level. */
public abstract class PlatformCompat {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font fontOf(PositionedGlyphs glyphs) {
        // Takes the font of glyph 0. With shapeSpace's one-character run, that is the font chosen
        // for the space.
        return glyphs.getFont(0);
    }

    /** Shapes a single space with the given paint. */
    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Text and context both span index 0 to 1, placed at the origin and shaped left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
    }

    public static RoundedCorner topLeftCorner(WindowInsets insets) {
        // Position 0 is the top-left corner. The result is null when the display reports no
        // rounded corner there.
        return insets.getRoundedCorner(0);
    }

    /** Lets the install session proceed without asking the user. */
    public static void requireNoUserAction(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(2);
    }

    public static void hideOverlayWindows(Window window) {
        window.setHideOverlayWindows(true);
    }

    public static RoundedCorner topRightCorner(WindowInsets insets) {
        // Position 1 is the top-right corner, and the result is null when there is none.
        return insets.getRoundedCorner(1);
    }
}
