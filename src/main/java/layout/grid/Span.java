/*
 * Value type for a start and end pair, compared by both ends, hashed as start times 31 plus end,
 * and printed as [start, end].
 */
package layout.grid;

import text.StringBuilderHelper;

public final class Span {
    public final int end;
    public final int start;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * For [2, 5] the length is 3. Nothing checks that end is not below start, so the result can be
     * negative.
     */
    public final int length() {
        return this.end - this.start;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Span.class.equals(obj.getClass())) {
            return false;
        }
        Span span = (Span) obj;
        return this.end == span.end && this.start == span.start;
    }

    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("[").append(this.start).append(", "), this.end, "]");
    }
}
