// Stand-in for androidx.gridlayout's GridLayout.Alignment under the R8-merged name the grid
// internals (layout/grid) extend (the GridLayout AAR is not served here): where a view aligns in
// its cell, and how it is sized and offset there.
package common;

import android.view.View;

import layout.grid.Bounds;

public abstract class Localizer {
    /** The merged class id R8 gave this base (6 for the alignments). */
    public final int classId;

    public Localizer(int classId) {
        this.classId = classId;
    }

    public abstract int getAlignmentValue(View view, int viewSize, int mode);

    public abstract int getGravityOffset(View view, int cellDelta);

    public Bounds createBounds() {
        return new Bounds();
    }

    public String getDebugString() {
        return getClass().getSimpleName();
    }

    public int resolveSize(int viewSize, int cellSize) {
        return viewSize;
    }

    @Override
    public String toString() {
        return "Alignment:" + getDebugString();
    }
}
