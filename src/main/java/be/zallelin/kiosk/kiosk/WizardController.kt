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
internal class WizardController(
    private val scope: CoroutineScope,
    private val repository: KioskSession,
    private val prefsStore: PrefsRepository,
    private val printerService: PrinterReset,
) {
    private val mutableState = MutableStateFlow(WizardState())
    val state: StateFlow<WizardState> = mutableState.asStateFlow()

    /** Held for the whole session so later saves can send it along. */
    private var adminPin: String? = null

    /** Opens the wizard, either at the intro or at the step an unfinished setup last reached. */
    fun begin(
        adminPin: String,
        fromIntro: Boolean,
    ) {
        this.adminPin = adminPin
        // The stored value is a 1-based position in the numbered steps and 0 means nothing
        // reached; for example 3 opens numbered[2], and an out-of-range value is clamped first.
        val resumeAtStep = prefsStore.state.value.wizardStep.coerceIn(0, WizardStep.STEP_COUNT)
        val openAt =
            when {
                fromIntro -> WizardStep.INTRO
                // Resuming is only offered while the backend still reports the setup as pending.
                resumeAtStep > 0 && repository.configFlow.value.setup.status == "pending" ->
                    WizardStep.numbered.getOrNull(resumeAtStep - 1) ?: WizardStep.NAME
                else -> WizardStep.NAME
            }
        mutableState.value =
            WizardState(
                open = true,
                firstRun = fromIntro,
                step = openAt,
                resumeAt = resumeAtStep,
                loading = true,
                demo = (repository.sessionStateFlow.value as? ActiveState)?.demo == true,
            )
        loadConfig()
    }

    fun start() {
        scope.launch {
            repository.sessionStateFlow.collect { session ->
                mutableState.update { it.copy(demo = (session as? ActiveState)?.demo == true) }
            }
        }
        // Every config change rechecks the printer, which only has an effect on the PRINTER step.
        scope.launch { repository.configFlow.collect { refreshPrinter() } }
    }

    fun currentState(): WizardState = mutableState.value

    fun close() {
        // The local status is only known once loadConfig has finished, so the repository's status
        // is checked too.
        val wasPending =
            currentState().setupStatus == "pending" || repository.configFlow.value.setup.status == "pending"
        reset()
        // Launched after reset, so the wizard is already closed when the status refresh runs.
        if (wasPending) scope.launch { repository.refreshSetupStatus() }
    }

    private fun reset() {
        // Cancelling these keeps a late load or search result from writing into the fresh state.
        loadJob?.cancel()
        pickupSearchJob?.cancel()
        adminPin = null
        mutableState.value = WizardState()
    }

    fun editStep(step: WizardStep) {
        // No step change during a save, and the intro cannot be jumped back to.
        if (!mutableState.value.open || mutableState.value.saving || step == WizardStep.INTRO) return
        mutableState.update { it.copy(step = step, error = null, editingText = null) }
        refreshPrinter()
    }

    /** Applies an edit to the draft and clears the shown error in the same state write. */
    fun editDraft(transform: WizardDraft.() -> WizardDraft) {
        mutableState.update { it.copy(draft = it.draft.transform(), error = null) }
    }

    fun goBack() {
        val current = currentState()
        if (!current.open || current.saving) return
        // After a rejected PIN the wizard cannot be stepped through, so back leaves it entirely.
        if (current.auth.pinRejected) return close()
        // Back first closes an open text editor, then leaves PIN confirmation, and only then
        // changes step.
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
                    it.copy(
                        step = WizardStep.entries[current.step.ordinal - 1],
                        error = null,
                        editingText = null,
                        pickupSearch = PickupSearchState(),
                        testPrint = TestPrint.IDLE,
                    )
                }
                refreshPrinter()
            }
        }
    }

    /** From the intro, continues at the step the last session reached, or at NAME. */
    fun resumeFromIntro() {
        if (currentState().step != WizardStep.INTRO || !currentState().canResume) return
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

    fun updateText(
        entry: WizardTextEntry,
        rawText: String,
    ) {
        // Input is cut to the field's limit before it is stored; a 70-character name keeps its
        // first 60.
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
            WizardText.Kind.NAME -> editDraft { copy(name = text) }
            // The search query lives in the pickup search state, not in the draft.
            WizardText.Kind.PICKUP_SEARCH -> updatePickupQuery(text)
            WizardText.Kind.PICKUP_LABEL -> editDraft { copy(pickupLabel = text) }
            WizardText.Kind.WELCOME_TITLE -> editDraft { copy(welcomeTitle = text) }
            WizardText.Kind.WELCOME_SUBTITLE -> editDraft { copy(welcomeSubtitle = text) }
            WizardText.Kind.HEADER_LINE ->
                editDraft { copy(headerLines = headerLines.mapIndexed { index, line -> if (index == entry.index) text else line }) }
            WizardText.Kind.FOOTER_LINE ->
                editDraft { copy(footerLines = footerLines.mapIndexed { index, line -> if (index == entry.index) text else line }) }
            WizardText.Kind.PRINTER_ADDRESS -> editDraft { copy(printerAddress = text) }
        }
    }

    fun setEditingText(entry: WizardTextEntry?) {
        mutableState.update { it.copy(editingText = entry) }
    }

    /** The layout template the draft currently points at, if the loaded options offer it. */
    fun selectedTemplate(): LayoutTemplate? =
        currentState().options.layouts.firstOrNull { it.id == currentState().draft.layoutTemplateId }

    // --- Saving ----------------------------------------------------------------------------

    private var loadJob: Job? = null
    private var pickupSearchJob: Job? = null

    /** Loads the setup into the draft, discarding any half-finished draft. */
    private fun loadConfig() {
        // Only the latest load may write the draft.
        loadJob?.cancel()
        mutableState.update { it.copy(loading = true, error = null) }
        val backend = repository.backendForIntent()
        loadJob =
            scope.launch {
                try {
                    val setup = backend.loadSetup()
                    val draft = setup.toDraft()
                    mutableState.update {
                        it.copy(
                            loading = false,
                            setupStatus = setup.status,
                            adminPinSet = setup.adminPinSet,
                            options = setup.options,
                            draft = draft,
                            baseline = draft,
                        )
                    }
                } catch (e: ApiException) {
                    applyApiFailure(e)
                }
            }
    }

    /** Validates and saves the current step, then advances. */
    fun next() {
        val current = currentState()
        // A rejected PIN blocks every forward action until the wizard is closed.
        if (!current.open || current.loading || current.saving || current.auth.pinRejected) return
        when (current.step) {
            WizardStep.INTRO -> resumeFromIntro()
            WizardStep.CONFIRM -> activate()
            WizardStep.PIN -> confirmPin()
            else -> validateAndSave(current)
        }
    }

    private fun advance() {
        // On the last step this does nothing. Otherwise the stored step is next's 1-based position
        // in the numbered steps, so a step outside that list stores 0, which begin reads as
        // nothing to resume.
        val next = WizardStep.entries.getOrNull(currentState().step.ordinal + 1) ?: return
        mutableState.update {
            it.copy(
                step = next,
                error = null,
                editingText = null,
                pickupSearch = PickupSearchState(),
                testPrint = TestPrint.IDLE,
            )
        }
        // Remembers the reached step so an interrupted setup can resume there.
        scope.launch { prefsStore.setWizardStep(WizardStep.numbered.indexOf(next) + 1) }
        refreshPrinter()
    }

    private fun validateAndSave(current: WizardState) {
        val draft = current.draft
        val problem =
            when (current.step) {
                WizardStep.NAME -> if (draft.name.isBlank()) LocalProblem.NAME_REQUIRED else null
                WizardStep.LANGUAGES -> if (draft.languages.isEmpty()) LocalProblem.LANGUAGE_REQUIRED else null
                WizardStep.BOOKING -> if (!draft.bookNow && !draft.prebook) LocalProblem.NOTHING_BOOKABLE else null
                WizardStep.PAYMENT -> if (draft.methods.isEmpty()) LocalProblem.METHOD_REQUIRED else null
                else -> null
            }
        if (problem != null) {
            mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, problem = problem)) }
            return
        }
        val update = buildUpdate(current.step, draft, current.baseline)
        // Nothing changed on this step, so it advances without a backend call.
        if (update.isEmpty) return advance()
        // The baseline becomes the draft as it was when the save started, so edits typed while the
        // save runs still differ from it and are sent next time.
        send(update, afterSave = { mutableState.update { it.copy(baseline = current.draft) } }) { advance() }
    }

    private fun confirmPin() {
        val current = currentState()
        val pin = current.pinNew
        // With a PIN already set and no change requested, the step is passed without saving.
        if (current.adminPinSet && !current.changingPin) return advance()
        if (!current.pinConfirming) {
            // Reached only while changingPin is true, so an empty entry cancels the change.
            if (pin.isEmpty() && current.adminPinSet) {
                // An empty entry keeps the PIN that is already set.
                mutableState.update { it.copy(changingPin = false) }
                return advance()
            }
            // Empty is checked before length so it reports PIN_REQUIRED rather than PIN_TOO_SHORT.
            if (pin.isEmpty()) {
                mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, problem = LocalProblem.PIN_REQUIRED)) }
                return
            }
            if (pin.length < MIN_PIN_LENGTH) {
                mutableState.update { it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, problem = LocalProblem.PIN_TOO_SHORT)) }
                return
            }
            mutableState.update { it.copy(error = null, pinConfirming = true) }
            return
        }
        // Only the repeat is cleared; the first entry and the confirming phase stay, so just the
        // repeat is retyped.
        if (current.pinRepeat != pin) {
            mutableState.update {
                it.copy(error = WizardError(ErrorCode.VALIDATION_ERROR, problem = LocalProblem.PIN_MISMATCH), pinRepeat = "")
            }
            return
        }
        val newPin = current.pinNew
        send(SetupUpdate(newAdminPin = newPin)) {
            // The held PIN is switched only after the backend accepts it, so later saves
            // authenticate with the new one.
            adminPin = newPin
            advance()
        }
    }

    private fun activate() {
        val current = currentState()
        // Activation needs an admin PIN on the backend, so it sends the user back to the PIN step
        // instead.
        if (!current.adminPinSet) {
            mutableState.update {
                it.copy(step = WizardStep.PIN, error = WizardError(ErrorCode.VALIDATION_ERROR, problem = LocalProblem.PIN_REQUIRED))
            }
            return
        }
        // One cumulative update over every numbered step, sent together with the confirmation.
        val updates = WizardStep.numbered.map { buildUpdate(it, current.draft, current.baseline) }
        var config: JsonObject? = null
        for (update in updates) {
            update.config?.let { config = ConfigPatcher.merge(config ?: JsonObject(emptyMap()), it) }
        }
        // When several steps carry a template id or pickup points, the last non-null one wins.
        val templateId = updates.mapNotNull { it.templateId }.lastOrNull()
        val pickupPoints = updates.mapNotNull { it.pickupPoints }.lastOrNull()
        val merged = SetupUpdate(config = config, templateId = templateId, pickupPoints = pickupPoints)
        send(merged.copy(confirm = true)) { close() }
    }

    /** Sends [update] with the held admin PIN; ignored while another save is running. */
    private fun send(
        update: SetupUpdate,
        afterSave: suspend () -> Unit = {},
        onSaved: (KioskConfig) -> Unit,
    ) {
        // A second save while one is running is dropped along with its callbacks.
        if (currentState().saving) return
        mutableState.update { it.copy(saving = true, error = null) }
        val backend = repository.backendForIntent()
        scope.launch {
            try {
                val config = backend.saveSetup(update, adminPin)
                // Runs before saving is cleared, so the baseline is already moved when the next
                // action can build a new diff.
                afterSave()
                mutableState.update { it.copy(saving = false) }
                onSaved(config)
            } catch (e: ApiException) {
                applyApiFailure(e)
            }
        }
    }

    fun applyApiFailure(error: ApiException) {
        if (error.code == ErrorCode.ADMIN_PIN_INVALID) {
            // The rejection is only marked when a PIN was actually held; either way the held PIN
            // is dropped so no later save resends it.
            val hadPin = adminPin != null
            adminPin = null
            mutableState.update {
                it.copy(loading = false, saving = false, error = null, auth = AuthState(pinRejected = hadPin))
            }
        } else if (error.isUnsupported) {
            mutableState.update {
                it.copy(
                    loading = false,
                    saving = false,
                    error = WizardError(ErrorCode.UNKNOWN, problem = LocalProblem.NOT_SUPPORTED),
                )
            }
        } else {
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
        pickupSearchJob?.cancel()
        // The length test uses the trimmed query, but the query is stored and sent untrimmed; "ab
        // " counts as 2 characters and resets the results and failure.
        if (query.trim().length < 3) {
            mutableState.update { it.copy(pickupSearch = PickupSearchState(query = query)) }
            return
        }
        mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(query = query, loading = true, failure = null)) }
        val backend = repository.backendForIntent()
        pickupSearchJob =
            scope.launch {
                try {
                    val places = backend.searchPlaces(query)
                    mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(loading = false, places = places)) }
                } catch (e: ApiException) {
                    mutableState.update { it.copy(pickupSearch = it.pickupSearch.copy(loading = false, failure = e)) }
                }
            }
    }

    /** Saves unsaved printer changes first, so the test print uses what was typed. */
    fun printTestPage() {
        // A test print is ignored while a save or another print is running.
        if (currentState().saving || currentState().testPrint == TestPrint.PRINTING) return
        val unsaved = buildUpdate(WizardStep.PRINTER, currentState().draft, currentState().baseline)
        if (unsaved.isEmpty) {
            printTestTrip()
            return
        }
        // Here the baseline becomes the draft as it is when the save finishes.
        send(unsaved, afterSave = { mutableState.update { it.copy(baseline = it.draft) } }) { printTestTrip() }
    }

    private fun printTestTrip() {
        mutableState.update { it.copy(testPrint = TestPrint.PRINTING) }
        scope.launch {
            repository.backendForIntent().requestTestTrip()
            mutableState.update { it.copy(testPrint = TestPrint.IDLE) }
            // The printer status is read again so it reflects the test print.
            refreshPrinter()
        }
    }

    private fun refreshPrinter() {
        // Printer status is only queried while the PRINTER step is shown.
        if (currentState().step == WizardStep.PRINTER) {
            scope.launch {
                val status = printerService.status()
                mutableState.update { it.copy(printer = status) }
            }
        }
    }

    companion object {
        /** Background colour presets. */
        @JvmField
        val BACKGROUND_COLORS = listOf("#0D1B2A", "#0F1E3D", "#16382F", "#5B1A2B", "#3B2A5C", "#1E88E5", "#111111")

        /** Accent colour presets. */
        @JvmField
        val ACCENT_COLORS = listOf("#FFB800", "#F4C95D", "#FFFFFF", "#FF7A00", "#2EC4B6", "#E63946")

        private const val MIN_PIN_LENGTH = 4

        /** The current text of the field [target] edits; an out-of-range line reads as empty. */
        @JvmStatic
        fun textOf(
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
                WizardText.Kind.HEADER_LINE -> draft.headerLines.getOrElse(target.index) { "" }
                WizardText.Kind.FOOTER_LINE -> draft.footerLines.getOrElse(target.index) { "" }
                WizardText.Kind.PRINTER_ADDRESS -> draft.printerAddress
            }
        }
    }
}
