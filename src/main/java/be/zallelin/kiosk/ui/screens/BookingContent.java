/*
 * Wraps one of two composable screens, showBookingDate or WelcomeScreen, as a two-argument
 * function that Compose can call again later. The constructor captures the flow view, controller,
 * brand, feed state, visuals and time. invoke passes all seven of them unchanged, together with
 * the composer, and chooses the screen by caseIndex.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.flow.HomeFeedState;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingContent implements Function2 {
    /**
     * Only 0 selects showBookingDate; every other value, negative or large, falls through to
     * WelcomeScreen.
     */
    public final int caseIndex;
    public final FlowController flow;
    public final ZonedDateTime time;
    public final FlowView flowState;
    public final boolean expanded;
    public final HomeFeedState payment;
    public final HomeVisuals details;
    public final Brand stateOwner;

    public BookingContent(FlowView flowView, FlowController flowController, Brand brand, boolean expanded, HomeFeedState homeFeedState, HomeVisuals screenCallbacks, ZonedDateTime zonedDateTime, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flowState = flowView;
        this.flow = flowController;
        this.stateOwner = brand;
        this.expanded = expanded;
        this.payment = homeFeedState;
        this.details = screenCallbacks;
        this.time = zonedDateTime;
    }

    /**
     * The second argument is ignored and each branch passes its own fixed constant through
     * updateChangedFlags instead. Both branches return Unit.INSTANCE, as a Kotlin Unit-returning
     * lambda must.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                WizardScreensKt.showBookingDate(this.flowState, this.flow, this.stateOwner, this.expanded, this.payment, this.details, this.time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32841));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                WizardScreensKt.WelcomeScreen(this.flowState, this.flow, this.stateOwner, this.expanded, this.payment, this.details, this.time, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
