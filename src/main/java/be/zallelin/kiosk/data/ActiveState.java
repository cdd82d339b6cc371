/*
 * Session state value marking the kiosk as active, carrying only a demo flag; equals, hashCode and
 * toString all derive from that flag, so two instances with the same flag compare equal.
 */
package be.zallelin.kiosk.data;

public final class ActiveState implements ResultMarker {
    public final boolean demo;

    public ActiveState(boolean z) {
        this.demo = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveState)) {
            return false;
        }
        if (this.demo == ((ActiveState) obj).demo) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.demo);
    }

    @Override
    public final String toString() {
        return "Active(demo=" + this.demo + ")";
    }
}
