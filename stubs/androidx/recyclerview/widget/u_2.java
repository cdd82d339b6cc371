// Stand-in for androidx.recyclerview's DiffUtil.ItemCallback under its shrunk name (the
// RecyclerView AAR is not served here): compares two items of a list.
package androidx.recyclerview.widget;

public abstract class u_2<T> {
    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
