package be.zallelin.kiosk.kiosk

/** Removes line [index] from the [fromHeader] ? header : footer list. */
class RemoveIndexFunction(
    val fromHeader: Boolean,
    val index: Int,
) : (WizardDraft) -> WizardDraft {
    override fun invoke(d: WizardDraft): WizardDraft {
        // An out-of-range index leaves the list unchanged. The other list is never touched.
        return if (fromHeader) d.copy(headerLines = d.headerLines.filterIndexed { i, _ -> i != index })
        else d.copy(footerLines = d.footerLines.filterIndexed { i, _ -> i != index })
    }
}
