// Stand-in for androidx.recyclerview's GridLayoutManager (the RecyclerView AAR is not served here):
// the column count asked for; the stand-in RecyclerView lays the rows out one after another.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
