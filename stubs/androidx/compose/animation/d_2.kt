// Stand-in for the renamed AnimatedContent (animation.d_2.b of the minified Compose the decompiled
// screens call, with the composer passed by hand) and its scope type (animation.f_2).
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias f_2 = AnimatedContentScope

object d_2 {
    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey)
     * { content(scope, target) }; null arguments are the defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>, contentAlignment: Alignment?, label: String,
        contentKey: Function1<*, *>?, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.invokeComposable {
        AnimatedContent(
            targetState,
            modifier ?: Modifier,
            transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart,
            label,
            (contentKey ?: { it: Any? -> it }) as (Any?) -> Any?,
        ) { target ->
            // A remembered composable lambda is called as one: Kotlin's cast to Function4 checks the
            // first FunctionN it implements (Function2) and would refuse it.
            if (content is ComposableLambda) {
                content(this, target, currentComposer, 0)
            } else {
                (content as Function4<AnimatedContentScope, Any?, Composer, Int, Any?>)(this, target, currentComposer, 0)
            }
        }
    }
}
