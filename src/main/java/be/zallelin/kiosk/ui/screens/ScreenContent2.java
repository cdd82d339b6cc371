/*
 * Bundles seven composable bodies behind one Function2 so that a caller can hand any of them to
 * Compose as content. caseIndex picks the body, and the three Object fields carry its inputs,
 * which invoke casts back to their real types. Cases 0 and 1 remember back and next callbacks and
 * build an action bar, case 2 lays out a claim-code column, case 4 a countdown row and case 5 a
 * column of language buttons. Cases 3, 6 and the default delegate straight to WizardScreensKt.
 * Constructors and invoke must agree on which field holds which input, because a mismatch only
 * surfaces as a ClassCastException when invoke runs.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowMarker;
import be.zallelin.kiosk.flow.FlowResult;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.flow.QrCode;
import be.zallelin.kiosk.i18n.Lang;
import be.zallelin.kiosk.kiosk.ClaimUi;
import be.zallelin.kiosk.kiosk.SetupController;
import be.zallelin.kiosk.ui.components.ButtonKind;
import be.zallelin.kiosk.ui.theme.KioskIcon;
import app.bindings.TextStyles;
import androidx.compose.ui.text.TextStyle;
import app.kiosk.util.KioskHelpers;
import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.design.Typography;
import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnLayouts;
import androidx.compose.foundation.layout.Arrangement;
import layout.LayoutSpacer;
import layout.RowLayouts;
import layout.SizeModifiers;
import app.messages.LocalizedMessages;
import app.messages.LocalizedText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ScreenContent2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have a case, and any other value reaches
     * the default branch, which expects two Strings and a Function0.
     */
    public final int caseIndex;
    /**
     * These three fields are typed as Object because each case stores different inputs in them.
     * The field names fix only the slot, not a type, so what each one holds depends on caseIndex.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;

    /**
     * Always selects case 1, which reads the controller from primary, the messages from secondary,
     * and the marker, which may be null, from tertiary.
     */
    public ScreenContent2(FlowController flowController, FlowMarker flowMarker, LocalizedMessages localizedMessages) {
        this.caseIndex = 1;
        this.primary = flowController;
        this.tertiary = flowMarker;
        this.secondary = localizedMessages;
    }

    /**
     * Always selects case 6. The slots are filled out of argument order, with the view in tertiary
     * and the brand in primary, to match what case 6 reads.
     */
    public ScreenContent2(FlowView flowView, Brand brand, HomeVisuals callbacks, int flags) {
        this.caseIndex = 6;
        this.tertiary = flowView;
        this.primary = brand;
        this.secondary = callbacks;
    }

    /**
     * Leaves the case to the caller and fills the slots in argument order. For case 0, for
     * example, first must be the FlowController, second the LocalizedMessages and third the
     * FlowView.
     */
    public ScreenContent2(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Uses the same slot layout as the four-argument constructor. For case 4, for example, first
     * is the ColorScheme, second the LocalizedMessages and third a FlowResult that must be a
     * QrCode.
     */
    public ScreenContent2(Object first, Object second, Object third, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Cases that build UI treat flagsArg as the Compose changed-flags Integer and may skip their
     * body. Cases 3, 6 and the default ignore it and pass their own constant. Every path returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // These values are shared by the branches. The start alignment is used by the columns in
        // cases 2 and 5, the empty sentinel tells whether a remembered slot has never been
        // written, and the bare Modifier is the base for every modifier built below.
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        switch (this.caseIndex) {
            case 0:
                {
                    FlowController flowController = (FlowController) this.primary;
                    LocalizedMessages localizedMessages = (LocalizedMessages) this.secondary;
                    FlowView flowView = (FlowView) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    // The body runs unless the low two bits of the flags equal 2 and the composer
                    // allows skipping. When it is skipped, skipToGroupEnd keeps the earlier output
                    // and nothing inside is called.
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Remembered slots are read in call order, so the back callback must stay
                        // first and the next callback second on every pass. A new WhenGoBack is
                        // made only on first composition or when a different controller arrives.
                        boolean changed = composerImpl.changed(flowController);
                        Object firstAction = composerImpl.rememberedValue();
                        if (changed || firstAction == empty) {
                            firstAction = new WhenGoBack(flowController);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        // The label is read on every pass rather than remembered, so it follows
                        // whatever the messages return at each recomposition.
                        String label = localizedMessages.nextLabel();
                        boolean changed2 = composerImpl.changed(flowController);
                        Object secondAction = composerImpl.rememberedValue();
                        if (changed2 || secondAction == empty) {
                            secondAction = new WhenNext(flowController);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        // The enabled argument comes from flowView.getCanContinue(), read on this
                        // pass.
                        ScreenComponents.ActionBar((Function0) firstAction, label, (Function0) secondAction, null,
                                flowView.getCanContinue(), null, false, composer, 0, 104);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FlowController flowController = (FlowController) this.primary;
                    FlowMarker flowMarker = (FlowMarker) this.tertiary;
                    LocalizedMessages localizedMessages = (LocalizedMessages) this.secondary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        boolean changed = composerImpl.changed(flowController);
                        Object firstAction = composerImpl.rememberedValue();
                        // Keeps the same remembered-slot order as case 0, but binds
                        // DestinationGoBack and DestinationNext to the controller.
                        if (changed || firstAction == empty) {
                            firstAction = new DestinationGoBack(flowController);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        // With no marker the label is null. The action bar then gets no next text,
                        // even though a DestinationNext callback is still remembered and passed.
                        String label = flowMarker != null ? localizedMessages.nextLabel() : null;
                        boolean changed2 = composerImpl.changed(flowController);
                        Object secondAction = composerImpl.rememberedValue();
                        if (changed2 || secondAction == empty) {
                            secondAction = new DestinationNext(flowController);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        // Unlike case 0, the enabled argument here is the constant false, whatever
                        // the flow state.
                        ScreenComponents.ActionBar((Function0) firstAction, label, (Function0) secondAction, null, false,
                                null, false, composer, 0, 120);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ClaimUi claimUi = (ClaimUi) this.primary;
                    LocalizedText localizedText = (LocalizedText) this.secondary;
                    ColorScheme colorScheme = (ColorScheme) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Both branches open with startReplaceGroup under different keys and close with endReplaceGroup().
                        // Keep them paired if either branch changes.
                        if (!StringsKt.isBlank(claimUi.getUrl())) {
                            // The column is emitted only for a non-blank URL. A URL made only of
                            // spaces counts as blank and takes the empty group below.
                            composerImpl.startReplaceGroup(-1246326185);
                            // This is a column measure policy with default vertical arrangement
                            // and start alignment. The node sequence from startReusableNode to
                            // endNode must stay balanced, with createNode on first insertion and
                            // useNode when the node already exists.
                            MeasurePolicy alignment = ColumnLayouts.columnPolicy(Arrangements.defaultVertical,
                                    horizontalAlignment, composer, 0);
                            int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier nodeModifier = androidx.compose.ui.h_2.a(composer, modifier);
                            Function0 factory = androidx.compose.ui.node.f_2.b;
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            androidx.compose.runtime.j.p(composer, alignment, androidx.compose.ui.node.f_2.e);
                            androidx.compose.runtime.j.p(composer, locals, androidx.compose.ui.node.f_2.d);
                            androidx.compose.runtime.j.p(composer, key, androidx.compose.ui.node.f_2.f);
                            androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g);
                            androidx.compose.runtime.j.p(composer, nodeModifier, androidx.compose.ui.node.f_2.c);
                            // The hint text is chosen on each call from isDutch(), and every other
                            // language gets the English text.
                            String str = localizedText.isDutch() ? "Of geef deze code in op het portaal"
                                    : "Or enter this code in the portal";
                            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
                            TextStyle bodyStyle = ((Typography) composerImpl.consume(typographyLocal)).body;
                            b0.o_2.b(str, null, colorScheme.muted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    bodyStyle, composer, 0, 0, 131066);
                            // A 4-unit spacer separates the hint from the code. The code uses a
                            // copy of the title style rather than the body style, and the emphasis
                            // colour rather than the muted one.
                            LayoutSpacer.spacer(composer, SizeModifiers.height(modifier, 4));
                            String code = claimUi.getCode();
                            TextStyle codeStyle = TextStyles.copy(((Typography) composerImpl.consume(typographyLocal)).title,
                                    0L, null, null, org.slf4j.helpers.d_2.S(8589934592L, (float) 0.08), 0L, null,
                                    16777087);
                            b0.o_2.b(code, null, colorScheme.emphasis, null, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                                    codeStyle, composer, 0, 24576, 114682);
                            // endNode closes the column before endReplaceGroup closes the group;
                            // this nesting order keeps the composer's group stack balanced.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1246043651);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Delegates without reading flagsArg. primary must hold a ClaimUi, secondary a
                    // SetupController and tertiary a LocalizedText.
                    WizardScreensKt.FormFactorLayout((ClaimUi) this.primary, (SetupController) this.secondary,
                            (LocalizedText) this.tertiary, (androidx.compose.runtime.Composer) composerArg,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ColorScheme colorScheme = (ColorScheme) this.primary;
                    LocalizedMessages localizedMessages = (LocalizedMessages) this.secondary;
                    FlowResult flowResult = (FlowResult) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // A vertically centred row holds the clock icon, a 6-unit gap and the
                        // countdown text, all inside one node closed by endNode below.
                        MeasurePolicy alignment = RowLayouts.rowPolicy(Arrangements.defaultHorizontal,
                                androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                        int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier nodeModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        Function0 factory = androidx.compose.ui.node.f_2.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.j.p(composer, alignment, androidx.compose.ui.node.f_2.e);
                        androidx.compose.runtime.j.p(composer, locals, androidx.compose.ui.node.f_2.d);
                        androidx.compose.runtime.j.p(composer, key, androidx.compose.ui.node.f_2.f);
                        androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g);
                        androidx.compose.runtime.j.p(composer, nodeModifier, androidx.compose.ui.node.f_2.c);
                        org.slf4j.helpers.d_2.c(KioskIcon.CLOCK, colorScheme.muted, null, 22, 0.0F, composer, 3078, 20);
                        LayoutSpacer.spacer(composer, SizeModifiers.width(modifier, 6));
                        // tertiary must be a QrCode, and any other FlowResult makes this cast
                        // throw. The seconds are split into minutes and zero-padded seconds, so
                        // 125 becomes 2 and 5 and is formatted as 2:05 before countdownText wraps
                        // it.
                        int secondsLeft = ((QrCode) flowResult).getSecondsLeft();
                        String countdown = localizedMessages.countdownText(
                                String.format("%d:%02d", secondsLeft / 60, secondsLeft % 60));
                        TextStyle bodyStyle = ((Typography) composerImpl.consume(AppTypography.LocalTypography)).body;
                        b0.o_2.b(countdown, null, colorScheme.muted, null, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                                bodyStyle, composer, 0, 27648, 106490);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List list = (List) this.primary;
                    Function1 onSelect = (Function1) this.secondary;
                    Lang lang = (Lang) this.tertiary;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Arrangement.Horizontal arrangement = Arrangements.defaultHorizontal;
                        // Items are spaced by the itemSpacing of the current dimensions local,
                        // which is read on each pass.
                        MeasurePolicy alignment = ColumnLayouts.columnPolicy(
                                Arrangements.spacedBy(((KioskDimens) composerImpl.consume(AppTypography.LocalDimens)).itemSpacing),
                                horizontalAlignment, composer, 0);
                        int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier nodeModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        Function0 factory = androidx.compose.ui.node.f_2.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.j.p(composer, alignment, androidx.compose.ui.node.f_2.e);
                        androidx.compose.runtime.j.p(composer, locals, androidx.compose.ui.node.f_2.d);
                        androidx.compose.runtime.j.p(composer, key, androidx.compose.ui.node.f_2.f);
                        androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g);
                        androidx.compose.runtime.j.p(composer, nodeModifier, androidx.compose.ui.node.f_2.c);
                        // This group wraps the loop and is closed by the endReplaceGroup() after it, before
                        // endNode() closes the column.
                        composerImpl.startReplaceGroup(1490306382);
                        // An empty list yields the column with no buttons. Each language gets its
                        // own remembered click action, rebuilt when the onSelect instance changes
                        // or when a different language, judged by ordinal, sits at that position.
                        for (Lang option : (List<Lang>) list) {
                            String nativeName = option.getNativeName();
                            // The non-short-circuit | makes both change checks run every time,
                            // which keeps the composer's slot reads in step. With ||, a true first
                            // result would skip the second check.
                            boolean changed = composerImpl.changedInstance(onSelect) | composerImpl.changed(option.ordinal());
                            Object onClick = composerImpl.rememberedValue();
                            if (changed || onClick == empty) {
                                onClick = new LangSelectAction(onSelect, option, 0);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            // The language equal to lang, compared by reference, gets ON_PRIMARY
                            // with a check icon, and every other language gets SECONDARY with no
                            // icon. Each button fills the full width.
                            KioskHelpers.ActionButton(nativeName, (Function0) onClick, SizeModifiers.fillWidth(modifier, 1.0F),
                                    option == lang ? ButtonKind.ON_PRIMARY : ButtonKind.SECONDARY, false, null,
                                    option == lang ? KioskIcon.CHECK : null, 0.0F, false, composer, 384, 432);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Reads the slots as the six-kind constructor filled them: the FlowView from
                    // tertiary, the Brand from primary and the HomeVisuals from secondary.
                    WizardScreensKt.BrandScreen((FlowView) this.tertiary, (Brand) this.primary,
                            (HomeVisuals) this.secondary, (androidx.compose.runtime.Composer) composerArg,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any caseIndex not matched above. primary and secondary must be
                    // Strings and tertiary a Function0, or the casts throw.
                    WizardScreensKt.showActionButton((String) this.primary, (String) this.secondary,
                            (Function0) this.tertiary, (androidx.compose.runtime.Composer) composerArg,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
