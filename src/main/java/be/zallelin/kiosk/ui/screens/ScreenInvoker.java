/*
 * Adapts a Compose slot call of two arguments into a call to SetupScreensKt.ErrorMessage, passing
 * the captured state object, text and changed flags.
 */
package be.zallelin.kiosk.ui.screens;

import androidx.compose.runtime.Composer;
import be.zallelin.kiosk.kiosk.WizardState;
import app.messages.LocalizedText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders SetupScreensKt.ErrorMessage with the captured arguments. Every kind value, including 0,
 * makes the same call.
 */
public final class ScreenInvoker implements Function2 {
    public final int kind;

    public final WizardState onAction;
    public final LocalizedText state;
    public final int changedFlags;

    /**
     * kindHint is stored as kind, but both switch branches behave the same.
     */
    public ScreenInvoker(final WizardState onAction, final LocalizedText state, final int changedFlags, final int kindHint) {
        this.kind = kindHint;
        this.onAction = onAction;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object obj) {
        final int kind = this.kind;
        final Composer castComposer = (Composer) composer;
        final int flags = changedFlags;
        ((Integer) obj).intValue();
        final int updatedFlags;
        switch (kind) {
            case 0 -> {
                // Bit 1 is ORed into the captured flags before the update; for example, flags = 0
                // becomes updateChangedFlags(1).
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SetupScreensKt.ErrorMessage(onAction, state, castComposer, updatedFlags);
            }
            default -> {
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SetupScreensKt.ErrorMessage(onAction, state, castComposer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
