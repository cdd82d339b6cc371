// Stand-in for androidx.recyclerview's AsyncListDiffer under its shrunk names (the RecyclerView AAR
// is not served here): the adapter's current list; callers set a list the way submitList does,
// diffing a changed list on a background executor (f_2).
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class h_2 {
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /** The update callback (mUpdateCallback): the adapter's notify calls. */
    public final ListUpdateCallback a;
    /** The config (mConfig): item callback and background executor. */
    public final Config b;
    /** The list as given (mList), or null. */
    public List e;
    /** The read-only list the adapter shows (mReadOnlyList). */
    public List f = Collections.emptyList();
    /** The generation of the last list set (mMaxScheduledGeneration). */
    public int g;

    public h_2(RecyclerView.Adapter adapter, u_2 itemCallback) {
        this.a = new AdapterListUpdateCallback(adapter);
        this.b = new Config(itemCallback, DIFF_EXECUTOR);
    }

    /** onCurrentListChanged: tells the current-list listeners; none are registered with this differ. */
    public void a() {
    }

    /** The differ's config. */
    public static final class Config {
        public final u_2 a;
        public final Executor b;

        Config(u_2 itemCallback, Executor backgroundExecutor) {
            this.a = itemCallback;
            this.b = backgroundExecutor;
        }
    }
}
