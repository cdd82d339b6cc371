// Stand-in for a renamed library name: `random.RandomSource` stands for Kotlin's kotlin.random.Random
// (its `Default` and `nextBoolean()`, what SimulatedOfflineModeHelper calls); it delegates to it.
package random

import kotlin.random.Random

interface RandomSource {
    fun nextBoolean(): Boolean

    companion object Default : RandomSource {
        override fun nextBoolean(): Boolean = Random.Default.nextBoolean()
    }
}
