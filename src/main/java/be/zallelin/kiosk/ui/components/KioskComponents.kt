/*
 * Provides the kiosk's shared Compose input widgets: PIN boxes and dots, a labelled tappable
 * field, numeric and lookup keypads, a number stepper, an on-screen text keyboard and round icon
 * buttons. Colors, sizes and text styles come from the LocalKioskColors, LocalKioskDimens and
 * LocalKioskTypography composition locals, and the compact form factor shrinks gaps and key sizes.
 * The keypads, the keyboard and the stepper are built from KeyButton and KioskIconButton, which
 * like ActionCard sit on PressableSurface. The on-screen keyboard remembers its page and shift
 * state; the other widgets show the value the caller passes in and report input only through
 * callbacks.
 */
@file:JvmName("KioskComponents")

package be.zallelin.kiosk.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon

import app.kiosk.util.PressableSurface

import org.slf4j.helpers.d_2

import be.zallelin.kiosk.ui.theme.animatePulse
import be.zallelin.kiosk.ui.theme.LocalKioskColors
import be.zallelin.kiosk.ui.theme.LocalKioskDimens
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * Keyboard page for digits and punctuation; each character becomes one key. OnScreenKeyboard sizes
 * rows against ten keys, so the 10-character first row fills the width and the 8-character rows
 * get side space or wider shift and delete keys.
 */
val symbolRows = listOf(
    "1234567890",
    "@._-+/:&",
    "#,!?()\"€",
)

/**
 * Accent page; every row has 8 letters, so shift applies to all of them. uppercaseChar maps one
 * char to one char, so a letter like ß, whose uppercase needs two chars, stays unchanged.
 */
val accentRows = listOf(
    "éèêëàâäç",
    "îïôöùûüß",
    "œñáíóúæø",
)

/**
 * A 3dp-wide rounded bar of the given height. The alpha from animatePulse goes through color.copy,
 * so only the opacity changes over time and the hue stays the same.
 */
@Composable
@JvmName("Cursor")
fun Cursor(color: Color = LocalKioskColors.current.textPrimary, height: Dp = 28.dp) {
    val alpha by animatePulse(1f, 0f, 520, 1f, RepeatMode.Reverse, FastOutSlowInEasing)
    Box(
        Modifier
            .padding(start = 2.dp)
            .width(3.dp)
            .height(height)
            .background(color.copy(alpha = alpha), RoundedCornerShape(2.dp))
    )
}

/**
 * Draws maxLength boxes; the box at index i shows value[i] when it exists, and the box at index
 * value.length is the active one. Boxes are 1.25 times as tall as wide, so the regular 64dp width
 * gives 80dp. A value longer than maxLength shows only its first maxLength characters and leaves
 * no box active.
 */
@Composable
@JvmName("PinDisplay")
fun PinDisplay(value: String, maxLength: Int, modifier: Modifier = Modifier, separatorIndex: Int, error: Boolean, boxWidth: Dp = if (LocalKioskDimens.current.formFactor == FormFactor.COMPACT) 44.dp else 64.dp) {
    val extended = LocalKioskColors.current
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The separator bar replaces the normal gap only when separatorIndex is 1 to maxLength-1.
        // With maxLength 6 and separatorIndex 3 you get three boxes, the bar, then three boxes; 0
        // or 6 draws no bar.
        repeat(maxLength) { index ->
            if (separatorIndex in 1 until maxLength && index == separatorIndex) {
                // Separator bar between digit groups
                Box(Modifier.padding(horizontal = 6.dp).width(12.dp).height(3.dp).background(extended.textSecondary))
            } else if (index > 0) {
                // The compact default width of 44dp falls under 50dp, so it gets the 5dp gap; the
                // 64dp width gets 8dp.
                Spacer(Modifier.width(if (boxWidth < 50.dp) 5.dp else 8.dp))
            }
            val filled = index < value.length
            // Only one box can be active, and none once value.length reaches maxLength.
            val active = index == value.length
            // Border precedence: error wins over active, and active wins over default. Both error
            // and active thicken the border to 3dp, so in error every box is drawn thick and red.
            Box(Modifier.size(boxWidth, boxWidth * 1.25f).background(extended.surfaceInput, RoundedCornerShape(12.dp)).border(if (active || error) 3.dp else 2.dp, if (error) extended.error else if (active) extended.borderActive else extended.borderDefault, RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
                if (filled) Text(value[index].toString(), color = extended.textPrimary, style = LocalKioskTypography.current.headline)
            }
        }
    }
}

