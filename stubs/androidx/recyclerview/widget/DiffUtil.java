// Stand-in for androidx.recyclerview's DiffUtil (the RecyclerView AAR is not served here): the
// updates that turn one list into another, from a longest common subsequence of matching items.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    /** Compares the items of an old and a new list by position. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    public static DiffResult calculateDiff(Callback callback) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // common[i][j]: length of the longest run of matching items in old[i..] and new[j..].
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(i, j)
                        ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        return new DiffResult(callback, common, oldSize, newSize);
    }

    /** The updates found by calculateDiff. */
    public static final class DiffResult {
        private final Callback callback;
        private final int[][] common;
        private final int oldSize;
        private final int newSize;

        DiffResult(Callback callback, int[][] common, int oldSize, int newSize) {
            this.callback = callback;
            this.common = common;
            this.oldSize = oldSize;
            this.newSize = newSize;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }

        /** Removes, inserts and changes, at positions in the list as it stands at each step. */
        public void dispatchUpdatesTo(ListUpdateCallback updates) {
            int i = 0;
            int j = 0;
            int position = 0;
            while (i < oldSize || j < newSize) {
                if (i < oldSize && j < newSize && callback.areItemsTheSame(i, j)
                        && common[i][j] == common[i + 1][j + 1] + 1) {
                    if (!callback.areContentsTheSame(i, j)) {
                        updates.onChanged(position, 1, null);
                    }
                    i++;
                    j++;
                    position++;
                } else if (j < newSize && (i == oldSize || common[i][j + 1] >= common[i + 1][j])) {
                    updates.onInserted(position, 1);
                    j++;
                    position++;
                } else {
                    updates.onRemoved(position, 1);
                    i++;
                }
            }
        }
    }
}
