package be.zallelin.kiosk.kiosk

/** Replaces line [index] in the [toHeader] ? header : footer list with [value]. */
class ReplaceIndexFunction(
    val index: Int,
    val value: String,
    val toHeader: Boolean,
) : (WizardDraft) -> WizardDraft {
    override fun invoke(d: WizardDraft): WizardDraft {
        // List size never changes, and an out-of-range index is a no-op. Only the chosen list is
        // rebuilt.
        return if (toHeader) d.copy(headerLines = d.headerLines.mapIndexed { i, s ->
            if (i == index) value else s
        }) else d.copy(footerLines = d.footerLines.mapIndexed { i, s -> if (i == index) value else s })
    }
}
