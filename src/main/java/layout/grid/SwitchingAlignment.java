/*
 * An alignment that delegates to one of two other alignments depending on each view's layout
 * direction. It uses right when the direction is 1 (right-to-left) and left otherwise, and it does
 * this for both the alignment point and the gravity offset.
 */
package layout.grid;

import android.view.View;

import common.Localizer;

public final class SwitchingAlignment extends Localizer {
    public final Localizer left;
    public final Localizer right;

    public SwitchingAlignment(Localizer left, Localizer right) {
        super(6);
        this.left = left;
        this.right = right;
    }

    @Override // common.Localizer
    public final int getAlignmentValue(View view, int viewSize, int mode) {
        return (view.getLayoutDirection() == 1 ? this.right : this.left).getAlignmentValue(view, viewSize, mode);
    }

    @Override // common.Localizer
    public final String getDebugString() {
        // Shows both wrapped alignments, for example SWITCHING[L:LEADING, R:TRAILING].
        return "SWITCHING[L:" + this.left.getDebugString() + ", R:" + this.right.getDebugString() + "]";
    }

    @Override // common.Localizer
    public final int getGravityOffset(View view, int cellDelta) {
        return (view.getLayoutDirection() == 1 ? this.right : this.left).getGravityOffset(view, cellDelta);
    }
}
