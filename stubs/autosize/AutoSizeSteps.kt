// Stand-in for the renamed step-based text auto-size (TextAutoSize.StepBased of Compose) the
// decompiled screens call as autosize.AutoSizeSteps; the sizes come as packed TextUnit values.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package autosize

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.unit.TextUnit

/** TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize). */
fun AutoSizeSteps(minFontSize: Long, maxFontSize: Long, stepSize: Long): TextAutoSize =
    TextAutoSize.StepBased(TextUnit(minFontSize), TextUnit(maxFontSize), TextUnit(stepSize))
