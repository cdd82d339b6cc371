/*
 * Checks whether the running process has a name that is built at run time from a stored char
 * table. isInTapToPayProcess reads the current process name, derives a length, offset and key from
 * platform calls, and has decode turn the table into a string. It then passes the name and that
 * string to StringsKt.C. decode finds its per-char helpers by reflection through MethodCache and
 * picks its reading direction from counters kept in the companion object. Anything thrown during
 * the check is caught, so callers get false instead of an exception.
 */
package com.stripe.stripeterminal.taptopay

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protect.reflect.MethodCache
import com.protect.state.LoopCounter
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import kotlin.text.StringsKt

abstract class TapToPay {
    companion object {
        private val TAG = TapToPay::class.simpleName

        /**
         * These counters are plain vars shared by every call. decode picks its branch from the
         * value decodeSeed was left at by earlier chars and calls.
         */
        private var decodeSeed = 0
        private var decodeState = 1
        private var branchState = 1
        private var branchSeed = 0
        /**
         * The 15-entry table decode reads from. Every index, offset plus or minus position, must
         * stay within 0..14.
         */
        private val encodedChars = charArrayOf(
            '\u01bb', '\u3472', '\u6af5', '\ua173', '\ud7e8', '\u0a71', '\u40e4', '\u7775',
            '\uade0', '\ue071', '\u16f5', '\u4d6e', '\u83f1', '\ub660', '\uecf8'
        )
        /**
         * Passed unchanged to the "f" helper for every char.
         */
        private var decodeKey: Long = 560364555812937118L

        @JvmStatic
        fun isInTapToPayProcess(): Boolean {
            // runCatching catches any Throwable from reflection, casts or the helpers, so a
            // failure becomes false through getOrDefault.
            val result = runCatching {
                var currentProcessName = getCurrentProcessName()
                // A null name is replaced with an empty string so the rest of the check still
                // runs.
                if (currentProcessName == null) {
                    branchState = (branchSeed + 57) % 128
                    currentProcessName = ""
                }
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // If complexToFraction returns 0 for all-zero input, length is 15, the full table
                // size.
                val length = 15 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume returns 1.0f, so the sign term is 1 and offset is 0.
                // Decoding then starts at the first table entry.
                val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
                val key = (TextUtils.indexOf("", "", 0, 0) + 10655).toChar()
                // This one-slot array receives the string, because decode returns nothing.
                val decoded = arrayOfNulls<Any>(1)
                decode(length, offset, key, decoded)
                // The decoded string is interned before being passed on with false. The result of
                // this call is what the method returns on success.
                StringsKt.C(currentProcessName, (decoded[0] as String).intern(), false)
            }
            // The failure path only updates branchState; the returned value is still the false
            // default.
            if (result.isFailure) {
                branchState = (branchSeed + 79) % 128
            }
            return result.getOrDefault(false)
        }

        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        private fun getCurrentProcessName(): String? {
            branchState = (branchSeed + 93) % 128
            // From API 28 the process name comes from the public Application.getProcessName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val step = branchSeed + 115
                branchState = step % 128
                if (step % 2 == 0) {
                    val processName = Application.getProcessName()
                    val unused = 64 / 0
                    return processName
                }
                return Application.getProcessName()
            }
            // Before API 28 it is read through the static ActivityThread.currentProcessName,
            // invoked with a null receiver. Any Exception yields null, which the caller turns into
            // an empty string.
            return try {
                // Using reflection since ActivityThread is an internal API
                val activityThread = Class.forName("android.app.ActivityThread")
                val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
                getProcessName.invoke(null) as String?
            } catch (e: Exception) {
                null
            }
        }

        // Decodes `length` chars of encodedChars starting at `offset` into out[0], using
        // helper methods resolved by reflection; failures rethrow the underlying cause.
        private fun decode(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            // Neither loop increments counter.index itself. Each loop ends only because the "h"
            // helper, given the counter, moves the index.
            val counter = LoopCounter()
            // One Long per output char; these are narrowed to chars in the second pass.
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                // The parity of step chooses the reading direction: even reads backward from
                // offset, odd reads forward. For example, with decodeSeed 0 the step is 11, which
                // is odd, so the first char comes from encodedChars[offset + 0].
                val step = decodeSeed + 11
                decodeState = step % 128
                val longType: Class<*> = java.lang.Long.TYPE
                val intType: Class<*> = java.lang.Integer.TYPE
                if (step % 2 == 0) {
                    // A backward read stays in bounds only if offset is at least length - 1.
                    val encoded = encodedChars[offset - index]
                    val seed: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The cache is checked by id first. Only a null result triggers resolve,
                        // which builds the Method from the given arguments and parameter types.
                        var method = MethodCache.lookup(-2024492370)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodCache.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 71199,
                                TextUtils.indexOf("", "") + 31,
                                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                1751055113, false, "i", arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    val value: Long = try {
                        // The position is passed along with seed and both keys, so the value for
                        // each slot depends on where the char sits.
                        val args = arrayOf<Any?>(seed, index.toLong(), decodeKey, key.code)
                        var method = MethodCache.lookup(-1842410373)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.getCapsMode("", 0, 0) + 68268,
                                23 - ExpandableListView.getPackedPositionType(0L),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                2099594716, false, "f", arrayOf(longType, longType, longType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    try {
                        // The counter is passed as both arguments. This call is the only thing
                        // that moves the loop index.
                        val args = arrayOf<Any?>(counter, counter)
                        var method = MethodCache.lookup(-929240317)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.resolve(
                                67123 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                17 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                664183460, false, "h", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // A forward read stays in bounds only if offset + length - 1 is at most 14.
                    // With offset 0 and length 15, it reads entries 0 through 14.
                    val encoded = encodedChars[offset + index]
                    val seed: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(-2024492370)
                        if (method == null) {
                            method = MethodCache.resolve(
                                71199 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                1751055113, false, "i", arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val value: Long = try {
                        val args = arrayOf<Any?>(seed, index.toLong(), decodeKey, key.code)
                        var method = MethodCache.lookup(-1842410373)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 68268,
                                23 - Color.argb(0, 0, 0, 0),
                                View.getDefaultSize(0, 0).toChar(),
                                2099594716, false, "f", arrayOf(longType, longType, longType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = MethodCache.lookup(-929240317)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 67123,
                                TextUtils.indexOf("", '0', 0) + 17,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                664183460, false, "h", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This update runs after each char, so the next char's branch depends on the state
                // this one left.
                decodeSeed = (decodeState + 43) % 128
            }
            val chars = CharArray(length)
            // The index is reset because the first loop left the counter at its end.
            counter.index = 0
            while (counter.index < length) {
                // Each Long is narrowed to Int and then to Char, keeping only its low 16 bits.
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodCache.lookup(-929240317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 67124,
                            Color.red(0) + 16,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            664183460, false, "h", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished string is written to the caller's out slot.
            out[0] = String(chars)
        }
    }
}
