/*
 * Draws one of three kinds of kiosk list entry as a content lambda that takes a PressableScope, a
 * Composer and change flags. Each constructor fixes kind and puts its arguments into the shared
 * untyped fields label, item and resources, which invoke casts back by kind. Kind 0 builds a
 * column with a text over a date, kind 1 a row with an icon and a label, and kind 2 a row with two
 * colour swatches, the template name and a selection mark. All three use selected and the
 * ColorScheme to pick colours or spacing. invoke either emits the whole node tree or skips to the
 * group end when the change flags allow.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.i
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j
import f1.a
import f1.b
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.h_2
import androidx.compose.ui.node.f_2
import autosize.AutoSizeSteps
import be.zallelin.kiosk.data.LayoutTemplate
import be.zallelin.kiosk.ui.theme.KioskIcon
import widgets.KioskWidgets
import app.messages.LocalizedMessages
import app.messages.LocalizedText
import layout.Arrangements
import layout.BoxAlignment
import layout.Boxes
import layout.ColumnMeasure
import layout.Paddings
import layout.PressableScope
import layout.RowMeasure
import layout.Sizes
import layout.WeightElement
import org.slf4j.helpers.d_2
import app.design.ColorPalettes
import app.design.ColorScheme
import app.design.KioskDimens
import java.time.LocalDate
import kotlin.jvm.functions.Function3
import app.design.AppTypography
import app.design.Typography

/**
 * Instances are passed where a three-argument content function is expected; invoke returns Unit
 * and acts only by emitting nodes into the Composer.
 */
