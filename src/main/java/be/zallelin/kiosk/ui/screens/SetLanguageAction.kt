/*
 * Passes the chosen language tag straight to AdminController.setLanguage.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.AdminController

class SetLanguageAction(
    private val controller: AdminController,
) : (String) -> Unit {
    override fun invoke(tag: String) = controller.setLanguage(tag)
}
