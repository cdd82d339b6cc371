/*
 * Stores the inputs of one ScreenComponents.TripSummary call (the flow view, modifier, enabled
 * flag and two int masks) and repeats that call when invoked with a Composer, returning Unit.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TripSummaryLambda implements Function2 {
    public final /* synthetic */ FlowView flowState;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultsMask;


    public /* synthetic */ TripSummaryLambda(FlowView flowState, androidx.compose.ui.Modifier modifier, boolean z, int changedFlags, int defaultsMask) {
        this.flowState = flowState;
        this.modifier = modifier;
        this.enabled = z;
        this.changedFlags = changedFlags;
        this.defaultsMask = defaultsMask;
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer m_2Var = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit in the saved changed flags before updateChangedFlags. The caller's
        // int is read only to be discarded, so TripSummary gets flags fixed at construction.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ScreenComponents.TripSummary(this.flowState, this.modifier, this.enabled, m_2Var, i, this.defaultsMask);
        return Unit.INSTANCE;
    }


}
