/*
 * Defines an abstract base for building Android typefaces, plus a companion object of static
 * helpers that are otherwise unrelated to one another. Subclasses supply the font-info,
 * resource-file, error and style operations. The one shared path they inherit copies a font
 * resource into a temporary file, loads it, and then deletes that file. The companion's helpers
 * fall into four groups: reading Kotlin metadata and computing JVM erasures, walking view trees to
 * find a saved-state owner, operation-stack and byte-level utilities, and assembling a colour
 * scheme.
 */
package app.typeface

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.a_2
import androidx.compose.ui.text.font.b_2
import androidx.compose.ui.text.font.k_2
import androidx.compose.ui.text.font.u_2
import annotations.AnnotationEntry
import annotations.AnnotationList
import app.bindings.TypeParameterImpl
import app.design.ColorScheme
import app.design.Palette
import app.metadata.ClassDescriptorHolder
import app.metadata.ListHolder
import app.metadata.MetadataHeader
import app.metadata.MultiFilePartHolder
import app.metadata.PackageDescriptorHolder
import app.metadata.SyntheticClassHolder
import be.zallelin.kiosk.R
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import finder.BinaryClass
import finder.ClassFinder
import fontfamily.FontFilesEntry
import fontprovider.FontEntry
import geometry.Scale
import java.io.EOFException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import jvmextensions.ClassExtension
import jvmextensions.PropertyExtension
import jvmextensions.TypeParamExtension
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.c_2
import kotlin.reflect.jvm.internal.impl.km.ClassKind
import kotlin.reflect.jvm.internal.impl.km.InconsistentKotlinMetadataException
import model.ClassProto
import model.PropertyProto
import model.TypeParamProto
import names.ClassIdentifier
import names.QualifiedName
import ops.OperationStack
import reflection.Descriptors
import savedstate.StateRegistryOwner
import types.Classifier
import types.TypeRef
import version.MetadataVersion

