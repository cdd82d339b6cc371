/*
 * Repeats WizardScreensKt.showQuotePanel with the captured flow view, controller, Brand value and
 * home feed state when invoked with a Composer and an Integer, and returns Unit. Only kind is read
 * to choose a branch.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.flow.HomeFeedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class QuotePanelLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FlowView state;
    public final /* synthetic */ FlowController controller;
    public final /* synthetic */ Brand uiModel;
    public final /* synthetic */ HomeFeedState events;


    public /* synthetic */ QuotePanelLambda(FlowView state, FlowController controller, Brand uiModel, HomeFeedState events, int extraFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.controller = controller;
        this.uiModel = uiModel;
        this.events = events;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so kind 0 and any other value give the same result.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer m_2Var = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // No changed flags are captured here, so updateChangedFlags always receives just
                // 1.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WizardScreensKt.showQuotePanel(this.state, this.controller, this.uiModel, this.events, m_2Var, flags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer m_0 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WizardScreensKt.showQuotePanel(this.state, this.controller, this.uiModel, this.events, m_0, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
