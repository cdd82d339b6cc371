// Stands in for the renamed lock object (R8-merged, constructed with its kind number) that
// app.resources.CloseableRegistry holds; the project calls none of its members.
package storage;

public final class SizedStore {
    public final int kind;

    public SizedStore(int kind) {
        this.kind = kind;
    }
}
