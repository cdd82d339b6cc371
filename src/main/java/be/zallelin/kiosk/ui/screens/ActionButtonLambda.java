/*
 * Keeps every argument of one ScreenComponents.ActionBar call and repeats that call when invoked
 * with a Composer and an int, so the bar can be drawn again with the same inputs. The constructor
 * sets the fields once, and invoke only reads them.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ActionButtonLambda implements Function2 {
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 onSecondaryClick;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ KioskIcon icon;
    public final /* synthetic */ boolean highlighted;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultsMask;


    public /* synthetic */ ActionButtonLambda(Function0 onClick, String str, Function0 onSecondaryClick, androidx.compose.ui.Modifier modifier, boolean z, KioskIcon icon, boolean z_0, int changedFlags, int defaultsMask) {
        this.onClick = onClick;
        this.text = str;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.enabled = z;
        this.icon = icon;
        this.highlighted = z_0;
        this.changedFlags = changedFlags;
        this.defaultsMask = defaultsMask;
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer m_2Var = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit in the saved changed flags before updateChangedFlags normalizes
        // them. The caller's int is read and then dropped, so only flags captured at construction
        // reach ActionBar.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must follow ActionBar's parameter list: onClick, text, onSecondaryClick,
        // modifier, enabled, icon, highlighted, then composer, flags and defaultsMask.
        ScreenComponents.ActionBar(this.onClick, this.text, this.onSecondaryClick, this.modifier, this.enabled, this.icon, this.highlighted, m_2Var, i, this.defaultsMask);
        return Unit.INSTANCE;
    }


}
