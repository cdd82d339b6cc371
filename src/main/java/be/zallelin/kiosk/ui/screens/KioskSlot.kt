package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.messages.LocalizedText
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/** Content of the language toggle: a globe icon followed by the language code. */
internal fun languageToggleLabel(colors: KioskColors, language: LocalizedText): @Composable BoxScope.() -> Unit = {
    Row(Modifier.padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        KioskIconImage(KioskIcon.GLOBE, colors.onButton, size = 22.dp)
        // Keeps the code 6dp off the globe; the row's 14dp side padding sits outside both.
        Spacer(Modifier.width(6.dp))
        // Only the Dutch state shows "NL"; the English one shows "EN".
        Text(
            if (!language.isDutch) "EN" else "NL",
            color = colors.onButton,
            style = LocalKioskTypography.current.label,
        )
    }
}

/** Trailing chevron of a choice row, pointing up while the row is expanded. */
internal fun choiceChevron(state: SetupState, colors: KioskColors): @Composable RowScope.() -> Unit = {
    KioskIconImage(
        if (state.advancedOpen) KioskIcon.CHEVRON_UP else KioskIcon.CHEVRON_DOWN,
        colors.onButton,
        size = 24.dp,
    )
}

/** Content of a keypad key: the character, or the backspace icon when there is none. */
internal fun keypadKeyLabel(key: Char?, colors: KioskColors): @Composable BoxScope.() -> Unit = {
    if (key == null) {
        // A null key is the backspace key; its icon is 24dp, the same size as the choice chevron.
        KioskIconImage(KioskIcon.BACKSPACE, colors.onButton, size = 24.dp)
    } else {
        // Key characters use the display style rather than the label style of the language toggle.
        Text(key.toString(), color = colors.onButton, style = LocalKioskTypography.current.display)
    }
}
