/*
 * Exposes AdminController.setLanguage as a (String) -> Unit function, forwarding each string
 * unchanged.
 */
package be.zallelin.kiosk.ui

import be.zallelin.kiosk.kiosk.AdminController

class LanguageSetter(private val conductor: AdminController) :
    (String) -> Unit by { conductor.setLanguage(it) }
