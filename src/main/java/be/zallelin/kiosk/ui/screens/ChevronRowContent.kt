/*
 * Supplies a right chevron as a three-argument function: the row scope argument is ignored, and
 * the composer and changed flags come from the other two. Each call either hands
 * KioskIcon.CHEVRON_RIGHT with a tint and size to d_2.c, or skips to the end of its group. The
 * variant fixed at construction picks the look: 0 uses colors.ink at 24f, and any other value uses
 * colors.inkMuted at 22f.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.ColorScheme

class ChevronRowContent(val colors: ColorScheme, variant: Int) : (Any?, Any?, Any?) -> Any? {

    val variant: Int = variant

    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        when (variant) {
            0 -> {
                // Example: changed = 16 gives 16 and 0x11 = 16, so shouldRun is false, while
                // changed = 17 or 0 gives true. Both branches compute this the same way before
                // asking shouldExecute.
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                    org.slf4j.helpers.d_2.c(KioskIcon.CHEVRON_RIGHT, colors.ink, null, 24f, 0.0f, composer, 3078, 20)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                    org.slf4j.helpers.d_2.c(KioskIcon.CHEVRON_RIGHT, colors.inkMuted, null, 22f, 0.0f, composer, 3078, 20)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
