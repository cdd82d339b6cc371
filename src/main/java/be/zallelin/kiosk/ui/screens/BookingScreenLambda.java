/*
 * Supplies composable bodies for booking screens as a two-argument function that takes a Composer
 * and a changed bitmask. The variant fixed at construction picks one of three bodies. Variants 0
 * and 1 remember a go-back action built from the captured controller, plus a DefaultValueProvider,
 * and hand both to ScreenComponents.ActionBar. Every other variant formats the captured flow
 * state's price and passes it to showPriceLine. Each body first asks the composer whether it must
 * run, skips to the end of its group if not, and returns Unit in both cases.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.DefaultValueProvider;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three shapes share this class. Variants 0 and 1 expect captured to be a FlowController and draw
 * ActionButtons. Any other variant expects a FlowState and draws its quote's price. A captured value
 * of the wrong type throws ClassCastException when invoked.
 */
public final class BookingScreenLambda implements Function2 {

    /**
     * Chooses the body in invoke. Only 0 and 1 are matched exactly, so any other value, such as 2
     * or -1, falls to the price body.
     */
    public final int variant;
    /**
     * Cast afresh on every invoke, so its type is checked when the function is called, not when
     * the instance is built.
     */
    public final Object captured;

    public BookingScreenLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                FlowController flowController = (FlowController) this.captured;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Low two bits equal to 2 mean the body may be skipped: changed 2 gives mustRender
                // false, while 0, 1 or 3 give true. Bit 0 is passed separately as forceFlag, so 3
                // gives 1 and 2 gives 0.
                boolean mustRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(mustRender, forceFlag)) {
                    // changed() stores the controller in the composer's slots and reports whether
                    // it differs from the value seen in the previous composition, so a new
                    // controller rebuilds the go-back action below.
                    boolean controllerChanged = composerImpl.changed(flowController);
                    Object primaryAction = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Remembered values are read by position, so this read and the one for the
                    // secondary action must stay in this order on every composition. Swapping them
                    // would hand each slot the other's object.
                    if (controllerChanged || primaryAction == empty) {
                        primaryAction = new FullyBookedGoBack(flowController);
                        composerImpl.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    Object secondaryAction = composerImpl.rememberedValue();
                    // Only the empty marker triggers creation here, not a controller change, so
                    // the provider is built once and kept while the go-back action is rebuilt.
                    if (secondaryAction == empty) {
                        secondaryAction = new DefaultValueProvider(11);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    // The first argument is the remembered go-back function and the third the
                    // remembered provider. The positions given null or false are fixed and do not
                    // depend on the controller.
                    ScreenComponents.ActionBar(onPrimary, null, (Function0) secondaryAction, null, false, null, false, composer, 432, 120);
                } else {
                    // Reached when shouldExecute declines, leaving this group's previous output in
                    // place.
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                FlowController flowController = (FlowController) this.captured;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean mustRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(mustRender, forceFlag)) {
                    boolean controllerChanged = composerImpl.changed(flowController);
                    Object primaryAction = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (controllerChanged || primaryAction == empty) {
                        // Same steps as variant 0, except that the primary action is a ModeGoBack
                        // and the provider is built with 9 instead of 11.
                        primaryAction = new ModeGoBack(flowController);
                        composerImpl.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    Object secondaryAction = composerImpl.rememberedValue();
                    if (secondaryAction == empty) {
                        secondaryAction = new DefaultValueProvider(9);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    ScreenComponents.ActionBar(onPrimary, null, (Function0) secondaryAction, null, false, null, false, composer, 432, 120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FlowState flowState = (FlowState) this.captured;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean mustRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(mustRender, forceFlag)) {
                    // The price line is the quote's price in the flow's language (empty while there is
                    // none), passed with flags 0, not with the incoming changed value.
                    be.zallelin.kiosk.data.Quote quote = flowState.getQuote();
                    // cents is null both when there is no quote and when the quote has no price,
                    // so quote is non-null whenever getCurrency is reached on the next line.
                    Integer cents = quote == null ? null : quote.getPriceCents();
                    // For a priceCents of 1250, the whole-cent amount 1250 goes to formatMoney
                    // together with the quote's currency and the flow state's language.
                    String priceLine = cents == null ? "" : app.messages.Formats.formatMoney(cents, quote.getCurrency(), flowState.getLang());
                    WizardScreensKt.showPriceLine(priceLine, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
