/*
 * Holds a path, a transparent paint, a coloured paint, two dithering fill paints and one colour at
 * three alpha levels, plus static stop-position arrays for three and four stops with matching
 * zero-filled colour arrays.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaint {
    public static final int[] threeStopColors;
    public static final float[] threeStopPositions;
    public static final int[] fourStopColors;
    public static final float[] fourStopPositions;
    public final Path path;
    public final Paint transparentPaint;
    public final Paint colorPaint;
    public int startColor;
    public int middleColor;
    public int endColor;
    public final Paint ditherPaint;
    public final Paint secondDitherPaint;

    public ShadowPaint() {
        Path newPath = new Path();
        this.path = newPath;
        Paint transparent = new Paint();
        this.transparentPaint = transparent;
        Paint colored = new Paint();
        this.colorPaint = colored;
        // Starts from opaque black, so startColor, middleColor and endColor begin as black at
        // alpha 68, 20 and 0.
        this.setShadowColor(-16777216);
        transparent.setColor(0);
        // 4 is Paint.DITHER_FLAG
        Paint dither = new Paint(4);
        this.ditherPaint = dither;
        dither.setStyle(Paint.Style.FILL);
        // The copy is taken after the fill style is set, so it dithers and fills too. Later
        // changes to either paint do not reach the other.
        this.secondDitherPaint = new Paint(dither);
    }

    public final void setShadowColor(int color) {
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.middleColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        // colorPaint keeps its own colour, so it must be reset here or it would go on drawing the
        // old start colour.
        this.colorPaint.setColor(this.startColor);
    }

    static {
        // These arrays are static and shared by every instance. The four-stop positions repeat
        // 0.0, so the first two stops coincide.
        threeStopColors = new int[3];
        threeStopPositions = new float[]{0.0F, 0.5F, 1.0F};
        fourStopColors = new int[4];
        fourStopPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }
}