class ScreenSectionLambda : Function3<PressableScope, Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 comes from the LocalDate constructor, 1 from the KioskIcon
     * constructor and 2 from the LayoutTemplate constructor, which reaches the else branch.
     */
    @JvmField val kind: Int
    @JvmField val selected: Boolean
    @JvmField val colors: ColorScheme
    /**
     * What these three slots hold depends on kind, and invoke casts them back, so a kind that does
     * not match the stored types throws ClassCastException.
     */
    @JvmField val label: Any?
    @JvmField val item: Any?
    @JvmField val resources: Any?

    constructor(selected: Boolean, item: KioskIcon, colors: ColorScheme, dimens: KioskDimens, label: String) {
        this.kind = 1
        this.selected = selected
        this.colors = colors
        this.label = label
        this.item = item
        this.resources = dimens
    }

    /**
     * The KioskDimens goes into label and the LocalizedText into resources, the order the else
     * branch of invoke reads them in.
     */
    constructor(dimens: KioskDimens, selected: Boolean, item: LayoutTemplate, colors: ColorScheme, resources: LocalizedText) {
        this.kind = 2
        this.selected = selected
        this.colors = colors
        this.label = dimens
        this.item = item
        this.resources = resources
    }

    constructor(selected: Boolean, colors: ColorScheme, label: String, item: LocalDate, resources: LocalizedMessages) {
        this.kind = 0
        this.selected = selected
        this.colors = colors
        this.label = label
        this.item = item
        this.resources = resources
    }

    override fun invoke(scope: PressableScope, composer: Composer, changed: Int) {
        // Only bits 0 and 4 of changed are tested: changed 16 gives 16 and 0x11 = 16, so
        // hasChanges is false; changed 17 gives 17, so hasChanges is true.
        val hasChanges = (changed and 0x11) != 16
        val composerImpl = composer as androidx.compose.runtime.Composer
        // When shouldExecute returns false, nothing below is emitted and skipToGroupEnd keeps the
        // earlier output of this group.
        if (composerImpl.shouldExecute(hasChanges, changed and 1)) {
            when (kind) {
                0 -> {
                    val text = label as String
                    val longTime = item as LocalDate
                    val resources = resources as LocalizedMessages
                    val modifier = Paddings.symmetric(Modifier, 14f, 6f)
                    val columnMeasurePolicy = ColumnMeasure.policy(Arrangements.top, Alignment.CenterHorizontally, composer, 48)
                    val localeValue: Int = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materialized = h_2.a(composer, modifier)
                    val constructor = f_2.b
                    // Emit the layout node: reuse or create it, then apply policy, locals, key hash and modifier.
                    composerImpl.startReusableNode()
                    // inserting is true the first time this spot is composed, so a node is
                    // created; on later passes the existing node is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    j.p(composer, columnMeasurePolicy, f_2.e)
                    j.p(composer, currentCompositionLocalMap, f_2.d)
                    j.p(composer, localeValue, f_2.f)
                    j.l(composer, f_2.g)
                    j.p(composer, materialized, f_2.c)
                    val typographyLocal = AppTypography.LocalTypography
                    val typography = (composerImpl.consume(typographyLocal) as Typography).emphasis
                    // A selected entry draws its title in onAccent, an unselected one in
                    // textPrimary.
                    b0.o_2.b(text, null, if (selected) colors.onAccent else colors.textPrimary, null, 0L, null,
                        0L, null, 0L, 0, false, 1, 0, typography, composer, 0, 24576, 114682)
                    // The month list is indexed from zero, so month 3 reads entry 2; day 7 of that
                    // month gives "7", a space, then the third month name.
                    val date = "${longTime.dayOfMonth} ${resources.monthNames().get(longTime.monthValue - 1)}"
                    val style = (composerImpl.consume(typographyLocal) as Typography).secondary
                    // The selected date colour is derived from onAccent with a factor of 0.8,
                    // which keeps it apart from the title, while the unselected date uses
                    // textSecondary.
                    b0.o_2.b(date, null, if (selected) s_2.b(colors.onAccent, 0.8f) else colors.textSecondary,
                        null, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 24576, 114682)
                    // Closes the column; the title and the date are its children because both are
                    // emitted between the start and this end.
                    composerImpl.endNode()
                }
                1 -> {
                    val icon = item as KioskIcon
                    val dimens = resources as KioskDimens
                    val text = label as String
                    // Selecting the entry narrows the leading padding from 22 to 14 and, below,
                    // the spacer from 16 to 10, so the label starts 14 units further left in
                    // total.
                    val horizontalPadding: Float = if (selected) 14.0f else 22.0f
                    val modifier = Paddings.symmetricWithDefaults(Modifier, horizontalPadding, 0.0f, 2)
                    val rowMeasurePolicy = RowMeasure.policy(Arrangements.start, Alignment.CenterVertically, composer, 48)
                    val localeValue: Int = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materialized = h_2.a(composer, modifier)
                    val constructor = f_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    j.p(composer, rowMeasurePolicy, f_2.e)
                    j.p(composer, currentCompositionLocalMap, f_2.d)
                    j.p(composer, localeValue, f_2.f)
                    j.l(composer, f_2.g)
                    j.p(composer, materialized, f_2.c)
                    // The icon is always tinted with accent and sized by dimens.iconSize, whether
                    // or not the entry is selected.
                    d_2.c(icon, colors.accent, null, dimens.iconSize, 0.0f, composer, 0, 20)
                    Paddings.spacer(composer, Sizes.width(Modifier, if (selected) 10.0f else 16.0f))
                    val typography = (composerImpl.consume(AppTypography.LocalTypography) as Typography).body
                    val span = typography.a
                    val textColor = colors.accent
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The label takes the row width left after padding, icon and spacer, and that
                    // width is the space the automatic font sizing has to fit.
                    val weight = WeightElement(1.0f, true)
                    val fontSize = span.b
                    d_2.q(fontSize)
                    // Shrink the label down to 68% of its font size in 1sp steps when it does not fit.
                    val minFontSize = d_2.S(0xff00000000L and fontSize, o1.m_2.c(fontSize) * 0.68f)
                    val maxFontSize = span.b
                    val stepSize = d_2.F(1)
                    // The size range runs from minFontSize up to the body style's own font size,
                    // so a label that already fits is drawn at its normal size.
                    b0.o_2.b(text, weight, textColor, AutoSizeSteps(minFontSize, maxFontSize, stepSize), 0L,
                        null, 0L, null, 0L, 0, false, 1, 0, typography, composer, 0, 27648, 106480)
                    composerImpl.endNode()
                }
                else -> {
                    val dimens = label as KioskDimens
                    val template = item as LayoutTemplate
                    val texts = resources as LocalizedText
                    val node = composerImpl.applier
                    // One spacing value sets the row's horizontal padding and both spacers, so
                    // changing dimens.spacing moves all three gaps together.
                    val spacing = dimens.spacing
                    val modifier = Paddings.symmetric(Modifier, spacing, 12f)
                    val rowMeasurePolicy = RowMeasure.policy(Arrangements.start, Alignment.CenterVertically, composer, 48)
                    val localeValue: Int = composerImpl.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val materialized = h_2.a(composer, modifier)
                    val constructor = f_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = f_2.e
                    j.p(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocals = f_2.d
                    j.p(composer, currentCompositionLocalMap, setLocals)
                    val setKeyHash = f_2.f
                    j.p(composer, localeValue, setKeyHash)
                    val applyReuse = f_2.g
                    j.l(composer, applyReuse)
                    val setModifier = f_2.c
                    j.p(composer, materialized, setModifier)
                    // Two overlapping colour swatches previewing the template.
                    val swatchSize = 44f
                    // The swatch box is 66 wide and 44 high: the back circle spans 0 to 44 and the
                    // front circle 22 to 66, so the two overlap by 22.
                    val swatchModifier = Sizes.size(Modifier, 66f, swatchSize)
                    val measurePolicy = Boxes.measurePolicy(Alignment.TopStart)
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = h_2.a(composer, swatchModifier)
                    // This second node is nested inside the row because the row's endNode has not
                    // run yet.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    j.p(composer, measurePolicy, setMeasurePolicy)
                    j.p(composer, boxLocalMap, setLocals)
                    f1.f0_2.s(boxKeyHash, composer, setKeyHash, composer, applyReuse)
                    j.p(composer, boxMaterialized, setModifier)
                    val backSquare = Sizes.square(Modifier, swatchSize)
                    // The back swatch is the template's primary colour, the front one its accent.
                    val backgroundColor = ColorPalettes.parseColor(template.primaryColor)
                    // If the template colour does not parse, a fixed fallback colour is used
                    // instead of failing.
                    val backgroundValue = y_2.b(backgroundColor ?: -15918294)
                    val circle = androidx.compose.foundation.shape.CircleShape
                    // The back circle is filled with the template's primary colour and then given
                    // a 2-wide border in colors.outline.
                    val backSwatch = i.f(backSquare, backgroundValue, circle)
                    val borderWidth = 2f
                    Boxes.box(i.g(backSwatch, borderWidth, colors.outline, circle), composer, 0)
                    val center = Alignment.CenterEnd
                    // CenterEnd places the front circle against the right edge of the 66-wide box;
                    // its 44 height fills the box, so it lines up vertically with the back circle.
                    val frontSquare = Sizes.square(BoxAlignment.instance.aligned(center), swatchSize)
                    val accentColor = ColorPalettes.parseColor(template.accentColor)
                    // The front circle is emitted after the back one, so it paints over the shared
                    // 22-wide strip; its border uses onAccent instead of outline.
                    Boxes.box(
                        i.g(i.f(frontSquare, y_2.b(accentColor ?: -18432), circle), borderWidth, colors.onAccent, circle),
                        composer,
                        0)
                    // Closes the swatch box. The endNode() calls below close the text column and
                    // then the outer row.
                    composerImpl.endNode()
                    Paddings.spacer(composer, Sizes.width(Modifier, spacing))
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight = WeightElement(1.0f, true)
                    // This column takes the weighted width between the two spacers, which pushes
                    // the selection mark to the row's end.
                    val columnMeasurePolicy = ColumnMeasure.policy(Arrangements.top, Alignment.Start, composer, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = h_2.a(composer, weight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    j.p(composer, columnMeasurePolicy, setMeasurePolicy)
                    j.p(composer, columnLocalMap, setLocals)
                    f1.f0_2.s(columnKeyHash, composer, setKeyHash, composer, applyReuse)
                    j.p(composer, columnMaterialized, setModifier)
                    val name = template.name
                    val typographyLocal = AppTypography.LocalTypography
                    val nameStyle = (composerImpl.consume(typographyLocal) as Typography).body
                    // The template name is drawn in textPrimary whether or not the entry is
                    // selected; only the mark at the end reflects selection.
                    b0.o_2.b(name, null, colors.textPrimary, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        nameStyle, composer, 0, 0, 131066)
                    // Both paths open a replace group with its own key, so switching isDefault
                    // replaces the optional label cleanly and does not leave stale slots behind.
                    if (template.isDefault) {
                        composerImpl.startReplaceGroup(432891392)
                        // Only two languages are covered: Dutch when texts.isDutch is set, English
                        // otherwise.
                        val defaultLabel = if (texts.isDutch) "Standaard" else "Default"
                        val defaultStyle = (composerImpl.consume(typographyLocal) as Typography).secondary
                        b0.o_2.b(defaultLabel, null, colors.textSecondary, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, defaultStyle, composer, 0, 0, 131066)
                    } else {
                        composerImpl.startReplaceGroup(432951935)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    Paddings.spacer(composer, Sizes.width(Modifier, spacing))
                    // The mark is the last child of the row, after the final spacer, and it
                    // receives the same selected flag as the rest of the entry.
                    KioskWidgets.selectionMark(selected, null, composer, 0)
                    // Closes the outer row; kind 2 opens three nodes (row, swatch box, text
                    // column) and closes them in reverse order, and the counts must stay equal.
                    composerImpl.endNode()
                }
            }
        } else {
            // Skipping leaves the emitted nodes in place, so any changes to fields such as
            // selected show only once a pass runs with hasChanges true.
            composerImpl.skipToGroupEnd()
        }
    }
}
