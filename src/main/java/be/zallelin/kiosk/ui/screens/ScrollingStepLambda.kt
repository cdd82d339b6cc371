/*
 * Wraps the wizard's layout preview as a three-argument composable lambda, so a step scaffold can
 * call it with a scope, a composer and change flags. Each time the composer lets the body run, the
 * captured state, controller, text and template go unchanged to layoutPreview.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardState
import app.messages.LocalizedText
import androidx.compose.runtime.invokeComposable

class ScrollingStepLambda(
    val state: WizardState,
    val controller: WizardController,
    val localizedText: LocalizedText,
    val template: LayoutTemplate,
    val kind: Int
) : kotlin.jvm.functions.Function3<Any?, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    // The step scaffold's scope is not read.
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Masks bits 0 and 4: flags 16 gives 16, so changed is false and the group may be
                // skipped; flags 17 gives 17, so changed is true.
                val changed = (flags and 0x11) != 16
                // Bit 0 goes to shouldExecute as its force argument.
                val force = flags and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Draws the controls only when the composer asks for it, else skips the group.
                if (composerImpl.shouldExecute(changed, force)) {
                    // invokeComposable lets this plain invoke call layoutPreview with the given
                    // composer; it is internal Compose API, hence the file-level OptIn.
                    composer.invokeComposable { layoutPreview(state, controller, localizedText, template) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 runs the same check and preview call.
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(changed, force)) {
                    composer.invokeComposable { layoutPreview(state, controller, localizedText, template) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
