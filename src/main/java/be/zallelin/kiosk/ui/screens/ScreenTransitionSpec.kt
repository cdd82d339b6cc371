/*
 * Serves as a function object whose behavior is picked by the index given at construction. Index 0
 * turns an AnimatedContent transition scope into a ContentTransform for moving between flow steps.
 * Every other index passes the flag and the argument, cast to DeviceListenerWrapper, to one
 * DeviceListenerRegistryImpl method, so the argument type the caller must pass depends on the
 * index.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.Step
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper

// Index 0 builds the step transition for AnimatedContent; the other indexes forward to DeviceListenerRegistryImpl.
class ScreenTransitionSpec(
    val flag: Boolean,
    val index: Int,
) : Function1<Any?, Any?> {

    /**
     * A wrong argument type for the chosen index throws a ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = obj as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val transform: androidx.compose.animation.ContentTransform
                // When flag is true, there is no enter or exit animation and the content swaps at
                // once.
                if (flag) {
                    val enter = androidx.compose.animation.EnterTransition.None
                    val exit = androidx.compose.animation.ExitTransition.None
                    transform = androidx.compose.animation.ContentTransform(enter, exit)
                } else {
                    // Both states must be Pairs whose first element is a Step. For example, going
                    // from ordinal 2 to 5 gives 1, going from 5 to 2 gives -1, and staying on the
                    // same step counts as forward and gives 1.
                    val transitionScope = scope
                    // Slide forward when moving to a later step, backward otherwise.
                    val direction = if (((transitionScope.targetState as Pair<*, *>).first as Step).ordinal
                        >= ((transitionScope.initialState as Pair<*, *>).first as Step).ordinal
                    ) {
                        1
                    } else {
                        -1
                    }
                    // The enter fade lasts 200 ms and its directional part 240 ms. The exit parts
                    // last 120 and 200 ms, so the old screen finishes before the new one settles.
                    val enter = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(200))
                        .plus(
                            androidx.compose.animation.x_2.d(
                                androidx.compose.animation.core.tween(240),
                                androidx.compose.foundation.lazy.u_2(direction, 3),
                            ),
                        )
                    val exit = androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(120))
                        .plus(
                            androidx.compose.animation.x_2.e(
                                androidx.compose.animation.core.tween(200),
                                androidx.compose.foundation.lazy.u_2(direction, 4),
                            ),
                        )
                    transform = androidx.compose.animation.ContentTransform(enter, exit)
                }
                transform
            }
            // Indexes 1 to 6 each map to a fixed method, and any other value, negatives included,
            // goes to b.
            1 -> DeviceListenerRegistryImpl.Y(flag, obj as DeviceListenerWrapper)
            2 -> DeviceListenerRegistryImpl.V(flag, obj as DeviceListenerWrapper)
            3 -> DeviceListenerRegistryImpl.y(flag, obj as DeviceListenerWrapper)
            4 -> DeviceListenerRegistryImpl.A(flag, obj as DeviceListenerWrapper)
            5 -> DeviceListenerRegistryImpl.D(flag, obj as DeviceListenerWrapper)
            6 -> DeviceListenerRegistryImpl.m(flag, obj as DeviceListenerWrapper)
            else -> DeviceListenerRegistryImpl.b(flag, obj as DeviceListenerWrapper)
        }
    }
}
