package be.zallelin.kiosk.kiosk

/** The setup wizard's steps, in the order they are shown. */
enum class WizardStep {
    INTRO, NAME, PICKUP, LAYOUT, LANGUAGES, FEATURES, FIELDS, PAYMENT, PRINTER, PIN, DONE;

    /** 1-based position among [numbered]; 0 for a step outside it. */
    val number: Int get() = numbered.indexOf(this) + 1

    companion object {
        /** The counted steps, NAME to PIN; the stored wizard step is a position in this list. */
        val numbered: List<WizardStep> = listOf(NAME, PICKUP, LAYOUT, LANGUAGES, FEATURES, FIELDS, PAYMENT, PRINTER, PIN)
        val STEP_COUNT: Int = numbered.size
    }
}
