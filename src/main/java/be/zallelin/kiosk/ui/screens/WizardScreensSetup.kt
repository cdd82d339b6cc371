@file:JvmMultifileClass
@file:JvmName("WizardScreensKt")

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.u_2
import app.kiosk.util.ActionButton
import app.kiosk.util.CheckMark
import app.kiosk.util.IconActionButton
import app.kiosk.util.LoadingMessage
import app.kiosk.util.SegmentedControl
import app.kiosk.util.StatusMessage
import app.messages.LanguageLookup
import app.messages.LocalizedText
import be.zallelin.kiosk.data.AddressResult
import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.i18n.Lang
import be.zallelin.kiosk.kiosk.ConfigUpdater
import be.zallelin.kiosk.kiosk.DispatchFunction
import be.zallelin.kiosk.kiosk.RemoveIndexFunction
import be.zallelin.kiosk.kiosk.StateActions
import be.zallelin.kiosk.kiosk.TestPrint
import be.zallelin.kiosk.kiosk.WizardController
import be.zallelin.kiosk.kiosk.WizardDraft
import be.zallelin.kiosk.kiosk.WizardState
import be.zallelin.kiosk.kiosk.WizardStateMapper
import be.zallelin.kiosk.kiosk.WizardStep
import be.zallelin.kiosk.kiosk.WizardText
import be.zallelin.kiosk.kiosk.WizardTextEntry
import be.zallelin.kiosk.ui.components.ActionCard
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.KeyboardLayout
import be.zallelin.kiosk.ui.components.KioskIconButton
import be.zallelin.kiosk.ui.components.NumericKeypad
import be.zallelin.kiosk.ui.components.OnScreenKeyboard
import be.zallelin.kiosk.ui.components.PinDisplay
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.KioskIcon
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

// The set-up wizard: its frame (header, body, button bar), the admin PIN prompt and one
// composable per step. Texts are Dutch or English after the staff language.

/**
 * The wizard over the kiosk: the header, the current step's body and the bar or keyboard under it;
 * a long press on the title is the staff gesture [onStaffGesture].
 */
@Composable
fun SetupWizardScreen(state: WizardState, controller: WizardController, texts: LocalizedText, onStaffGesture: (Offset) -> Unit) {
    if (!state.open) return
    Column(Modifier.fillMaxSize().background(LocalKioskColors.current.background)) {
        WizardHeader(state, controller, texts, onStaffGesture)
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(LocalKioskDimens.current.screenPadding)) {
            StepBody(state, controller, texts)
        }
        val editing = state.editingText
        when {
            state.auth.needed -> AuthBar(state, controller, texts)
            editing != null -> wizardStep(state, controller, texts, editing)
            else -> WizardBar(state, controller, texts)
        }
    }
}

/** The wizard's title bar: the step title (long press: [onStaffGesture]) and number, and close. */
@Composable
fun WizardHeader(state: WizardState, controller: WizardController, texts: LocalizedText, onStaffGesture: (Offset) -> Unit) {
    val colors = LocalKioskColors.current
    val nl = texts.isDutch
    Row(
        Modifier.fillMaxWidth().background(colors.topBar).padding(horizontal = LocalKioskDimens.current.screenPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f).pointerInput(Unit) { detectTapGestures(onLongPress = onStaffGesture) }) {
            Text(texts.stepTitle(state.step).ifEmpty { if (nl) "Installatie" else "Setup" }, color = colors.onPrimary, style = LocalKioskTypography.current.title)
            if (state.step.number > 0) {
                Text(
                    if (nl) "Stap ${state.step.number} van ${WizardStep.STEP_COUNT}" else "Step ${state.step.number} of ${WizardStep.STEP_COUNT}",
                    color = colors.onPrimary, style = LocalKioskTypography.current.caption,
                )
            }
        }
        KioskIconButton(KioskIcon.CLOSE, if (nl) "Sluiten" else "Close", WizardHeaderCloseAction(controller))
    }
}

