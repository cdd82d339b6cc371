package be.zallelin.kiosk.kiosk

/** Appends an empty line to [items] and stores the result as [WizardDraft.headerLines] or [WizardDraft.footerLines]. */
class DispatchFunction(
    val toHeader: Boolean,
    val items: List<String>,
) : (WizardDraft) -> WizardDraft {
    /**
     * Every call stores one trailing empty line after items, so an empty items list still yields
     * [""]. The other list is left unchanged.
     */
    override fun invoke(d: WizardDraft): WizardDraft =
        if (toHeader) d.copy(headerLines = items + "") else d.copy(footerLines = items + "")
}
