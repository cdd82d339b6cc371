// Stand-in for androidx.gridlayout's GridLayout (the GridLayout AAR is not served here): the
// container the grid internals (layout/grid) belong to, with the statics they call under their
// R8 names (spec factory l, the alignments q/t/y/z, the log printer i). Children are placed as in
// a FrameLayout; the grid's axis solver is not part of the tree.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LogPrinter;
import android.widget.FrameLayout;

import common.Localizer;
import layout.grid.AlignmentMode;
import layout.grid.AxisSpec;
import layout.grid.Span;

public class GridLayout extends FrameLayout {
    /** LOG_PRINTER. */
    public static final LogPrinter i = new LogPrinter(3, GridLayout.class.getName());
    /** UNDEFINED_ALIGNMENT. */
    public static final AlignmentMode q = new AlignmentMode(0);
    /** START (leading). */
    public static final AlignmentMode t = new AlignmentMode(1);
    /** BASELINE. */
    public static final AlignmentMode y = new AlignmentMode(4);
    /** FILL. */
    public static final AlignmentMode z = new AlignmentMode(5);

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** spec(start, size, alignment, weight): cells start to start+size; start UNDEFINED leaves it unset. */
    public static AxisSpec l(int start, int size, Localizer alignment, float weight) {
        return new AxisSpec(start != Integer.MIN_VALUE, new Span(start, start + size), alignment, weight);
    }
}
