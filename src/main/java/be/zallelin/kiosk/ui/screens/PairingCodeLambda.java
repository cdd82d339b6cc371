/*
 * Draws the pairing area of a claim screen from a ClaimUi snapshot. When the claim URL is not
 * blank, it shows that URL as a QR code with a scan hint. Otherwise it opens a placeholder layout
 * node sized from qrSize. With no error set, the node holds a column with LoadingIndicator and a
 * requesting-a-code message; when the claim reports an error, it holds a single icon instead.
 * Every visible string is chosen in Dutch or English from isDutch, read once at the top of invoke.
 */
package be.zallelin.kiosk.ui.screens;

import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.Typography;
import app.kiosk.util.KioskHelpers;
import app.messages.LocalizedText;
import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.kiosk.ClaimUi;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PairingCodeLambda implements Function2 {

    /**
     * Read on each invoke for the URL and the error. The field is final, so showing a newer claim
     * state needs a new instance.
     */
    public final ClaimUi state;
    /**
     * Edge length passed to drawQrCode and to the placeholder modifier; it also sets the corner
     * radius.
     */
    public final float qrSize;
    public final LocalizedText text;
    public final ColorScheme colorScheme;

    public PairingCodeLambda(ClaimUi state, float qrSize, LocalizedText text, ColorScheme colorScheme) {
        this.state = state;
        this.qrSize = qrSize;
        this.text = text;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Evaluated before the skip check, so it runs even when the body is skipped.
        boolean dutch = this.text.isDutch();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean mustRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        if (composerImpl.shouldExecute(mustRender, forceFlag)) {
            ClaimUi claimUi = this.state;
            // isBlank treats an empty URL, or one made only of whitespace such as "  ", as
            // missing, so the placeholder is shown instead of a QR code.
            boolean blank = StringsKt.isBlank(claimUi.getUrl());
            ErrorCode error = claimUi.getError();
            float size = this.qrSize;
            // Each branch opens a replace group with its own key, so switching between QR code and
            // placeholder replaces the content rather than reusing one branch's slots for the
            // other.
            if (!blank) {
                // A claim URL is available: show it as a QR code
                composerImpl.startReplaceGroup(-641257883);
                // Modifier null and a trailing 4 are passed in the same positions where TextLambda
                // passes its modifier and its defaults; flags are 0.
                WizardScreensKt.drawQrCode(claimUi.getUrl(), size, null,
                        dutch ? "Scan met je gsm om deze terminal te koppelen." : "Scan with your phone to pair this terminal.",
                        composer, 0, 4);
                composerImpl.endReplaceGroup();
            } else {
                // No URL yet: rounded placeholder box with a spinner or an error icon
                composerImpl.startReplaceGroup(-641153599);
                androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier sized = v.v0_2.e(companion, size);
                ColorScheme colors = this.colorScheme;
                long background = colors.surface;
                // The corner radius is 6% of the size, so a size of 200 gives 12. The same radius
                // value is used twice, once next to the surface color and once next to the outline
                // color and the value 2.
                float radius = size * 0.06F;
                androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.i.g(androidx.compose.foundation.i.f(sized, background,
                        x.f_2.a(radius)), 2, colors.outline, x.f_2.a(radius));
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = v.o_2.d(androidx.compose.ui.Alignment.Companion.getCenter());
                // Long.hashCode folds the 64-bit composite key into an int by XORing its high and
                // low halves.
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.h_2.a(composer, boxModifier);
                androidx.compose.ui.node.g_2.z0.getClass();
                Function0 constructor = androidx.compose.ui.node.f_2.b;
                // On first composition getInserting is true and a new node is created with the
                // constructor; on later passes the existing node is reused. The same start,
                // create-or-use and end sequence must therefore run every time.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.e;
                // The open node receives the measure policy, locals, key hash and modifier
                // computed above, in this order, before any child is composed.
                androidx.compose.runtime.j.p(composer, boxPolicy, setMeasurePolicy);
                Function2 setLocals = androidx.compose.ui.node.f_2.d;
                androidx.compose.runtime.j.p(composer, locals, setLocals);
                Integer keyHashValue = keyHash;
                Function2 setKeyHash = androidx.compose.ui.node.f_2.f;
                androidx.compose.runtime.j.p(composer, keyHashValue, setKeyHash);
                Function1 applyOnAttach = androidx.compose.ui.node.f_2.g;
                androidx.compose.runtime.j.l(composer, applyOnAttach);
                Function2 setModifier = androidx.compose.ui.node.f_2.c;
                androidx.compose.runtime.j.p(composer, materialized, setModifier);
                // With no URL and no error, a loading column is shown; any non-null error replaces
                // it with an icon.
                if (error == null) {
                    composerImpl.startReplaceGroup(-2139175681);
                    androidx.compose.ui.Alignment.Horizontal centered = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = v.v_2.a(v.g_2.b, centered, composer, 48);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.h_2.a(composer, companion);
                    // Second node nested inside the box. It is created or reused the same way and
                    // gets its own column policy, locals, key hash and modifier.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    androidx.compose.runtime.j.p(composer, columnPolicy, setMeasurePolicy);
                    androidx.compose.runtime.j.p(composer, columnLocals, setLocals);
                    f1.f0_2.s(columnKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    androidx.compose.runtime.j.p(composer, columnModifier, setModifier);
                    KioskHelpers.LoadingIndicator(null, 48, 0L, composer, 48, 5);
                    v.i.b(composer, v.v0_2.c(companion, 12));
                    String message = dutch ? "We vragen een code aan…" : "Requesting a code…";
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = AppTypography.LocalTypography;
                    androidx.compose.ui.text.TextStyle style = ((Typography) ((androidx.compose.runtime.Composer) composer).consume(localTypography)).body;
                    long textColor = colors.onSurface;
                    b0.o_2.b(message, v.i.i(companion, 16, 0.0F, 2), textColor, null, 0L, null, 0L, n1.JKt.j(3), 0L, 0, false, 0, 0, style, composer,
                            48, 0, 130040);
                    // The inner column node is closed before its replace group ends; the outer box
                    // node is closed further down for both branches.
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-2138788212);
                    // ErrorCode.NETWORK selects WIFI_OFF and every other error selects WARNING.
                    // Both are drawn with the onSurface color.
                    org.slf4j.helpers.d_2.c(error == ErrorCode.NETWORK ? KioskIcon.WIFI_OFF : KioskIcon.WARNING, colors.onSurface, null,
                            64, 0.0F, composer, 3072, 20);
                    composerImpl.endReplaceGroup();
                }
                // Closes the box node opened for both the loading and the error branch, then the
                // placeholder's replace group, undoing the earlier start calls in reverse order.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
        } else {
            // Taken when shouldExecute declines; the earlier QR code or placeholder output stays
            // as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
