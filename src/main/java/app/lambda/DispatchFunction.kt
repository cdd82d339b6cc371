/*
 * Runs one of twenty-eight small parameterless bodies, chosen by id and given the two captured
 * values first and second. Several bodies forward to a static helper on another class, and most of
 * the rest build kotlinx.serialization descriptors and name maps or walk Compose runtime
 * structures. Each branch casts first and second to the types it expects, so an instance is only
 * usable when it was created with an id that matches the types of those values. A branch that only
 * performs an effect returns Unit, and the others return whatever they build or whatever the
 * forwarded call returns.
 */
package app.lambda

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.c2_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.internal.AtomicInt
import com.s.kt.Billing
import com.squareup.wire.internal.ReflectionKt
import com.stripe.batchdispatcher.repository.DefaultLogRepository
import com.stripe.core.bbpos.hardware.BbposPaymentCollector
import com.stripe.core.hardware.reactive.emv.ConfigurationHandler
import com.stripe.hardware.emv.AidData
import com.stripe.hardware.emv.TlvMap
import com.stripe.jvmcore.client.OkHttpClientProvider
import com.stripe.jvmcore.client.dagger.ArmadaCrpcClientModule
import com.stripe.jvmcore.client.dagger.HttpClientConfigurator
import com.stripe.jvmcore.restclient.RestResponse
import com.stripe.monitorlogsystem.DefaultOnDiskMonitorLogRepository
import com.stripe.proto.model.rest.PaymentRecord
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.connect.ConnectReaderOperation
import com.stripe.stripeterminal.internal.common.terminalsession.polling.DefaultReaderPollingManager
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecodingException

/**
 * Several small functions merged into one class; [id] selects the one that runs,
 * [first] and [second] are the values it captured.
 */
