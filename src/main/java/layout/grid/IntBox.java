/*
 * Mutable holder of a single int that prints as its value; the no-argument constructor leaves it
 * at 0.
 */
package layout.grid;

public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public final String toString() {
        return Integer.toString(this.value);
    }

    public IntBox() {
    }
}
