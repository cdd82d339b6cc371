/*
 * Printer whose println discards every line it is given.
 */
package layout.grid;

import android.util.Printer;

public final class NoOpPrinter implements Printer {
    @Override // android.util.Printer
    public final void println(String str) {
    }
}
