/*
 * Builds Compose content for three uses selected by kind. Kinds 0 and 1 repeat a
 * WizardScreensKt.OptionTile call from a captured title, subtitle, icon, highlight flag, click
 * handler and modifier. Kind 2 draws the bottom controls of the payment step, and the captured
 * FlowResult decides which: a Failed result gets an action bar with restart and retry callbacks,
 * an AccountPin result gets a confirm bar, and anything else gets a single back button inside a
 * padded layout node. Each callback wraps the captured FlowController and is kept in the
 * Composer's remembered slots, rebuilt only when that controller changes.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.AccountPin;
import be.zallelin.kiosk.flow.Failed;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowResult;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.ui.components.ButtonKind;
import be.zallelin.kiosk.ui.theme.FormFactor;
import be.zallelin.kiosk.ui.theme.KioskIcon;
import app.design.KioskDimens;
import layout.BoxLayout;
import layout.LayoutSpacer;
import layout.SizeModifiers;
import app.messages.LocalizedMessages;
import app.kiosk.util.KioskHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor that runs fixes kind and the meaning of the five Object fields, so invoke casts
 * them back according to kind.
 */
public final /* synthetic */ class PaymentScreenLambda implements Function2 {
    // 0 and 1: option tile, 2: payment action bar
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;
    public final /* synthetic */ Object fourthArg;
    public final /* synthetic */ Object fifthArg;
    public final /* synthetic */ boolean highlighted;


    /**
     * For the payment controls only: kind is always 2, and highlighted is later handed to the back
     * button.
     */
    public /* synthetic */ PaymentScreenLambda(FlowResult result, FlowController controller, LocalizedMessages messages, FlowState state, KioskDimens dimens, boolean z) {
        this.kind = 2;
        this.firstArg = result;
        this.secondArg = controller;
        this.thirdArg = messages;
        this.fourthArg = state;
        this.fifthArg = dimens;
        this.highlighted = z;
    }

    /**
     * For option tiles, the caller's i2 becomes kind. invoke expects 0 or 1 here, because any
     * other value sends these strings into the casts of the action-bar branch, which throw
     * ClassCastException.
     */
    public /* synthetic */ PaymentScreenLambda(String str, String str2, KioskIcon kioskIcon, boolean z, Function0 function0, androidx.compose.ui.Modifier lVar, int i, int i2) {
        this.kind = i2;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = kioskIcon;
        this.highlighted = z;
        this.fourthArg = function0;
        this.fifthArg = lVar;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer m_2Var = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // No changed flags are captured for tiles, so OptionTile always receives
                // updateChangedFlags(1).
                int i_0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                KioskIcon kioskIcon = (KioskIcon) this.thirdArg;
                boolean z_0 = this.highlighted;
                Function0 function0 = (Function0) this.fourthArg;
                androidx.compose.ui.Modifier lVar = (androidx.compose.ui.Modifier) this.fifthArg;
                WizardScreensKt.OptionTile(str, str2, kioskIcon, z_0, function0, lVar, m_2Var, i_0);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer m_2Var2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i_0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                KioskIcon kioskIcon2 = (KioskIcon) this.thirdArg;
                boolean z_0 = this.highlighted;
                Function0 function0 = (Function0) this.fourthArg;
                androidx.compose.ui.Modifier lVar = (androidx.compose.ui.Modifier) this.fifthArg;
                WizardScreensKt.OptionTile(str, str2, kioskIcon2, z_0, function0, lVar, m_2Var2, i_0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer m_2Var3 = (androidx.compose.runtime.Composer) obj;
                // Unlike the tile kinds, this branch keeps the caller's int and uses its low bits
                // to decide whether to run.
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) m_2Var3;
                // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps
                // what was composed before. For example, intValue 2 gives the arguments false and
                // 0.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    FlowResult result = (FlowResult) this.firstArg;
                    FlowController controller = (FlowController) this.secondArg;
                    LocalizedMessages messages = (LocalizedMessages) this.thirdArg;
                    FlowState state = (FlowState) this.fourthArg;
                    KioskDimens dimens = (KioskDimens) this.fifthArg;
                    // The type checks run in order, so a result that is neither Failed nor
                    // AccountPin, null included, falls through to the back-button branch.
                    if (result instanceof Failed) {
                        // Each branch opens a replace group with its own key, so a change of
                        // result type drops the old branch's slots instead of reusing them. Every
                        // path must reach its matching endReplaceGroup.
                        composer.startReplaceGroup(1782612633);
                        boolean z_0 = composer.changed(controller);
                        Object next = composer.rememberedValue();
                        Object m_21 = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // A new callback is built only when z_0 holds or next equals Composer.Empty.
                        // Otherwise the earlier instance is reused, so the bar receives the same
                        // callback object across passes for the same controller.
                        if (z_0 || next == m_21) {
                            next = new PaymentLeave(controller);
                            composer.updateRememberedValue(next);
                        }
                        // PaymentLeave fills the bar's first click slot and PaymentRetry the
                        // second; both are bound to the same controller.
                        Function0 onCheckClick = (Function0) next;
                        String stringResource = messages.restartLabel();
                        // changed is asked again for the second callback because each changed and
                        // rememberedValue call takes the next slot in order. That order must be
                        // the same on every pass.
                        boolean z_0_0 = composer.changed(controller);
                        Object next2 = composer.rememberedValue();
                        if (z_0_0 || next2 == m_21) {
                            next2 = new PaymentRetry(controller);
                            composer.updateRememberedValue(next2);
                        }
                        Function0 function0 = (Function0) next2;
                        KioskIcon icon = KioskIcon.RESTART;
                        // The bar shows restartLabel with the RESTART icon, and null is passed for
                        // the modifier.
                        ScreenComponents.ActionBar(onCheckClick, stringResource, function0, null, false, icon, false, m_2Var3, 196608, 88);
                        composer.endReplaceGroup();
                    } else if (result instanceof AccountPin) {
                        composer.startReplaceGroup(1782617910);
                        boolean z_1 = composer.changed(controller);
                        Object next3 = composer.rememberedValue();
                        Object m_22 = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (z_1 || next3 == m_22) {
                            next3 = new PaymentLeaveSecond(controller);
                            composer.updateRememberedValue(next3);
                        }
                        Function0 onCheckClick_0 = (Function0) next3;
                        String stringResource_0 = messages.confirmLabel();
                        boolean z_1_0 = composer.changed(controller);
                        Object next4 = composer.rememberedValue();

                        if (z_1_0 || next4 == m_22) {
                            next4 = new PaymentSubmitPin(controller);
                            composer.updateRememberedValue(next4);
                        }
                        Function0 function0_0 = (Function0) next4;
                        // Confirm is enabled only once the PIN entry holds at least four
                        // characters: "123" has length 3 and leaves the bar disabled, while "1234"
                        // enables it.
                        boolean enabled = ((AccountPin) result).getEntry().length() >= 4;
                        KioskIcon icon_0 = KioskIcon.CHECK;
                        // The controller state's submitting flag fills ActionBar's seventh
                        // argument, the position ActionButtonLambda stores as highlighted.
                        boolean submitting = state.getSubmitting();
                        ScreenComponents.ActionBar(onCheckClick_0, stringResource_0, function0_0, null, enabled, icon_0, submitting, m_2Var3, 196608, 8);
                        composer.endReplaceGroup();
                    } else {
                        // Emits one layout node, measured by BoxLayout's policy with top-start
                        // alignment, that holds a single back button.
                        composer.startReplaceGroup(1782624665);
                        androidx.compose.ui.Modifier iVar_1 = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier lVar_1 = SizeModifiers.fillWidth(iVar_1, 1.0F);
                        // Compact form factors get 12 as the second padding value and all others
                        // get 20; the first value is dimens.gutter.
                        int i = (dimens.formFactor == FormFactor.COMPACT ? 12 : 20);

                        androidx.compose.ui.Modifier lVar_2 = LayoutSpacer.padding(lVar_1, dimens.gutter, i);
                        androidx.compose.ui.layout.MeasurePolicy h0_22 = BoxLayout.measurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart());
                        // The composite key hash, the current CompositionLocal map and the
                        // composed modifier are collected before the node is started and written
                        // into it afterwards.
                        int i_2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier composeModifier = androidx.compose.ui.h_2.a(m_2Var3, lVar_2);

                        androidx.compose.ui.node.g_2.z0.getClass();
                        Function0 function0_2 = androidx.compose.ui.node.f_2.b;
                        // startReusableNode must be matched by endNode after the button. On first
                        // composition getInserting is true and a new node is created with the
                        // factory read above; later passes reuse the existing node through
                        // useNode.
                        composer.startReusableNode();

                        if (composer.getInserting())
                            composer.createNode(function0_2);
                        else
                            composer.useNode();

                        androidx.compose.runtime.j.p(m_2Var3, h0_22, androidx.compose.ui.node.f_2.e);
                        androidx.compose.runtime.j.p(m_2Var3, currentCompositionLocalMap, androidx.compose.ui.node.f_2.d);
                        androidx.compose.runtime.j.p(m_2Var3, i_2, androidx.compose.ui.node.f_2.f);
                        androidx.compose.runtime.j.l(m_2Var3, androidx.compose.ui.node.f_2.g);
                        androidx.compose.runtime.j.p(m_2Var3, composeModifier, androidx.compose.ui.node.f_2.c);

                        // The back button's callback follows the same remember pattern: a
                        // PaymentLeaveThird is rebuilt only when the controller changes.
                        String stringResource_1 = messages.backLabel();
                        boolean z_2 = composer.changed(controller);

                        Object next5 = composer.rememberedValue();
                        if (z_2 || next5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            next5 = new PaymentLeaveThird(controller);
                            composer.updateRememberedValue(next5);
                        }
                        Function0 onCheckClick_1 = (Function0) next5;
                        ButtonKind buttonKind = ButtonKind.SECONDARY;
                        KioskIcon icon_1 = KioskIcon.ARROW_LEFT;
                        // The button fills the width and uses the SECONDARY kind, the ARROW_LEFT
                        // icon, the captured highlighted flag and the size from
                        // dimens.primaryButton; null goes in the seventh argument.
                        KioskHelpers.ActionButton(stringResource_1, onCheckClick_1, SizeModifiers.fillWidth(iVar_1, 1.0F), buttonKind, this.highlighted, icon_1, null, dimens.primaryButton, false, m_2Var3, 200064, 320);

                        // endNode closes the node before endReplaceGroup closes the group that
                        // contains it. Swapping the two calls breaks the Composer's group nesting.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