/**
 * Shows maxLength dots and never the digits. The first length dots take textPrimary and the rest
 * surfaceMuted, so a length at or above maxLength fills every dot and zero or less fills none.
 * Error turns the border red and 3dp thick.
 */
@Composable
@JvmName("PinDots")
fun PinDots(length: Int, modifier: Modifier, error: Boolean, maxLength: Int) {
    val s = LocalKioskColors.current
    val dimensions = LocalKioskDimens.current
    Row(modifier.heightIn(min = dimensions.inputHeight).background(s.surfaceInput, RoundedCornerShape(dimensions.cornerRadius)).border(if (error) 3.dp else 2.dp, if (error) s.error else s.borderDefault, RoundedCornerShape(dimensions.cornerRadius)).padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) { repeat(maxLength) { Box(Modifier.size(16.dp).background(if (it < length) s.textPrimary else s.surfaceMuted, CircleShape)) } }
}

/**
 * A label row, then a tappable field, then an optional error row. The field border follows error,
 * then active, then default, and it is 3dp thick when active or in error.
 */
@Composable
@JvmName("ActionCard")
fun ActionCard(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    active: Boolean = false,
    errorMessage: String? = null,
    note: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: KioskIcon? = null,
) {
    val colors = LocalKioskColors.current
    val dimensions = LocalKioskDimens.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val typography = LocalKioskTypography.current
        Row(Modifier, verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            Text(label, style = typography.label, color = colors.textPrimary)
            if (note != null) {
                // The note is shown after two spaces in parentheses, so "optional" renders as "
                // (optional)".
                Text("  ($note)", style = typography.caption, color = colors.textSecondary)
            }
        }
        Spacer(Modifier.height(6.dp))
        PressableSurface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().heightIn(min = dimensions.inputHeight),
            color = colors.surfaceInput,
            border = if (errorMessage != null) colors.error else if (active) colors.borderActive else colors.borderDefault,
            borderWidth = if (active || errorMessage != null) 3.dp else 2.dp,
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When an icon is given, it is passed to d_2.c with half the input height and
                // followed by a 12dp gap before the text or content.
                icon?.let {
                    d_2.c(it, colors.textSecondary, Modifier, dimensions.inputHeight * 0.5f)
                    Spacer(Modifier.width(12.dp))
                }
                // Custom content replaces the value text entirely. Otherwise the placeholder shows
                // only while value is empty, and because the color check also reads value, the
                // placeholder is always in textSecondary.
                if (content != null) content() else Text(value.ifEmpty { placeholder }, style = LocalKioskTypography.current.label, color = if (value.isEmpty()) colors.textSecondary else colors.textPrimary)
            }
        }
        // Any non-null message shows, an empty string included, and the same check drives the red
        // border above.
        if (errorMessage != null) {
            Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                d_2.c(KioskIcon.WARNING, colors.error, Modifier, 20.dp)
                Spacer(Modifier.width(6.dp))
                Text(errorMessage, style = typography.caption, color = colors.error)
            }
        }
    }
}

/**
 * Builds rows 1-2-3, 4-5-6, 7-8-9, then a bottom row of the optional extra key (or a blank), 0 and
 * delete. Every key gets weight 1, so all columns have equal width, capped by maxWidth.
 */
