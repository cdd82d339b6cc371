/*
 * Holds the thirteen arguments of one ScreenScaffold call and repeats that call whenever it is
 * invoked with a composer. Every field is final and set only in the constructor, so each
 * invocation passes the same flow view, controller, brand, texts, flags, modifier and lambdas.
 * Only the composer differs between calls.
 */
package be.zallelin.kiosk.ui.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenScaffoldLambda implements Function2 {
    public final FlowView flowView;
    public final FlowController flowController;
    public final Brand brand;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final Function2 content;
    public final androidx.compose.runtime.internal.ComposableLambda body;
    public final int changedFlags;
    /**
     * These two values come in through the constructor and are reused on every invoke; the changed
     * value of invoke has no effect on them.
     */
    public final int defaultFlags;

    public ScreenScaffoldLambda(FlowView flowView, FlowController flowController, Brand brand,
                             String title, androidx.compose.ui.Modifier modifier, String subtitle,
                             boolean enabled, boolean visible, boolean selected,
                             Function2 content, androidx.compose.runtime.internal.ComposableLambda body, int changedFlags,
                             int defaultFlags) {
        this.flowView = flowView;
        this.flowController = flowController;
        this.brand = brand;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.content = content;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changedFlags get bit 1 set before updateChangedFlags, and defaultFlags pass unchanged. The changed
        // argument of invoke is not read.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // For example, stored changedFlags of 0x30 reach updateChangedFlags as 0x31. The body is
        // cast to Function3 on each call, and a literal 0 is passed as the flags argument between
        // the updated value and defaultFlags.
        ScreenComponents.ScreenScaffold(this.flowView, this.flowController, this.brand, this.title, this.modifier,
                this.subtitle, this.enabled, this.visible, this.selected, this.content, (Function3) this.body, (Composer) composer, i,
                0, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
