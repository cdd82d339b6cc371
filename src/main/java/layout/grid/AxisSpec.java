/*
 * Describes one axis of a grid child: its span, its alignment and its weight. equals and hashCode
 * use only span and alignment, so two specs that differ only in weight or horizontal compare
 * equal.
 */
package layout.grid;

import androidx.gridlayout.widget.GridLayout;

import common.Localizer;

public final class AxisSpec {
    public static final AxisSpec DEFAULT_SPEC = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.q, 0.0f);
    public final Localizer alignment;
    public final boolean horizontal;
    public final Span span;
    public final float weight;

    public AxisSpec(boolean horizontal, Span span, Localizer alignment, float weight) {
        this.horizontal = horizontal;
        this.span = span;
        this.alignment = alignment;
        this.weight = weight;
    }

    /**
     * The fallback applies only when alignment is the very GridLayout.q instance, since the check
     * is by identity. In that case zero weight picks GridLayout.t for horizontal or GridLayout.y
     * otherwise, and any nonzero weight picks GridLayout.z.
     */
    public final Localizer resolveAlignment(boolean horizontal) {
        AlignmentMode alignmentMode = GridLayout.q;
        Localizer localizer = this.alignment;
        if (localizer != alignmentMode) {
            return localizer;
        }
        return this.weight == 0.0f ? horizontal ? GridLayout.t : GridLayout.y : GridLayout.z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AxisSpec)) {
            return false;
        }
        AxisSpec axisSpec = (AxisSpec) obj;
        return this.alignment.equals(axisSpec.alignment) && this.span.equals(axisSpec.span);
    }

    /**
     * Combines span hash times 31 with the alignment hash, matching the two fields that equals
     * compares.
     */
    public final int hashCode() {
        int spanHash = this.span.hashCode();
        Localizer localizer = this.alignment;
        return localizer.hashCode() + (spanHash * 31);
    }
}