@Composable
@JvmName("NumericKeypad")
fun NumericKeypad(
    onDigit: (Char) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    deleteContentDescription: String,
    extraKey: Char? = null,
    enabled: Boolean = true,
    keyHeight: Dp,
    fillRemaining: Boolean = false,
    maxWidth: Dp = 460.dp,
) {
    val dimensions = LocalKioskDimens.current
    val spacing = if (dimensions.formFactor == FormFactor.COMPACT) 8.dp else 12.dp
    // rowHeight is only a minimum key height. With fillRemaining the rows share the keypad height
    // through weights, so the floor drops to 40dp.
    val rowHeight = if (fillRemaining) 40.dp else keyHeight
    // With fillRemaining the keypad is capped at four keys plus three gaps; keyHeight 80dp with
    // 12dp spacing gives a 356dp maximum.
    val keypadModifier = modifier.widthIn(max = maxWidth).then(if (fillRemaining) Modifier.heightIn(max = spacing * 3 + keyHeight * 4) else Modifier)
    Column(keypadModifier, verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.Start) {
        listOf("123", "456", "789").forEach { row ->
            KeypadRow(fillRemaining, spacing) { keyModifier ->
                row.forEach { digit ->
                    KeyButton(keyModifier, onClick = { onDigit(digit) }, label = digit.toString(), enabled = enabled, height = rowHeight)
                }
            }
        }
        KeypadRow(fillRemaining, spacing) { keyModifier ->
            if (extraKey != null) {
                KeyButton(keyModifier, onClick = { onDigit(extraKey) }, label = extraKey.toString(), enabled = enabled, height = rowHeight)
            } else {
                // A blank with the same weight keeps 0 and delete in the middle and right columns.
                Spacer(keyModifier)
            }
            KeyButton(keyModifier, onClick = { onDigit('0') }, label = "0", enabled = enabled, height = rowHeight)
            // The delete key has an icon and no label, so deleteContentDescription is its only
            // description.
            KeyButton(
                keyModifier,
                onClick = onDelete,
                leadingIcon = KioskIcon.BACKSPACE,
                contentDescription = deleteContentDescription,
                secondary = true,
                enabled = enabled,
                height = rowHeight,
            )
        }
    }
}

/**
 * The booking-code keypad: the digits and delete of [NumericKeypad] (the delete key is described
 * by its symbol), with the [submitLabel] button below when [showSubmit].
 */
@Composable
fun LookupKeypad(
    onInput: (Char) -> Unit,
    onDelete: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    submitLabel: String,
    enabled: Boolean = true,
    keyHeight: Dp,
    showSubmit: Boolean = true,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // No extraKey is passed, so the bottom-left slot stays blank, and fillRemaining keeps its
        // default of false.
        NumericKeypad(onDigit = onInput, onDelete = onDelete, deleteContentDescription = "\u232B", enabled = enabled, keyHeight = keyHeight)
        if (showSubmit) {
            Spacer(Modifier.height(12.dp))
            // The 460dp cap matches NumericKeypad's default maxWidth, so the submit button lines
            // up with the keypad above it.
            KeyButton(Modifier.widthIn(max = 460.dp).fillMaxWidth(), onClick = onSubmit, label = submitLabel, primary = true, enabled = enabled, height = keyHeight)
        }
    }
}

/**
 * A ColumnScope extension, so each row can take weight 1 and share the column height equally in
 * fill mode. Keys always get weight 1 in the row and also fill its height in fill mode; otherwise
 * rows wrap their keys.
 */
@Composable
fun ColumnScope.KeypadRow(fillRemaining: Boolean, spacing: Dp, content: @Composable RowScope.(Modifier) -> Unit) {
    Row(
        if (fillRemaining) Modifier.weight(1f) else Modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        content(if (fillRemaining) Modifier.weight(1f).fillMaxHeight() else Modifier.weight(1f))
    }
}

/**
 * Fill and text colors: primary inverts to a textPrimary fill with surfaceInput text, secondary
 * uses ctaSecondary, and plain keys use surfaceInput with a default border. Primary wins when both
 * flags are set. largeCorners switches to the theme corner radius, a 32dp icon and the headline
 * style; otherwise the radius is 10dp, the icon 24dp and the style label. contentDescription falls
 * back to label.
 */
