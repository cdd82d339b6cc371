/*
 * Provides two composable rows, picked by `kind`, each emitting one layout node that holds an
 * icon, a v.i.b call and a localized label coloured ColorScheme.onBackground. Kind 0 is the
 * confirmation row with KioskIcon.CHECK in the success colour, laid out with the Modifier passed
 * as the first argument. Any other kind is the restart row with KioskIcon.RESTART on a Modifier it
 * builds itself, and its label depends on the form factor. Both rows read their text style from
 * AppTypography.LocalTypography during composition and follow the same flag-check-then-run-or-skip
 * protocol.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon

import app.design.ColorScheme
import app.design.KioskDimens
import androidx.compose.runtime.j
import app.design.Typography
import app.design.AppTypography
import app.messages.LocalizedMessages

/**
 * All three captured values are read on every run of either body; `kind` alone selects the body,
 * and any value other than 0 selects the restart row.
 */
class IconButtonLambda(
    val config: ColorScheme,
    val formState: KioskDimens,
    val strings: LocalizedMessages,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val command = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // The first parameter here is the Modifier, so an unknown state (bits under 6
                // clear) is resolved by comparing its instance: 4 if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if ((command as androidx.compose.runtime.Composer).changedInstance(modifier)) 4 else 2
                }
                // Flags of 18 (modifier same, bit 16 set) make this false, so the composer may
                // skip; 20 gives 16 after masking and forces the body to run.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = command as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, command, 48)
                    val rowHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    // The caller's Modifier, not a fixed one, is passed on for this node, unlike
                    // the restart row, which builds its own.
                    val rowModifier = androidx.compose.ui.h_2.a(command, modifier)
                    val createNode = androidx.compose.ui.node.f_2.b
                    // startReusableNode must be paired with the endNode after the label; the
                    // createNode/useNode split creates the node on first composition and reuses it
                    // on later ones.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.j.p(command, rowPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(command, rowLocals, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(command, rowHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(command, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(command, rowModifier, androidx.compose.ui.node.f_2.c)
                    val icon = KioskIcon.CHECK
                    val colors = config
                    // Icon size follows formState.iconSize here, whereas the restart row passes a
                    // fixed 24.
                    org.slf4j.helpers.d_2.c(icon, colors.success, null, formState.iconSize, 2.6f, command, 24582, 4)
                    v.i.b(command, v.v0_2.g(androidx.compose.ui.Modifier, 10f))
                    // confirmedLabel() is called on every run of this body rather than cached.
                    val text = strings.confirmedLabel()
                    val typographyLocal = AppTypography.LocalTypography
                    // The style is read from AppTypography.LocalTypography at this point in the
                    // composition, not captured when the lambda is built.
                    val style = (composerImpl.consume(typographyLocal) as Typography).body
                    b0.o_2.b(
                        text, null, colors.onBackground, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        style, command, 0, 0, 131066
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val command = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // p1 is never read here, so only bit 0 and bit 16 matter: 16 alone lets the body
                // skip, while 17 or 0 makes it run.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = command as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // Unlike kind 0, the Modifier is built from the Modifier companion with 16f
                    // and 0.0f, so any Modifier passed as p1 is ignored.
                    val padded = v.i.i(modifierCompanion, 16f, 0.0f, 2)
                    val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, command, 48)
                    val rowHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.h_2.a(command, padded)
                    val createNode = androidx.compose.ui.node.f_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.j.p(command, rowPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(command, rowLocals, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(command, rowHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(command, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(command, rowModifier, androidx.compose.ui.node.f_2.c)
                    val icon = KioskIcon.RESTART
                    val colors = config
                    org.slf4j.helpers.d_2.c(icon, colors.onBackground, null, 24f, 0.0f, command, 3078, 20)
                    v.i.b(command, v.v0_2.g(modifierCompanion, 8f))
                    // TALL picks restartLabelTall(); any other form factor falls back to
                    // restartLabel().
                    val text = if (formState.formFactor == FormFactor.TALL) {
                        strings.restartLabelTall()
                    } else {
                        strings.restartLabel()
                    }
                    val typographyLocal = AppTypography.LocalTypography
                    // As in the confirmation row, the style is read at composition time, so both
                    // rows follow whichever Typography is provided above them.
                    val style = (composerImpl.consume(typographyLocal) as Typography).body
                    b0.o_2.b(
                        text, null, colors.onBackground, null, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        style, command, 0, 27648, 106490
                    )
                    // Closes the row node opened by startReusableNode above.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
