package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import intervals.ItemInterval
import java.time.LocalDate
import java.time.ZonedDateTime
import app.messages.LocalizedMessages
import preconditions.Preconditions

class DateRowBuilder(
    val dates: List<*>,
    val date: LocalDate,
    val messages: LocalizedMessages,
    val now: ZonedDateTime,
    val flow: FlowController
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.f_2, kotlin.Unit> {
    override operator fun invoke(ItemList: androidx.compose.foundation.lazy.f_2) {
        // dates.size never goes below zero, so the check on len never fails for a real list.
        val len = dates.size
        val contentType = androidx.compose.runtime.d_2(dates, 3)
        val item = LazyDateItem(dates, date, messages, now, flow)
        val content = androidx.compose.runtime.internal.a_2(2039820996, true, item)
        val intervals = ItemList.a
        val interval = ItemInterval(5, contentType, content)
        if (len < 0) {
            Preconditions.fail("size should be >=0")
        }
        // Appends one interval covering all dates after the items already in the row.
        if (len != 0) {
            // An empty list adds no zero-length interval.
            val entry = androidx.compose.foundation.lazy.layout.j(intervals.a, len, interval)
            // This advances the running item count so the next interval starts after this one. For
            // example, with 3 existing items and 4 dates, the entry covers 3 to 6 and the count
            // becomes 7.
            intervals.a += len
            (intervals.b as androidx.compose.runtime.collection.e_2).b(entry)
        }
    }
}
