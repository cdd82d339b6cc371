// Stand-in for the renamed text-style helpers (package f1 of the minified Compose the decompiled
// screens call): j0_2.b = the TextStyle constructor, j0_2.a = TextStyle.copy, f0_2.s the composite-key-hash update of a
// layout node. Font sizes and line heights come packed as TextUnit raw values.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object j0_2 {
    /** TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) with the rest at defaults. */
    @JvmStatic
    fun b(fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long, defaults: Int): TextStyle =
        TextStyle(
            fontSize = TextUnit(fontSize),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = TextUnit(letterSpacing),
            lineHeight = TextUnit(lineHeight),
        )

    /**
     * TextStyle.copy(fontSize, fontWeight, fontStyle, letterSpacing, lineHeight, textAlign); [defaults]
     * marks the ones left as they are, numbered as in copy's full list.
     */
    @JvmStatic
    fun a(
        style: TextStyle, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        lineHeight: Long, textAlign: TextAlign?, defaults: Int,
    ): TextStyle {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return style.copy(
            fontSize = if (given(1)) TextUnit(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight else style.fontWeight,
            fontStyle = if (given(3)) fontStyle else style.fontStyle,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else style.letterSpacing,
            textAlign = if (given(15) && textAlign != null) textAlign else style.textAlign,
            lineHeight = if (given(17)) TextUnit(lineHeight) else style.lineHeight,
        )
    }
}

/** TextStyle.spanStyle (a) with its fontSize (b), and paragraphStyle (b) with its lineHeight (c), as raw values. */
val TextStyle.a: SpanStyle
    get() = spanStyle

val SpanStyle.b: Long
    get() = fontSize.packedValue

val TextStyle.b: ParagraphStyle
    get() = paragraphStyle

val ParagraphStyle.c: Long
    get() = lineHeight.packedValue

object f0_2 {
    /** Sets a layout node's composite key hash, then reconciles [update]. */
    @JvmStatic
    fun s(hash: Int, composer: Composer, setHash: Function2<*, *, Unit>, composer2: Composer, update: Function1<*, Unit>) {
        j.p(composer, hash, setHash)
        j.l(composer2, update)
    }
}
