// Stand-in for androidx.recyclerview's DividerItemDecoration under its shrunk name (the
// RecyclerView AAR is not served here): draws its drawable (field a) between the rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class y_2 extends RecyclerView.ItemDecoration {
    /** The divider drawable (mDivider). */
    public Drawable a;
    private final int orientation;

    public y_2(Context context, int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (a == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                int size = Math.max(a.getIntrinsicHeight(), 1);
                a.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size);
            } else {
                int size = Math.max(a.getIntrinsicWidth(), 1);
                a.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom());
            }
            a.draw(canvas);
        }
    }
}
