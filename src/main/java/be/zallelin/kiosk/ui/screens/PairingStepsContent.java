/*
 * Builds a column of numbered pairing steps inside a Compose composition. The composer and change
 * bits arrive through invoke; the captured language, compact flag and colour scheme shape the
 * output. Each step becomes a row holding a circular badge with its number, then a spacer, then
 * the step text. Nodes are opened and closed in strict nesting order (column, then row, then
 * badge), and each startReusableNode is paired with an endNode further down.
 */
package be.zallelin.kiosk.ui.screens;

import java.util.Iterator;

import androidx.compose.runtime.Composer;

import app.messages.LocalizedText;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.design.ColorScheme;
import app.design.AppTypography;

/**
 * Composable body listing the three numbered pairing steps, in Dutch or English.
 */
public final class PairingStepsContent implements Function2 {
    /**
     * Only isDutch() is read from this; it is queried once per composition to choose every step
     * string.
     */
    public final LocalizedText state;
    /**
     * Shrinks the number badge and changes the text's top padding; it does not change the steps
     * themselves.
     */
    public final boolean compact;
    /**
     * Supplies two colours: foreground fills the badge and colours the step text, and accent
     * colours the number inside the badge.
     */
    public final ColorScheme theme;

    public PairingStepsContent(LocalizedText state, boolean compact, ColorScheme theme) {
        this.state = state;
        this.compact = compact;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The low two bits decide whether this body must run; for example, changed = 2 gives 2 & 3
        // == 2, so it is not dirty, while changed = 3 gives 3, so it is dirty and the force bit is
        // set.
        boolean dirty = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // When neither the dirty flag nor the force bit asks for execution, the else branch reuses
        // the previous output instead of re-emitting nodes.
        if (composerImpl.shouldExecute(dirty, forceFlag)) {
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.h_2.a(composer, companion);
            Function0 columnFactory = androidx.compose.ui.node.f_2.b;
            // The inserting check picks between creating a new node on first composition and
            // reusing the existing one on recomposition.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(columnFactory);
            } else {
                composerImpl.useNode();
            }
            // The policy, locals, key hash and modifier are applied to the node just opened, so
            // they must come after the create/use step.
            androidx.compose.runtime.j.p(composer, columnPolicy, androidx.compose.ui.node.f_2.e);
            androidx.compose.runtime.j.p(composer, columnLocals, androidx.compose.ui.node.f_2.d);
            androidx.compose.runtime.j.p(composer, columnKeyHash, androidx.compose.ui.node.f_2.f);
            androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g);
            androidx.compose.runtime.j.p(composer, columnModifier, androidx.compose.ui.node.f_2.c);
            // This group wraps the loop so the rows it emits are tracked together; it must be
            // closed before the column node ends.
            composerImpl.startReplaceGroup(-1206384233);
            boolean dutch = this.state.isDutch();
            Iterator iterator = CollectionsKt.listOf(new String[]{dutch ? "Scan de QR-code met de camera van je gsm."
                    : "Scan the QR code with your phone's camera.",
                    dutch ? "Log in op het beheerportaal." : "Log in to the admin portal.",
                    dutch ? "Kies of maak de terminal. Dit scherm gaat vanzelf verder."
                    : "Choose or create the terminal. This screen continues by itself."}).iterator();
            // Incremented before each use, so the first step's badge shows "1", the second "2" and
            // the third "3".
            int stepNumber = 0;
            while (iterator.hasNext()) {
                stepNumber++;
                String stepText = (String) iterator.next();
                androidx.compose.ui.Modifier rowPadding = v.i.j(companion, 0.0F, 0.0F, 0.0F, 10, 7);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.Companion.getTop(), composer, 48);
                int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.h_2.a(composer, rowPadding);
                Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.e;
                androidx.compose.runtime.j.p(composer, rowPolicy, setMeasurePolicy);
                Function2 setLocals = androidx.compose.ui.node.f_2.d;
                androidx.compose.runtime.j.p(composer, rowLocals, setLocals);
                Integer rowKey = rowKeyHash;
                Function2 setKeyHash = androidx.compose.ui.node.f_2.f;
                androidx.compose.runtime.j.p(composer, rowKey, setKeyHash);
                Function1 applyDeferred = androidx.compose.ui.node.f_2.g;
                androidx.compose.runtime.j.l(composer, applyDeferred);
                Function2 setModifier = androidx.compose.ui.node.f_2.c;
                androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
                boolean compact = this.compact;
                // The badge size is 28 in compact mode and 32 otherwise.
                androidx.compose.ui.Modifier badgeSize = v.v0_2.e(companion, compact ? 28 : 32);
                ColorScheme colors = theme;
                androidx.compose.ui.Modifier badgeStyled = androidx.compose.foundation.i.f(badgeSize, colors.foreground, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = v.o_2.d(androidx.compose.ui.Alignment.Companion.getCenter());
                int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.h_2.a(composer, badgeStyled);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                androidx.compose.runtime.j.p(composer, boxPolicy, setMeasurePolicy);
                androidx.compose.runtime.j.p(composer, boxLocals, setLocals);
                // Applies the key hash and the deferred step to the badge node, in the same order
                // the column and row use.
                f1.f0_2.s(boxKeyHash, composer, setKeyHash, composer, applyDeferred);
                androidx.compose.runtime.j.p(composer, boxModifier, setModifier);
                // The number is rendered as plain text from the loop counter, so it follows list
                // order, not any index stored in the strings.
                String numberText = String.valueOf(stepNumber);
                androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
                androidx.compose.ui.text.TextStyle numberStyle = ((app.design.Typography) composerImpl.consume(typographyLocal)).label;
                b0.o_2.b(numberText, null, colors.accent, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 0, 0, 131066);
                // Closes the badge node, so the spacer and step text that follow become siblings
                // of the badge inside the row.
                composerImpl.endNode();
                // Places a gap of 12 between the badge and the text.
                v.i.b(composer, v.v0_2.g(companion, 12));
                androidx.compose.ui.text.TextStyle bodyStyle = ((app.design.Typography) composerImpl.consume(typographyLocal)).body;
                long textColor = colors.foreground;
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The step text takes a top padding of 2 in compact mode and 1 otherwise, and is
                // drawn in the foreground colour with the body style.
                b0.o_2.b(stepText, v.i.j(new v.g0_2(1.0F, true), 0.0F, compact ? (float) 2 : 1, 0.0F, 0.0F, 13), textColor, null, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                // Closes the row opened for this step.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the column only after the replace group, which keeps the nesting balanced.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The composable result is Unit; all output is emitted through the composer.
        return Unit.INSTANCE;
    }
}
