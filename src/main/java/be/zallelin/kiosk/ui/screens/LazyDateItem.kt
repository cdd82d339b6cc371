/*
 * Draws one date of a lazy list as a DateButton whose click sets the prebook time. The list calls
 * invoke with its item scope, the index, the composer and the change flags. The index picks the
 * date, and the constructor values are shared by every item. The click handler is remembered
 * across compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import androidx.compose.runtime.invokeComposable
import app.messages.LocalizedMessages
import java.time.LocalDate
import java.time.ZonedDateTime

class LazyDateItem(
    val dates: List<LocalDate>,
    val selectedDate: LocalDate?,
    val formatter: LocalizedMessages,
    val now: ZonedDateTime,
    val flow: FlowController
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ): Any = run {
        val `$this$itemsIndexed` = arg0 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (arg1 as Number).toInt()
        val `$composer` = arg2 as androidx.compose.runtime.Composer
        val `$changed` = (arg3 as Number).toInt()

        // Mark which inputs changed since the last composition.
        var `$dirty` = `$changed`
        // Flags the caller left unsettled are filled in by asking the composer whether the scope
        // and the index changed.
        if (`$changed` and 0x6 == 0) {
            `$dirty` = `$dirty` or (if ((`$composer` as androidx.compose.runtime.Composer).changedInstance(`$this$itemsIndexed`)) 0x4 else 0x2)
        }
        if (`$changed` and 0x30 == 0) {
            `$dirty` = `$dirty` or (if ((`$composer` as androidx.compose.runtime.Composer).changed(index)) 0x20 else 0x10)
        }
        val changedInputs = (`$dirty` and 0x93) != 146
        val composerImpl = `$composer` as androidx.compose.runtime.Composer
        // When shouldExecute is false, skipToGroupEnd keeps the button's last output.
        if (composerImpl.shouldExecute(changedInputs, `$dirty` and 1)) {
            val date = dates[index]

            composerImpl.startReplaceGroup(698884325)
            // selectedDate must be set here, because a null throws a NullPointerException.
            val selected = selectedDate!!
            val invalid = composerImpl.changed(flow) or composerImpl.changed(now) or composerImpl.changed(date)
            var onSelected = composerImpl.rememberedValue()
            if (invalid || onSelected === androidx.compose.runtime.Composer.Empty) {
                // Moves the selected day into now, keeping its time and zone. A new handler is
                // built only when flow, now or date report a change, or when nothing is stored
                // yet.
                onSelected = { flow.setPrebookTime(now.with(date)) }
                composerImpl.updateRememberedValue(onSelected)
            }
            `$composer`.invokeComposable {
                DateButton(date, selected, formatter, false, onSelected as () -> Unit)
            }

            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
        Unit
    }
}