/** The body of the wizard: the PIN prompt, the load state or the current step, under any error. */
@Composable
fun StepBody(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val error = state.error
    Column(Modifier.fillMaxWidth()) {
        when {
            state.auth.needed -> AuthPrompt(state, controller, texts)
            state.loading -> LoadingMessage(if (texts.isDutch) "Instellingen laden…" else "Loading the settings…")
            !state.loaded && error != null -> loadFailed(state, controller, texts)
            else -> {
                if (error != null) {
                    StatusMessage(texts.errorMessage(error), tone = Tone.DANGER)
                    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
                }
                if (state.step == WizardStep.LAYOUT) LayoutPreview(state, controller, texts) else WizardStepContent(state, controller, texts)
            }
        }
    }
}

/** The bar under the steps: back and next (save), or activate on the last step. */
@Composable
fun WizardBar(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val next = when (state.step) {
        WizardStep.INTRO -> if (nl) "Verder waar je was" else "Continue where you left off"
        WizardStep.DONE -> if (nl) "Activeren" else "Activate"
        else -> if (nl) "Opslaan en verder" else "Save and continue"
    }
    val showNext = state.loaded && (state.step != WizardStep.INTRO || state.resumeAt > 0)
    Row(
        Modifier.fillMaxWidth().padding(LocalKioskDimens.current.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalKioskDimens.current.gapSmall),
    ) {
        if (state.step != WizardStep.INTRO) {
            ActionButton(if (nl) "Terug" else "Back", WizardBarBackAction(controller), Modifier.widthIn(min = 180.dp), ButtonKind.SECONDARY, !state.saving, KioskIcon.ARROW_LEFT)
        }
        if (showNext) {
            ActionButton(next, WizardBarNextAction(controller), Modifier.weight(1f), enabled = !state.saving, trailingIcon = KioskIcon.ARROW_RIGHT, loading = state.saving)
        }
    }
}

/** Shown when the settings could not be loaded: the reason, try again, or close. */
@Composable
fun loadFailed(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    state.error?.let { StatusMessage(texts.errorMessage(it), tone = Tone.DANGER, icon = KioskIcon.WARNING) }
    Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
    ActionButton(if (nl) "Opnieuw proberen" else "Try again", RetryLoadAction(controller), Modifier.fillMaxWidth(), leadingIcon = KioskIcon.RESTART)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    ActionButton(if (nl) "Sluiten" else "Close", LoadFailedCloseAction(controller), Modifier.fillMaxWidth(), ButtonKind.QUIET)
}

/** The admin PIN the wizard asks for before it loads: the entered digits and the keypad. */
@Composable
fun AuthPrompt(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(if (nl) "Beheerders-pincode" else "Admin PIN", color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.title)
        if (state.auth.wrong) {
            Text(if (nl) "Verkeerde pincode" else "Wrong PIN", color = LocalKioskColors.current.danger, style = LocalKioskTypography.current.label)
        }
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        PinDisplay(state.auth.entry, maxLength = 8, separatorIndex = 0, error = state.auth.wrong)
        Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
        NumericKeypad(AuthDigitInput(controller), AuthDeleteAction(controller), deleteContentDescription = texts.deleteLabel(), keyHeight = LocalKioskDimens.current.buttonHeight)
    }
}

/** The bar under the PIN prompt: close, or confirm once four digits are in. */
@Composable
fun AuthBar(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    Row(Modifier.fillMaxWidth().padding(LocalKioskDimens.current.screenPadding), horizontalArrangement = Arrangement.spacedBy(LocalKioskDimens.current.gapSmall)) {
        ActionButton(if (nl) "Sluiten" else "Close", AuthBarClose(controller), Modifier.widthIn(min = 180.dp), ButtonKind.SECONDARY)
        ActionButton(
            if (nl) "Bevestigen" else "Confirm", AuthBarSubmit(controller), Modifier.weight(1f),
            enabled = state.auth.entry.length >= 4 && !state.loading, loading = state.loading,
        )
    }
}

