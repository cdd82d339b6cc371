package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import java.time.LocalDate
import java.time.ZonedDateTime
import app.messages.LocalizedMessages

class DateRowBuilder(
    val dates: List<*>,
    val date: LocalDate,
    val messages: LocalizedMessages,
    val now: ZonedDateTime,
    val flow: FlowController
) : kotlin.jvm.functions.Function1<LazyListScope, kotlin.Unit> {
    override operator fun invoke(ItemList: LazyListScope) {
        val item = LazyDateItem(dates as List<LocalDate>, date, messages, now, flow)
        // One item per date, appended after the items already in the row; LazyDateItem draws the
        // date at its index.
        ItemList.items(dates.size) { index -> item(this, index, currentComposer, 0) }
    }
}
