package tagging

/**
 * Tag keys of health metrics: a value of an enum is tagged under its class's simple name.
 */
object TagKeys {
    fun keyFor(clazz: Class<*>): String = clazz.simpleName

    fun keyOf(clazz: Class<*>): String = keyFor(clazz)

    fun fromClass(clazz: Class<*>): String = keyFor(clazz)
}