/** The text being edited, on the on-screen keyboard; done closes the editor. */
@Composable
fun wizardStep(state: WizardState, controller: WizardController, texts: LocalizedText, entry: WizardTextEntry) {
    val nl = texts.isDutch
    Column(Modifier.fillMaxWidth().background(LocalKioskColors.current.panel).padding(LocalKioskDimens.current.gapSmall)) {
        Text(WizardController.fieldText(entry, state), color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.title)
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        OnScreenKeyboard(
            KeyboardLayout.AZERTY, { TypeDigitAction(controller).invoke(it.toString()) }, BackspaceAction(controller),
            { controller.setEditingText(null) }, if (nl) "Klaar" else "Done", if (nl) "spatie" else "space", texts.deleteLabel(),
            Modifier.fillMaxWidth(),
        )
    }
}

/** A wizard text field: its value (or a hint), tapped to edit it on the keyboard. */
@Composable
private fun WizardTextField(state: WizardState, controller: WizardController, texts: LocalizedText, label: String, entry: WizardTextEntry) {
    ActionCard(
        label, WizardController.fieldText(entry, state), { controller.setEditingText(entry) }, Modifier.padding(bottom = 12.dp),
        placeholder = if (texts.isDutch) "Tik om in te vullen" else "Tap to type", active = state.editingText == entry,
    )
}

/** A setting that is on or off, switched with one tap. */
@Composable
private fun ToggleRow(label: String, checked: Boolean, onClick: () -> Unit) {
    IconActionButton(label, onClick, Modifier.fillMaxWidth().padding(bottom = 8.dp), selected = checked, trailing = { CheckMark(checked) })
}

/** The INTRO step: what the setup does, start, or later. */
@Composable
@JvmName("introStep")
fun IntroStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    Text(if (nl) "Deze kiosk instellen" else "Set up this kiosk", color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.headline)
    Text(
        if (nl) "In een paar stappen kies je de naam, het ophaaladres, de layout, de talen, de betaalwijzen en de printer."
        else "In a few steps you choose the name, the pickup address, the layout, the languages, the payment methods and the printer.",
        color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.body,
    )
    Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
    ActionButton(if (nl) "Beginnen" else "Start", IntroBeginAction(controller), Modifier.fillMaxWidth(), enabled = state.loaded)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    ActionButton(if (nl) "Later" else "Later", IntroLaterAction(controller), Modifier.fillMaxWidth(), ButtonKind.QUIET)
}

/** The NAME step: the kiosk's name and the kind of place it stands in. */
@Composable
@JvmName("showLocationForm")
fun NameStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    WizardTextField(state, controller, texts, if (texts.isDutch) "Naam van de kiosk" else "Kiosk name", WizardTextEntry(WizardText.Kind.NAME))
    SectionTitle(if (texts.isDutch) "Soort plaats" else "Kind of place")
    state.options.locationTypes.forEach { type ->
        ToggleRow(texts.placeTypeLabel(type), state.draft.locationType == type) { controller.updateDraft { it.copy(locationType = type) } }
    }
}

/** The PICKUP step: the pickup name, and the address searched and picked from the results. */
@Composable
@JvmName("pickupAddressStep")
fun PickupStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    WizardTextField(state, controller, texts, if (nl) "Naam van de ophaalplaats" else "Pickup name", WizardTextEntry(WizardText.Kind.PICKUP_LABEL))
    if (state.draft.pickupAddress.isNotEmpty()) iconWithLabel(KioskIcon.PIN, state.draft.pickupAddress)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    WizardTextField(state, controller, texts, if (nl) "Adres zoeken" else "Search the address", WizardTextEntry(WizardText.Kind.PICKUP_SEARCH))
    val search = state.pickupSearch
    if (search.loading) LoadingMessage(if (nl) "Zoeken…" else "Searching…")
    search.results?.filterIsInstance<AddressResult>()?.forEach { result ->
        IconActionButton(result.text, {
            controller.updateDraft { it.copy(pickupAddress = result.text, pickupPlaceId = result.placeId) }
            controller.setEditingText(null)
        }, Modifier.fillMaxWidth().padding(bottom = 8.dp), result.secondary, KioskIcon.PIN, result.placeId == state.draft.pickupPlaceId)
    }
}

