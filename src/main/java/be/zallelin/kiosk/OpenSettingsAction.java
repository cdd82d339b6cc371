/*
 * Opens an Android system settings screen from MainActivity when invoked as a no-argument Kotlin
 * function, with kind picking the screen.
 */
package be.zallelin.kiosk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSettingsAction implements Function0<Unit> {
    // Selects which settings screen invoke() opens.
    public final int kind;
    public final MainActivity activity;

    public OpenSettingsAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.activity.startIntentAction("android.settings.WIFI_SETTINGS");
                return Unit.INSTANCE;
            // Any kind other than 0, negatives included, opens the general settings screen.
            default:
                this.activity.startIntentAction("android.settings.SETTINGS");
                return Unit.INSTANCE;
        }
    }
}
