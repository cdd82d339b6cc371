// Stand-in for androidx.recyclerview's ListAdapter-style adapter base under its shrunk name (the
// RecyclerView AAR is not served here): a RecyclerView.Adapter.
package androidx.recyclerview.widget;

public abstract class v0_2<VH extends v1_2> extends RecyclerView.Adapter<VH> {
}
