/*
 * Pairs a Span with an IntBox value and a directed flag that starts out true. toString shows ->
 * when the flag is set and +> when it is not.
 */
package layout.grid;

public final class Transition {
    public final Span from;
    public boolean directed = true;
    public final IntBox to;

    public Transition(Span span, IntBox intBox) {
        this.from = span;
        this.to = intBox;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.from).append(" ").append(!this.directed ? "+>" : "->").append(" ").append(this.to).toString();
    }
}
