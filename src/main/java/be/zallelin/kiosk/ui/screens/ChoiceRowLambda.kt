/*
 * Renders one of two composable bodies chosen by `kind`, following the Compose skip protocol: each
 * body first decides from the incoming change flags whether to run, and otherwise skips to the end
 * of its group so the previous output stays in place. Kind 0 shows the name held by a Diagnostics
 * value. Any other kind emits one layout node for a BoxWithConstraintsScope and calls the stored
 * body inside that node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.kiosk.Diagnostics

import androidx.compose.material3.Text
import androidx.compose.runtime.invokeComposable
import be.zallelin.kiosk.ui.theme.LocalKioskTypography
import v.b

/**
 * `content` must match `kind`: a Diagnostics for 0 and a ComposableLambda for any other value, or
 * the cast in invoke throws ClassCastException.
 */
class ChoiceRowLambda(val content: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val option = content as Diagnostics
                val scope = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // The body is skipped only when changed and 0x11 equals 16; for example, changed
                // 16 gives false, while 17 or 0 gives true and the text is composed.
                val flag = (changed and 0x11) != 16
                val composerImpl = scope as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(flag, changed and 1)) {
                    // Only the kiosk's name is shown, so other Diagnostics fields never reach this
                    // row.
                    scope.invokeComposable { Text(option.kioskName, style = LocalKioskTypography.current.label) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val body = content as androidx.compose.runtime.internal.ComposableLambda
                val boxScope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // The bits under mask 6 hold the scope's change state; 0 means unknown, so the
                // instance is compared and 4 (changed) or 2 (same) is recorded before the skip
                // test.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.Composer).changedInstance(boxScope)) 4 else 2
                }
                // With changed 18 the masked value is 18, so the body may be skipped; with 20 it
                // is 16, so the body runs.
                val flag = (changed and 0x13) != 18
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (composerImpl.shouldExecute(flag, changed and 1)) {
                    // Scrollable column at least as tall as the available space
                    val modifier = v.v0_2.d(
                        androidx.compose.foundation.i.k(
                            androidx.compose.ui.Modifier,
                            androidx.compose.foundation.i.j(composer),
                            true
                        ),
                        boxScope.b(),
                        0.0f,
                        2
                    )
                    val columnPolicy = v.v_2.a(v.g_2.c, androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.h_2.a(composer, modifier)
                    val createNode = androidx.compose.ui.node.f_2.b
                    // The node is created only while the composer is inserting, and useNode
                    // reattaches the existing one on recomposition; the endNode below must close
                    // it on every path that opens it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(createNode)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.j.p(composer, columnPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(composer, columnLocals, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(composer, columnHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(composer, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(composer, columnModifier, androidx.compose.ui.node.f_2.c)
                    body.invoke(v.y_2.a, composer, 54)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
