/*
 * Collects color, size and serialization helpers in a companion, next to an abstract class whose
 * toString defers to describe when variant is 1. Colors are read from theme attributes, scaled in
 * alpha, blended, or tested for lightness through an sRGB-to-XYZ conversion. halveSize works on a
 * pair of 32-bit floats packed into one long. readMetadata parses a mapped buffer in two stages, a
 * big-endian record directory and then a little-endian table, and hands the positioned buffer to a
 * MetadataTable. The polymorphic extensions look up a serializer and, when none is found, report
 * the subtype as unregistered.
 */
package app.compat

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import app.lambda.EmptySerializers
import app.lambda.PolymorphicSerializerBase
import emoji.MetadataTable
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import layout.Constraints
import org.slf4j.helpers.AttributeResolver
import rounding.PixelRounding
import sizing.ConstraintsFactory

// variant selects how toString behaves
abstract class ColorHelper(@JvmField val variant: Int) {

    override fun toString(): String {
        return when (variant) {
            1 -> describe()
            else -> super.toString()
        }
    }

    abstract fun describe(): String

    companion object {

        /**
         * Scales the color's existing alpha by force/255 using integer math and keeps the RGB
         * channels. Example: alpha 200 with force 128 gives 200 * 128 / 255 = 100.
         */
        @JvmStatic
        fun withAlpha(color: Int, force: Int): Int {
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * force / 255)
        }

        /**
         * The limit starts unbounded. It becomes the max width only when the width is bounded and
         * either adjustViewBounds is set or backgroundThickness is 2, 4 or 5. When the min width
         * differs from the limit, ceil(progress) is clamped into [minWidth, limit]; otherwise the
         * limit itself is used. Example: minWidth 10 and limit 50 give 21 for progress 20.3 and 50
         * for progress 80.2. That value and maxHeight are passed to ConstraintsFactory.create,
         * with zeros as the first and third arguments.
         */
        @JvmStatic
        fun clampSize(
            size: Long,
            adjustViewBounds: Boolean,
            backgroundThickness: Int,
            progress: Float
        ): Long {
            var heightLimit = Int.MAX_VALUE
            if ((adjustViewBounds || backgroundThickness == 2 || backgroundThickness == 4 || backgroundThickness == 5) && Constraints.hasBoundedWidth(
                    size
                )
            ) {
                heightLimit = Constraints.maxWidth(size)
            }
            return ConstraintsFactory.create(
                0,
                (if (Constraints.minWidth(size) != heightLimit) PixelRounding.ceilToInt(progress)
                    .coerceIn(
                        Constraints.minWidth(size),
                        heightLimit
                    ) else heightLimit),
                0,
                Constraints.maxHeight(size)
            )
        }

        @JvmStatic
        fun <T : Any> PolymorphicSerializerBase<T>.findDeserializer(
            decoder: CompositeDecoder,
            klass: String?
        ): DeserializationStrategy<T> {
            // Uses the deserializer registered for the class name if there is one; otherwise
            // throwSubtypeNotRegistered is called with that name, which may be null.
            return findPolymorphicSerializerOrNull(decoder, klass)
                ?: EmptySerializers.throwSubtypeNotRegistered(klass, baseClass)
        }

        @JvmStatic
        fun <T : Any> PolymorphicSerializerBase<T>.findSerializer(
            encoder: Encoder,
            value: T
        ): SerializationStrategy<T> {
            // The reported name is the simple class name, or the full KClass text when there is
            // none, as with anonymous classes.
            return findPolymorphicSerializerOrNull(encoder, value) ?: EmptySerializers.throwSubtypeNotRegistered((value::class.simpleName ?: value::class.toString()), baseClass)

        }

        // Halves both floats packed into the long
        @JvmStatic
        fun halveSize(size: Long): Long {
            // Example: a long packing 10f high and 4f low comes back packing 5f and 2f. The low
            // bits are masked so that sign extension from a negative float cannot overwrite the
            // high half.
            val f = java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2.0f
            val f2 = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2.0f
            val high = java.lang.Float.floatToRawIntBits(f).toLong()
            return (java.lang.Float.floatToRawIntBits(f2).toLong() and 0xFFFFFFFFL) or (high shl 32)
        }

