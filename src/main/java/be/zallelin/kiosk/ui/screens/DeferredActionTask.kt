/*
 * Runs one deferred action, chosen by caseIndex, from three captured arguments whose roles change
 * per case. Index 0 sets a prebook time on the flow controller. The other indexes read a stream
 * with an extension registry, resolve a Java generic supertype, build property objects from a
 * signature and a callable reference, or create an Entry. Arguments are cast inside each case, so
 * a wrong combination fails only when invoke runs.
 */
package be.zallelin.kiosk.ui.screens

import be.zallelin.kiosk.flow.FlowController
import common.DescriptorContainer
import common.DescriptorMutableProperty0
import common.DescriptorMutableProperty1
import common.DescriptorProperty0
import common.DescriptorProperty1
import common.MutableProperty0
import common.MutableProperty1
import common.Property0
import common.Property1
import entries.Entry
import entries.EntryFactory
import keys.Key
import proto.ProtoScope
import sources.Source
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * caseIndex selects the branch, while receiver, value and extra have no fixed meaning. For
 * example, the signature is receiver in cases 3 and 4 but extra in cases 5 and 6.
 */
class DeferredActionTask(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val caseIndex: Int
) : () -> Any? {
    /**
     * Stores the key as receiver, the source as value and the factory as extra, with index 7. That
     * index reaches the else branch, which builds an Entry from them.
     */
    constructor(factory: EntryFactory, key: Key, source: Source) : this(key, source, factory, 7)

    override fun invoke(): Any? =
        when (caseIndex) {
            // The picked LocalDate replaces the date of the given time, keeping its time of day
            // and zone, and the result goes to setPrebookTime.
            0 -> run {
                (receiver as FlowController).setPrebookTime((value as ZonedDateTime).with(extra as LocalDate))
                Unit
            }
            // Passes the stream to c together with the extension registry taken from the scope's
            // context components, and returns what c returns.
            1 -> run {
                (receiver as kotlin.reflect.jvm.internal.impl.protobuf.c_2).c(
                    value as ByteArrayInputStream,
                    (extra as ProtoScope).context.components.extensionRegistry
                )
            }
            2 -> run {
                val owner = receiver as kotlin.reflect.jvm.internal.c_2
                val superClass = value as Class<*>
                val jClass = owner.b
                val genericSuperclass: Type
                // Only direct supertypes are searched. A class further up the hierarchy matches
                // neither the superclass nor an interface, so it reaches the throw below.
                if (jClass.superclass == superClass) {
                    genericSuperclass = jClass.genericSuperclass!!
                } else {
                    // The supertype must then be one of the directly implemented interfaces.
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw KotlinReflectionInternalError("No superclass of $owner in Java reflection for $extra")
                    }
                    // Java lists getInterfaces and getGenericInterfaces in the same declaration
                    // order. The index found among the raw interfaces therefore picks the matching
                    // generic type; for example, index 1 picks the second implemented interface.
                    genericSuperclass = jClass.genericInterfaces[index]!!
                }
                genericSuperclass
            }
            3 -> run {
                val signature = receiver as String
                val container = value as kotlin.reflect.jvm.internal.d_2
                val reference: CallableReference = extra as PropertyReference0
                // When the whole signature matches the pattern, the first captured group is read
                // as an int and passed, with the signature, to u. Otherwise a descriptor-backed
                // property is built if the container supports lookup by name and signature, and a
                // plain property if not.
                val match = kotlin.reflect.jvm.internal.d_2.a_4.matchEntire(signature)
                if (match != null) {
                    container.u(match.groupValues[1].toInt(), signature)
                } else if (container is DescriptorContainer) {
                    val descriptor = container.y(reference.name, signature)
                    DescriptorProperty0(container, signature, reference.boundReceiver, descriptor)
                } else {
                    Property0(container, reference.name, signature, reference.boundReceiver)
                }
            }
            4 -> run {
                val signature = receiver as String
                val container = value as kotlin.reflect.jvm.internal.d_2
                val reference: CallableReference = extra as MutablePropertyReference0
                // Same three-way choice as case 3, but producing the mutable property types.
                val match = kotlin.reflect.jvm.internal.d_2.a_4.matchEntire(signature)
                if (match != null) {
                    container.u(match.groupValues[1].toInt(), signature)
                } else if (container is DescriptorContainer) {
                    val descriptor = container.y(reference.name, signature)
                    DescriptorMutableProperty0(container, signature, reference.boundReceiver, descriptor)
                } else {
                    MutableProperty0(container, reference.name, signature, reference.boundReceiver)
                }
            }
            5 -> run {
                val container = receiver as kotlin.reflect.jvm.internal.d_2
                val reference: CallableReference = value as PropertyReference1
                val signature = extra as String
                // Unlike cases 3 and 4, no pattern check is made, so the choice is only between a
                // descriptor-backed and a plain property.
                if (container is DescriptorContainer) {
                    val descriptor = container.y(reference.name, signature)
                    DescriptorProperty1(container, signature, reference.boundReceiver, descriptor)
                } else {
                    Property1(container, reference.name, signature, reference.boundReceiver)
                }
            }
            6 -> run {
                val container = receiver as kotlin.reflect.jvm.internal.d_2
                val reference: CallableReference = value as MutablePropertyReference1
                val signature = extra as String
                if (container is DescriptorContainer) {
                    val descriptor = container.y(reference.name, signature)
                    DescriptorMutableProperty1(container, signature, reference.boundReceiver, descriptor)
                } else {
                    MutableProperty1(container, reference.name, signature, reference.boundReceiver)
                }
            }
            else -> run { Entry(extra as EntryFactory, receiver as Key, value as Source) }
        }
}
