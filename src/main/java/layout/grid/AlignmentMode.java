/*
 * Implements grid alignments chosen by the integer kind: 0 undefined, 1 leading, 2 trailing, 3
 * center, 4 baseline, and any other value prints as FILL. Each override switches on kind to give
 * one of four results: an alignment point inside the view, a gravity offset inside the cell, a
 * resolved size, or the Bounds object used to collect extents. Integer.MIN_VALUE marks a point or
 * offset as undefined, and kind 5 is the only kind that stretches to the cell size.
 */
package layout.grid;

import android.view.View;

import common.Localizer;

public final class AlignmentMode extends Localizer {
    public final int kind;

    public AlignmentMode(int kind) {
        super(6);
        this.kind = kind;
    }

    @Override // common.Localizer
    public final int getAlignmentValue(View view, int viewSize, int mode) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return 0;
            case 2:
                return viewSize;
            case 3:
                // A shift halves the size and rounds down, so a 7-pixel view centres at 3.
                return viewSize >> 1;
            case 4:
                // A view whose visibility is GONE (8) aligns at 0, and one that reports no
                // baseline (-1) becomes undefined.
                if (view.getVisibility() == 8) {
                    return 0;
                }
                int baseline = view.getBaseline();
                return baseline == -1 ? Integer.MIN_VALUE : baseline;
            default:
                return Integer.MIN_VALUE;
        }
    }

    /**
     * Only baseline alignment needs BaselineBounds, because it also tracks the largest
     * before+after total.
     */
    @Override // common.Localizer
    public Bounds createBounds() {
        switch (this.kind) {
            case 4:
                return new BaselineBounds();
            default:
                return super.createBounds();
        }
    }

    @Override // common.Localizer
    public final String getDebugString() {
        switch (this.kind) {
            case 0:
                return "UNDEFINED";
            case 1:
                return "LEADING";
            case 2:
                return "TRAILING";
            case 3:
                return "CENTER";
            case 4:
                return "BASELINE";
            default:
                return "FILL";
        }
    }

    @Override // common.Localizer
    public final int getGravityOffset(View view, int cellDelta) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return 0;
            case 2:
                return cellDelta;
            case 3:
                // Centre splits the spare cell space in half, so a cellDelta of 9 gives an offset
                // of 4.
                return cellDelta >> 1;
            case 4:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Only kind 5 takes the cell size; every other kind keeps the view's own size.
     */
    @Override // common.Localizer
    public int resolveSize(int viewSize, int cellSize) {
        switch (this.kind) {
            case 5:
                return cellSize;
            default:
                return viewSize;
        }
    }
}