class DispatchFunction(val id: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Puts the serializer in first and the name in second, which is the reverse of the parameter
     * order, and uses id 27, which no numbered branch handles, so invoke always reaches the final
     * else branch for these instances.
     */
    constructor(serialName: String, serializer: SealedClassSerializer<*>) : this(27, serializer, serialName)

    /**
     * Every branch casts first and second without checking, so a mismatched id and value pair
     * fails with a ClassCastException at that point rather than when the instance is created.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val serializer = first as ad.v_2<*>
                val serialName = second as String
                // An existing descriptor on the serializer is returned as it is, and a new one is
                // built only when that field is null.
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.d as ad.t_2?
                if (descriptor == null) {
                    val values = serializer.c as Array<Enum<*>>
                    // The element count is the number of enum constants, so an enum with three
                    // constants gives a descriptor with three elements, each added under its
                    // constant name with the optional flag set to false.
                    descriptor = ad.t_2(serialName, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            1 -> {
                val node = first as androidx.compose.foundation.j
                val scope = second as androidx.compose.ui.node.f0_2
                node.w = node.r.a(scope.a.d(), scope.layoutDirection, scope)
                return Unit
            }
            2 -> {
                val result = first as Ref.ObjectRef<Any?>
                val child = second as androidx.compose.foundation.x_2
                result.element = androidx.compose.ui.node.l_2.e(child, androidx.compose.ui.layout.q0_2.a)
                return Unit
            }
            3 -> {
                val factory = first as p0.f_2
                val scope = second as p0.d_2
                return androidx.compose.foundation.lazy.layout.x0_2(factory, emptyMap(), scope)
            }
            4 -> {
                val counter = first as g2_2
                val callback = second as c2_2
                // The callback runs only when the atomic counter reads zero at this moment, and
                // any other value makes the branch return Unit without calling it.
                if ((counter.a as AtomicInt).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            5 -> {
                val set: androidx.collection.z0_2<*> = first as androidx.collection.o0_2<*>
                val target = second as androidx.compose.runtime.x_2
                val elements = set.b
                val metadata = set.a
                // Metadata holds one long per group of eight slots plus a trailing entry, which is
                // why the last group to scan is at size minus 2. An array of size 1 makes
                // lastIndex negative, and nothing is visited.
                val lastIndex = metadata.size - 2
                // Walks the metadata groups and visits every occupied slot
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var group = metadata[index]
                        // When the mask test equals the constant, no slot in this group is visited
                        // and the loop moves to the next group.
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            // For every group before the last one, index minus lastIndex is
                            // negative, its inverse has a clear sign bit, and the shift gives 0,
                            // so 8 slots are scanned. For the last group the difference is 0, the
                            // shift gives 1, and only 7 slots are scanned. For example, with
                            // lastIndex 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The lowest byte of the group describes the current slot, and a
                                // value below 128 marks a slot whose element is passed to the
                                // target.
                                if ((group and 0xFFL) < 128L) {
                                    // Group index times 8 plus the slot gives the element
                                    // position, so group 1, slot 3 reads elements[11].
                                    val element = elements[(index shl 3) + slot]
                                    (target as androidx.compose.runtime.r_2).A(element)
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position.
                                group = group shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this break ends the
                            // walk right after the last group.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                return Unit
            }
            6 -> {
                val context = first as Context
                val attrs = second as AttributeSet
                return Billing.inflateBinding(context, attrs)
            }
            7 -> {
                val type = first as Class<*>
                val otherType = second as Class<*>
                return ReflectionKt.a(type, otherType)
            }
            8 -> {
                val collector = first as BbposPaymentCollector
                val items = second as Set<*>
                return BbposPaymentCollector.a(collector, items)
            }
            9 -> {
                val handler = first as ConfigurationHandler
                val value = second as String
                return ConfigurationHandler.b(handler, value)
            }
            10 -> {
                val handler = first as ConfigurationHandler
                val values = second as Map<*, *>
                return ConfigurationHandler.e(handler, values)
            }
            11 -> {
                val aidData = first as AidData
                val handler = second as ConfigurationHandler
                return ConfigurationHandler.c(aidData, handler)
            }
            12 -> {
                val handler = first as ConfigurationHandler
                val tlvMap = second as TlvMap
                return ConfigurationHandler.d(handler, tlvMap)
            }
            13 -> {
                val block = first as Function1<*, *>
                val repository = second as DefaultOnDiskMonitorLogRepository
                return DefaultOnDiskMonitorLogRepository.e(block, repository)
            }
            14 -> {
                val response = first as RestResponse<*>
                val repository = second as OnlineDirectResourceRepository
                return OnlineDirectResourceRepository.d(response, repository)
            }
            15 -> {
                val response = first as RestResponse<*>
                val record = second as PaymentRecord
                return OnlineDirectResourceRepository.c(response, record)
            }
            16 -> {
                val session = first as ReaderSession
                val reason = second as DisconnectReason
                return ReaderSession.a(session, reason)
            }
            17 -> {
                val operation = first as ConnectReaderOperation
                val reason = second as DisconnectReason
                return ConnectReaderOperation.b(operation, reason)
            }
            18 -> {
                val operation = first as ConnectReaderOperation
                val reader = second as Reader
                return ConnectReaderOperation.a(operation, reader)
            }
            19 -> {
                val manager = first as DefaultReaderPollingManager
                val reader = second as Reader
                return DefaultReaderPollingManager.a(manager, reader)
            }
            20 -> {
                val action = first as (Char) -> Any?
                val character = second as Char
                // The action's return value is discarded, and the branch always returns Unit.
                action.invoke(character)
                return Unit
            }
            21 -> {
                val file = first as File
                val state = second as androidx.compose.runtime.g1_2<*>
                (state.value as (File) -> Any?).invoke(file)
                return Unit
            }
            22 -> {
                val block = first as Function1<*, *>
                val repository = second as DefaultLogRepository
                return DefaultLogRepository.b(block, repository)
            }
            23 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // LinkedHashMap keeps alternative names in the order of the elements, then in the
                // order each annotation lists them.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                val configuration: bd.f_2 = json.a
                kotlinx.serialization.json.internal.k_2.p(descriptor, json)

                val elementsCount: Int = descriptor.elementsCount
                for (i in 0 until elementsCount) {
                    val matching = ArrayList<bd.q_2>()
                    for (annotation in descriptor.getElementAnnotations(i)) {
                        if (annotation is bd.q_2) {
                            matching.add(annotation)
                        }
                    }

                    // singleOrNull gives null when an element has no matching annotation or has
                    // more than one, so in both cases no alternative names are recorded for that
                    // element.
                    val alternatives = matching.singleOrNull()?.names
                    if (alternatives != null) {
                        for (name in alternatives) {
                            val kind =
                                if (descriptor.kind == yc.i.b) "enum value" else "property"
                            // A name already claimed by an earlier element, or earlier in the same
                            // list, aborts decoding setup. For example, if element 0 lists a and b
                            // and element 1 lists b, the exception names element 1 as the newcomer
                            // and element 0 as the holder.
                            if (namesMap.containsKey(name)) {
                                val message =
                                    "The suggested name '$name' for $kind ${
                                        descriptor.getElementName(
                                            i
                                        )
                                    } is already one of the names for $kind ${descriptor.getElementName(
                                            namesMap.getValue(name)
                                        )} in $descriptor"
                                throw JsonDecodingException(
                                    kotlinx.serialization.json.internal.k_2.j(message, -1, null, null, null),
                                    message, -1, null, null, null
                                )
                            }
                            // Each alternative name maps to the index of the element that declared
                            // it.
                            namesMap[name] = i
                        }
                    }
                }

                // When no element had alternative names, the shared empty map is returned instead
                // of the unused LinkedHashMap.
                return if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
            24 -> {
                val manager = first as BluetoothBondStateReceiverManager
                val callback = second as () -> Unit
                return BluetoothBondStateReceiverManager.b(manager, callback)

            }
            25 -> {
                val composition: androidx.compose.runtime.k0_2 = (first as q0.h_2).a
                val slotTable = composition.c
                val reader = slotTable.w()
                var location: q0.l_2? = null
                // Finds the first group whose node, or one of whose slots, holds the searched value
                try {
                    var group = 0
                    search@ while (group < slotTable.e) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // A group with a node counts as a match when the node itself is the
                            // searched value, or when it is an i2_2 whose b() returns that value.
                            // Identity, not equality, is compared.
                            if (node === second || (node as? i2_2)?.b() === second) {
                                location = q0.l_2(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val start = f0.j.c(groups, group)
                        val next = group + 1
                        // Groups take five ints each in the groups array, and the next group's
                        // start entry ends this group's slots, while the last group ends at
                        // reader.e. For example, a start of 10 and a next start of 14 give 4
                        // slots.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - start
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? i2_2)?.b() === second) {
                                location = q0.l_2(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed in finally, so it is released even if the walk throws.
                    reader.c()
                }
                // A match found in the node check has a null slot, and a match found in the slot
                // scan carries that slot index. Both are passed on when the path is built.
                val path: List<Any?> = if (location != null) {
                    val group = location.a
                    val slot = location.b
                    val pathReader = slotTable.w()
                    val groupPath = try {
                        q0.b_2.c(pathReader, group, slot)
                    } finally {
                        pathReader.c()
                    }
                    // The path found inside this slot table is followed by the list from
                    // composition.E().
                    groupPath + composition.E()
                } else {
                    emptyList()
                }
                // When nothing matched, the path is empty, but composition.C is still passed along
                // with it.
                return q0.a_2(path, composition.C)
            }
            26 -> {
                val configurator = first as HttpClientConfigurator
                val provider = second as OkHttpClientProvider
                return ArmadaCrpcClientModule.a(configurator, provider)
            }
            else -> {
                // This branch serves id 27 from the secondary constructor and any other id above
                // 26, so its casts fail for instances not built with a String and a
                // SealedClassSerializer.
                val serialName = second as String
                val serializer = first as SealedClassSerializer<*>
                // The descriptor is built from the name, yc.c_2.c and an empty descriptor array,
                // plus an xc.c_2 object that wraps the serializer together with 0.
                val descriptor: SerialDescriptor =
                    s3.a_2.B(serialName, yc.c_2.c, arrayOf<SerialDescriptor>(), xc.c_2(serializer, 0))
                return descriptor
            }
        }
    }
}
