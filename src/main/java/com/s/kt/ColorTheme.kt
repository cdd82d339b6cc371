/*
 * Holds seventeen color strings for a UI theme and turns them into Android color values. Callers
 * look up a color by ThemeColor through colorHex, which also derives the lightest and darkest base
 * by comparing the brightness of base1 and base9. The toColorStateList, toColorInt and
 * toStateListDrawable paths all go through toColorList, which applies a per-state alpha with
 * withAlpha, parses the result and drops entries that fail. Instances are immutable and
 * Parcelable, and the parcel constructor reads the strings back in the exact order writeToParcel
 * writes them.
 */
package com.s.kt

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import com.stripe.logwriter.AndroidLog
import kotlin.math.roundToInt

class ColorTheme: Parcelable {
    /**
     * Each field holds a color string exactly as given. Nothing is validated at construction, so a
     * bad value only surfaces when some method parses it.
     */
    private val accentColorValue: String
    private val primaryColorValue: String
    private val secondaryColorValue: String
    private val disabledColorValue: String
    private val successColorValue: String
    private val warningColorValue: String
    private val criticalColorValue: String
    private val base1ColorValue: String
    private val base2ColorValue: String
    private val base3ColorValue: String
    private val base4ColorValue: String
    private val base5ColorValue: String
    private val base6ColorValue: String
    private val base7ColorValue: String
    private val base8ColorValue: String
    private val base9ColorValue: String
    private val secondaryButtonBackgroundColorValue: String

