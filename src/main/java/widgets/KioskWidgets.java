package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import app.kiosk.util.KioskHelpers;

import be.zallelin.kiosk.ui.components.ButtonKind;
import be.zallelin.kiosk.ui.components.Tone;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The kiosk widgets in the compiled form the decompiled screens call (composer, changed flags and
 * default mask passed by hand); each is one of the composables in KioskHelpers.
 */
public final class KioskWidgets {
    private KioskWidgets() {
    }

    /** ActionButton(text, onClick, modifier, kind, enabled, leadingIcon, trailingIcon, minHeight, loading). */
    public static void actionButton(String text, Function0 onClick, Modifier modifier, ButtonKind kind, boolean enabled,
                                    KioskIcon leadingIcon, KioskIcon trailingIcon, float minHeight, boolean loading,
                                    Composer composer, int changed, int defaults) {
        KioskHelpers.ActionButton(text, onClick, modifier, kind, enabled, leadingIcon, trailingIcon, minHeight, loading,
                composer, changed, defaults);
    }

    /** The same button as {@link #actionButton}. */
    public static void button(String text, Function0 onClick, Modifier modifier, ButtonKind kind, boolean enabled,
                              KioskIcon leadingIcon, KioskIcon trailingIcon, float minHeight, boolean loading,
                              Composer composer, int changed, int defaults) {
        actionButton(text, onClick, modifier, kind, enabled, leadingIcon, trailingIcon, minHeight, loading, composer, changed, defaults);
    }

    /** StatusMessage(text, modifier, tone, icon, largeText). */
    public static void notice(String text, Modifier modifier, Tone tone, KioskIcon icon, String largeText,
                              Composer composer, int changed, int defaults) {
        KioskHelpers.StatusMessage(text, modifier, tone, icon, largeText, composer, changed, defaults);
    }

    /** LoadingMessage(text, modifier); a null modifier is the default one. */
    public static void loadingIndicator(String text, Modifier modifier, Composer composer, int changed) {
        KioskHelpers.LoadingMessage(text, modifier, composer, changed, modifier == null ? 2 : 0);
    }

    /** The same spinner with its text as {@link #loadingIndicator}, shown while the kiosk is busy. */
    public static void busyIndicator(String text, Modifier modifier, Composer composer, int changed) {
        loadingIndicator(text, modifier, composer, changed);
    }

    /** IconActionButton(title, onClick, modifier, subtitle, icon, selected, trailing). */
    public static void optionCard(String title, Function0 onClick, Modifier modifier, String subtitle, KioskIcon icon,
                                  boolean selected, Function3 trailing, Composer composer, int changed, int defaults) {
        KioskHelpers.IconActionButton(title, onClick, modifier, subtitle, icon, selected, trailing, composer, changed, defaults);
    }

    /**
     * ConfirmationCard(title, primaryText, onPrimary, modifier, message, icon, tone, secondaryLabel,
     * onSecondary, kind, content).
     */
    public static void dialog(String title, String primaryText, Function0 onPrimary, Modifier modifier, String message,
                              KioskIcon icon, Tone tone, String secondaryLabel, Function0 onSecondary, ButtonKind kind,
                              Function2 content, Composer composer, int changed, int changed1, int defaults) {
        KioskHelpers.ConfirmationCard(title, primaryText, onPrimary, modifier, message, icon, tone, secondaryLabel, onSecondary,
                kind, content, composer, changed, changed1, defaults);
    }

    /**
     * PressableSurface(onClick, modifier, enabled, shape, color, border, borderWidth, pressedColor,
     * contentDescription, role, contentAlignment, content), colours as raw values, the border colour
     * boxed (null for none) and the border width in whole dp.
     */
    public static void clickableField(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color,
                                      Color border, int borderWidth, long pressedColor, String contentDescription, int role,
                                      Alignment contentAlignment, Function3 content, Composer composer, int changed,
                                      int changed1, int defaults) {
        KioskHelpers.PressableSurface(onClick, modifier, enabled, shape, color, border, (float) borderWidth, pressedColor,
                contentDescription, role, contentAlignment, content, composer, changed, changed1, defaults);
    }

    /** CheckMark(checked, modifier): the round mark of a selected option; a null modifier is the default one. */
    public static void selectionMark(boolean checked, Modifier modifier, Composer composer, int changed) {
        KioskHelpers.CheckMark(checked, modifier, composer, changed, modifier == null ? 2 : 0);
    }
}
