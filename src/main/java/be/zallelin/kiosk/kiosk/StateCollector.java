/*
 * Collects values from a flow and starts or resets the kiosk session to match. Each call is
 * guarded by the session's current active flag, so repeated emissions never start an active
 * session or reset an inactive one. The kind given at construction decides which of the two
 * reactions runs.
 */
package be.zallelin.kiosk.kiosk;

import be.zallelin.kiosk.data.ActiveState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Auto-start (kind 0) and auto-reset (any other kind) of the kiosk session.
public final class StateCollector implements FlowCollector {
    public final int kind;
    public final KioskSession session;

    public StateCollector(KioskSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        KioskSession session = this.session;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException on a null value; false does nothing.
                if ((Boolean) value) {
                    List entries = KioskSession.ENTRIES;
                    if (!session.getState().active) {
                        session.start(null, true);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any value that is not an ActiveState, including null, counts as inactive and
                // triggers a reset if the session is active.
                if (!(value instanceof ActiveState)) {
                    List entries = KioskSession.ENTRIES;
                    if (session.getState().active) {
                        session.reset();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
