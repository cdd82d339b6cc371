/*
 * Lays out a screen inside a BoxWithConstraints as a single vertically scrolling column, with the
 * header at the top and the footer pushed to the bottom. Spacing above, between and below changes
 * with isWide, isCompact and the form factor. A scroll hint is then drawn over the box, driven by
 * the same scroll state as the column.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.KioskColors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import be.zallelin.kiosk.ui.theme.FormFactor
import app.design.KioskDimens
import app.kiosk.util.ScrollHint

class ResponsiveLayoutContent(
    val dimens: KioskDimens,
    val isWide: Boolean,
    val isCompact: Boolean,
    val fullWidth: Boolean,
    val colors: KioskColors,
    val headerContent: @Composable ColumnScope.() -> Unit,
    val footerContent: @Composable ColumnScope.() -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {

        // The one scroll state is shared by the column and ScrollHint, so the hint tracks the real
        // scroll position.
        val scroll = rememberScrollState()

        // Wide and compact gives 8dp. Wide only gives touch. Neither gives gap. Compact only gives
        // touch.
        val top = if (isWide) (if (isCompact) 8.dp else dimens.touch.dp) else if (!isCompact) dimens.gap.dp else dimens.touch.dp

        // scrollable column at least as tall as the screen: header on top, footer at the bottom
        Column(

            modifier = Modifier

                .verticalScroll(scroll).heightIn(min = scope.maxHeight)

                .padding(horizontal = dimens.gutter.dp)

                .padding(top = top, bottom = if (isCompact) 4.dp else dimens.touch.dp),

            verticalArrangement = Arrangement.SpaceBetween,

            horizontalAlignment = Alignment.Start) {



            // heightIn comes after verticalScroll, so the minimum height applies to the scrolled
            // content. Short content is stretched to maxHeight and SpaceBetween pushes the footer
            // down, while taller content simply scrolls.
            Column {



                // Only tall, non-wide layouts get the extra gap above the header.
                if (dimens.formFactor == FormFactor.TALL && !isWide) {

                    Spacer(Modifier.height(dimens.gap.dp))

                }



                headerContent()

            }



            Column {



                // This fixed spacer keeps the footer apart from the header even when the content
                // fills the screen and SpaceBetween has no slack left to share.
                Spacer(Modifier.height(if (!isCompact && !isWide) dimens.gap.dp else dimens.touch.dp))



                footerContent()

            }

        }

        // It is called after the Column, so it draws on top of it. Its first colour is transparent
        // when fullWidth, and the surface colour otherwise.
        scope.ScrollHint(scroll, if (fullWidth) Color.Transparent else colors.surface, colors.outline, colors.surface)

    }

}
