// Stands in for the code obfuscator's runtime method cache (not in the tree): it hands out the
// reflective methods of the hidden string decoder, whose classes are loaded from encrypted data that
// is not present. lookup answers from what was stored; resolve has nothing to load from and fails.
package com.sdk.reflect

import java.util.concurrent.ConcurrentHashMap

object MethodCache {
    private val methods = ConcurrentHashMap<Int, Any>()

    @JvmStatic
    fun lookup(id: Int): Any? = methods[id]

    @JvmStatic
    fun resolve(
        classId: Int,
        nameLength: Int,
        key: Char,
        id: Int,
        isStatic: Boolean,
        name: String,
        parameterTypes: Array<Class<*>>
    ): Any = throw IllegalStateException("hidden method $id is not available: its encrypted class data is not present")

    @JvmStatic
    fun resolveClass(classId: Int, nameLength: Int, key: Char): Any =
        throw IllegalStateException("hidden class $classId is not available: its encrypted class data is not present")
}
