// Stand-in for androidx.recyclerview's AsyncListDiffer diff job under its shrunk name (the
// RecyclerView AAR is not served here): diffs the old and new list, then on the main thread makes
// the new list current and dispatches the updates, unless a newer list was set meanwhile.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class f_2 implements Runnable {
    private final h_2 differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public f_2(h_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final u_2 items = differ.b.a;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return items.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return items.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (differ.g == generation) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.a);
                differ.a();
            }
        });
    }
}
