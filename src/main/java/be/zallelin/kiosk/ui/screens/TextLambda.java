/*
 * Holds the arguments of one drawQrCode call (URL, size, modifier, content description, changed
 * mask and defaults mask) and replays it with a given Composer. The stored mask gets bit 0 set
 * before updateChangedFlags, while defaults passes through as is. PairingCodeLambda calls the same
 * drawQrCode directly with a null modifier and defaults 4.
 */
package be.zallelin.kiosk.ui.screens;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    /**
     * Handed to drawQrCode as given; this class does not test it for blankness the way
     * PairingCodeLambda does before drawing.
     */
    public final String url;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final String contentDescription;
    public final int changed;
    public final int defaults;

    public TextLambda(String url, float size, androidx.compose.ui.Modifier modifier, String contentDescription, int changed, int defaults) {
        this.url = url;
        this.size = size;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WizardScreensKt.drawQrCode(this.url, this.size, this.modifier, this.contentDescription, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
