/*
 * Applies one of five state transforms picked by kind, casting source and value to the types that
 * kind needs: kinds 0 and 1 and the fallback copy a LocalPrefs, while kinds 2 and 3 take a
 * WizardDraft; a source or value of the wrong type throws ClassCastException.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.data.LocalPrefs
import be.zallelin.kiosk.data.PrinterOverride

/** State transforms for the local prefs and the wizard draft; [kind] picks which one runs. */
class WizardStateMapper(
    val source: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val transform = source as (PrinterOverride) -> PrinterOverride
                value as LocalPrefs
                return value.copy(printer = transform(value.printer))
            }
            1 -> {
                val lockoutState = source as PinLockoutState
                value as LocalPrefs
                // Writes the lockout's failure count and locked-until time into the prefs, where
                // AdminController.lockoutState reads them back.
                return value.copy(pinFailures = lockoutState.failures, pinLockedUntil = lockoutState.lockedUntilMs)
            }
            2 -> {
                val feature = source as WizardController.Feature
                value as WizardDraft
                // Flips only the flag named by feature; every other field is copied as is.
                return when (feature) {
                    WizardController.Feature.BOOK_NOW -> value.copy(bookNow = !value.bookNow)
                    WizardController.Feature.PREBOOK -> value.copy(prebook = !value.prebook)
                    WizardController.Feature.SHOW_PRICE -> value.copy(showPrice = !value.showPrice)
                    WizardController.Feature.TRACK -> value.copy(track = !value.track)
                    WizardController.Feature.CANCEL -> value.copy(cancel = !value.cancel)
                    WizardController.Feature.ACTIVE_RIDES -> value.copy(showActiveRides = !value.showActiveRides)
                }
            }
            3 -> {
                val action = source as () -> Unit
                value as WizardDraft
                // Runs the action for its side effect and returns Unit, not a draft.
                action()
                return Unit
            }
            else -> {
                val step = source as WizardStep
                value as LocalPrefs
                // Every kind other than 0 to 3 ends here.
                return value.copy(wizardStep = step.number)
            }
        }
    }
}