@Composable
@JvmName("KeyButton")
fun KeyButton(
    modifier: Modifier,
    onClick: () -> Unit,
    label: String? = null,
    leadingIcon: KioskIcon? = null,
    contentDescription: String? = null,
    primary: Boolean = false,
    secondary: Boolean = false,
    enabled: Boolean = true,
    height: Dp,
    largeCorners: Boolean = false,
) {
    val colors = LocalKioskColors.current
    val radius = if (largeCorners) LocalKioskDimens.current.cornerRadius else 10.dp
    PressableSurface(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = RoundedCornerShape(radius),
        color = when {
            primary -> colors.textPrimary
            secondary -> colors.ctaSecondary
            else -> colors.surfaceInput
        },
        border = if (!primary && !secondary) colors.borderDefault else null,
        borderWidth = 1.5.dp,
        contentDescription = contentDescription ?: label,
    ) {
        leadingIcon?.let {
            d_2.c(it, if (primary) colors.surfaceInput else colors.textPrimary, Modifier, if (largeCorners) 32.dp else 24.dp)
        }
        if (label != null) {
            Text(
                label,
                style = if (largeCorners) LocalKioskTypography.current.headline else LocalKioskTypography.current.label,
                color = when {
                    primary -> colors.surfaceInput
                    // primary is checked before enabled, so a disabled primary key keeps its
                    // inverted text color.
                    !enabled -> colors.textSecondary
                    else -> colors.textPrimary
                },
            )
        }
    }
}

/**
 * Holds no state: minus and plus call onChange with value minus or plus one, clamped to range, and
 * each button is disabled at its bound. With range 1..9 and value 9, plus is disabled and minus
 * reports 8.
 */
@Composable
@JvmName("NumberStepper")
fun NumberStepper(value: Int, onChange: (Int) -> Unit, range: IntRange, minusLabel: String, plusLabel: String, modifier: Modifier) {
    val compact = LocalKioskDimens.current.formFactor == FormFactor.COMPACT
    val buttonSize = if (compact) Modifier.width(56.dp) else Modifier
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        KioskIconButton(KioskIcon.MINUS, minusLabel, { onChange((value - 1).coerceAtLeast(range.first)) }, buttonSize, value > range.first)
        // A minimum width for the number, centered, so the buttons keep their spacing for short
        // values.
        Text(value.toString(), modifier = Modifier.widthIn(min = if (compact) 44.dp else 72.dp), textAlign = TextAlign.Center, style = LocalKioskTypography.current.headline, color = LocalKioskColors.current.textPrimary)
        KioskIconButton(KioskIcon.PLUS, plusLabel, { onChange((value + 1).coerceAtMost(range.last)) }, buttonSize, value < range.last, color = LocalKioskColors.current.ctaSecondary, border = null)
    }
}

