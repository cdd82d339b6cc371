/*
 * Re-invokes one of two icon-and-text composables with stored arguments when called with a
 * Composer, choosing the target by labelIndex.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.ui.theme.KioskIcon;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {
    public final int labelIndex;
    public final KioskIcon icon;
    public final String text;
    /**
     * Changed-flags mask captured with the arguments; invoke sets its lowest bit and passes it
     * through updateChangedFlags rather than using invoke's own second argument.
     */
    public final int changedFlags;

    public IconLabelLambda(KioskIcon kioskIcon, String str, int changedFlags, int labelIndex) {
        this.labelIndex = labelIndex;
        this.icon = kioskIcon;
        this.text = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // labelIndex picks which composable this lambda re-invokes
        switch (labelIndex) {

            case 0:
                WizardScreensKt.iconWithLabel(icon, text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Any labelIndex other than 0, for example 1, renders InfoRow with the same icon and
            // text.
            default:
                ScreenComponents.InfoRow(icon, text, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
