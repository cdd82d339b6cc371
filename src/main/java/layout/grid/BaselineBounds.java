/*
 * A Bounds variant that also keeps the largest before+after sum seen, and reports at least that
 * sum as its size. Sizes it computes are clamped so they never go below zero.
 */
package layout.grid;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import common.Localizer;

public final class BaselineBounds extends Bounds {
    /**
     * reset sets this to Integer.MIN_VALUE, so getSize uses the base size until include has run.
     */
    public int maxTotal;

    @Override // layout.grid.Bounds
    public final int computeSize(GridLayout gridLayout, View view, Localizer localizer, int size, boolean horizontal) {
        return Math.max(0, super.computeSize(gridLayout, view, localizer, size, horizontal));
    }

    @Override // layout.grid.Bounds
    public final void include(int beforeValue, int afterValue) {
        super.include(beforeValue, afterValue);
        // For include(5, 3) the total is 8, even if the separate maxima came from different calls.
        this.maxTotal = Math.max(this.maxTotal, beforeValue + afterValue);
    }

    @Override // layout.grid.Bounds
    public final void reset() {
        super.reset();
        this.maxTotal = Integer.MIN_VALUE;
    }

    @Override // layout.grid.Bounds
    public final int getSize(boolean exact) {
        return Math.max(super.getSize(exact), this.maxTotal);
    }
}
