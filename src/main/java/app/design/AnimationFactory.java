/*
 * Produces a float animation state for composable code, choosing between a fixed value and a
 * repeating tween. A flag read through LocalAnimationSpec picks the branch. Each object built here
 * is kept in the composer slots: when L() returns the sentinel l_2.a, a new instance is made and
 * passed to g0, so later recompositions reuse it.
 */
package app.design;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.a0_2;
import androidx.compose.animation.core.b0_2;
import androidx.compose.animation.core.c0_2;
import androidx.compose.animation.core.d1_2;
import androidx.compose.animation.core.r_2;
import androidx.compose.animation.core.s0_2;
import androidx.compose.animation.core.t_2;
import androidx.compose.animation.core.y_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.y2_2;
import androidx.compose.runtime.z2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ProviderLambda;

public abstract class AnimationFactory {
    /**
     * The provided value is cast to Boolean when read, so ProviderLambda(19), and any value
     * provided later, must supply a Boolean.
     */
    public static final z2_2 LocalAnimationSpec = new z2_2(new ProviderLambda(19));

    public static final y2_2 rememberRepeatable(float initialValue, float targetValue, int durationMillis, float staticValue, RepeatMode repeatMode, r_2 easing, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
        y2_2 snapAnimation;
        k0_2 composerImpl = (k0_2) composer;
        composerImpl.W(-322704403);
        // Bits of defaults mark parameters the caller left unset: 16 selects RepeatMode.Restart
        // and 32 selects t_2.b as easing, so defaults 48 replaces both.
        if ((defaults & 16) != 0) {
            repeatMode = RepeatMode.Restart;
        }
        if ((defaults & 32) != 0) {
            easing = t_2.b;
        }
        boolean booleanValue = ((Boolean) composerImpl.j(LocalAnimationSpec)).booleanValue();
        androidx.compose.runtime.f_2 empty = androidx.compose.runtime.l_2.a;
        if (booleanValue) {
            // animations disabled: hold a fixed value
            composerImpl.W(-1549835488);
            Object cached = composerImpl.L();
            if (cached == empty) {
                l1_2 staticState = new l1_2(staticValue);
                composerImpl.g0(staticState);
                cached = staticState;
            }
            snapAnimation = (l1_2) cached;
            // Each path makes two W calls and two p(false) calls, so the counts match whichever
            // branch runs.
            composerImpl.p(false);
            composerImpl.p(false);
        } else {
            composerImpl.W(-1549784555);
            composerImpl.p(false);
            Object cachedTransition = composerImpl.L();
            if (cachedTransition == empty) {
                cachedTransition = new b0_2();
                composerImpl.g0(cachedTransition);
            }
            b0_2 transition = (b0_2) cachedTransition;
            transition.a(composerImpl, 0);
            // A tween of durationMillis with zero delay, wrapped with repeatMode, is handed to
            // both a0_2 and c0_2.
            d1_2 animationSpec = androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0, easing);
            y_2 animation = new y_2(animationSpec, repeatMode, 0);
            Float initialValueHolder = initialValue;
            Float targetValueHolder = targetValue;
            // With changed 0 this yields 0x38188, where flags & 112 is 0, so the test below calls
            // h on initialValueHolder. Changed 2 gives 16, which fails both initial-value tests.
            // Changed 4 gives 32, which passes the second test without calling h.
            int flags = (changed << 3 & 112 | 0x7188) & 0x3fe | 0x38000;
            Object cachedScope = composerImpl.L();
            if (cachedScope == empty) {
                cachedScope = new a0_2(transition, initialValueHolder, targetValueHolder, animation);
                composerImpl.g0(cachedScope);
            }
            a0_2 animationScope = (a0_2) cachedScope;
            // The non-short-circuit | means h(animation) is evaluated on every run, whatever the
            // initial-value tests give.
            boolean changedInstance = ((flags & 112 ^ 48) > 32 && composerImpl.h(initialValueHolder) || (flags & 48) == 32) | composerImpl.h(animation);
            Object updateEffect = composerImpl.L();
            // c0_2 is rebuilt when either test reports a change, so it holds the current values
            // and animation; otherwise the cached instance is reused.
            if (changedInstance || updateEffect == empty) {
                updateEffect = new c0_2(initialValueHolder, animationScope, targetValueHolder, animation);
                composerImpl.g0(updateEffect);
            }
            f0_2.c((Function0) updateEffect, composerImpl);
            boolean changedInstance2 = composerImpl.h(transition);
            Object disposeEffect = composerImpl.L();
            if (changedInstance2 || disposeEffect == empty) {
                disposeEffect = new s0_2(1, transition, animationScope);
                composerImpl.g0(disposeEffect);
            }
            // animationScope is both the key here and the returned state, and s0_2 is rebuilt only
            // when h reports the transition as changed or nothing is cached.
            f0_2.a(animationScope, (Function1) disposeEffect, composerImpl);
            snapAnimation = animationScope;
            composerImpl.p(false);
        }
        return snapAnimation;
    }
}