@Composable
@JvmName("OnScreenKeyboard")
fun OnScreenKeyboard(
    layout: KeyboardLayout,
    onText: (Char) -> Unit,
    onDelete: () -> Unit,
    onAction: () -> Unit,
    actionLabel: String,
    spaceLabel: String,
    deleteLabel: String,
    modifier: Modifier,
    initialShift: Boolean = false,
    startWithSymbols: Boolean = false,
) {
    // The page is remembered without a key, so changing startWithSymbols after the first
    // composition has no effect.
    val page = remember { mutableStateOf(if (startWithSymbols) KeyPage.SYMBOLS else KeyPage.LETTERS) }
    // Shift is keyed on initialShift, so a new initialShift resets it. Shift stays on after a
    // letter is typed until the key is tapped again.
    val shifted = remember(initialShift) { mutableStateOf(initialShift) }
    val compact = LocalKioskDimens.current.formFactor == FormFactor.COMPACT
    val spacing = if (compact) 4.dp else 8.dp
    val rowHeight = if (compact) 46.dp else 64.dp
    val rows = when (page.value) {
        KeyPage.LETTERS -> layout.rows
        KeyPage.SYMBOLS -> symbolRows
        KeyPage.ACCENTS -> accentRows
    }
    Column(
        modifier
            .fillMaxWidth()
            .background(LocalKioskColors.current.surfaceMuted)
            .padding(horizontal = if (compact) 4.dp else 12.dp, vertical = if (compact) 6.dp else 12.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        rows.forEachIndexed { index, row ->
            Row(
                Modifier.widthIn(max = 900.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                val lastIndex = index == rows.lastIndex
                // For rows other than the last, a row shorter than ten keys gets half the missing
                // width as a spacer on each side. A 9-character row gets 0.5 on each side, so its
                // keys keep the width of a full row's keys.
                val centerOffset = (10 - row.length - (if (lastIndex) 2 else 0)).coerceAtLeast(0) / 2f
                // On the last row, shift and delete each take half of the missing width, with a
                // floor of 0.8. 8 symbols give 1.0, 7 letters give 1.5, and 10 would give 0,
                // raised to 0.8.
                var edgeSpace = (10 - row.length) / 2f
                if (edgeSpace < 0.8f) edgeSpace = 0.8f
                // Shift and delete keys share the last row with the character keys
                if (lastIndex) {
                    // Shift is drawn as primary while on and is disabled on the symbols page,
                    // whose keys are not letters. It stays enabled on the accents page.
                    KeyButton(
                        Modifier.weight(edgeSpace),
                        onClick = { shifted.value = !shifted.value },
                        leadingIcon = KioskIcon.CHEVRON_UP,
                        contentDescription = "Shift",
                        primary = shifted.value,
                        secondary = !shifted.value,
                        enabled = page.value != KeyPage.SYMBOLS,
                        height = rowHeight,
                    )
                } else if (centerOffset > 0f) {
                    Spacer(Modifier.weight(centerOffset))
                }
                row.forEach { char ->
                    val output = if (shifted.value && char.isLetter()) char.uppercaseChar() else char
                    KeyButton(
                        Modifier.weight(1f),
                        onClick = { onText(if (shifted.value && char.isLetter()) char.uppercaseChar() else char) },
                        label = output.toString(),
                        height = rowHeight,
                    )
                }
                if (lastIndex) {
                    KeyButton(
                        Modifier.weight(edgeSpace),
                        onClick = onDelete,
                        leadingIcon = KioskIcon.BACKSPACE,
                        contentDescription = deleteLabel,
                        secondary = true,
                        height = rowHeight,
                    )
                } else if (centerOffset > 0f) {
                    Spacer(Modifier.weight(centerOffset))
                }
            }
        }
        Row(
            Modifier.widthIn(max = 900.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Toggles between symbols and letters; from the accents page it goes to symbols.
            KeyButton(Modifier.weight(1.5f), onClick = { page.value = if (page.value == KeyPage.SYMBOLS) KeyPage.LETTERS else KeyPage.SYMBOLS }, label = if (page.value == KeyPage.SYMBOLS) "abc" else "123", secondary = true, height = rowHeight)
            // Toggles between accents and letters; from the symbols page it goes to accents.
            KeyButton(Modifier.weight(1.5f), onClick = { page.value = if (page.value == KeyPage.ACCENTS) KeyPage.LETTERS else KeyPage.ACCENTS }, label = if (page.value != KeyPage.ACCENTS) "éü" else "abc", secondary = true, height = rowHeight)
            // The bottom-row weights add up to ten key widths in both form factors:
            // 1.5+1.5+3.2+3.8 when compact and 1.5+1.5+4+3 otherwise. This matches a full ten-key
            // row above.
            KeyButton(Modifier.weight(if (compact) 3.2f else 4f), onClick = { onText(' ') }, label = spaceLabel, height = rowHeight)
            KeyButton(Modifier.weight(if (compact) 3.8f else 3f), onClick = onAction, label = actionLabel, primary = true, height = rowHeight)
        }
    }
}

/**
 * A round button showing [icon], described by [contentDescription] for accessibility; [size] is
 * its diameter.
 */
@Composable
@JvmName("KioskIconButton")
fun KioskIconButton(
    icon: KioskIcon,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalKioskColors.current.surface,
    border: Color? = LocalKioskColors.current.borderDefault,
    size: Dp = LocalKioskDimens.current.buttonHeight,
) {
    // The defaults of color, border and size are read from the composition locals at each call.
    // The icon color follows enabled.
    val colors = LocalKioskColors.current
    PressableSurface(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled,
        shape = CircleShape,
        color = color,
        border = border,
        contentDescription = contentDescription,
    ) {
        // The icon is passed to d_2.c at half the button's diameter; a 64dp button gives 32dp.
        d_2.c(icon, if (enabled) colors.textPrimary else colors.textSecondary, Modifier, size * 0.5f)
    }
}