    companion object {
        /**
         * blankTheme and emptyTheme are built from identical arguments, so equals treats them as
         * equal and they share a hash code.
         */
        val blankTheme: ColorTheme = ColorTheme("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

        val emptyTheme: ColorTheme = ColorTheme("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ColorTheme> = object : Parcelable.Creator<ColorTheme> {
            override fun createFromParcel(parcel: Parcel): ColorTheme {
                return ColorTheme(parcel)
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(int: Int): Array<ColorTheme?> {
                return arrayOfNulls(int)
            }
        }

        // Mean of the red, green and blue channels of the color.
        private fun averageBrightness(str: String): Double {
            // Alpha is never read, so two colors that differ only in transparency count as equally
            // bright. For example, #FF8000 gives (255 + 128 + 0) / 3 = 127.67. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse, and that exception
            // reaches the caller.
            val numArr = arrayOfNulls<Int>(3)
            val parseColor: Int = Color.parseColor(str)
            numArr[0] = Color.red(parseColor)
            numArr[1] = Color.green(parseColor)
            numArr[2] = Color.blue(parseColor)
            var d = 0.0
            var size = 0
            for (num in numArr) {
                d += num!!.toDouble()
                size++
            }
            return if (size == 0) {
                Double.NaN
            } else d / size
        }

        /**
         * When both colors are equally bright, the second argument is returned. On a tie,
         * getDarkestBase and getLightestBase therefore both return base9.
         */
        fun darker(color1: String, color2: String): String {
            return if (averageBrightness(color1) < averageBrightness(color2)) color1 else color2
        }

        fun lighter(color1: String, color2: String): String {
            return if (averageBrightness(color1) > averageBrightness(color2)) color1 else color2
        }
    }


    constructor(accentColorValue: String, primaryColorValue: String, secondaryColorValue: String, disabledColorValue: String, successColorValue: String, warningColorValue: String, criticalColorValue: String, base1ColorValue: String, base2ColorValue: String, base3ColorValue: String, base4ColorValue: String, base5ColorValue: String, base6ColorValue: String, base7ColorValue: String, base8ColorValue: String, base9ColorValue: String, secondaryButtonBackgroundColorValue: String) {
        this.accentColorValue = accentColorValue
        this.primaryColorValue = primaryColorValue
        this.secondaryColorValue = secondaryColorValue
        this.disabledColorValue = disabledColorValue
        this.successColorValue = successColorValue
        this.warningColorValue = warningColorValue
        this.criticalColorValue = criticalColorValue
        this.base1ColorValue = base1ColorValue
        this.base2ColorValue = base2ColorValue
        this.base3ColorValue = base3ColorValue
        this.base4ColorValue = base4ColorValue
        this.base5ColorValue = base5ColorValue
        this.base6ColorValue = base6ColorValue
        this.base7ColorValue = base7ColorValue
        this.base8ColorValue = base8ColorValue
        this.base9ColorValue = base9ColorValue
        this.secondaryButtonBackgroundColorValue = secondaryButtonBackgroundColorValue
    }

    /**
     * Reads the 17 strings in the same order that writeToParcel writes them, and changing either
     * order would swap colors between fields. A null string in the parcel makes the !! operator
     * throw NullPointerException.
     */
    private constructor(parcel: Parcel): this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    /**
     * Plain entries return the stored string unchanged. LightestBase and DarkestBase are
     * recomputed on each call by parsing base1 and base9, so they throw if either one is not a
     * parseable color.
     */
    fun colorHex(base: ThemeColor): String {
        return when (base) {
            ThemeColor.Accent -> accentColorValue
            ThemeColor.Primary -> primaryColorValue
            ThemeColor.Secondary -> secondaryColorValue
            ThemeColor.Disabled -> disabledColorValue
            ThemeColor.Success -> successColorValue
            ThemeColor.Warning -> warningColorValue
            ThemeColor.Critical -> criticalColorValue
            ThemeColor.Base1 -> base1ColorValue
            ThemeColor.Base2 -> base2ColorValue
            ThemeColor.Base3 -> base3ColorValue
            ThemeColor.Base4 -> base4ColorValue
            ThemeColor.Base5 -> base5ColorValue
            ThemeColor.Base6 -> base6ColorValue
            ThemeColor.Base7 -> base7ColorValue
            ThemeColor.Base8 -> base8ColorValue
            ThemeColor.Base9 -> base9ColorValue
            ThemeColor.SecondaryButtonBackground -> secondaryButtonBackgroundColorValue
            ThemeColor.LightestBase -> getLightestBase()
            ThemeColor.DarkestBase -> getDarkestBase()

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDarkestBase(): String {
        return darker(base1ColorValue, base9ColorValue)
    }

    fun getLightestBase(): String {
        return lighter(base1ColorValue, base9ColorValue)
    }

    /**
     * Builds a one-entry ColorStateList and takes its default color. For a single entry, that is
     * the entry's parsed color with the alpha applied. Returns null when the color cannot be
     * parsed.
     */
    fun toColorInt(
        base: ThemeColor,
        alpha: Float = 1.0f,
    ): Int? {
        return toColorStateList(base, alpha)?.defaultColor
    }

    // Pairs each state set with its parsed color; colors that fail to parse are logged and skipped.
    private fun toColorList(colors: Map<StateSet, ThemeColor>, alphas: Map<StateSet, Float>): List<Pair<IntArray, Int>>? {
        // Entries whose lookup or parse throws are dropped, so the result can be shorter than the
        // map. ifEmpty turns an empty input, or one where every entry failed, into null rather
        // than an empty list.
        return colors.mapNotNull {
            val ( state, hex) = it
            // newHex starts as the enum name, so the log names the ThemeColor if colorHex or
            // withAlpha throws. Once withAlpha succeeds it holds the composed string, so a parse
            // failure logs that string instead.
            var newHex: String = hex.name
            kotlin.runCatching {
                // A state with no entry in alphas is treated as fully opaque (1f).
                newHex = withAlpha(colorHex(hex), alphas.get(state) ?: 1f)
                Color.parseColor(newHex)
            }.map {
                // Pairs the state's IntArray with the parsed ARGB int.
                state.stateSet to it
            }.onFailure {
                AndroidLog.e("StripeUiComponents", "Could not parse color: $newHex.", it)
            }.getOrNull()
        }.ifEmpty { null }
    }

    /**
     * Entry order follows the map's iteration order. ColorStateList uses the first state set that
     * matches a view's state, so more specific states have to come before broader ones.
     */
    fun toColorStateList(colors: Map<StateSet, ThemeColor>, alphas: Map<StateSet, Float> = emptyMap()): ColorStateList? {
        // unzip splits the pairs into two parallel lists, state arrays and colors, which become
        // the two index-matched arrays the ColorStateList constructor takes.
        return toColorList(colors, alphas)?.unzip()?.let { ColorStateList(it.first.toTypedArray<IntArray>(), it.second.toIntArray()) }
    }

    fun toColorStateList(
        base: ThemeColor,
        alpha: Float = 1.0f,
    ): ColorStateList? {
        // The single alpha is keyed to the same StateSet as the color, so toColorList finds it for
        // that entry.
        return toColorStateList(mapOf(StateSet.Unspecified to base), mapOf(StateSet.Unspecified to alpha))
    }

    /**
     * Unlike toColorStateList, this method gives alphas no default. StateListDrawable also picks
     * the first added state that matches, so the map's order decides which ColorDrawable shows.
     */
    fun toStateListDrawable(colors: Map<StateSet, ThemeColor>, alphas: Map<StateSet, Float>): StateListDrawable? {
        return toColorList(colors, alphas)?.let {
            StateListDrawable().apply {
                it.forEach { (state, color) ->
                    this.addState(state, ColorDrawable(color))
                }
            }
        }
    }



    /**
     * Any alpha already in hex is replaced, because only the last six characters are kept as the
     * RRGGBB part. For example, alpha 0.5 gives 127.5, which rounds to 128 and is written as 80,
     * so #3366FF becomes #803366FF. Alpha 1.5 is clamped to 255 (ff). padStart keeps small values
     * at two digits, so 0.02 gives 5 and then 05.
     */
    fun withAlpha(hex: String, alpha: Float): String {
        val argb = (alpha * 255f).roundToInt().coerceIn(0, 255).toString(16).padStart(2, '0')
        return "#$argb${hex.takeLast(6)}"
    }

    /**
     * Compares all 17 color strings field by field, and two themes are equal only when every
     * string matches exactly. For example, #fff and #FFFFFF count as different even though they
     * parse to the same color.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorTheme) {
            return false
        }
        if (accentColorValue != other.accentColorValue) {
            return false
        }
        if (primaryColorValue != other.primaryColorValue) {
            return false
        }
        if (secondaryColorValue != other.secondaryColorValue) {
            return false
        }
        if (disabledColorValue != other.disabledColorValue) {
            return false
        }
        if (successColorValue != other.successColorValue) {
            return false
        }
        if (warningColorValue != other.warningColorValue) {
            return false
        }
        if (criticalColorValue != other.criticalColorValue) {
            return false
        }
        if (base1ColorValue != other.base1ColorValue) {
            return false
        }
        if (base2ColorValue != other.base2ColorValue) {
            return false
        }
        if (base3ColorValue != other.base3ColorValue) {
            return false
        }
        if (base4ColorValue != other.base4ColorValue) {
            return false
        }
        if (base5ColorValue != other.base5ColorValue) {
            return false
        }
        if (base6ColorValue != other.base6ColorValue) {
            return false
        }
        if (base7ColorValue != other.base7ColorValue) {
            return false
        }
        if (base8ColorValue != other.base8ColorValue) {
            return false
        }
        if (base9ColorValue != other.base9ColorValue) {
            return false
        }
        if (secondaryButtonBackgroundColorValue != other.secondaryButtonBackgroundColorValue) {
            return false
        }
        return true
    }

    /**
     * Combines the same 17 fields with the usual multiply-by-31 scheme, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = accentColorValue.hashCode()
        result = result * 31 + primaryColorValue.hashCode()
        result = result * 31 + secondaryColorValue.hashCode()
        result = result * 31 + disabledColorValue.hashCode()
        result = result * 31 + successColorValue.hashCode()
        result = result * 31 + warningColorValue.hashCode()
        result = result * 31 + criticalColorValue.hashCode()
        result = result * 31 + base1ColorValue.hashCode()
        result = result * 31 + base2ColorValue.hashCode()
        result = result * 31 + base3ColorValue.hashCode()
        result = result * 31 + base4ColorValue.hashCode()
        result = result * 31 + base5ColorValue.hashCode()
        result = result * 31 + base6ColorValue.hashCode()
        result = result * 31 + base7ColorValue.hashCode()
        result = result * 31 + base8ColorValue.hashCode()
        result = result * 31 + base9ColorValue.hashCode()
        result = result * 31 + secondaryButtonBackgroundColorValue.hashCode()
        return result
    }

    /**
     * Lists every field by name with its raw string value.
     */
    override fun toString(): String {
        return "StripeTheme(" +
                "accentColorValue=$accentColorValue, primaryColorValue=$primaryColorValue, " +
                "secondaryColorValue=$secondaryColorValue, disabledColorValue=$disabledColorValue, " +
                "successColorValue=$successColorValue, warningColorValue=$warningColorValue, " +
                "criticalColorValue=$criticalColorValue, base1ColorValue=$base1ColorValue, " +
                "base2ColorValue=$base2ColorValue, base3ColorValue=$base3ColorValue, " +
                "base4ColorValue=$base4ColorValue, base5ColorValue=$base5ColorValue, " +
                "base6ColorValue=$base6ColorValue, base7ColorValue=$base7ColorValue, " +
                "base8ColorValue=$base8ColorValue, base9ColorValue=$base9ColorValue, " +
                "secondaryButtonBackgroundColorValue=$secondaryButtonBackgroundColorValue)"
    }

    /**
     * Writes the fields in constructor parameter order, which the parcel constructor depends on.
     * The flags argument i is not used.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            writeString(accentColorValue)
            writeString(primaryColorValue)
            writeString(secondaryColorValue)
            writeString(disabledColorValue)
            writeString(successColorValue)
            writeString(warningColorValue)
            writeString(criticalColorValue)
            writeString(base1ColorValue)
            writeString(base2ColorValue)
            writeString(base3ColorValue)
            writeString(base4ColorValue)
            writeString(base5ColorValue)
            writeString(base6ColorValue)
            writeString(base7ColorValue)
            writeString(base8ColorValue)
            writeString(base9ColorValue)
            writeString(secondaryButtonBackgroundColorValue)
        }
    }
}
