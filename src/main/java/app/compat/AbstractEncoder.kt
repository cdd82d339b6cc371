/*
 * Provides a kotlinx.serialization encoder base that rejects null, every primitive and enums by
 * throwing SerializationException, so a subclass accepts a kind of value only by overriding its
 * method or encodeUnsupported. Each composite element method calls the encodeElementName hook and
 * then hands the value to the matching single-value method. Structures and inline values reuse
 * this same instance, so all output flows through one object. The companion adds static helpers
 * that format array slices, map Java classes to class literals, layer and tint drawables, edit
 * state specs, read the platform emoji set, check rounded-rect radii and walk annotation arguments
 * into a visitor.
 */
package app.compat

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.Gravity
import builtins.BuiltinNames
import constants.ClassLiteral
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import mapping.JavaToKotlinMap
import names.ClassIdentifier
import names.SimpleName
import reflection.ClassIds
import sources.AnnotationSource
import sources.SimpleValueTypes
import visitors.AnnotationVisitor
import visitors.FlowMessage
import java.util.Arrays
import java.util.Collections

// variant selects how hashCode and toString behave
abstract class AbstractEncoder(@JvmField val variant: Int) : Encoder, CompositeEncoder {

    /**
     * Returning this means nested objects and collections are written by the same encoder and its
     * state; no separate per-structure encoder exists.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    /**
     * Nothing to close, since beginStructure opened no new encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    // Called before every element is encoded; does nothing by default
    open fun encodeElementName(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Default sink for every primitive and enum; the message names the value's runtime class and
     * the concrete encoder class, so encodeInt(5) reports the Int class.
     */
    open fun encodeUnsupported(value: Any) {
        throw SerializationException(
            "Non-serializable ${value::class} is not supported by ${this::class} encoder"
        )
    }

