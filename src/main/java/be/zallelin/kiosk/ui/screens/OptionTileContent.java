/*
 * Replays a call to WizardScreensKt.DrawActionCard with the arguments captured at construction,
 * using the composer passed to invoke.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionTileContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final KioskIcon icon;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean compact;
    /**
     * The change and default bit fields of the captured call: changed gets its lowest bit set when
     * replayed, while defaults is passed on as it is.
     */
    public final int changed;
    public final int defaults;

    public OptionTileContent(String title, String subtitle, KioskIcon icon, boolean selected, Function0 onClick, boolean enabled, boolean compact, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The boxed Integer argument is unboxed and otherwise ignored. changed | 1 sets the lowest
        // bit before updateChangedFlags, so for example a changed of 6 becomes 7.
        WizardScreensKt.DrawActionCard(this.title, this.subtitle, this.icon, this.selected, this.onClick, this.enabled, this.compact, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