/** The LAYOUT step: the templates, the home style, the welcome texts and the clock, with a preview. */
@Composable
fun LayoutPreview(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    SectionTitle(if (nl) "Layout" else "Layout")
    state.options.layoutTemplates.forEach { template ->
        templateButton(template, false, texts, { controller.updateDraft { it.copy(templateId = template.id) } }, Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }
    SectionTitle(if (nl) "Startscherm" else "Home screen")
    ToggleRow(if (nl) "Tegels" else "Tiles", draft.homeStyle != "single_button") { controller.updateDraft(ConfigUpdater("tiles", 9)) }
    ToggleRow(if (nl) "Eén grote knop" else "One big button", draft.homeStyle == "single_button") { controller.updateDraft(ConfigUpdater("single_button", 9)) }
    WizardTextField(state, controller, texts, if (nl) "Titel" else "Title", WizardTextEntry(WizardText.Kind.WELCOME_TITLE))
    WizardTextField(state, controller, texts, if (nl) "Ondertitel" else "Subtitle", WizardTextEntry(WizardText.Kind.WELCOME_SUBTITLE))
    ToggleRow(if (nl) "Klok tonen" else "Show the clock", draft.showClock, ToggleClockAction(controller))
    Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
    layoutPreview(state, controller, texts, controller.selectedTemplate())
}

/** The preview panel of the LAYOUT step: the chosen template drawn with the draft's texts. */
@Composable
fun layoutPreview(state: WizardState, controller: WizardController, texts: LocalizedText, template: LayoutTemplate?) {
    val nl = texts.isDutch
    Column(Modifier.fillMaxWidth().background(LocalKioskColors.current.panel, RoundedCornerShape(LocalKioskDimens.current.cornerRadius)).padding(12.dp)) {
        Text(if (nl) "Voorbeeld" else "Preview", color = LocalKioskColors.current.inkMuted, style = LocalKioskTypography.current.caption)
        Text(template?.name ?: if (nl) "Basislayout" else "Base layout", color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.body)
        Spacer(Modifier.height(8.dp))
        if (template != null) draftCard(state.draft, template, Modifier.fillMaxWidth())
    }
}

/** One layout template to pick: its name and its two colours, marked when chosen. */
@Composable
fun templateButton(template: LayoutTemplate, dense: Boolean, texts: LocalizedText, onClick: () -> Unit, modifier: Modifier) {
    val colours = listOfNotNull(template.primaryColor, template.accentColor).joinToString(" · ")
    IconActionButton(
        template.name.ifEmpty { template.id }, onClick, modifier, colours.ifEmpty { null },
        if (dense) null else KioskIcon.STAR,
    )
}

/** A small picture of the home screen: the template's colours with the draft's title and subtitle. */
@Composable
fun draftCard(draft: WizardDraft, template: LayoutTemplate, modifier: Modifier, compact: Boolean = false) {
    val colors = LocalKioskColors.current
    val primary = colorOf(draft.primaryColor ?: template.primaryColor) ?: colors.primary
    val accent = colorOf(draft.accentColor ?: template.accentColor) ?: colors.accent
    Column(modifier.background(primary, RoundedCornerShape(12.dp)).padding(if (compact) 8.dp else 16.dp)) {
        Text(draft.welcomeTitle.ifEmpty { "…" }, color = colors.onPrimary, style = LocalKioskTypography.current.title)
        if (draft.welcomeSubtitle.isNotEmpty()) Text(draft.welcomeSubtitle, color = colors.onPrimary, style = LocalKioskTypography.current.caption)
        Spacer(Modifier.height(8.dp))
        Spacer(Modifier.fillMaxWidth().height(if (compact) 16.dp else 28.dp).background(accent, RoundedCornerShape(8.dp)))
    }
}

/** A "#rrggbb" colour, or null when there is none or it does not parse. */
private fun colorOf(hex: String?): androidx.compose.ui.graphics.Color? =
    hex?.removePrefix("#")?.toLongOrNull(16)?.let { androidx.compose.ui.graphics.Color(0xFF000000 or it) }

/** The LANGUAGES step: the languages offered to customers, and which one they start in. */
@Composable
@JvmName("languageSettings")
fun LanguagesStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    SectionTitle(if (nl) "Talen" else "Languages")
    state.options.languages.forEach { code ->
        val lang = LanguageLookup.findLanguage(code)
        ToggleRow(lang?.nativeName ?: code, code in draft.languages) { controller.updateDraft(StateActions(controller, code, 1)) }
    }
    val enabled = LanguageLookup.parseLanguages(draft.languages)
    val default = LanguageLookup.findLanguage(draft.defaultLanguage)
    if (enabled.isNotEmpty() && default != null) {
        SectionTitle(if (nl) "Starttaal" else "Start language")
        LanguageList(enabled, default, { controller.updateDraft(ConfigUpdater(it.code, 4)) })
    }
}

