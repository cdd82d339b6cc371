/*
 * Stateless helpers, each doing one small step for its caller: appending values to a caller-owned
 * StringBuilder and copying the text into a list, building short strings, filling caller-supplied
 * maps and sets, combining hash codes, sizing protobuf fields and drawing random numbers. Nothing
 * is kept between calls. Every effect lands on the arguments, so callers decide the order. The
 * append helpers never reset the builder, so each copy holds everything appended to it so far.
 */
package be.zallelin.kiosk.data

import android.hardware.usb.UsbDevice
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.s.store.TagStore
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.currency.Amount
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.ObjectWriter
import java.io.IOException
import java.util.Arrays
import java.util.HashSet
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Random
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1

object CommonUtils {

    fun concatBoolean(prefix: String, value: Boolean): String =
        StringBuilder(prefix).append(value).toString()

    @Throws(IOException::class)
    fun writeMapValue(
        map: Map<String, Any?>,
        key: String,
        writer: ObjectWriter,
        fieldName: String,
        logger: ILogger,
    ) {
        // A missing key and a key mapped to null both give null here, and both are passed on to
        // the writer in the same way.
        val value = map[key]
        // The field name must be written before its value so the writer pairs them.
        writer.name(fieldName)
        writer.value(logger, value)
    }

    fun addAllStrings(
        out: HashSet<String>,
        a: String,
        b: String,
        c: String,
        d: String,
    ) {
        // The set drops duplicates, so it grows by zero to four entries.
        out.add(a); out.add(b); out.add(c); out.add(d)
    }

    fun appendList(sb: StringBuilder, tag: ArrayList<String>, value: List<*>) {
        // The builder is not cleared: appending [1, 2] to a builder holding "x=" adds "x=[1, 2]"
        // to the list, and the builder keeps that text.
        sb.append(value)
        tag.add(sb.toString())
    }

    fun appendTimer(sb: StringBuilder, tag: Timer, value: ArrayList<String>) {
        sb.append(tag)
        value.add(sb.toString())
    }

    fun appendLong(sb: StringBuilder, tag: Long, value: ArrayList<String>) {
        sb.append(tag)
        value.add(sb.toString())
    }

    fun appendLongValue(value: Long, sb: StringBuilder, tag: ArrayList<String>) {
        sb.append(value)
        tag.add(sb.toString())
    }

    fun putCurrencyBytes(
        belgiumValue: Byte,
        map: java.util.Hashtable<Any, Byte>,
        belgiumKey: BBDeviceController.CurrencyCharacter,
        eurValue: Byte,
        eurKey: BBDeviceController.CurrencyCharacter,
    ) {
        // If both keys are equal, the second write wins and leaves eurValue.
        map[belgiumKey] = belgiumValue
        map[eurKey] = eurValue
    }

    fun propertyReference(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory,
    ): KProperty1<*, *> {
        return factory.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    fun newLinkedHashMap(reader: ProtoReader, tag: String): LinkedHashMap<Any, Any> =
        LinkedHashMap()

    fun newArrayList(reader: ProtoReader, tag: String): ArrayList<Any> =
        ArrayList()

    fun appendLongToList(
        sb: StringBuilder,
        value: Long,
        tag: ArrayList<String>,
        prefix: String,
    ): StringBuilder {
        sb.append(value)
        tag.add(sb.toString())
        // The returned builder is new and seeded with prefix, while sb keeps its accumulated text.
        return StringBuilder(prefix)
    }

    fun concatStrings(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)

    fun appendInt(sb: StringBuilder, tag: Int, prefix: String): String {
        sb.append(tag)
        sb.append(prefix)
        return sb.toString()
    }

    fun appendClassName(cls: Class<*>, sb: StringBuilder, suffix: String): String {
        sb.append(cls.name)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendDeviceId(device: UsbDevice, sb: StringBuilder, suffix: String): String {
        sb.append(device.deviceId)
        sb.append(suffix)
        return sb.toString()
    }

    fun putCharacterMapping(
        index: Int,
        map: Hashtable<Char, Int>,
        key: Char,
        prefix: Char,
    ): Char {
        // An existing mapping for key is replaced; the return value is prefix unchanged.
        map[key] = index
        return prefix
    }

    fun concatException(prefix: String, ex: Exception, suffix: String): String =
        StringBuilder(prefix).append(ex).append(suffix).toString()

    /**
     * A null value is appended as the text null, so prefix "a" and suffix "b" give "anullb".
     */
    fun concatInteger(value: Int?, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * Int arithmetic wraps on overflow without an error; a hash of 10 with value1 2 and value2 31
     * gives 372.
     */
    fun hashAmount(amount: Amount, value1: Int, value2: Int): Int =
        (amount.hashCode() + value1) * value2

    fun encodedSizeInt(
        value: Int,
        adapter: ProtoAdapter<Any>,
        tag: Int,
        offset: Int,
    ): Int {
        // The size includes the field's tag, and offset lets a caller keep a running total across
        // fields.
        return adapter.encodedSizeWithTag(tag, value) + offset
    }

    fun encodedSizeLong(
        value: Long,
        adapter: ProtoAdapter<Any>,
        tag: Int,
        offset: Int,
    ): Int {
        return adapter.encodedSizeWithTag(tag, value) + offset
    }

    fun combinedListHash(initial: Int, multiplier: Int, list: List<*>): Int =
        (list.hashCode() + initial) * multiplier

    /**
     * The varint size is 1 to 5 bytes, so 300 takes 2; negative values count as large unsigned
     * numbers and take 5.
     */
    fun sizeOfUInt32(
        value: Int,
        base1: Int,
        base2: Int,
        base3: Int,
    ): Int =
        CodedOutputStream.computeUInt32SizeNoTag(value) + base1 + base2 + base3

    /**
     * A new Random is made per call, and an upperBound of zero or less makes nextInt throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun randomIntBelow(upperBound: Int): Int =
        Random().nextInt(upperBound)

    @JvmStatic
    fun randomInt(): Int =
        Random().nextInt()

    /**
     * Value 10, subtrahend 2, factor 3 and divisor 4 give (10 - 2) * 3 + 4 = 28.
     */
    @JvmStatic
    fun linearMap(value: Int, subtrahend: Int, factor: Int, divisor: Int): Int =
        (value - subtrahend) * factor + divisor

    /**
     * The remainder takes the sign of the difference, so (1 - 2 - 3) % 3 is -1, and a divisor of 0
     * throws ArithmeticException.
     */
    fun modulo(value: Int, addend: Int, subtrahend: Int, divisor: Int): Int =
        (value - addend - subtrahend) % divisor

    /** The value bytes of the data object stored under [type]. */
    @JvmStatic
    fun buildStripeMessage(type: Int, stripe: TagStore): ByteArray =
        stripe.get(type)!!.value.toByteArray()

    fun appendBytes(bytes: ByteArray, sb: StringBuilder, suffix: String) {
        // Arrays.toString renders bytes as signed decimals such as [1, -1]; nothing is returned,
        // so callers read sb afterwards.
        sb.append(Arrays.toString(bytes))
        sb.append(suffix)
    }
}
