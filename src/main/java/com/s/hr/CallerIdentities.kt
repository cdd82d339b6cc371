/*
 * Holds two static helpers. One returns a free-memory reading refreshed only on every 7807460th
 * call. The other captures the binder caller and runs code with the calling identity cleared.
 */
package com.s.hr

import android.content.Context
import android.os.Binder

class CallerIdentities {
    companion object {
        @JvmField
        var sampleCount = 0
        @JvmField
        var freeMemorySample = 0

        /** Returns the free memory, sampled again once every 7807460 calls. */
        @JvmStatic
        fun sampleFreeMemory(): Int {
            // sampleCount starts at 0, so call 0 reads Runtime.freeMemory(), as do calls 7807460,
            // 15614920 and so on. All other calls return the cached value.
            val count = sampleCount
            val remainder = count % 7807460
            sampleCount = count + 1
            if (remainder != 0) {
                return freeMemorySample
            }
            // freeMemory() returns a Long; toInt keeps only its low 32 bits.
            freeMemorySample = Runtime.getRuntime().freeMemory().toInt()
            return freeMemorySample
        }

        /** Runs [block] with the binder caller's identity while the calling identity is cleared. */
        inline fun withCallerIdentity(context: Context, block: (AidlCallerIdentity) -> Unit) {
            // Every caller value is read before clearCallingIdentity, since afterwards Binder
            // reports this process instead. getNameForUid may return null.
            val packageName = context.packageManager.getNameForUid(Binder.getCallingUid())
            val identity = AidlCallerIdentity(
                packageName = packageName,
                pid = Binder.getCallingPid(),
                uid = Binder.getCallingUid()
            )
            val ident = Binder.clearCallingIdentity()
            try {
                block(identity)
            } finally {
                // Runs in finally, so the identity is restored even when block throws.
                Binder.restoreCallingIdentity(ident)
            }
        }
    }
}
