/*
 * Captures the text, the boolean and the two int masks of one WizardScreensKt.SectionTitle call,
 * and repeats that call with whatever Composer invoke receives.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LabelLambda implements Function2 {
    public final /* synthetic */ String text;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultsMask;


    /**
     * The boolean comes last in this parameter list but is stored in flag, which invoke passes
     * second, right after the text.
     */
    public /* synthetic */ LabelLambda(String str, int changedFlags, int defaultsMask, boolean z) {
        this.text = str;
        this.flag = z;
        this.changedFlags = changedFlags;
        this.defaultsMask = defaultsMask;
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer m_2Var = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the saved flags before normalizing them; the caller's int plays no part.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WizardScreensKt.SectionTitle(this.text, this.flag, m_2Var, i, this.defaultsMask);
        return Unit.INSTANCE;
    }


}
