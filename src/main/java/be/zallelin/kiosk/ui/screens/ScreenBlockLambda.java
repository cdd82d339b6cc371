/*
 * Wraps one of three composable calls in a single Function2 that takes a composer and a changed
 * value, with the call chosen by the kind that each constructor fixes. The constructors store
 * their arguments in the shared Object slots first, second, third and fourth, each in a different
 * order. invoke casts the slots back by kind, so a change to one constructor's slot order must be
 * matched in the same kind's branch of invoke. Kinds 0 and 2 forward straight to DateButton and
 * templateButton. Kind 1 lays out a section inline, either stacked or as a row.
 */
package be.zallelin.kiosk.ui.screens;

import androidx.compose.runtime.j;
import androidx.compose.runtime.Composer;
import be.zallelin.kiosk.data.LayoutTemplate;
import app.design.ColorScheme;
import app.design.KioskDimens;
import icons.KioskIcons;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messages.LocalizedMessages;
import app.messages.LocalizedText;
import app.design.AppTypography;
import app.design.Typography;

/**
 * The four Object slots are shared across kinds, and their runtime types depend on kind alone, so
 * reading a slot under the wrong kind fails with a ClassCastException.
 */
public final class ScreenBlockLambda implements Function2 {
    /**
     * The constructors set 0 for the date button, 1 for the section and 2 for the template button;
     * invoke treats any value other than 0 or 1 as the template button.
     */
    public final int kind;
    public final Object first;
    /**
     * Kinds 0 and 2 pass this flag on unchanged. Kind 1 uses it to choose between the stacked and
     * row layouts.
     */
    public final boolean dense;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The trailing int is accepted but not stored, so it has no effect on invoke.
     */
    public ScreenBlockLambda(LayoutTemplate layoutTemplate, boolean z, LocalizedText localizedText,
                             Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 2;
        this.first = layoutTemplate;
        this.dense = z;
        this.second = localizedText;
        this.third = function0;
        this.fourth = modifier;
    }

    /**
     * The date goes in first, the other date in second, the click callback in third and the
     * messages in fourth; the trailing int is dropped.
     */
    public ScreenBlockLambda(LocalDate date, LocalDate otherDate, LocalizedMessages localizedMessages, boolean z,
                             Function0 function0, int i) {
        this.kind = 0;
        this.first = date;
        this.second = otherDate;
        this.fourth = localizedMessages;
        this.dense = z;
        this.third = function0;
    }

    /**
     * The content lambda goes in first, the colors in second, the dimensions in third and the
     * messages in fourth.
     */
    public ScreenBlockLambda(boolean z, LocalizedMessages localizedMessages,
                             androidx.compose.runtime.internal.ComposableLambda content, ColorScheme colors, KioskDimens dims) {
        this.kind = 1;
        this.dense = z;
        this.fourth = localizedMessages;
        this.first = content;
        this.second = colors;
        this.third = dims;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    LocalDate localDate = (LocalDate) this.first;
                    LocalDate localDate2 = (LocalDate) this.second;
                    LocalizedMessages localizedMessages = (LocalizedMessages) this.fourth;
                    Function0 onClick = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    // This passes a fixed 1 through updateChangedFlags. The incoming changedArg is not used for
                    // kind 0.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    WizardScreensKt.DateButton(localDate, localDate2, localizedMessages, this.dense, onClick,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LocalizedMessages localizedMessages = (LocalizedMessages) this.fourth;
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.first;
                    ColorScheme colors = (ColorScheme) this.second;
                    KioskDimens dims = (KioskDimens) this.third;
                    Composer composer = (Composer) composerArg;
                    // The cast unboxes changedArg, so anything other than an Integer throws here.
                    int changed = (Integer) changedArg;
                    // The value 6 is passed to content in both layouts, whatever changed held.
                    Integer contentChanged = 6;
                    // The value is true unless the low two bits equal binary 10. For changed=2 it
                    // is false with forceFlag 0; for changed=3 it is true with forceFlag 1.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // Each layout sits in its own replace group with a distinct key, so a flip
                        // of dense replaces the previous layout's slots instead of reusing them.
                        if (this.dense) {
                            // Stacked: title, spacer, then content
                            composerImpl.startReplaceGroup(-749912754);
                            WizardScreensKt.SectionTitle(localizedMessages.title(), composer, 0);
                            v.i.b(composer, v.v0_2.c(modifier, 6));
                            content.invoke(composer, contentChanged);
                            composerImpl.endReplaceGroup();
                        } else {
                            // Row: icon, title filling the remaining width, then content
                            composerImpl.startReplaceGroup(-749732799);
                            androidx.compose.ui.Modifier rowModifier = v.v0_2.b(modifier, 1.0F);
                            androidx.compose.ui.layout.MeasurePolicy measurePolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                            // Long.hashCode folds the 64-bit composite key hash into the int that
                            // is stored for the node below.
                            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier materialized = androidx.compose.ui.h_2.a(composer, rowModifier);
                            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
                            // On first composition getInserting is true and a new node is created
                            // through nodeFactory. On recomposition the existing node is reused.
                            // Either way the reusable node must be closed by the endNode call at
                            // the end of this branch.
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            j.p(composer, measurePolicy, androidx.compose.ui.node.f_2.e);
                            j.p(composer, localMap, androidx.compose.ui.node.f_2.d);
                            j.p(composer, keyHash, androidx.compose.ui.node.f_2.f);
                            j.l(composer, androidx.compose.ui.node.f_2.g);
                            j.p(composer, materialized, androidx.compose.ui.node.f_2.c);
                            KioskIcons.statusIcon(null, 24, 0L, composer, 48, 5);
                            v.i.b(composer, v.v0_2.g(modifier, 10));
                            String title = localizedMessages.title();
                            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
                            // The body style comes from the current LocalTypography value, so a
                            // provider higher in the tree decides how the title looks.
                            androidx.compose.ui.text.TextStyle bodyStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyStyle;
                            long textColor = colors.textColor;
                            if (!(1.0F > 0.0)) {
                                throw new IllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            b0.o_2.b(title, new v.g0_2(1.0F, true), textColor, null, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, bodyStyle, composer, 0, 0, 131064);
                            // The gap after the title comes from dims.spacing, while the gap
                            // before it is a fixed 10.
                            v.i.b(composer, v.v0_2.g(modifier, dims.spacing));
                            content.invoke(composer, contentChanged);
                            // The row branch ends with endNode() before endReplaceGroup(). That is one more
                            // call than the stacked branch, and it pairs with the extra Z call
                            // above.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        // When shouldExecute declines, the whole group keeps its previous content
                        // and nothing inside is recomposed.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The constructors only set kind 2 for this branch, where the slots hold the
                    // template, the text, the callback and the modifier.
                    LayoutTemplate layoutTemplate = (LayoutTemplate) this.first;
                    LocalizedText localizedText = (LocalizedText) this.second;
                    Function0 function02 = (Function0) this.third;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // A fixed constant goes through updateChangedFlags here. changedArg is not read for this
                    // kind.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                    WizardScreensKt.templateButton(layoutTemplate, this.dense, localizedText, function02, modifier,
                            composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
