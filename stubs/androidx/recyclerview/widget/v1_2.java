// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder under its shrunk name (the
// RecyclerView AAR is not served here).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class v1_2 extends RecyclerView.ViewHolder {
    public v1_2(View itemView) {
        super(itemView);
    }
}
