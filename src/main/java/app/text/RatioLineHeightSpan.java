/*
 * Makes each line of a text span lineHeight tall by moving the font's ascent and descent. The
 * extra or missing height is split by topRatio, or, when topRatio is -1, by the font's own share
 * above the baseline. The first chooseHeight call with a positive font height computes the metrics
 * and stores them in fields, and later calls reuse them once adjustedAscent is set. The first line
 * (start 0) takes the adjusted ascent and the line ending at lastLine takes the adjusted descent,
 * which alignTop and alignBottom can pin to the font's values. Other lines get the computed
 * values.
 */
package app.text;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import checks.Checks;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public int adjustedAscent;
    public int adjustedDescent;
    public final boolean alignBottom;
    public final boolean alignTop;
    public int computedAscent;
    public int computedDescent;
    public int extraAscent;
    public int extraDescent;
    public final int lastLine;
    public final float lineHeight;
    public final int mode;
    public final float topRatio;

    /**
     * lastLine is compared with each line's end offset, not with a line index.
     */
    public RatioLineHeightSpan(float lineHeight, int lastLine, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        // MIN_VALUE marks metrics that are not yet computed; only adjustedAscent is tested for it.
        this.adjustedAscent = Integer.MIN_VALUE;
        this.computedAscent = Integer.MIN_VALUE;
        this.computedDescent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        if ((0.0f <= topRatio && topRatio <= 1.0f) || topRatio == -1.0f) {
            return;
        }
        Checks.check("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fontMetricsInt) {
        boolean isFirstLine;
        boolean isLastLine;
        if (fontMetricsInt.descent - fontMetricsInt.ascent <= 0) {
            return;
        }
        if (start == 0) {
            isFirstLine = true;
        } else {
            isFirstLine = false;
        }
        if (end == this.lastLine) {
            isLastLine = true;
        } else {
            isLastLine = false;
        }
        int mode = this.mode;
        boolean alignTop = this.alignTop;
        boolean alignBottom = this.alignBottom;
        // A single line that is both first and last, with both alignments on, keeps the font's
        // metrics unless mode is 2.
        if (isFirstLine && isLastLine && alignTop && alignBottom && mode != 2) {
            return;
        }
        // metrics are computed once and reused for every line
        if (this.adjustedAscent == Integer.MIN_VALUE) {
            // Example: lineHeight 20.3 rounds up to 21; ascent -16 and descent 4 give fontHeight
            // 20, so extra is 1.
            int targetHeight = (int) ((float) Math.ceil((double) this.lineHeight));
            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            int extra = targetHeight - fontHeight;
            // In mode 1, a line whose font already fits or is taller than the target keeps the
            // font's metrics, with no extra space on either side.
            if (mode == 1 && extra <= 0) {
                int ascent = fontMetricsInt.ascent;
                this.computedAscent = ascent;
                int descent = fontMetricsInt.descent;
                this.computedDescent = descent;
                this.adjustedAscent = ascent;
                this.adjustedDescent = descent;
                this.extraAscent = 0;
                this.extraDescent = 0;
            } else {
                float ratio = this.topRatio;
                if (ratio == -1.0f) {
                    ratio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                }
                // Continuing with ratio 16/20 = 0.8: ceil(0.2 * 1) = 1, so the descent is 5 and
                // the ascent is 5 - 21 = -16. For a shortfall, extra -4 with ratio 0.5 gives
                // ceil(-2) = -2, which moves the descent up by 2.
                int descent = (int) (extra <= 0 ? (float) Math.ceil((double) (((float) extra) * ratio)) : (float) Math.ceil((double) ((1.0f - ratio) * ((float) extra)))) + fontMetricsInt.descent;
                this.computedDescent = descent;
                this.computedAscent = descent - targetHeight;
                if (mode != 0 && extra < 0) {
                    if (mode == 2) {
                        int ascent = this.computedAscent;
                        // With alignTop, the first line takes whichever ascent reaches less far
                        // up; without it, whichever reaches further. alignBottom does the same for
                        // the last line's descent.
                        if (alignTop) {
                            ascent = Math.max(fontMetricsInt.ascent, ascent);
                        } else {
                            ascent = Math.min(fontMetricsInt.ascent, ascent);
                        }
                        this.adjustedAscent = ascent;
                        int bottom = this.computedDescent;
                        if (alignBottom) {
                            bottom = Math.min(fontMetricsInt.descent, bottom);
                        } else {
                            bottom = Math.max(fontMetricsInt.descent, bottom);
                        }
                        this.adjustedDescent = bottom;
                        this.extraAscent = 0;
                        this.extraDescent = 0;
                    }
                } else {
                    boolean keepTop = this.alignTop;
                    int ascent = this.computedAscent;
                    if (keepTop) {
                        ascent = fontMetricsInt.ascent;
                    }
                    this.adjustedAscent = ascent;
                    boolean keepBottom = this.alignBottom;
                    int bottom = this.computedDescent;
                    if (keepBottom) {
                        bottom = fontMetricsInt.descent;
                    }
                    this.adjustedDescent = bottom;
                    // Records how far the adjusted edges sit beyond the font's; for example, an
                    // ascent of -16 adjusted to -20 gives 4.
                    this.extraAscent = fontMetricsInt.ascent - ascent;
                    this.extraDescent = bottom - fontMetricsInt.descent;
                }
            }
        }
        // Only ascent and descent are written; top and bottom of fontMetricsInt keep the values
        // they came with.
        fontMetricsInt.ascent = isFirstLine ? this.adjustedAscent : this.computedAscent;
        fontMetricsInt.descent = isLastLine ? this.adjustedDescent : this.computedDescent;
    }
}
