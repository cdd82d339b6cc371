/*
 * Runs one of many small actions picked by the integer kind, including no-ops, notifying snapshot
 * apply observers, canonicalizing file paths, formatting preference and JSON entries, stepping SQL
 * statements, setting up JSON descriptors and builders, hex-formatting bytes, and copy-based edits
 * of settings and draft objects. Each branch casts its argument to the type that branch expects,
 * so an argument of the wrong type throws ClassCastException. Any kind outside 0 to 28, such as 29
 * or -1, reaches the else branch and is treated as LocalPrefs. The kind set at construction is the
 * only state.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.ComposeCallbackHolder
import androidx.compose.runtime.snapshots.SnapshotGlobals
import androidx.datastore.core.FilePath
import androidx.datastore.preferences.core.PreferenceKey
import lambdas.ElementBuilder
import app.json.ElementInitializer
import descriptors.SerialDescriptorBuilder
import sqlite.SqlStatement
import be.zallelin.kiosk.data.LocalPrefs
import be.zallelin.kiosk.data.PrinterOverride
import be.zallelin.kiosk.kiosk.WizardDraft
import be.zallelin.kiosk.print.CodePage

import com.stripe.wirecrpc.moshiutils.MoshiExt

import java.io.File

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

/**
 * One function object standing in for many small lambdas; [kind] selects which one runs.
 */
class ActionDispatcher
    constructor(
        @JvmField val kind: Int,
    ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> {
            (p1 as ComposeCallbackHolder).let { it.callback?.invoke() }
            Unit
        }
        2 -> {
            // Holding the lock while reading the size and invoking each observer keeps the list
            // from changing during the loop.
            synchronized(SnapshotGlobals.lock) {
                val observers = SnapshotGlobals.applyObservers
                val size = observers.size
                for (index in 0 until size) {
                    (observers[index] as (Any?) -> Any?).invoke(p1)
                }
            }
            Unit
        }
        3 -> Unit
        4 -> {
            // A null argument fails here with NullPointerException. Any other argument reaches the
            // ClassCastException below, so this kind never returns.
            p1!!::class.java
            throw ClassCastException()
        }
        5 -> {
            val f = p1 as File
            // canonicalFile resolves "." and ".." segments and symlinks before the absolute path
            // is taken, and it can throw IOException.
            FilePath(f.canonicalFile.absolutePath)
        }
        // ByteArray values are joined as "1, 2, 3". Other values use toString, which yields lines
        // like "  name = value" with two leading spaces.
        6 -> (p1 as Map.Entry<*, *>).let { entry ->
            val value = when (entry.value) {
                is ByteArray -> (entry.value as ByteArray).joinToString(", ")
                else -> entry.value.toString()
            }
            "  ${(entry.key as PreferenceKey).name} = $value"
        }
        7->(p1 as SqlStatement).step()
        8 -> {
            (p1 as SqlStatement).let {
                buildSet {
                    // Reads column 0 of each row as a Long and narrows it to Int. Duplicate values
                    // collapse in the set, and a statement with no rows yields an empty set.
                    while (it.step()) {
                        add(it.getLong(0).toInt())
                    }
                }
            }
        }
        9 -> {
            MoshiExt.replaceMatch(p1 as MatchResult)
        }
        10 -> {
            (p1 as SerialDescriptorBuilder).let {
                // Elements are added in this fixed order, and the descriptor's element indices
                // follow that order.
                it.addElement("JsonPrimitive", ElementInitializer(ElementBuilder(23)))
                it.addElement("JsonNull", ElementInitializer(ElementBuilder(24)))
                it.addElement("JsonLiteral", ElementInitializer(ElementBuilder(25)))
                it.addElement("JsonObject", ElementInitializer(ElementBuilder(26)))
                it.addElement("JsonArray", ElementInitializer(ElementBuilder(27)))
            }
            Unit
        }
        11 -> (p1 as Map.Entry<*, *>).let { entry ->
            buildString {
                val k = entry.key as String
                val v = entry.value as JsonElement
                // The key is written quoted and escaped, and the value is written through
                // toString. For example, key a with value 1 gives "a":1.
                printQuoted(k)
                append(':')
                append(v)
            }
        }
        12 -> (p1 as LocalPrefs).let {
            // Only the nested printer's driver and address are cleared; every other field is kept.
            it.copy(printer = it.printer.copy(driver = null, address = null))
        }
        13 -> {
            (p1 as JsonBuilder).let {
                it.ignoreUnknownKeys = true
                it.encodeDefaults = true
                it.explicitNulls = true
                it.isLenient = true
                it.allowStructuredMapKeys = false
            }
        }
        14 -> (p1 as LocalPrefs).let {
            it.copy(
                demo = false,
                kioskId = null,
                configEtag = null,
                lazySerializers = emptyList(),
                setupComplete = false,
                version = 0
            )
        }
        15 -> (p1 as LocalPrefs).let {
            it.copy(
                demo = true,
                isDirty = false
            )
        }
        // Produces two lowercase hex digits. For example, 10 gives "0a", and a negative byte such
        // as -1 gives "ff".
        16 -> String.format("%02x", p1 as Byte)
        17 -> String.format("%02x", p1 as Byte)
        18 -> (p1 as PrinterOverride).let { it.copy(qrAsImage = !it.qrAsImage) }
        // Cycles to the next code page, wrapping around at the end.
        19 -> (p1 as PrinterOverride).let {
            val all = CodePage.entries
            // If the found page is not among the entries, indexOf gives -1 and the result is the
            // first entry. With three entries, index 2 wraps to 0.
            val idx = all.indexOf(CodePage.findCodePage(it.codePage))
            it.copy(codePage = all[(idx + 1) % all.size].name)
        }

        20 -> (p1 as PrinterOverride).let { it.copy(printLogo = !it.printLogo) }
        21 -> (p1 as LocalPrefs).let {
            it.copy(pinFailures = 0, sequence = 0)
        }
        22 -> (p1 as LocalPrefs).let {
            it.copy(productionMode = !it.productionMode)
        }
        23 -> (p1 as Throwable).let {
            // Returns null when the throwable has no cause.
            it.cause
        }
        24 -> (p1 as LocalPrefs).let {
            it.copy(
                unlockedUntil = 0
            )
        }
        25 -> {
            String.format("%02x", p1 as Byte)
        }
        26 -> (p1 as WizardDraft).let {
            it.copy(
                showClock = !it.showClock
            )
        }
        27 -> (p1 as WizardDraft).let {
            it.copy(
                printReceipt = !it.printReceipt
            )
        }

        28 -> (p1 as LocalPrefs).let {
            it.copy(
                setupComplete = true
            )
        }
        else -> (p1 as LocalPrefs).let {
            it.copy(
                setupComplete = false,
                version = 0
            )
        }
    }
}
