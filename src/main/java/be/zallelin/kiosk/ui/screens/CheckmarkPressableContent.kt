/*
 * Builds the content of a row from captured flags. checked picks KioskIcon.CHECK or ARROW_RIGHT
 * and the confirmed or connection-required message, and both go out in palette.primary. Each
 * invoke first asks the composer whether this group must run; if not, it skips to the group end
 * and the earlier output stays. When it runs, it opens one reusable layout node, sets its measure
 * policy, locals, key hash and modifier, makes the icon call, a call with the modifier and 6f, and
 * the text call, then closes the node with endNode(). bold only changes which text style is read
 * from LocalTypography.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import app.design.AppTypography
import app.design.ColorScheme
import app.design.KioskDimens
import app.messages.LocalizedMessages
import be.zallelin.kiosk.ui.theme.KioskIcon
import androidx.compose.runtime.j
import app.design.Typography

/**
 * The constructor values are fixed per instance and read on every run. The field named typography
 * supplies only iconSize.
 */
class CheckmarkPressableContent(
    val checked: Boolean,
    val palette: ColorScheme,
    val typography: KioskDimens,
    val labels: LocalizedMessages,
    val bold: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Unit {
        p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(changed and 0x00000011 != 0x00000010, changed and 0x00000001)) {
            // Emits the row's layout node and applies its measure policy, locals and modifier.
            val measurePolicy = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = androidx.compose.ui.Modifier
            val materialized = androidx.compose.ui.h_2.a(composer, modifier)
            val factory = androidx.compose.ui.node.f_2.b
            // startReusableNode() opens the node that endNode() at the end closes. On first
            // composition inserting is true and a node is made from the factory; later passes
            // reuse the existing one.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // These property writes must follow the create-or-use step above and come before any
            // child call.
            androidx.compose.runtime.j.p(composer, measurePolicy, androidx.compose.ui.node.f_2.e)
            androidx.compose.runtime.j.p(composer, localMap, androidx.compose.ui.node.f_2.d)
            androidx.compose.runtime.j.p(composer, compositeKeyHash, androidx.compose.ui.node.f_2.f)
            androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
            androidx.compose.runtime.j.p(composer, materialized, androidx.compose.ui.node.f_2.c)
            org.slf4j.helpers.d_2.c(
                if (checked) KioskIcon.CHECK else KioskIcon.ARROW_RIGHT,
                palette.primary,
                null,
                typography.iconSize,
                0.0f,
                composer,
                0,
                20,
            )
            v.i.b(composer, v.v0_2.c(modifier, 6f))
            // checked true gives tripAlreadyConfirmed() and false gives
            // connectionRequiredFooter(), matching the icon choice above.
            val text = if (checked) labels.tripAlreadyConfirmed() else labels.connectionRequiredFooter()
            // A bold label starts from actionLabel with one property changed. Otherwise actionHint
            // is used as is. Both keyed branches share the single endReplaceGroup() that follows.
            val style = if (bold) {
                composerImpl.startReplaceGroup(642338218)
                f1.j0_2.a(
                    (composerImpl.consume(AppTypography.LocalTypography) as Typography).actionLabel,
                    0L,
                    androidx.compose.ui.text.font.FontWeight.SemiBold,
                    null,
                    0L,
                    0L,
                    null,
                    16777211,
                )
            } else {
                composerImpl.startReplaceGroup(642339946)
                (composerImpl.consume(AppTypography.LocalTypography) as Typography).actionHint
            }
            composerImpl.endReplaceGroup()
            // The text gets palette.primary and the style chosen above, so bold changes only the
            // style and never the colour or wording.
            b0.o_2.b(
                text,
                null,
                palette.primary,
                null,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                style,
                composer,
                0,
                24576,
                114682,
            )
            composerImpl.endNode()
        } else {
            // Skipping leaves the node and its children from the last run in place.
            composerImpl.skipToGroupEnd()
        }
    }
}
