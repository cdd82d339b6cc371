// Stand-in for androidx.recyclerview's LinearLayoutManager (the RecyclerView AAR is not served
// here): the orientation the stand-in RecyclerView lays its rows out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** The orientation, under its shrunk name. */
    public final int p_2;
    private boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL);
    }

    public LinearLayoutManager(int orientation) {
        this.p_2 = orientation;
    }

    public int getOrientation() {
        return p_2;
    }

    /** setStackFromEnd under its shrunk name: the rows fill the list from its end. */
    public void d1(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }
}
