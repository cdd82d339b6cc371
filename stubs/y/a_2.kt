// Stand-in for the renamed TextAutoSize.StepBased(min, max, step) (y.a_2 of the minified Compose the
// decompiled screens call); sizes come packed as TextUnit raw values.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package y

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.unit.TextUnit

fun a_2(minFontSize: Long, maxFontSize: Long, stepSize: Long): TextAutoSize =
    TextAutoSize.StepBased(TextUnit(minFontSize), TextUnit(maxFontSize), TextUnit(stepSize))
