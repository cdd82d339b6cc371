/*
 * Exposes the branding scheme's raw Long colours as Compose Color properties, converting on every
 * read through the private helper. Many properties only alias another property, so one scheme
 * field feeds several screen names. Nothing is cached.
 */
package be.zallelin.kiosk.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.design.ColorScheme

/**
 * The kiosk's colours as Compose colours, for the screens written against Color: a view of the
 * branding's [ColorScheme] under the names those screens use.
 */
@Immutable
class KioskColors(val scheme: ColorScheme) {
    /**
     * Each getter rebuilds its Color per access, so the only state is scheme; topBar and
     * stepActive below both resolve to scheme.primary through this getter.
     */
    val primary get() = color(scheme.primary)
    val onPrimary get() = color(scheme.onPrimary)
    val primaryDark get() = color(scheme.primaryRaised)
    val primaryLight get() = color(scheme.onPrimary)
    val primaryOutlined get() = scheme.accentOutlined
    val topBar get() = primary
    val stepActive get() = primary
    val accent get() = color(scheme.accent)
    val onAccent get() = color(scheme.onAccent)
    val onButton get() = onAccent
    val background get() = color(scheme.background)
    val surface get() = color(scheme.surface)
    val card get() = surface
    val ctaSecondary get() = surface
    val panel get() = color(scheme.panel)
    val surfaceVariant get() = panel
    val surfaceMuted get() = panel
    val iconContainer get() = panel
    val surfaceInput get() = color(scheme.fieldBackground)
    val control get() = surfaceInput
    val surfaceHighlight get() = color(scheme.selectedIconContainer)
    val selectedIconContainer get() = surfaceHighlight
    val borderActive get() = surfaceHighlight
    val selectedIconContent get() = color(scheme.selectedIconContent)
    /**
     * Five names share scheme.ink, so changing this line recolours all of them at once.
     */
    val ink get() = color(scheme.ink)
    val text get() = ink
    val textPrimary get() = ink
    val onSurface get() = ink
    val onBackground get() = ink
    val inkMuted get() = color(scheme.inkMuted)
    val muted get() = inkMuted
    val textSecondary get() = inkMuted
    val onSurfaceVariant get() = inkMuted
    val onBackgroundMuted get() = inkMuted
    val iconMuted get() = inkMuted
    val outline get() = color(scheme.outline)
    val border get() = outline
    val borderDefault get() = outline
    val divider get() = outline
    val stepInactive get() = outline
    val success get() = color(scheme.success)
    val danger get() = color(scheme.error)
    val error get() = danger
    val dangerContainer get() = color(scheme.dangerContainer)
    val warningContainer get() = color(scheme.noticeBackground)
    val noticeBackground get() = warningContainer

    /**
     * toULong keeps the Long's bits unchanged and hands them straight to Color's ULong
     * constructor, so scheme values must already use that layout.
     */
    private fun color(raw: Long) = Color(raw.toULong())
}
