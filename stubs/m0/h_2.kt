// Stand-in for the renamed rememberComposableLambda(key, tracked, block) (m0.h_2.d of the minified
// Compose the decompiled screens call).
package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invokeComposable

object h_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.invokeComposable { rememberComposableLambda(key, true, block) }
}