/** A row of language buttons, the [selected] one marked. */
@Composable
fun LanguageList(languages: List<Lang>, selected: Lang, onSelect: (Lang) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        languages.forEach { lang ->
            ActionButton(
                lang.nativeName, { onSelect(lang) }, kind = if (lang == selected) ButtonKind.PRIMARY else ButtonKind.SECONDARY,
                trailingIcon = if (lang == selected) KioskIcon.CHECK else null,
            )
        }
    }
}

/** The FEATURES step: the booking features, the availability shown and the vehicle options. */
@Composable
fun FeaturesStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    SectionTitle(if (nl) "Functies" else "Features")
    WizardController.Feature.entries.forEach { feature ->
        val on = when (feature) {
            WizardController.Feature.BOOK_NOW -> draft.bookNow
            WizardController.Feature.PREBOOK -> draft.prebook
            WizardController.Feature.SHOW_PRICE -> draft.showPrice
            WizardController.Feature.TRACK -> draft.track
            WizardController.Feature.CANCEL -> draft.cancel
            WizardController.Feature.ACTIVE_RIDES -> draft.showActiveRides
        }
        ToggleRow(texts.featureLabel(feature), on) { controller.updateDraft(WizardStateMapper(feature, 2)) }
    }
    SectionTitle(if (nl) "Beschikbaarheid" else "Availability")
    val modes = state.options.availabilityModes
    SegmentedControl(modes.map(texts::modeLabel), modes.indexOf(draft.availabilityMode), { i -> controller.updateDraft { it.copy(availabilityMode = modes[i]) } }, Modifier.fillMaxWidth())
    if (draft.availabilityMode == "fixed") {
        NumberStepper(
            draft.fixedMin.toString(), "+", if (nl) "minuten" else "minutes", "−",
            { FixedMinChange(controller).invoke(draft.fixedMin + 1) }, { FixedMinChange(controller).invoke((draft.fixedMin - 1).coerceAtLeast(1)) },
        )
    }
    if (state.options.vehicleOptions.isNotEmpty()) {
        SectionTitle(if (nl) "Voertuigopties" else "Vehicle options")
        state.options.vehicleOptions.forEach { option ->
            ToggleRow(option.label?.get(if (nl) "nl" else "en") ?: option.id, option.id in draft.vehicleOptionIds) { controller.updateDraft(ConfigUpdater(option.id, 6)) }
        }
    }
}

/** The FIELDS step: for each customer field, whether it is required, optional or hidden. */
@Composable
@JvmName("FeatureSettingRows")
fun FieldsStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val modes = listOf("required", "optional", "hidden")
    listOf("name", "phone", "email", "room_number", "reference", "note", "passengers", "luggage").forEach { key ->
        Text(texts.fieldLabel(key), color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.label)
        SegmentedControl(
            modes.map(texts::visibilityLabel), modes.indexOf(state.draft.fields[key] ?: "hidden").coerceAtLeast(0),
            { i -> controller.updateDraft { it.copy(fields = it.fields + (key to modes[i])) } }, Modifier.fillMaxWidth().padding(bottom = 12.dp),
        )
    }
}

