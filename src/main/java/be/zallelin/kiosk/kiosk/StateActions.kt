/*
 * Collects the wizard's one-string actions in a single function. Most modes take the current
 * WizardDraft and return an edited copy, and they accept values only if they appear in the options
 * of the controller's current state. Mode 0 and the fallback mode write to the controller's state
 * directly and return Unit.
 */
package be.zallelin.kiosk.kiosk

import kotlinx.coroutines.flow.update

/** Wizard actions that take a single string [value]; [mode] selects the action. */
class StateActions(val viewModel: WizardController, val value: String, val mode: Int) : (Any?) -> Any? {
    /**
     * Fixes the mode at 1, so a value given through this constructor always toggles a language.
     */
    constructor(value: String, viewModel: WizardController) : this(viewModel, value, 1)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Ignores p1. It stores the PIN and clears both PIN fields before advancing, so no
                // entered PIN stays in the state.
                viewModel.adminPin = value
                viewModel.mutableState.update { it.copy(saving = true, pinRepeat = "", pinNew = "") }
                viewModel.advance()
                return Unit
            }
            1 -> {
                val d = p1 as WizardDraft
                var default = d.defaultLanguage
                // Removes the value if it is present. Otherwise it adds the value by filtering the
                // offered list, which leaves out any value that is not offered.
                val langs = if (d.languages.contains(value)) {
                    d.languages - value
                } else {
                    // Keeps the order of the offered languages.
                    viewModel.currentState().options.languages.filter { it in d.languages || it == value }
                }
                // Removing the default nl from [nl, fr] makes fr the default. If no languages
                // remain, the old default is kept.
                if (!langs.contains(default)) default = langs.firstOrNull() ?: default
                return d.copy(languages = langs, defaultLanguage = default)
            }
            2 -> {
                val d = p1 as WizardDraft
                // A method that is not offered returns the draft unchanged.
                if (!viewModel.currentState().options.paymentMethods.contains(value)) return d
                val methods = if (d.methods.contains(value)) d.methods - value else d.methods + value
                var qr = d.qrProvider
                // When card_qr is selected, a provider that is no longer offered is replaced by
                // the first offered one, or by null if none is offered. Removing the method does
                // not clear the provider.
                if ("card_qr" in methods) {
                    qr = when (qr) {
                        in viewModel.currentState().options.qrProviders -> qr
                        else -> viewModel.currentState().options.qrProviders.firstOrNull()
                    }
                }
                var tap = d.tapProvider
                if ("card_tap" in methods) {
                    tap = when (tap) {
                        in viewModel.currentState().options.tapProviders -> tap
                        else -> viewModel.currentState().options.tapProviders.firstOrNull()
                    }
                }
                return d.copy(methods = methods, qrProvider = qr, tapProvider = tap)
            }
            3 -> {
                val d = p1 as WizardDraft
                // A provider that is not offered is ignored.
                return if (value in viewModel.currentState().options.qrProviders) d.copy(qrProvider = value) else d
            }
            4 -> {
                val d = p1 as WizardDraft
                return if (value in viewModel.currentState().options.tapProviders) d.copy(tapProvider = value) else d
            }
            5 -> {
                // Colour values are compared without regard to case, so "#ABC" matches "#abc".
                val d = p1 as WizardDraft
                // Picking the layout's own colour leaves the colour unset while none is saved.
                val v = if (viewModel.currentState().baseline.accentColor == null &&
                    value.equals(viewModel.selectedTemplate()?.accentColor, ignoreCase = true)
                ) null else value
                return d.copy(accentColor = v)
            }
            6 -> {
                val d = p1 as WizardDraft
                // Applies the same rule as the accent colour, here to the primary colour.
                val v = if (viewModel.currentState().baseline.primaryColor == null &&
                    value.equals(viewModel.selectedTemplate()?.primaryColor, ignoreCase = true)
                ) null else value
                return d.copy(primaryColor = v)
            }
            else -> {
                // Copies only the template fields into the live draft and the baseline. If the
                // refreshed templateId is null, value is used instead. All other draft fields are
                // kept.
                val refreshed = p1 as WizardDraft
                viewModel.mutableState.update {
                    it.copy(
                        draft = it.draft.copy(
                            templateId = refreshed.templateId ?: value,
                            homeStyle = refreshed.homeStyle,
                            welcomeTitle = refreshed.welcomeTitle,
                            welcomeSubtitle = refreshed.welcomeSubtitle,
                            primaryColor = refreshed.primaryColor,
                            accentColor = refreshed.accentColor,
                            showClock = refreshed.showClock,
                        ),
                        baseline = it.baseline.copy(templateId = refreshed.templateId ?: value),
                    )
                }
                return Unit
            }
        }
    }
}
