// Stand-in for androidx.recyclerview's ListUpdateCallback (the RecyclerView AAR is not served
// here): receives the updates a DiffUtil result dispatches.
package androidx.recyclerview.widget;

public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);

    /** onInserted under its shrunk name. */
    default void b(int position, int count) {
        onInserted(position, count);
    }

    /** onRemoved under its shrunk name. */
    default void c(int position, int count) {
        onRemoved(position, count);
    }
}
