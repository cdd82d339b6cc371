/*
 * Captures one set of values and, when invoked, acts in one of two modes. In binding mode it binds
 * them into a SqlPreparedStatement through a static function of one of six query classes. In
 * drawing mode it paints an area over a content draw scope. The constructor decides the mode: the
 * five-argument one stores an explicit kind with a String key and a byte-array payload, while the
 * four-argument one fixes kind at 6 with a Brush and a DrawStyle. Every branch returns
 * Unit.INSTANCE, so callers observe only the side effect on the statement or scope.
 */
package app.data.queries;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries;
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries;
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlPreparedStatement;

import drawing.DrawOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Either binds the captured values to a SqlPreparedStatement (kinds 0–5) or draws an area (any
 * other kind); key and payload hold a String and byte[] in one mode, a Brush and a
 * DrawStyle in the other.
 */
public final class StatementBinder implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 5 pick query classes in the same order as
     * CursorMapper, and 6 is set only by the drawing constructor.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can carry the String of binding mode or the Brush of
     * drawing mode. invoke casts it according to kind.
     */
    public final Object key;
    /**
     * In binding mode both long values go to the binder unchanged. In drawing mode they become the
     * two long arguments of DrawOps.drawArea.
     */
    public final long startTime;
    public final long endTime;
    /**
     * Holds a byte array when binding and a DrawStyle when drawing. The cast in invoke relies on
     * kind matching the constructor that was used.
     */
    public final Object payload;

    // Drawing variant, handled by the default branch
    public StatementBinder(Brush key, long startTime, long endTime, DrawStyle payload) {
        // Fixed at 6 so that invoke skips all six binding cases and reaches the default drawing
        // branch.
        this.kind = 6;
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payload = payload;
    }

    /**
     * kind must lie in 0–5; any other value sends a String key into the drawing branch, whose cast
     * to Brush throws.
     */
    public StatementBinder(String key, byte[] payload, long startTime, long endTime, int kind) {
        // The parameter order is key, payload, startTime, endTime, kind, which differs from the
        // drawing constructor. Each field still receives its own value.
        this.kind = kind;
        this.key = key;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object p0) {
        // For kinds 0–5, p0 must be a SqlPreparedStatement; in the default branch it must be a
        // ContentDrawScope.
        switch (this.kind) {
            // Each binding case reads the four captured values, casts the argument to
            // SqlPreparedStatement and calls that case's binder. Cases 0 to 5 differ only in the
            // query class and function they call.
            case 0: {
                String p0_str = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                MonitorObservabilityDataQueries.e(p0_str, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            case 1: {
                String p0_str_p = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                MonitorProxySpanPbQueries.d(p0_str_p, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            case 2: {
                String p0_str_c2 = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                BatchDispatcherLogEventQueries.d(p0_str_c2, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            case 3: {
                String p0_str_c3 = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                BatchDispatcherObservabilityDataQueries.f(p0_str_c3, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            case 4: {
                String p0_str_c4 = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                BatchDispatcherProxyEventPbQueries.b(p0_str_c4, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            case 5: {
                String p0_str_c5 = (String) this.key;
                byte[] p1_b = (byte[]) this.payload;
                long p2_s = this.startTime;
                long p3_s = this.endTime;
                SqlPreparedStatement statement = (SqlPreparedStatement) p0;
                BatchDispatcherProxySpanPbQueries.a(p0_str_c5, p1_b, p2_s, p3_s, statement);
                return Unit.INSTANCE;
            }
            default: {
                Brush fill = (Brush) this.key;
                long startTime = this.startTime;
                long endTime = this.endTime;
                DrawStyle style = (DrawStyle) this.payload;
                // The cast requires p0 to be a ContentDrawScope; a SqlPreparedStatement passed
                // here would throw ClassCastException.
                ContentDrawScope scope = (ContentDrawScope) p0;
                // The node's own content is drawn first, so the area is painted over it. Swapping
                // the two calls would put the area underneath the content.
                scope.drawContent();
                // The float and the int arguments are fixed values. Only the fill, the two long
                // values and the style come from the captured fields.
                DrawOps.drawArea(scope, fill, startTime, endTime, 0.0f, style, 104);
                return Unit.INSTANCE;
            }
        }
    }
}
