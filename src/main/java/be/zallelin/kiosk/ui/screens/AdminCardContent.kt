/*
 * Draws one of three admin card bodies, picked by kind: a demo hint with a start button (0), a
 * printer address line (1), or a segmented option picker (any other value). Every field is stored
 * untyped and cast back inside invoke, so each caller must fill the slots in the order that the
 * branch for its kind reads them, or drawing fails at the cast. The secondary constructor does
 * that ordering for kind 1.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.kiosk.AdminState
import be.zallelin.kiosk.kiosk.SettingsEditor
import be.zallelin.kiosk.kiosk.SetupState
import be.zallelin.kiosk.kiosk.SetupController
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.Cursor
import be.zallelin.kiosk.ui.theme.KioskColors
import app.design.KioskDimens
import app.messages.LocalizedText
import app.kiosk.util.ActionButton
import app.kiosk.util.SegmentedControl
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * The six fields are reused per kind. Kind 0 holds text, colours, dimens, SetupController and
 * SetupState. Kind 1 holds text, colours, dimens, AdminState and PrinterOverride. Other kinds hold
 * labels, values, current value, SettingsEditor and draft key, with the Modifier passed in as
 * receiver.
 */
class AdminCardContent(
    val state: Any?, val colors: Any?, val value: Any?,
    val settings: Any?, val override: Any?, val kind: Int,
) : @Composable (Any?) -> Unit {

    /**
     * Maps the typed arguments onto the generic slots that the kind 1 branch reads: text goes to
     * state, colors to colors, dimens to value, admin to settings and printerOverride to override.
     */
    constructor(dimens: KioskDimens, admin: AdminState, printerOverride: PrinterOverride, colors: KioskColors,
                text: LocalizedText) : this(text, colors, dimens, admin, printerOverride, 1)

    /**
     * The suppression covers the List<String> casts in the option branch, where the element type
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable override fun invoke(receiver: Any?) {
        // Only the option branch reads the receiver, as its Modifier. Kinds 0 and 1 ignore it.
        when (kind) {
        0 -> {
            // demo hint and the button that starts the demo
            val dutch = (state as LocalizedText).isDutch
            val colors = colors as KioskColors
            val dimens = value as KioskDimens
            val controller = settings as SetupController
            val s = override as SetupState
            Text(if (dutch) "Demo (code DEMO-DEMO): probeer alles zonder server. Pincode 1234."
                 else "Demo (code DEMO-DEMO): try everything without a server. PIN 1234.", color = colors.primary,
                 style = LocalKioskTypography.current.body)
            Spacer(Modifier.height(dimens.touch.dp))
            val demoLabel = if (dutch) "Demo starten" else "Start demo"
            // The last argument is the inverse of s.advancedOpen, so it changes as the setup
            // state's advanced panel opens and closes.
            ActionButton(demoLabel, StartDemoAction(controller),
                Modifier.fillMaxWidth(), ButtonKind.SECONDARY, !s.advancedOpen)
        }
        1 -> {
            // printer address: the live value while detecting, else the saved override
            val dimens = value as KioskDimens
            val admin = settings as AdminState; val override = override as PrinterOverride
            val colors = colors as KioskColors; val s = state as LocalizedText
            Row(Modifier.padding(horizontal = dimens.touch.dp), verticalAlignment = Alignment.CenterVertically) {
                val detecting = admin.editingAddress
                // The elvis binds only to the saved address, so a missing override becomes ""
                // while the live draft is used as it is.
                val addr = if (detecting) admin.addressDraft else override.address ?: ""
                // Not detecting with no saved address shows "Not set" (or the Dutch form).
                // Detecting with an empty draft shows empty text. Any non-empty address is shown
                // as it is, and both empty cases use the muted colour.
                val text = if (addr.isEmpty()) (if (!detecting) (if (s.isDutch) "Niet ingesteld" else "Not set") else "") else addr
                Text(text, color = if (addr.isEmpty()) colors.muted else colors.primary,
                    style = LocalKioskTypography.current.body)
                // The cursor follows the text only while detecting, so it trails the draft as it
                // grows.
                if (detecting) Cursor(height = 24.dp)
            }
        }
        // option list: labels shown, the matching value is written to the draft on pick
        else -> {
            val labels = state as List<String>
            val values = colors as List<String>
            val current = value as String
            val editor = settings as SettingsEditor
            val key = override as String
            val m = receiver as Modifier
            // indexOf gives -1 when current is not among the values. The pick callback reads
            // values by the picked index, so labels and values must line up position by position.
            SegmentedControl(labels, values.indexOf(current),
                { index -> editor.updateDraft(key, values[index]) }, m)
        }
    }
    }
}
