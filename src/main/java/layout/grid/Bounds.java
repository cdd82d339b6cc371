/*
 * Accumulates the largest before and after extents passed to include, starting from
 * Integer.MIN_VALUE after each reset. Its size is their sum unless a flag bit forces a fixed
 * value.
 */
package layout.grid;

import android.util.LogPrinter;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import common.Localizer;

import text.StringBuilderHelper;

public class Bounds {
    public int after;
    public int before;
    public int flags;

    public Bounds() {
        reset();
    }

    public int computeSize(GridLayout gridLayout, View view, Localizer localizer, int size, boolean horizontal) {
        // Subtracts the view's alignment point from the largest before value, so before 10 and
        // point 4 give 6.
        return this.before - localizer.getAlignmentValue(view, size, gridLayout.getLayoutMode());
    }

    public void include(int beforeValue, int afterValue) {
        this.before = Math.max(this.before, beforeValue);
        this.after = Math.max(this.after, afterValue);
    }

    public void reset() {
        this.before = Integer.MIN_VALUE;
        this.after = Integer.MIN_VALUE;
        // Bit 2 set here makes a non-exact getSize return 100000 until something clears it.
        this.flags = 2;
    }

    public int getSize(boolean exact) {
        // An exact request, or flags without bit 2, yields before+after; otherwise the fixed
        // 100000 is returned.
        if (exact || (this.flags & 2) == 0) {
            return this.before + this.after;
        }
        LogPrinter printer = GridLayout.i;
        return 100000;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Bounds{before=").append(this.before).append(", after="), this.after, '}');
    }
}
