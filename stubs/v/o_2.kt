@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the renamed Box helpers (class v.o_2 of the minified Compose the decompiled screens
// call): a(...) is the content-less Box, d(alignment) the Box measure policy.
package v

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object o_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.invokeComposable { Box(modifier) }
    }

    @JvmStatic
    fun d(alignment: Alignment): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
}