    /**
     * Subclasses must implement these seven abstract members; nothing in this class calls them.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun getValue(target: Any?): Float

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setValue(target: Any?, value: Float)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    override fun encodeNull() {
        // Thrown directly rather than through encodeUnsupported because there is no value whose
        // class could be reported.
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeByte(value: Byte) = encodeUnsupported(value)

    override fun encodeShort(value: Short) = encodeUnsupported(value)

    override fun encodeInt(value: Int) = encodeUnsupported(value)

    override fun encodeLong(value: Long) = encodeUnsupported(value)

    override fun encodeBoolean(value: Boolean) = encodeUnsupported(value)

    override fun encodeFloat(value: Float) = encodeUnsupported(value)

    override fun encodeDouble(value: Double) = encodeUnsupported(value)

    override fun encodeChar(value: Char) = encodeUnsupported(value)

    override fun encodeString(value: String) = encodeUnsupported(value)

    /**
     * Passes the ordinal, not the descriptor, so an unsupported enum is reported as an Int.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
        encodeUnsupported(index)

    // CompositeEncoder

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // Each element method below keeps this order: name hook first, then the value. A subclass
        // that writes keys in encodeElementName relies on the key preceding its value.
        encodeElementName(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElementName(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElementName(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElementName(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElementName(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElementName(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElementName(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElementName(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElementName(descriptor, index)
        encodeString(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        encodeElementName(descriptor, index)
        // A null value can reach encodeNull through the library's nullable path and throw unless a
        // subclass overrides it.
        encodeNullableSerializableValue(serializer, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElementName(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElementName(descriptor, index)
        // The element's own descriptor is looked up by index; encodeInline returns this, so the
        // inline value is written by this encoder right after its name.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    override fun hashCode(): Int {
        return when (variant) {
            // With variant 7 the hash comes from the simple class name, so all instances of one
            // subclass share a hash, matching toString below; other variants keep identity
            // hashing.
            7 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // For variant 7 the class must have a simple name; an anonymous subclass yields null
            // and the !! throws.
            7 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun arrayToString(
            array: Array<out Any?>,
            offset: Int,
            length: Int,
            thisCollection: AbstractMutableList<*>
        ): String {
            // Capacity guesses three characters per element plus the brackets. Example: array [a,
            // b, c], offset 1, length 2 gives "[b, c]"; length 0 gives "[]". A caller must keep
            // offset + length within the array.
            val builder = StringBuilder(3 * length + 2).append("[")
            for (i in 0 until length) {
                if (i > 0) builder.append(", ")
                val element = array[offset + i]
                // Printing a marker instead of the element avoids endless recursion when the list
                // contains itself.
                if (element === thisCollection) builder.append("(this Collection)")
                else builder.append(element)
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun toClassId(clazz: Class<*>): ClassLiteral {
            // Peels array levels to find the innermost type; String[][] ends with current = String
            // and dimensions = 2.
            var dimensions = 0
            var current = clazz
            while (current.isArray) {
                current = current.componentType
                ++dimensions
            }

            if (current.isPrimitive) {
                // void cannot be an array component, so this branch always reports the Unit class
                // with dimensions 0.
                if (current == java.lang.Void.TYPE) {
                    val unitName = BuiltinNames.unit.toSafe()
                    return ClassLiteral(ClassIdentifier(unitName.parent(), unitName.unsafe.shortName()), dimensions)
                }
                val primitiveType = JvmPrimitiveType.get(current.name).primitiveType
                // The innermost primitive array absorbs one level: int[][] becomes the IntArray
                // class with 1 dimension, int[] becomes IntArray with 0.
                if (dimensions > 0) {
                    val arrayTypeFqName = primitiveType.arrayTypeFqName
                    return ClassLiteral(
                        ClassIdentifier(arrayTypeFqName.parent(), arrayTypeFqName.unsafe.shortName()),
                        dimensions - 1
                    )
                }
                // A bare primitive such as int maps to its Kotlin type with 0 dimensions.
                val typeFqName = primitiveType.typeFqName
                return ClassLiteral(ClassIdentifier(typeFqName.parent(), typeFqName.unsafe.shortName()), dimensions)
            }
            val classId = ClassIds.classId(current)
            // When the mapping has an entry for the Java qualified name, its Kotlin id replaces
            // the Java one; otherwise the Java class id is kept.
            val result = JavaToKotlinMap.javaToKotlin[classId.asQualifiedName().unsafe] as ClassIdentifier?
            return ClassLiteral(if (result != null) result else classId, dimensions)
        }

        @JvmStatic
        fun combineDrawables(
            base: Drawable?,
            overlay: Drawable?,
            maxWidth: Int,
            maxHeight: Int
        ): Drawable? {
            // Either input may be null: the other is returned, and two nulls give null.
            if (base == null) return overlay
            if (overlay == null) return base
            var actualWidth = maxWidth
            // -1 means no size was given; the overlay's intrinsic size is tried first, then the
            // base's, and both can still be -1.
            if (actualWidth == -1) {
                actualWidth = overlay.intrinsicWidth
                if (actualWidth == -1) actualWidth = base.intrinsicWidth
            }
            var n = maxHeight
            if (n == -1) {
                n = overlay.intrinsicHeight
                if (n == -1) n = base.intrinsicHeight
            }
            // Shrink the overlay to fit inside the base while keeping its aspect ratio
            if (actualWidth > base.intrinsicWidth || n > base.intrinsicHeight) {
                // Example: base 100x50 (ratio 2.0), overlay 200x200 (ratio 1.0): 1.0 < 2.0, so
                // height becomes 50 and width 50. Overlay 400x100 (ratio 4.0 ≥ 2.0) gives width
                // 100 and height 25. An overlay already within the base is left unscaled.
                val targetAspectRatio = actualWidth.toFloat() / n
                val baseAspectRatio = base.intrinsicWidth.toFloat() / base.intrinsicHeight
                if (targetAspectRatio >= baseAspectRatio) {
                    actualWidth = base.intrinsicWidth
                    n = (actualWidth / targetAspectRatio).toInt()
                } else {
                    n = base.intrinsicHeight
                    actualWidth = (targetAspectRatio * n).toInt()
                }
            }
            // The base is layer 0 and fills the bounds; only the overlay, layer 1, gets the
            // computed size and is centered.
            val drawable = LayerDrawable(arrayOf(base, overlay))
            drawable.setLayerSize(1, actualWidth, n)
            drawable.setLayerGravity(1, Gravity.CENTER)
            return drawable
        }

        @JvmStatic
        fun applyTint(
            drawable: Drawable?,
            tint: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ): Drawable? {
            if (drawable == null) return null
            var result: Drawable = drawable
            if (tint != null) {
                // mutate() comes before tinting so the tint does not spread to other drawables
                // sharing the same constant state.
                result = result.mutate()
                result.setTintList(tint)
                // tintMode is ignored when tint is null; the drawable is then returned unchanged.
                if (tintMode != null) result.setTintMode(tintMode)
            }
            return result

        }

        @JvmStatic
        fun withCheckedState(spec: IntArray): IntArray {
            // The input is never modified. Already holding state_checked returns the same array;
            // the first 0 entry is treated as a free slot filled in a copy, so [a, 0] becomes [a,
            // checked]; otherwise a copy grows by one, so [a] becomes [a, checked].
            var index = 0
            while (index < spec.size) {
                val keyState = spec[index]
                if (keyState == android.R.attr.state_checked) return spec
                if (keyState == 0) {
                    val newSpec = spec.clone()
                    newSpec[index] = android.R.attr.state_checked
                    return newSpec
                }
                ++index
            }
            val newSpec = Arrays.copyOf(spec, spec.size + 1)
            newSpec[spec.size] = android.R.attr.state_checked
            return newSpec
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-color list; any other type, or null, yields null.
            if (drawable is ColorDrawable) return ColorStateList.valueOf(drawable.color)
            // ColorStateListDrawable exists only from API 29, hence the version check before the
            // type test.
            return if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) drawable.colorStateList else null
        }

        // Empty unless the platform provides the set and every entry is an IntArray
        @JvmStatic
        val emojiConsistencySet: Set<*>
            get() {
                try {
                    val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                        .invoke(null) ?: return Collections.EMPTY_SET
                    // If the platform returns something other than a Set, the cast throws and the
                    // catch below returns the empty set.
                    val set = result as Set<*>
                    for (item in set) {
                        if (item !is IntArray) return Collections.EMPTY_SET
                    }
                    return set
                } catch (t: Throwable) {
                    return Collections.EMPTY_SET
                }
            }

        // True when all corners share one radius whose x and y halves are equal
        @JvmStatic
        fun isUniform(rect: RoundedRect): Boolean {
            val radius = rect.topLeftRadius
            // The packed long holds two 32-bit halves; the first test needs both halves to have
            // the same bits, then the other three corners must equal the top-left value exactly.
            return radius ushr 32 == (0xFFFFFFFFL and radius) &&
                    radius == rect.topRightRadius &&
                    radius == rect.bottomRightRadius &&
                    radius == rect.bottomLeftRadius
        }

        @JvmStatic
        fun visitAnnotation(visitor: AnnotationVisitor, annotation: Annotation) {
            val type = annotation.annotationClass.java
            // The visitor may return null to skip the arguments; they are walked only when it
            // returns a nested visitor.
            visitor.visitAnnotation(ClassIds.classId(type), AnnotationSource(annotation))
                ?.also { visitAnnotationArguments(it, annotation, type) }
        }

        @JvmStatic
        fun visitAnnotationArguments(visitor: FlowMessage, annotation: Annotation, type: Class<*>) {
            // Each declared method of an annotation type is one element; invoking it on the
            // annotation returns that element's value.
            for (method in type.declaredMethods) {
                val value = try {
                    method.invoke(annotation)!!
                } catch (ignored: IllegalAccessException) {
                    // Only an inaccessible element is skipped; any other exception from invoke, or
                    // a null result hitting !!, propagates.
                    continue
                }
                val fieldName = SimpleName.identifier(method.name)
                val argumentType: Class<*> = value.javaClass
                // The runtime class chooses the branch, in order: Class literal, simple value,
                // enum, nested annotation, array; anything else throws.
                if (argumentType == Class::class.java) visitor.visitClassLiteral(fieldName, toClassId(value as Class<*>))
                else if (argumentType in SimpleValueTypes.types) visitor.visitValue(fieldName, value)
                else if (Enum::class.java.isAssignableFrom(argumentType)) {
                    // Enum constants with a body have an anonymous subclass; use the enclosing enum type
                    val enumType = (if (argumentType.isEnum) argumentType else argumentType.enclosingClass)!!
                    visitor.visitEnum(fieldName, ClassIds.classId(enumType), SimpleName.identifier((value as Enum<*>).name))
                } else if (Annotation::class.java.isAssignableFrom(argumentType)) {
                    // Annotation values are proxies; the annotation type is their interface
                    val explicitArgumentType = argumentType.interfaces.firstOrNull()!!
                    // A null visitor skips the nested annotation; otherwise the recursion walks it
                    // with its interface type and ends that visitor itself.
                    visitor.visitAnnotation(ClassIds.classId(explicitArgumentType), fieldName)?.also {
                        visitAnnotationArguments(it, value as Annotation, explicitArgumentType)
                    }
                } else if (argumentType.isArray) {
                    // A null array visitor skips the whole array. The component type, not each
                    // entry, picks how entries are visited, so all entries are handled the same
                    // way.
                    visitor.visitArray(fieldName)?.also { arrayVisitor ->
                        val componentType = argumentType.componentType
                        if (componentType.isEnum) {
                            val enumClassId = ClassIds.classId(componentType)
                            for (entry in value as Array<*>) {
                                arrayVisitor.visitEnum(enumClassId, SimpleName.identifier((entry as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (referencedClass in value as Array<*>) {
                                arrayVisitor.visitClassLiteral(toClassId(referencedClass as Class<*>))
                            }

                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in value as Array<*>) {
                                arrayVisitor.visitAnnotation(ClassIds.classId(componentType))?.also { nested ->
                                    visitAnnotationArguments(nested, element as Annotation, componentType)
                                }
                            }
                        } else for (element in value as Array<*>) {
                            arrayVisitor.visitValue(element)
                        }
                        // Called after the entries, so an empty array still produces a
                        // visitArray/visitEnd pair.
                        arrayVisitor.visitEnd()
                    }
                } else throw UnsupportedOperationException("Unsupported annotation argument value (${argumentType}): $value")
            }
            // Runs after every element, including for annotations with no elements; nested
            // visitors have already been ended by then.
            visitor.visitEnd()
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, from: Int, to: Int) {
            // Clears the half-open range [from, to); from ≥ to does nothing, and indices outside
            // the array throw.
            var n = from
            while (n < to) {
                array[n] = null
                ++n
            }
        }

        // Repacks the two floats of l and uses the result as every corner radius
        @JvmStatic
        fun fromFloatsAndPacked(f: Float, f2: Float, f3: Float, f4: Float, l: Long): RoundedRect {
            // r comes from the high 32 bits and g from the low 32 bits.
            val r = java.lang.Float.intBitsToFloat((l shr 32).toInt())
            val g = java.lang.Float.intBitsToFloat((l and 0xFFFFFFFFL).toInt())
            // The mask stops sign extension of g's bits from overwriting r in the high half; every
            // corner then gets the same packed value, so isUniform holds exactly when r and g have
            // identical bits.
            val lb = (java.lang.Float.floatToRawIntBits(r).toLong() shl 32) or
                    (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(g).toLong())
            return RoundedRect(f, f2, f3, f4, lb, lb, lb, lb)
        }

    }
}