@Suppress("DEPRECATION")
abstract class TypefaceCompatBase {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(@Suppress("UNUSED_PARAMETER") flags: Int)

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontEntry>, style: Int): Typeface?

    abstract fun createFromResourcesFontFile(
        context: Context,
        font: FontFilesEntry,
        resources: Resources,
        style: Int,
    ): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface {
        // The base version always throws, so this may only be called on a subclass that overrides
        // it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract val familyName: String?

    open fun createFromFontFileCopy(
        context: Context,
        resources: Resources,
        resId: Int,
        realizedFontFamilyName: String,
        style: Int,
    ): Typeface? {
        // If no temporary file can be obtained, null is returned before anything is copied.
        val tmpFile = MetadataBase.getTempFile(context) ?: return null

        var typeface: Typeface? = null
        try {
            // A copy that reports failure leaves typeface null, so callers see the same null
            // result as for an exception.
            val success = MetadataBase.copyToFile(tmpFile, resources, resId)
            if (success) {
                typeface = Typeface.createFromFile(tmpFile.getPath())
            }
        } catch (e: RuntimeException) {
            // ignore, return null for typeface
        } finally {
            // The temporary copy is deleted on every path, including after a successful load, so
            // no file is left behind.
            tmpFile.delete()
        }

        return typeface
    }

    abstract fun onFontError(errorCode: Int)

    abstract fun applyTypefaceStyle(typeface: Typeface, setBold: Boolean)

    companion object {

        // Leading spaces and zeros are skipped; a space after the digits ends the field.
        @JvmStatic
        fun parseOctal(buffer: ByteArray, offset: Int, length: Int): Long {
            // The field is bounded by end, so at most length bytes are read. For example, the
            // bytes " 0017 " give 15: the leading space and zero are skipped, '1' gives 1, '7'
            // gives 1*8+7, and the trailing space returns.
            val end = offset + length
            var result = 0L
            var leading = true
            var index = offset
            while (index < end) {
                val current = buffer[index].toInt()
                // A NUL byte ends the field at once, whether it comes before or after the digits.
                if (current == 0) {
                    break
                }
                if (current == ' '.code || current == '0'.code) {
                    // Spaces and zeros are skipped only before the first digit. Once a digit has
                    // been seen, a '0' falls through and is accumulated as a digit.
                    if (leading) {
                        index++
                        continue
                    }
                    if (current == ' '.code) {
                        return result
                    }
                }
                // Shifting left by 3 multiplies by 8, so each new octal digit becomes the lowest
                // place.
                result = (result shl 3) + (current - '0'.code)
                leading = false
                index++
            }
            return result
        }

        @JvmStatic
        fun readMetadata(metadata: Metadata): MetadataBase {
            // An empty version array is rejected before any version object is built.
            if (metadata.metadataVersion.isEmpty()) {
                throw IllegalArgumentException(
                    "Provided Metadata instance does not have metadataVersion in it and therefore is malformed and cannot be read."
                )
            }
            // The bit with value 8 in extraInt sets the strict flag of the version.
            val version = MetadataVersion(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
            // Versions below 1.1.0 are rejected with an IllegalArgumentException that names that
            // minimum.
            val supported = version.isAtLeast(1, 1, 0)
            if (!supported) {
                val postfix = if (supported) {
                    "while maximum supported version is " +
                        (if (version.isStrict) MetadataVersion.CURRENT else MetadataVersion.NEXT) +
                        ". To support newer versions, update the kotlin-metadata-jvm library."
                } else {
                    "while minimum supported version is 1.1.0 (Kotlin 1.0)."
                }
                throw IllegalArgumentException("Provided Metadata instance has version $version, $postfix")
            }
            try {
                // The numeric kind selects the holder type. Kind 4 is built here by hand from
                // data1, and any kind outside 1 to 5 yields an empty SyntheticClassHolder.
                return when (metadata.kind) {
                    1 -> ClassDescriptorHolder(metadata)
                    2 -> PackageDescriptorHolder(metadata)
                    3 -> SyntheticClassHolder(metadata)
                    4 -> {
                        // For kind 4, the data1 strings become the holder's partNames list.
                        val partNames = metadata.data1.asList()
                        MetadataHeader(metadata.metadataVersion)
                        metadata.extraInt
                        val facade = ListHolder()
                        facade.partNames = partNames
                        facade
                    }
                    5 -> MultiFilePartHolder(metadata)
                    else -> {
                        val unknown = SyntheticClassHolder()
                        MetadataHeader(metadata.metadataVersion)
                        metadata.extraInt
                        unknown
                    }
                }
            } catch (e: Throwable) {
                // Argument errors, VM errors and ThreadDeath pass through unchanged. Every other
                // failure during construction is wrapped as InconsistentKotlinMetadataException.
                if (e is IllegalArgumentException || e is VirtualMachineError || e is ThreadDeath) {
                    throw e
                }
                throw InconsistentKotlinMetadataException("Exception occurred when reading Kotlin metadata", e)
            }
        }

        // In prioritised mode, target1 wins over target2 when both are in families, and a non-null
        // target3 replaces whatever was found. The exception is that the result is null when
        // target1 was found and target3 equals target2. Otherwise target3 is added to families,
        // and a value is returned only if the set then holds exactly one element: {A} plus A gives
        // A, {A} plus B gives null.
        @JvmStatic
        fun <T : Enum<T>> selectEnumValue(
            families: Set<T>,
            target1: T,
            target2: T,
            target3: T?,
            prioritizeTarget1: Boolean,
        ): T? {
            if (prioritizeTarget1) {
                val targetValue =
                    when {
                        families.contains(target1) -> target1
                        families.contains(target2) -> target2
                        else -> null
                    }
                if (targetValue == target1 && target3 == target2) return null
                if (target3 == null) return targetValue
                return target3
            }
            var candidates = families
            if (target3 != null) {
                candidates = (candidates + target3).toSet()
            }
            return candidates.singleOrNull()
        }

        @JvmStatic
        fun View.setSavedStateOwner(owner: StateRegistryOwner?) {
            // Stores the owner as a view tag under the same id that findSavedStateOwner reads;
            // passing null clears it.
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun OperationStack.setArgument(index: Int, argument: Any?) {
            // Indexes are relative to the top operation's object slots, which sit at the end of
            // objectArgs. With objectArgsSize 5 and a top op holding 2 objects, index 1 writes
            // slot 4.
            objectArgs[objectArgsSize - opCodes[opCodesSize - 1].objects + index] = argument
        }

        @JvmStatic
        fun OperationStack.setArguments(index1: Int, argument1: Any?, index2: Int, argument2: Any?) {
            // The base is computed once and shared by both writes. As in setArgument, it assumes
            // at least one opcode is on the stack.
            val base = objectArgsSize - opCodes[opCodesSize - 1].objects
            val arguments = objectArgs
            arguments[index1 + base] = argument1
            arguments[base + index2] = argument2
        }

        // Counts the bytes a UTF-8 encoding of the whole string would take: 1 below 128, 2 below
        // 2048, 4 for a surrogate pair and 3 otherwise. For example, "aé€" plus one emoji gives
        // 1+2+3+4 = 10.
        @JvmStatic
        fun String.utf8Size(): Long {
            val endIndex = length
            require(endIndex >= 0) { "endIndex < beginIndex: $endIndex < 0" }
            require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }

            var size = 0L
            var i = 0
            val length = endIndex

            while (i < length) {
                val c = this[i]

                if (c.code < 128) {
                    size++
                } else if (c.code < 2048) {
                    size += 2
                } else if (c.code in Character.MIN_SURROGATE.code..Character.MAX_SURROGATE.code) {
                    // At the last index there is no following char, so NUL stands in and fails the
                    // low-surrogate test.
                    val low = if (i + 1 < length) this[i + 1] else '\u0000'
                    // Only a high surrogate followed by a low one counts as a pair, and the extra
                    // i++ skips the low half. A lone or reversed surrogate counts as a single
                    // byte.
                    if (c.code <= Character.MAX_HIGH_SURROGATE.code && low.code in Character.MIN_LOW_SURROGATE.code..Character.MAX_LOW_SURROGATE.code) {
                        size += 4
                        i++
                    } else {
                        size++
                    }
                } else {
                    size += 3
                }
                i++
            }

            return size
        }

        @JvmStatic
        fun getThemeResourceId(context: Context, attrId: Int): Int {
            // The attribute is resolved against the platform Animation_Activity style, and -1
            // comes back when that style does not define it. The TypedArray is recycled before
            // returning.
            val ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrId))
            val resId = ta.getResourceId(0, -1)
            ta.recycle()

            return resId
        }

        @JvmStatic
        fun throwUnsupportedOperation() {
            throw UnsupportedOperationException()
        }

        /**
         * Returns `true` if this response contains error that specifies target content can not be found.
         */
        @JvmStatic
        val ApduResponse.isContentMissing: Boolean
            get() = error?.isContentMissing() == true

        // A new Scale instance is created on each call.
        @JvmStatic
        fun unitScale(): Scale = Scale(1.0f, 1.0f)

        @JvmStatic
        fun artificialFrame(exception: Exception, name: String): StackTraceElement {
            // The stack trace must hold at least one element. Its file name and line number are
            // reused under the class name _COROUTINE.<name> and method "_".
            val element = exception.stackTrace[0]
            return StackTraceElement("_COROUTINE.$name", "_", element.fileName, element.lineNumber)
        }

        // Builds the name, then each parameter type's Descriptors.desc joined with no separator
        // inside parentheses, then the return type's desc.
        @JvmStatic
        fun signature(method: Method): String =
            method.name +
                method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")") { Descriptors.desc(it) } +
                Descriptors.desc(method.returnType)

        @JvmStatic
        fun throwDiscardWriteError(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for writing")
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): k_2 {
            val loader = a_2(context, 0)
            // On API levels below 31 no weight adjustment is read, and 0 is passed instead.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) u_2.a.a(context) else 0
            val interceptor = b_2(weightAdjustment)
            return k_2(loader, interceptor)
        }

        @JvmStatic
        fun throwDiscardReadError(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for reading")
        }

        // When several entries share the name, the first in list order is returned.
        @JvmStatic
        fun findAnnotation(annotations: AnnotationList, fqName: QualifiedName): AnnotationEntry? =
            annotations.firstOrNull { it.fqName == fqName }

        // Returns null when the finder finds nothing or the result's binaryClass is null.
        @JvmStatic
        fun ClassFinder.findKotlinClass(classId: ClassIdentifier, metadataVersion: MetadataVersion): BinaryClass? =
            findClass(classId, metadataVersion)?.binaryClass as BinaryClass?

        @JvmStatic
        fun colorSchemeOf(palette: Palette): ColorScheme =
            ColorScheme(
                Color(palette.primary),
                Color(palette.onPrimary),
                Color(palette.primaryContainer),
                Color(palette.onPrimaryContainer),
                Color(palette.secondary),
                Color(palette.onSecondary),
                palette.darkTheme,
                Color(palette.background),
                Color(-1),
                Color(palette.surface),
                Color(palette.onSurface),
                Color(palette.surfaceVariant),
                Color(palette.onSurfaceVariant),
                Color(palette.outline),
                Color(palette.accent),
                Color(palette.onAccent),
                Color(-14975157),
                Color(-1),
                Color(-5036514),
                Color(-267544),
                Color(-3119),
            )

        // Walks from the view upward and returns the nearest owner tag set by setSavedStateOwner.
        // Disjoint parents are followed as well, and the walk stops at the first parent that is
        // not a View.
        @JvmStatic
        fun findSavedStateOwner(view: View?): StateRegistryOwner? {
            var current = view
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? StateRegistryOwner
                if (owner != null) {
                    return owner
                }
                current = current.getParentOrViewTreeDisjointParent() as? View
            }
            return null
        }

        // Each of these accessors looks up its extension type in the proto's extensions and casts
        // the result to that type.
        @JvmStatic
        val ClassProto.jvm: ClassExtension
            get() = MetadataBase.getExtension(extensions, ClassExtension.TYPE) as ClassExtension

        @JvmStatic
        val PropertyProto.jvm: PropertyExtension
            get() = MetadataBase.getExtension(extensions, PropertyExtension.TYPE) as PropertyExtension

        @JvmStatic
        val TypeParamProto.jvm: TypeParamExtension
            get() = MetadataBase.getExtension(extensions, TypeParamExtension.TYPE) as TypeParamExtension

        @JvmStatic
        fun erasureOf(classifier: Classifier): KClass<*> {
            // A KClass is already erased. Any classifier other than a TypeParameterImpl throws.
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is TypeParameterImpl) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            // With bounds (an interface, then a class), the class is chosen; with only interfaces,
            // the first bound is chosen. The chosen bound is then erased recursively through
            // jvmErasure.
            val upperBounds = classifier.upperBounds
            // Prefer a bound that is a real class over interfaces and annotations.
            val representative = upperBounds.firstOrNull {
                val boundClass = it.classifier as? c_2
                boundClass != null && boundClass.K() != ClassKind.INTERFACE && boundClass.K() != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            if (representative != null) {
                return representative.jvmErasure
            }
            // A type parameter with no upper bounds erases to Any.
            return Any::class
        }

        @JvmStatic
        val TypeRef.jvmErasure: KClass<*>
            get() {
                // A type with no classifier throws rather than falling back to Any.
                val classifier = classifier
                if (classifier != null) {
                    return erasureOf(classifier)
                }
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
            }

        @JvmStatic
        fun View.getParentOrViewTreeDisjointParent(): ViewParent? {
            // The real parent takes precedence. The disjoint-parent tag is consulted only when the
            // view has no parent.
            val directParent = parent
            if (directParent != null) {
                return directParent
            }
            return getTag(R.id.view_tree_disjoint_parent) as? ViewParent
        }

        // True exactly when annotations.find returns a non-null entry for the name.
        @JvmStatic
        fun hasAnnotation(annotations: AnnotationList, fqName: QualifiedName): Boolean =
            annotations.find(fqName) != null

        // Five-bit segment of a hash at the given shift.
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f
    }
}
