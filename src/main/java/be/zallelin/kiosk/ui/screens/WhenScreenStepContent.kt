/*
 * Draws the booking "when" step: a scrollable strip of day cards, an hour and minute stepper pair,
 * and a line built from the session's earliest pickup time. Every tap turns the current choice
 * into a new date-time and sends it to the flow controller as a SetBookingDate event. The screen
 * keeps no booking state of its own, only the day strip's scroll position. A new choice appears
 * here only when the caller passes new values in.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowEvent
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.KioskDimens
import app.messages.Formats
import app.messages.LocalizedMessages
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * Body of the booking "when" step: a headline, a horizontal strip of day cards, a time headline,
 * an hour/minute stepper pair and a line showing the earliest pickup time.
 */
@Composable
internal fun WhenScreenStepContent(
    dates: List<LocalDate>,
    selectedDate: LocalDate?,
    selectedTime: ZonedDateTime,
    stepText: LocalizedMessages,
    layout: KioskDimens,
    theme: KioskColors,
    session: FlowView,
    flow: FlowController,
) {
    Text(
        text = stepText.headline(),
        style = LocalKioskTypography.current.titleMediumStyle,
        color = theme.text,
    )

    Spacer(Modifier.height(if (layout.formFactor == FormFactor.COMPACT) 6.dp else layout.gap.dp))

    // Scroll the day strip to the card of the selected pickup date.
    val listState = rememberLazyListState()
    // indexOf returns -1 when the pickup day is not in the list, so coerceAtLeast(0) sends the
    // strip to the first card instead of an invalid index.
    val selectedIndex = dates.indexOf(selectedTime.toLocalDate()).coerceAtLeast(0)

    // Keyed on the index, so the scroll runs again only when the selected day changes. A new key
    // cancels the animation still running and starts a fresh one.
    LaunchedEffect(selectedIndex) {
        listState.animateScrollToItem(selectedIndex)
    }

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(if (layout.formFactor == FormFactor.COMPACT) 8.dp else layout.gap.dp),
    ) {
        // Dates serve as item keys, so the list must not hold the same day twice. Stable keys also
        // let each card keep its identity when the list changes.
        items(items = dates, key = { it.toString() }) { date ->
            DateButton(
                date = date,
                selected = selectedDate,
                strings = stepText,
                dense = layout.formFactor == FormFactor.COMPACT,
                onClick = { flow.onEvent(FlowEvent.SetBookingDate(date.atTime(selectedTime.toLocalTime()))) },
            )
        }
    }

    Spacer(Modifier.height(if (layout.formFactor == FormFactor.TALL) layout.gapLarge.dp else layout.gap.dp))

    Text(
        text = stepText.subheadline(),
        style = LocalKioskTypography.current.titleMediumStyle,
        color = theme.text,
    )

    Spacer(Modifier.height(if (layout.formFactor == FormFactor.COMPACT) 6.dp else layout.gap.dp))

    // Hour and minute steppers side by side, separated by a colon.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.surface, RoundedCornerShape(layout.cornerRadius.dp))
            .border(2.dp, theme.border, RoundedCornerShape(layout.cornerRadius.dp))
            .padding(if (layout.formFactor == FormFactor.COMPACT) 10.dp else layout.gap.dp),
    ) {
        // The hour is padded to two digits, so 7 shows as "07". plusHours and minusHours move
        // along the zone's timeline, so 23:00 plus one hour becomes 00:00 the next day. Across a
        // daylight-saving gap, the shown hour can jump by two.
        NumberStepper(
            value = "%02d".format(selectedTime.hour),
            upLabel = stepText.hourUpLabel(),
            unitLabel = stepText.unitLabel(),
            downLabel = stepText.decreaseLabel(),
            onIncrement = { flow.onEvent(FlowEvent.SetBookingDate(selectedTime.plusHours(1).toLocalDateTime())) },
            onDecrement = { flow.onEvent(FlowEvent.SetBookingDate(selectedTime.minusHours(1).toLocalDateTime())) },
        )
        // The colon only separates the two steppers and carries no click handler.
        Text(
            text = ":",
            style = LocalKioskTypography.current.clockStyle,
            color = theme.accent,
            modifier = Modifier.padding(horizontal = if (layout.formFactor == FormFactor.COMPACT) 12.dp else 28.dp),
        )
        // Minutes step one 5-minute slot at a time and carry into the hour and day, e.g. 23:55
        // plus one slot becomes 00:00 the next day.
        NumberStepper(
            value = "%02d".format(selectedTime.minute),
            upLabel = stepText.minuteUpLabel(),
            unitLabel = stepText.unitLabel(),
            downLabel = stepText.decreaseLabel(),
            onIncrement = { TimeAdjustAction(flow, selectedTime, 2).invoke() },
            onDecrement = { TimeAdjustAction(flow, selectedTime, 3).invoke() },
        )
    }

    Spacer(Modifier.height(layout.gap.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Placed before the earliest-time text in a vertically centred row, with an 8 dp gap after
        // it.
        org.slf4j.helpers.d_2.c(
            KioskIcon.CLOCK,
            theme.text,
            size = 22.dp,
        )
        Spacer(Modifier.width(8.dp))
        // The formatted date is embedded in a sentence, so its first letter is lower-cased.
        val earliest = session.earliest
        // The !! requires a selected date whenever this row is drawn. If none is set, composition
        // throws a NullPointerException. Locale.ROOT keeps the lower-casing the same on every
        // device language, so no language-specific letter mapping is applied.
        val displayDate = Formats.dayAndTimeLabel(earliest, selectedDate!!, stepText)
            .replaceFirstChar { it.lowercase(Locale.ROOT) }
        Text(
            text = stepText.dateLine(displayDate),
            style = LocalKioskTypography.current.bodyStyle,
            color = theme.text,
        )
    }
}
