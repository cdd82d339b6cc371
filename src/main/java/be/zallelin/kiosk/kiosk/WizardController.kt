/*
 * Keeps the wizard's whole state in one MutableStateFlow, which the UI reads through state; each
 * user action (begin, next, back, setFieldText, testPrint) replaces that state through copy. Going
 * forward runs next, then validateAndSave, confirmPin or activate, then send, which sets saving
 * and launches sendUpdate on scope; the usual success callback is advance, which moves one enum
 * entry on and stores the step number in prefs for resuming. begin must run first, because next,
 * back and goToStep return early while the state is not open. The admin PIN lives in adminPin
 * until reset clears it or the backend rejects it.
 */
package be.zallelin.kiosk.kiosk

import be.zallelin.kiosk.PrinterReset
import be.zallelin.kiosk.data.ActiveState
import be.zallelin.kiosk.data.ApiException
import be.zallelin.kiosk.data.ConfigPatcher
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.KioskSession
import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.data.PrefsRepository
import be.zallelin.kiosk.data.SetupUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Drives the onboarding wizard. Its state lives in memory; the last reached step is kept in the
 * local prefs so an unfinished setup can resume there, and each step's changes are saved to the
 * backend when the step is completed.
 */
class WizardController(
    internal val scope: CoroutineScope,
    internal val repository: KioskSession,
    internal val prefsStore: PrefsRepository,
    internal val printerService: PrinterReset,
) : SettingsEditor {
    /**
     * Every method writes through this flow's update or value, so readers of state see each change
     * as soon as it is written.
     */
    val mutableState = MutableStateFlow(WizardState())
    val state: StateFlow<WizardState> = mutableState.asStateFlow()

    /** Held for the whole session so later saves can send it along. */
    var adminPin: String? = null

    /** The features the FEATURES step switches on and off. */
    enum class Feature { BOOK_NOW, PREBOOK, SHOW_PRICE, TRACK, CANCEL, ACTIVE_RIDES }

    /** Opens the wizard, either at the intro or at the step an unfinished setup last reached. */
    fun begin(
        adminPin: String?,
        fromIntro: Boolean,
    ) {
        this.adminPin = adminPin
        // A stored step outside 0..STEP_COUNT is clamped into that range before it is used as a
        // one-based index into WizardStep.numbered.
        val resumeAtStep = prefsStore.state.value.wizardStep.coerceIn(0, WizardStep.STEP_COUNT)
        val openAt =
            when {
                fromIntro -> WizardStep.INTRO
                // Resumes only when a step was recorded and the server still reports setup as
                // "pending". For example, a stored 3 opens numbered[2]; an index past the list
                // falls back to NAME.
                resumeAtStep > 0 && repository.configFlow.value.setup.state == "pending" ->
                    WizardStep.numbered.getOrNull(resumeAtStep - 1) ?: WizardStep.NAME
                else -> WizardStep.NAME
            }
        // Replaces the whole state, so any earlier draft, error or search result is discarded
        // before the load starts.
        mutableState.value =
            WizardState(
                open = true,
                firstRun = fromIntro,
                step = openAt,
                resumeAt = resumeAtStep,
                loading = true,
                demo = (repository.sessionStateFlow.value as? ActiveState)?.demo == true,
            )
        // Opened without a PIN, the wizard asks for one first; the load waits for it (retryLoad).
        if (adminPin == null) mutableState.update { it.copy(loading = false, auth = WizardAuth(needed = true)) } else loadConfig()
    }

    /**
     * Each call launches three more long-lived collectors on scope, so it is meant to be called
     * once. The config collector calls refreshPrinter on every emission, but that only queries the
     * printer while the PRINTER step is shown.
     */
    fun start() {
        scope.launch { collectSessionStates() }
        scope.launch { repository.configFlow.collect { refreshPrinter() } }
        scope.launch { observeConfig() }
    }

    /**
     * Only the demo flag changes; a session that is not an ActiveState, including null, sets it to
     * false.
     */
    internal fun maybePrestart(session: Any?) {
        mutableState.update { it.copy(demo = (session as? ActiveState)?.demo == true) }
    }

    /** Opens the wizard at the intro when setup becomes pending; the admin PIN is asked for on load. */
    internal fun maybeOpen(open: Boolean) {
        // Skipping an already open wizard keeps begin from wiping a setup that is in progress.
        if (open && !currentState().open) begin(null, fromIntro = true)
    }

    /**
     * Called once a PIN has been entered; it cancels any running load and starts a new one.
     */
    fun retryLoad() = loadConfig()

    fun currentState(): WizardState = mutableState.value

    fun close() {
        // Read before reset, because reset replaces the state and clears serverState.
        val wasPending =
            currentState().serverState == "pending" || repository.configFlow.value.setup.state == "pending"
        reset()
        if (wasPending) scope.launch { repository.refreshSetupStatus() }
    }

    fun reset() {
        // Cancelling the load and the search first stops their coroutines from carrying on after
        // the state is replaced.
        loadJob?.cancel()
        pickupSearchJob?.cancel()
        adminPin = null
        mutableState.value = WizardState()
    }

    fun goToStep(step: WizardStep) {
        // INTRO cannot be reached directly. While a save is running, navigation is blocked, so the
        // step that the save's callback advances from stays the same.
        if (!mutableState.value.open || mutableState.value.saving || step == WizardStep.INTRO) return
        mutableState.update { it.copy(step = step, error = null, editingText = null) }
        refreshPrinter()
    }

    /** Applies an edit to the draft and clears the shown error in the same state write. */
    fun updateDraft(transform: (WizardDraft) -> Any?) {
        // transform must return a WizardDraft, because the result is cast. A wrong type throws
        // ClassCastException inside update.
        mutableState.update { it.copy(draft = transform(it.draft) as WizardDraft, error = null) }
    }

    /** Sets the option sent under [key] (kiosk.location_type, passenger_fields.phone, …) to [value]. */
    override fun updateDraft(key: String, value: String) {
        // Unknown keys leave the draft unchanged. For example, "passenger_fields.phone" stores the
        // entry "phone" to value in fields and replaces any earlier value for "phone".
        updateDraft { d ->
            when {
                key == "kiosk.location_type" -> d.copy(locationType = value)
                key == "layout.home_style" -> d.copy(homeStyle = value)
                key == "languages.default" -> d.copy(defaultLanguage = value)
                key == "availability.mode" -> d.copy(availabilityMode = value)
                key == "printer.driver" -> d.copy(printerDriver = value)
                key.startsWith("passenger_fields.") -> d.copy(fields = d.fields + (key.removePrefix("passenger_fields.") to value))
                else -> d
            }
        }
    }

    /**
     * The checks run in order of precedence: a PIN prompt closes the wizard, an open text editor
     * is dismissed, a PIN confirmation drops back to the first entry, and only then does the step
     * change.
     */
    fun back() {
        val current = currentState()
        if (!current.open || current.saving) return
        if (current.auth.needed) return close()
        if (current.editingText != null) {
            mutableState.update { it.copy(editingText = null) }
            return
        }
        if (current.step == WizardStep.PIN && current.pinConfirming) {
            mutableState.update { it.copy(pinConfirming = false, pinRepeat = "", error = null) }
            return
        }
        when (current.step) {
            WizardStep.INTRO -> Unit
            WizardStep.NAME -> {
                if (!current.firstRun) return close()
                mutableState.update { it.copy(step = WizardStep.INTRO, error = null) }
            }
            else -> {
                mutableState.update {
                    // Moves to the previous enum entry, so the enum order must match the order of
                    // the wizard's screens. The pickup search and the test-print status are reset,
                    // as they are in advance.
                    it.copy(
                        step = WizardStep.entries[current.step.ordinal - 1],
                        error = null,
                        editingText = null,
                        pickupSearch = WizardSearch(),
                        testPrint = TestPrint.IDLE,
                    )
                }
                refreshPrinter()
            }
        }
    }

    /** From the intro, continues at the step the last session reached, or at NAME. */
    fun resumeFromIntro() {
        // Runs only on the intro screen. resumeAt is one-based, so a value of 1 reopens
        // numbered[0].
        if (currentState().step != WizardStep.INTRO) return
        mutableState.update {
            val resumeFrom =
                if (it.resumeAt > 0) {
                    WizardStep.numbered.getOrNull(it.resumeAt - 1) ?: WizardStep.NAME
                } else {
                    WizardStep.NAME
                }
            it.copy(step = resumeFrom, error = null)
        }
        refreshPrinter()
    }

    fun setFieldText(
        entry: WizardTextEntry,
        rawText: String,
    ) {
        // Typed or pasted text is cut to the limit for its field. For example, 100 characters
        // entered as WELCOME_TITLE keep only the first 40.
        val limit =
            when (entry.kind) {
                WizardText.Kind.NAME, WizardText.Kind.PICKUP_LABEL, WizardText.Kind.PRINTER_ADDRESS -> 60
                WizardText.Kind.PICKUP_SEARCH -> 80
                WizardText.Kind.WELCOME_TITLE -> 40
                WizardText.Kind.WELCOME_SUBTITLE -> 90
                WizardText.Kind.HEADER_LINE, WizardText.Kind.FOOTER_LINE -> 48
            }
        val text = rawText.take(limit)
        when (entry.kind) {
            WizardText.Kind.NAME -> updateDraft { it.copy(name = text) }
            // The pickup query is not part of the draft; it goes through updatePickupQuery, which
            // may also start a search.
            WizardText.Kind.PICKUP_SEARCH -> updatePickupQuery(text)
            WizardText.Kind.PICKUP_LABEL -> updateDraft { it.copy(pickupLabel = text) }
            WizardText.Kind.WELCOME_TITLE -> updateDraft { it.copy(welcomeTitle = text) }
            WizardText.Kind.WELCOME_SUBTITLE -> updateDraft { it.copy(welcomeSubtitle = text) }
            // Header and footer lines are replaced by entry.index through ReplaceIndexFunction,
            // whose last argument is true for the header and false for the footer.
            WizardText.Kind.HEADER_LINE -> updateDraft(ReplaceIndexFunction(entry.index, text, true))
            WizardText.Kind.FOOTER_LINE -> updateDraft(ReplaceIndexFunction(entry.index, text, false))
            WizardText.Kind.PRINTER_ADDRESS -> updateDraft { it.copy(printerAddress = text) }
        }
    }

    fun setEditingText(entry: WizardTextEntry?) {
        mutableState.update { it.copy(editingText = entry) }
    }

    /** The layout template the draft currently points at, if the loaded options offer it. */
    fun selectedTemplate(): LayoutTemplate? =
        currentState().options.layoutTemplates.firstOrNull { it.id == currentState().draft.templateId }

    // --- Saving ----------------------------------------------------------------------------

    private var loadJob: Job? = null
    /**
     * Holds the latest pickup search, so that a newer query or reset can cancel it.
     */
    internal var pickupSearchJob: Job? = null

    /** Loads the setup into the draft, discarding any half-finished draft. */
    private fun loadConfig() {
        // Only the latest load should fill the draft, so any earlier load is cancelled before
        // loading is set again.
        loadJob?.cancel()
        mutableState.update { it.copy(loading = true, error = null) }
        // The backend is chosen now, before launching, so the coroutine uses the one that was
        // current when the load was asked for.
        val backend = repository.backendForIntent()
        loadJob = scope.launch { loadWizard(backend) }
    }

    /** Validates and saves the current step, then advances. */
    fun next() {
        val current = currentState()
        // Taps made while loading, saving or waiting for the PIN are ignored, so one tap can start
        // at most one save.
        if (!current.open || current.loading || current.saving || current.auth.needed) return
        when (current.step) {
            WizardStep.INTRO -> resumeFromIntro()
            WizardStep.DONE -> activate()
            WizardStep.PIN -> confirmPin()
            else -> validateAndSave(current)
        }
    }

    internal fun advance() {
        // At the last enum entry there is no next step, and advance does nothing.
        val next = WizardStep.entries.getOrNull(currentState().step.ordinal + 1) ?: return
        mutableState.update {
            it.copy(
                step = next,
                error = null,
                editingText = null,
                pickupSearch = WizardSearch(),
                testPrint = TestPrint.IDLE,
            )
        }
        // Remembers the reached step so an interrupted setup can resume there.
        scope.launch { prefsStore.update { it.copy(wizardStep = next.number) } }
        // Runs after the step has changed, so arriving on PRINTER triggers a status query.
        refreshPrinter()
    }

    private fun validateAndSave(current: WizardState) {
        val draft = current.draft
        // Only these four steps have local checks; any other step goes straight to the diff and
        // save.
        val problem =
            when (current.step) {
                WizardStep.NAME -> if (draft.name.isBlank()) LocalProblem.NAME_REQUIRED else null
                WizardStep.LANGUAGES -> if (draft.languages.isEmpty()) LocalProblem.LANGUAGE_REQUIRED else null
                WizardStep.FEATURES -> if (!draft.bookNow && !draft.prebook) LocalProblem.NOTHING_BOOKABLE else null
                WizardStep.PAYMENT -> if (draft.methods.isEmpty()) LocalProblem.METHOD_REQUIRED else null
                else -> null
            }
        if (problem != null) {
            mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, local = problem)) }
            return
        }
        // buildUpdate compares the draft with the baseline. An empty update means this step
        // changed nothing, so the wizard moves on without a network call.
        val update = buildUpdate(current.step, draft, current.baseline)
        if (update.isEmpty) return advance()
        // The baseline becomes the draft as it stood when Next was pressed, not any later edit, so
        // the next diff counts only what has not been saved yet.
        send(update, afterSave = { mutableState.update { it.copy(baseline = current.draft) } }) { advance() }
    }

    private fun confirmPin() {
        val current = currentState()
        val pin = current.pinNew
        // With a PIN already set and no change asked for, the step is simply passed.
        if (current.hasAdminPin && !current.changingPin) return advance()
        if (!current.pinConfirming) {
            if (pin.isEmpty() && current.hasAdminPin) {
                // An empty entry keeps the PIN that is already set.
                mutableState.update { it.copy(changingPin = false) }
                return advance()
            }
            if (pin.isEmpty()) {
                mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, local = LocalProblem.PIN_REQUIRED)) }
                return
            }
            // Both the empty check and the length check come before confirmation is requested, so
            // a PIN that is too short is never asked for twice.
            if (pin.length < MIN_PIN_LENGTH) {
                mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, local = LocalProblem.PIN_TOO_SHORT)) }
                return
            }
            mutableState.update { it.copy(error = null, pinConfirming = true) }
            return
        }
        // A mismatch clears only the repeat field; pinNew and pinConfirming stay, so only the
        // second entry has to be typed again.
        if (current.pinRepeat != pin) {
            mutableState.update {
                it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, local = LocalProblem.PIN_MISMATCH), pinRepeat = "")
            }
            return
        }
        val newPin = current.pinNew
        // adminPin switches to the new PIN in the onSaved callback, so later saves in this session
        // send it.
        send(SetupUpdate(newAdminPin = newPin)) {
            adminPin = newPin
            advance()
        }
    }

    private fun activate() {
        val current = currentState()
        // Activation needs a PIN, so DONE sends the user back to the PIN step with an error rather
        // than saving.
        if (!current.hasAdminPin) {
            mutableState.update {
                it.copy(step = WizardStep.PIN, error = WizardError(ErrorCode.VALIDATION_ERROR, local = LocalProblem.PIN_REQUIRED))
            }
            return
        }
        // One cumulative update over every numbered step, sent together with the confirmation.
        val updates = WizardStep.numbered.map { buildUpdate(it, current.draft, current.baseline) }
        var config: JsonObject? = null
        for (update in updates) {
            // Patches are merged in numbered order, so a key set by a later step overwrites the
            // same key from an earlier one. If no step has a patch, config stays null.
            update.patch?.let { config = ConfigPatcher.mergeObjects(config ?: JsonObject(emptyMap()), it) }
        }
        // When several steps carry a template id or pickup place, the last non-null one wins.
        val templateId = updates.mapNotNull { it.layoutTemplateId }.lastOrNull()
        val pickupPlaceId = updates.mapNotNull { it.pickupPlaceId }.lastOrNull()
        // Vehicle option ids follow the same rule: the last non-null list wins.
        val vehicleOptionIds = updates.mapNotNull { it.enabledVehicleOptionIds }.lastOrNull()
        val merged = SetupUpdate(
            patch = config,
            layoutTemplateId = templateId,
            pickupPlaceId = pickupPlaceId,
            enabledVehicleOptionIds = vehicleOptionIds,
        )
        // The same merged update is sent with complete set, and WizardFinishHandler takes the
        // saved result.
        send(merged.copy(complete = true), onSaved = WizardFinishHandler(this, 0))
    }

    /** Sends [update] with the held admin PIN; ignored while another save is running. */
    private fun send(
        update: SetupUpdate,
        afterSave: suspend () -> Unit = {},
        onSaved: (WizardDraft) -> Unit,
    ) {
        // A second send while one is running is dropped silently, so its callbacks never run.
        if (currentState().saving) return
        mutableState.update { it.copy(saving = true, error = null) }
        val backend = repository.backendForIntent()
        scope.launch { sendUpdate(backend, update, afterSave, onSaved) }
    }

    fun applyApiFailure(error: ApiException) {
        // A rejected PIN is forgotten and the prompt is shown again. It is marked as wrong only if
        // a PIN had actually been sent; opening without a PIN shows a plain prompt.
        if (error.code == ErrorCode.ADMIN_PIN_INVALID) {
            val hadPin = adminPin != null
            adminPin = null
            mutableState.update {
                it.copy(loading = false, saving = false, error = null, auth = WizardAuth(needed = true, wrong = hadPin))
            }
        } else if (error.isUnsupported) {
            mutableState.update {
                it.copy(
                    loading = false,
                    saving = false,
                    error = WizardError(ErrorCode.UNKNOWN, local = LocalProblem.NOT_SUPPORTED),
                )
            }
        } else {
            // Any other failure keeps the backend's code, its invalid fields and its retry delay
            // for the UI.
            mutableState.update {
                it.copy(
                    loading = false,
                    saving = false,
                    error = WizardError(error.code, error.invalidFields, error.retryAfterSeconds),
                )
            }
        }
    }

    /** Searches pickup places once the query has at least 3 characters; a newer query cancels the running search. */
    private fun updatePickupQuery(query: String) {
        // The cancel comes before the length check, so shortening the query also stops a search
        // that is in flight.
        pickupSearchJob?.cancel()
        // Length is measured after trimming, so "  ab " counts as 2 characters. The search state
        // is reset, but the query is kept exactly as typed.
        if (query.trim().length < 3) {
            mutableState.update { it.copy(pickupSearch = WizardSearch(query = query)) }
            return
        }
        // copy keeps the earlier search results shown while the new search is loading.
        mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(query = query, loading = true, error = null)) }
        val backend = repository.backendForIntent()
        pickupSearchJob = scope.launch { searchPickup(backend, query) }
    }

    /** Saves unsaved printer changes first, so the test print uses what was typed. */
    fun testPrint() {
        // Ignored while a save or another test print is running.
        if (currentState().saving || currentState().testPrint == TestPrint.PRINTING) return
        val sentDraft = currentState().draft
        // Only the PRINTER step is diffed, so unsaved edits on other steps are not sent here.
        val unsaved = buildUpdate(WizardStep.PRINTER, sentDraft, currentState().baseline)
        if (unsaved.isEmpty) {
            printTestTrip()
            return
        }
        // Here the baseline becomes the draft as it was when the save started.
        send(unsaved, afterSave = { mutableState.update { it.copy(baseline = sentDraft) } }) { printTestTrip() }
    }

    private fun printTestTrip() {
        mutableState.update { it.copy(testPrint = TestPrint.PRINTING) }
        // The printer status is read again afterwards so it reflects the test print.
        scope.launch { runTestPrint() }
    }

    private fun refreshPrinter() {
        // The printer status is queried only while the PRINTER step is shown; on every other step
        // this does nothing.
        if (currentState().step == WizardStep.PRINTER) {
            scope.launch { refreshPrinterStatus() }
        }
    }

    companion object {
        /** Background colour presets. */
        @JvmField
        val BACKGROUND_COLORS = listOf("#0D1B2A", "#0F1E3D", "#16382F", "#5B1A2B", "#3B2A5C", "#1E88E5", "#111111")

        /** Accent colour presets. */
        @JvmField
        val ACCENT_COLORS = listOf("#FFB800", "#F4C95D", "#FFFFFF", "#FF7A00", "#2EC4B6", "#E63946")

        /**
         * Checked by confirmPin: "123" is rejected as too short and "1234" is accepted.
         */
        private const val MIN_PIN_LENGTH = 4

        /** The current text of the field [target] edits; an out-of-range line reads as empty. */
        @JvmStatic
        fun fieldText(
            target: WizardTextEntry,
            state: WizardState,
        ): String {
            val draft = state.draft
            return when (target.kind) {
                WizardText.Kind.NAME -> draft.name
                WizardText.Kind.PICKUP_SEARCH -> state.pickupSearch.query
                WizardText.Kind.PICKUP_LABEL -> draft.pickupLabel
                WizardText.Kind.WELCOME_TITLE -> draft.welcomeTitle
                WizardText.Kind.WELCOME_SUBTITLE -> draft.welcomeSubtitle
                // getOrElse returns "" for an index past the end, so an editor can be opened on a
                // line that does not exist yet.
                WizardText.Kind.HEADER_LINE -> draft.headerLines.getOrElse(target.index) { "" }
                WizardText.Kind.FOOTER_LINE -> draft.footerLines.getOrElse(target.index) { "" }
                WizardText.Kind.PRINTER_ADDRESS -> draft.printerAddress
            }
        }
    }
}