/** The PAYMENT step: the payment methods offered, and the QR and tap providers when there is a choice. */
@Composable
@JvmName("PaymentOrderEditor")
fun PaymentStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    val options = state.options
    SectionTitle(if (nl) "Betaalwijzen" else "Payment methods")
    options.paymentMethods.forEach { method ->
        ToggleRow(texts.paymentMethodLabel(method), method in draft.methods) { controller.updateDraft(StateActions(controller, method, 2)) }
    }
    if ("card_qr" in draft.methods && options.qrProviders.size > 1) {
        SectionTitle(if (nl) "QR-betaalprovider" else "QR payment provider")
        SegmentedControl(options.qrProviders, options.qrProviders.indexOf(draft.qrProvider), { IndexSelectLambda(controller, state, 0).invoke(it) }, Modifier.fillMaxWidth())
    }
    if ("card_tap" in draft.methods && options.tapProviders.size > 1) {
        SectionTitle(if (nl) "Provider kaart tegen toestel" else "Tap to pay provider")
        SegmentedControl(options.tapProviders, options.tapProviders.indexOf(draft.tapProvider), { IndexSelectLambda(controller, state, 1).invoke(it) }, Modifier.fillMaxWidth())
    }
}

/** The PRINTER step: the receipt, the printer driver and address, the paper, the receipt lines and a test print. */
@Composable
fun PrinterStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    ToggleRow(if (nl) "Ticket afdrukken" else "Print a receipt", draft.printReceipt, TogglePrintReceiptAction(controller))
    SectionTitle("Printer")
    listOf("auto", "sunmi", "senraise", "escpos_usb", "escpos_bt", "escpos_tcp", "none").forEach { driver ->
        ToggleRow(texts.printerDriverLabel(driver), draft.printerDriver == driver) { controller.updateDraft(ConfigUpdater(driver, 5)) }
    }
    if (draft.printerDriver == "escpos_tcp" || draft.printerDriver == "escpos_bt") {
        WizardTextField(state, controller, texts, if (nl) "Adres van de printer" else "Printer address", WizardTextEntry(WizardText.Kind.PRINTER_ADDRESS))
    }
    SegmentedControl(listOf("58 mm", "80 mm"), if (draft.paperWidth == 80) 1 else 0, { controller.updateDraft(u_2(if (it == 1) 80 else 58, 1)) }, Modifier.fillMaxWidth())
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    editLines(if (nl) "Kopregels" else "Header lines", draft.headerLines, true, controller, texts)
    editLines(if (nl) "Voetregels" else "Footer lines", draft.footerLines, false, controller, texts)
    iconWithLabel(KioskIcon.PRINTER, "${state.printerLabel} — ${texts.printerStatusLabel(state.printerStatus)}")
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    ActionButton(
        when (state.testPrint) {
            TestPrint.OK -> if (nl) "Testticket afgedrukt" else "Test receipt printed"
            TestPrint.FAILED -> if (nl) "Testticket mislukt, opnieuw" else "Test receipt failed, again"
            else -> if (nl) "Testticket afdrukken" else "Print a test receipt"
        },
        TestPrintAction(controller), Modifier.fillMaxWidth(), ButtonKind.SECONDARY, leadingIcon = KioskIcon.PRINTER,
        loading = state.testPrint == TestPrint.PRINTING,
    )
}

