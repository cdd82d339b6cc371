/*
 * Pairs a brand name with a logo that may be null.
 */
package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.graphics.g_2

data class Brand(val name: String, val logo: g_2?)
