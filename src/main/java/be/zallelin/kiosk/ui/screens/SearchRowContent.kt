/*
 * Draws a single row for selection screens. Kind 0 shows a search icon and either the chosen
 * place's label or a search hint. Any other kind shows a title over a subtitle with a trailing
 * chevron. Both branches build a padded, vertically centred Row from the shared dimens and
 * colours. Only flow and state change meaning per kind, as the class comment sets out.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.flow.Place
import be.zallelin.kiosk.flow.FlowMarker
import be.zallelin.kiosk.ui.theme.KioskIcon
import app.design.KioskDimens
import app.messages.LocalizedMessages
import be.zallelin.kiosk.ui.theme.KioskIconImage
import be.zallelin.kiosk.ui.theme.LocalKioskTypography

/**
 * What flow and state hold depends on kind. For 0 they are a nullable FlowMarker and
 * LocalizedMessages; for any other kind they are two non-null Strings, and a mismatch fails at the
 * cast.
 */
class SearchRowContent(
    val dimens: KioskDimens, val colors: KioskColors,
    val flow: Any?, val state: Any?, val kind: Int,
) : @Composable (Any?) -> Unit {
    /**
     * invoke returns the value of the when, which is Unit from each Row call. The scope argument
     * is never read.
     */
    @Composable override fun invoke(scope: Any?) = when (kind) {
        0 -> {
            // The nullable cast lets flow be null, which is treated the same as nothing chosen.
            val selection = flow as FlowMarker?
            val messages = state as LocalizedMessages
            Row(Modifier.padding(horizontal = dimens.touch.dp), verticalAlignment = Alignment.CenterVertically) {
                KioskIconImage(KioskIcon.SEARCH, colors.primary, size = dimens.plate.dp)
                Spacer(Modifier.width(12.dp))
                // a chosen place shows its label, otherwise the search hint
                val place = selection as? Place
                val text = place?.text ?: messages.searchHint()
                // Style and colour both switch on the same test: bodyStrong in the primary colour
                // for a chosen place, body in muted for the hint.
                val style = if (place != null) LocalKioskTypography.current.bodyStrong else LocalKioskTypography.current.body
                Text(text, color = if (place != null) colors.primary else colors.muted,
                    overflow = TextOverflow.Ellipsis, maxLines = 2, style = style)
            }
        }
        // pick row: title and subline, then a chevron
        else -> {
            val title = flow as String
            val subtitle = state as String
            Row(Modifier.padding(start = dimens.touch.dp, end = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text column all the width left over, so the chevron stays
                // at the end and long subtitles wrap, cut with an ellipsis after three lines.
                Column(Modifier.weight(1f)) {
                    // The title is drawn muted and the subtitle in the primary colour, so the
                    // subtitle carries the emphasis.
                    Text(title, color = colors.muted, style = LocalKioskTypography.current.itemTitle)
                    Text(subtitle, color = colors.primary, overflow = TextOverflow.Ellipsis, maxLines = 3,
                        style = LocalKioskTypography.current.caption)
                }
                Spacer(Modifier.width(8.dp))
                KioskIconImage(KioskIcon.CHEVRON_RIGHT, colors.muted, size = 22.dp)
            }
        }
    }
}