/** The receipt's header or footer lines: each one edited on the keyboard or removed, and a line added. */
@Composable
fun editLines(title: String, items: List<String>, header: Boolean, controller: WizardController, texts: LocalizedText) {
    val state = controller.currentState()
    val kind = if (header) WizardText.Kind.HEADER_LINE else WizardText.Kind.FOOTER_LINE
    SectionTitle(title)
    items.forEachIndexed { index, _ ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { WizardTextField(state, controller, texts, "${index + 1}", WizardTextEntry(kind, index)) }
            KioskIconButton(KioskIcon.CLOSE, texts.deleteLabel(), { controller.updateDraft(RemoveIndexFunction(header, index)) })
        }
    }
    ActionButton(if (texts.isDutch) "Regel toevoegen" else "Add a line", { controller.updateDraft(DispatchFunction(header, items)) }, kind = ButtonKind.SECONDARY, leadingIcon = KioskIcon.PLUS)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
}

/** The PIN step: the admin PIN set, or a new one typed twice. */
@Composable
@JvmName("adminPinStep")
fun PinStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    if (state.hasAdminPin && !state.changingPin) {
        iconWithLabel(KioskIcon.LOCK, if (nl) "Er is een beheerders-pincode ingesteld." else "An admin PIN is set.")
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        ActionButton(if (nl) "Pincode wijzigen" else "Change the PIN", StartPinChangeAction(controller), kind = ButtonKind.SECONDARY)
        return
    }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            if (state.pinConfirming) (if (nl) "Herhaal de pincode" else "Repeat the PIN") else (if (nl) "Nieuwe pincode (4 tot 8 cijfers)" else "New PIN (4 to 8 digits)"),
            color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.title,
        )
        Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
        PinDisplay(if (state.pinConfirming) state.pinRepeat else state.pinNew, maxLength = 8, separatorIndex = 0, error = state.error != null)
        Spacer(Modifier.height(LocalKioskDimens.current.gapLarge))
        NumericKeypad(PinDigitInput(controller), PinDeleteAction(controller), deleteContentDescription = texts.deleteLabel(), keyHeight = LocalKioskDimens.current.buttonHeight)
    }
}

/** The DONE step: what will be activated. */
@Composable
@JvmName("ReviewSummary")
fun DoneStep(state: WizardState, controller: WizardController, texts: LocalizedText) {
    val nl = texts.isDutch
    val draft = state.draft
    Text(if (nl) "Klaar om te activeren" else "Ready to activate", color = LocalKioskColors.current.ink, style = LocalKioskTypography.current.headline)
    Spacer(Modifier.height(LocalKioskDimens.current.gapSmall))
    iconWithLabel(KioskIcon.BUILDING, draft.name)
    iconWithLabel(KioskIcon.PIN, listOf(draft.pickupLabel, draft.pickupAddress).filter { it.isNotEmpty() }.joinToString(" — "))
    iconWithLabel(KioskIcon.GLOBE, draft.languages.joinToString(", "))
    iconWithLabel(KioskIcon.CARD, draft.methods.joinToString(", ", transform = texts::paymentMethodLabel))
    iconWithLabel(KioskIcon.PRINTER, texts.printerDriverLabel(draft.printerDriver))
}

/** A bordered panel for a wizard screen, titled with the current step. */
@Composable
fun WizardPanel(state: WizardState, texts: LocalizedText, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    ScreenContainer(modifier) {
        SectionTitle(texts.stepTitle(state.step))
        content()
    }
}

/** A setting shown as a row: its label, its value (or the hint) and a note, tapped to edit. */
@Composable
fun settingRow(
    label: String,
    value: String,
    maxLines: Int,
    enabled: Boolean,
    hint: String?,
    selected: Boolean,
    onChange: (String) -> Unit,
    onClick: () -> Unit,
    action: String?,
) {
    val colors = LocalKioskColors.current
    ActionCard(label, value, if (enabled) onClick else ({}), Modifier.padding(bottom = 8.dp), hint.orEmpty(), active = selected, note = action, content = {
        Text(value.ifEmpty { hint.orEmpty() }, color = if (value.isEmpty()) colors.inkMuted else colors.ink, maxLines = maxLines, style = LocalKioskTypography.current.label)
    })
}
