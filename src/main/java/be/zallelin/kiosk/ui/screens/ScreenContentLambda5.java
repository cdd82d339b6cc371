/*
 * Packs the arguments for one of two composables, HealthRow or ScreenHeader, into a Function2 that
 * replays the call when it is given a composer. kind selects the target. The value, subject and
 * callback slots hold different types for each kind, and invoke casts them back in the same
 * pattern. Both branches pass the stored flags rather than the changed argument of invoke.
 */
package be.zallelin.kiosk.ui.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import be.zallelin.kiosk.kiosk.AdminController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.messages.LocalizedText;

/**
 * The field names do not always match their contents: for kind 0, callback holds the Health and
 * subject holds the URI scheme.
 */
public final class ScreenContentLambda5 implements Function2 {
    public final int kind;
    public final String title;
    public final Object value;
    public final Object subject;
    public final Object callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * This constructor sets up the ScreenHeader call, with the message in value, the controller in
     * subject and the dismiss callback in callback.
     */
    public ScreenContentLambda5(String screenHeader, LocalizedText message,
                                AdminController adminController, Function0 onDismiss,
                                int n, int n2) {
        this.kind = 1;
        this.title = screenHeader;
        this.value = message;
        this.subject = adminController;
        this.callback = onDismiss;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * This constructor sets up the HealthRow call. Note the crossed order: h goes to callback and
     * uriScheme goes to subject, which matches the casts in invoke.
     */
    public ScreenContentLambda5(String label, String message, Health h,
                                String uriScheme, int n, int n2) {
        this.kind = 0;
        this.title = label;
        this.value = message;
        this.callback = h;
        this.subject = uriScheme;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0, including the 1 set by the header constructor, falls to the
        // ScreenHeader branch.
        switch (this.kind) {
            case 0:
                {
                    // The stored changedFlags get bit 1 set before going through updateChangedFlags. defaultFlags
                    // pass through unchanged.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    HealthRowKt.HealthRow(this.title, (String) this.value, (Health) this.callback,
                            (String) this.subject, (Composer) composer, flags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    WizardScreensKt.ScreenHeader(this.title, (LocalizedText) this.value,
                            (AdminController) this.subject, (Function0) this.callback, (Composer) composer, flags,
                            this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
