package com.stripe.jvmcore.client

/**
 * Reads a system property via android.os.SystemProperties, falling back to JVM system
 * properties. Returns null if the value is empty.
 */
internal fun getSystemProperty(key: String): String? {
    return try {
        // Reflection avoids an Android compile dependency. Off Android this throws
        // ClassNotFoundException and JVM properties are read instead.
        val clazz: Class<*> = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(clazz, key, null)
            ?.toString() ?: ""
    } catch (e: ClassNotFoundException) {
        // Only ClassNotFoundException falls back; other reflection failures propagate.
        System.getProperty(key, "")
    }.takeIf { it != "" }
}
