package naming

import tagging.TagKeys

/**
 * The tag name of a class in health metrics, as [TagKeys] gives it.
 */
object ClassNames {
    fun tagName(clazz: Class<*>): String = TagKeys.keyFor(clazz)
}
