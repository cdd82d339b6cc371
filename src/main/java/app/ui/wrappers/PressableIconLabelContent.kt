/*
 * Renders one row whose layout depends on mode. The untyped content field is cast at render time
 * to the lambda type that the chosen branch expects. Callers must therefore pass null or a
 * RowScope lambda for mode 0, and null or a plain composable lambda for any other mode. Colours
 * and spacing come from the colors and dimens passed in, and text styles come from
 * LocalKioskTypography. In mode 0, selected changes the badge colours. In other modes, it decides
 * between the label with a check mark and a subtitle placeholder.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.KioskColors
import be.zallelin.kiosk.ui.theme.Dimens
import app.kiosk.util.IconBadge
import app.kiosk.util.CheckMark
import be.zallelin.kiosk.ui.theme.KioskIcon
import org.slf4j.helpers.d_2
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * Content of a pressable row. Mode 0 shows an icon badge, a label with an optional subtitle and
 * trailing content; any other mode shows an icon, leading content and a single label.
 */
internal class PressableIconLabelContent(
    private val mode: Int,
    private val dimens: Dimens,
    private val icon: KioskIcon?,
    private val colors: KioskColors,
    private val label: String,
    private val selected: Boolean,
    private val subtitle: String?,
    private val content: Any?,
) {

    @Composable
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    operator fun invoke() {
        when (mode) {
            0 -> {
                // The trailing lambda runs inside the Row, so it can use RowScope modifiers such
                // as weight.
                @Suppress("UNCHECKED_CAST")
                val trailingContent = content as (@Composable RowScope.() -> Unit)?

                Row(
                    modifier = Modifier.padding(horizontal = dimens.spacing, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (icon != null) {
                        IconBadge(
                            icon = icon,
                            background = if (selected) colors.selectedIconContainer else colors.iconContainer,
                            tint = if (selected) colors.selectedIconContent else colors.textPrimary,
                        )
                        // The gap sits inside the icon check, so with no icon the text starts
                        // right at the row's horizontal padding.
                        Spacer(Modifier.width(dimens.spacing))
                    }
                    // weight(1f) gives the text column all width the badge and trailing content
                    // leave, which pushes the trailing content to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = label,
                            color = colors.textPrimary,
                            style = LocalKioskTypography.current.titleMedium,
                        )
                        // A null, empty or whitespace-only subtitle adds no second line. The check
                        // also smart-casts subtitle to non-null for the Text below.
                        if (!subtitle.isNullOrBlank()) {
                            Text(
                                text = subtitle,
                                modifier = Modifier.padding(top = 2.dp),
                                color = colors.textSecondary,
                                style = LocalKioskTypography.current.bodySmall,
                            )
                        }
                    }
                    // The spacer is added only together with the trailing content, so a row
                    // without it ends with no stray gap.
                    if (trailingContent != null) {
                        Spacer(Modifier.width(dimens.spacing))
                        trailingContent()
                    }
                }
            }

            else -> {
                // In this layout the content lambda has no receiver and is drawn between the icon
                // and the label.
                @Suppress("UNCHECKED_CAST")
                val leadingContent = content as (@Composable () -> Unit)?

                Row(
                    modifier = Modifier.padding(horizontal = dimens.spacing, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (icon != null) {
                        // Unlike the mode 0 badge, the icon here is tinted textSecondary and sized
                        // by dimens.iconSize.
                        d_2.c(icon, colors.textSecondary, Modifier, dimens.iconSize)
                        Spacer(Modifier.width(12.dp))
                    }
                    if (leadingContent != null) {
                        leadingContent()
                        Spacer(Modifier.width(12.dp))
                    }
                    // An empty label on an unselected row shows the subtitle in secondary colour
                    // instead, and a null subtitle gives an empty text. For example, label "" with
                    // selected false shows the subtitle. Label "" with selected true takes the
                    // else branch, showing an empty label followed by the check mark.
                    if (label.isEmpty() && !selected) {
                        Text(
                            text = subtitle.orEmpty(),
                            modifier = Modifier.weight(1f),
                            color = colors.textSecondary,
                            style = LocalKioskTypography.current.bodyMedium,
                        )
                    } else {
                        // fill = false lets the label shrink to its text width, so the check mark
                        // sits right after the text rather than at the row's end.
                        Text(
                            text = label,
                            modifier = Modifier.weight(1f, fill = false),
                            color = colors.textPrimary,
                            style = LocalKioskTypography.current.titleMedium,
                        )
                        // Only this branch shows selection, so the check mark never appears when
                        // the subtitle placeholder is shown.
                        if (selected) {
                            CheckMark(true)
                        }
                    }
                }
            }
        }
    }
}
