// Stand-in for androidx.recyclerview's RecyclerView.ItemAnimator under its shrunk name (the
// RecyclerView AAR is not served here).
package androidx.recyclerview.widget;

public abstract class b1_2 extends RecyclerView.ItemAnimator {
}
