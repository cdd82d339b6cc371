package androidx.compose.runtime

/** Runs the composable [body] with this composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.invokeComposable(body: @Composable () -> T): T = (body as (Composer, Int) -> T)(this, 0)