        @JvmStatic
        fun resolveColor(context: Context, attr: Int, fallback: Int): Int {
            // If the resolved attribute points to a resource, it is loaded with getColor; if it
            // holds an inline value, its data is returned directly. An unresolved attribute gives
            // the fallback.
            return AttributeResolver.resolve(context, attr)?.let {
                return@let if (it.resourceId != 0) context.getColor(it.resourceId) else it.data
            } ?: fallback
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            // Unlike resolveColor, there is no fallback here: resolveOrThrow receives the view's
            // canonical class name along with the attribute.
            val resolvedAttr = AttributeResolver.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
            return if (resolvedAttr.resourceId != 0) view.context.getColor(resolvedAttr.resourceId) else resolvedAttr.data
        }

        // Converts sRGB to XYZ and reports whether the luminance (Y) is above 0.5
        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            // A color of exactly 0 returns false without any math; for any other color, alpha is
            // ignored.
            if (color != 0) {
                // The scratch XYZ array is kept per thread and created on first use, so repeated
                // calls on one thread reuse it.
                val tempArray: ThreadLocal<DoubleArray> = ColorUtils.TEMP_ARRAY
                var outXyz: DoubleArray? = tempArray.get()
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    tempArray.set(outXyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val sr = red / 255.0
                // Each channel is linearized with the sRGB curve before the weighted sums are
                // taken.
                val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Only Y decides the result. Example: white gives Y = 100, so 1.0 > 0.5 and the
                // result is true; mid-gray 128 linearizes to about 0.216 and returns false.
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendColors(baseColor: Int, alphaFraction: Float, initialColor: Int): Int {
            // Scales initialColor's alpha by alphaFraction, rounding to the nearest integer, and
            // composites the result over baseColor. Example: an opaque color with fraction 0.5
            // gets alpha round(127.5) = 128.
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(initialColor, Math.round(
                Color.alpha(initialColor) * alphaFraction)), baseColor)
        }

        // Finds the 'meta' table, then its 'Emji' or 'emji' entry
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            // Working on a duplicate leaves the caller's position and byte order untouched; the
            // duplicate itself is the buffer handed to the result.
            val dup = buffer.duplicate()
            dup.order(ByteOrder.BIG_ENDIAN)
            dup.position(dup.position() + 4)
            // The count is read as unsigned, and any value above 100 is rejected before scanning.
            val recordCount = dup.getShort().toInt() and 0xFFFF
            if (recordCount > 100) throw IOException("Cannot read metadata.")
            dup.position(dup.position() + 6)
            var recordOffset = -1L
            // Each record spans 16 bytes: the tag, 4 skipped bytes, the unsigned offset and 4 more
            // skipped bytes. recordOffset is reset after each miss, so it ends as the matching
            // record's offset or -1.
            for (i in 0 until recordCount) {
                val tag = dup.int
                dup.position(dup.position() + 4)
                recordOffset = dup.int.toLong() and 0xFFFFFFFFL
                dup.position(dup.position() + 4)
                if (1835365473 == tag) break
                recordOffset = -1L
            }
            if (recordOffset != -1L) {
                // Moves to recordOffset as an absolute position, then skips 12 bytes to reach the
                // entry count.
                dup.position(dup.position() + (recordOffset - dup.position()).toInt())
                dup.position(dup.position() + 12)
                val len = dup.int.toLong() and 0xFFFFFFFFL
                // Each entry is 12 bytes: the tag, an offset relative to recordOffset, and one
                // ignored int; the first matching tag wins.
                for (i in 0 until len) {
                    val tag = dup.int
                    val offset = dup.int.toLong() and 0xFFFFFFFFL
                    dup.int
                    if (1164798569 == tag || 1701669481 == tag) {
                        dup.position((offset + recordOffset).toInt())
                        val metadata = MetadataTable()
                        // From here on the data is read little-endian. The int at the current
                        // position gives the table's position relative to itself. Subtracting the
                        // table's first int from that position gives the vtable start, and the
                        // vtable's first short is stored as its size.
                        dup.order(ByteOrder.LITTLE_ENDIAN)
                        val valueOffset = dup.getInt(dup.position())
                        val valuePos = dup.position() + valueOffset
                        metadata.buffer = dup
                        metadata.position = valuePos
                        val vtable = valuePos - dup.getInt(valuePos)
                        metadata.vtableStart = vtable
                        metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtable).toInt()
                        return metadata
                    }
                }
            }
            // Reached when no record or no entry matches.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? = try {
            // Loads the class without running static initializers; only ClassNotFoundException
            // becomes null, and other linkage errors propagate.
            Class.forName(fqName, false, this)
        } catch (ignored: ClassNotFoundException) {
            null
        }
    }

}
