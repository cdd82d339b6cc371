/*
 * The zero-argument counterpart of the same pattern: each instance holds three captures and a
 * selector, and invoke casts the captures and runs the matching body. The bodies drain queued
 * bring-into-view requests, build a pinned index map for a lazy-list range, and compute a
 * requester's offset bounds. Others run a composer step with its buffer and slot state swapped out
 * and restored, assemble a trace result from a cursor and a frame source, or run a task before a
 * conditional counter decrement. Selectors 0 to 7 have their own branch, and every other value
 * runs the last one.
 */
package androidx.compose.foundation.gestures

import be.zallelin.kiosk.flow.KioskFlow

import changes.ChangeBuffer
import changes.FrameSource

import checks.Preconditions

import com.stripe.jvmcore.client.OkHttpClientProvider
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.DefaultEndToEndEventLogger
import com.stripe.stripeterminal.dagger.JackrabbitModule

import common.Box

import geometry.Bounds

import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

import okhttp3.Dns
import okhttp3.Interceptor

import slots.Cursor
import slots.Marker
import slots.SlotState

import sync.SyncState
import sync.SyncTask

import text.StringHelpers

import trace.TraceBuilder
import trace.TraceFrame
import trace.TraceResult

import units.PackedSizes

/** Runs one of several lambda bodies, chosen by [a], on the captured values [b], [c] and [d]. */
class i(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : () -> Any? {

    /**
     * Creates a selector-3 instance. The b1_2 argument is not stored.
     */
    constructor(
        b: androidx.compose.runtime.k0_2,
        c: ChangeBuffer,
        d: SlotState,
        extra: androidx.compose.runtime.b1_2,
    ) : this(b, c, d, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val node = b as j
                val resultRef = c as u1_2
                val request = d as c_2

                val queue: Box = node.s
                // Works from the end of the queue. While the last request's bounds are null, or
                // j.F0 returns true for them, that request's continuation is resumed with Unit. An
                // empty queue ends the loop. So does the first last-request for which F0 returns
                // false, which leaves it and every earlier request still queued.
                while (true) {
                    val requests = queue.value as androidx.compose.runtime.collection.e_2<*>
                    val size = requests.c
                    if (size == 0) {
                        break
                    }
                    val bounds = (requests.a[size - 1] as f_2).a.invoke() as Bounds?
                    if (bounds != null && !j.F0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val current = queue.value as androidx.compose.runtime.collection.e_2<*>
                    (current.k(current.c - 1) as f_2).b.resumeWith(Result.success(Unit))
                }
                // node.t is cleared only when node.r yields non-null bounds that pass the same
                // j.F0 call. Null bounds leave it set.
                if (node.t) {
                    val bounds = node.r.invoke() as Bounds?
                    if (bounds != null && j.F0(node, bounds, 0L, 0L, 3)) {
                        node.t = false
                    }
                }
                resultRef.e = j.D0(node, request, 0L)

                return Unit
            }

            1 -> {
                val itemsState = b as androidx.compose.runtime.a0_2
                val listState = c as androidx.compose.foundation.lazy.y_2
                val scope = d as androidx.compose.foundation.lazy.c_2

                val value = itemsState.getValue() as androidx.compose.foundation.lazy.f_2
                val nearestRange =
                    (listState.e.e as androidx.compose.foundation.lazy.layout.g0_2).getValue() as IntRange

                val pinned = androidx.compose.foundation.lazy.layout.z0_2()
                val intervals = value.a
                // nearestRange must start at 0 or above. Its end is clamped to the last item
                // index, so a range of 5..20 with 12 items gives last 11.
                if (nearestRange.first < 0) {
                    Preconditions.throwIllegalState("negative nearestRange.first")
                }
                val last = Math.min(nearestRange.last, intervals.a - 1)
                // When the clamped end falls before the start, the pinned data is emptied and its
                // base index set to 0. For example, a range of 5..20 with only 3 items gives last
                // 2.
                if (last < nearestRange.first) {
                    pinned.b = androidx.collection.s0_2.a
                    pinned.c = arrayOfNulls<Any>(0)
                    pinned.a = 0
                } else {
                    // With 5..11 the array gets 7 slots and base index 5, so item 5 lands in slot
                    // 0 and item 11 in slot 6.
                    val size = last - nearestRange.first + 1
                    pinned.c = arrayOfNulls<Any>(size)
                    pinned.a = nearestRange.first

                    val map = androidx.collection.i0_2<Any?>(size)

                    val intervalList = intervals.b as androidx.compose.runtime.collection.e_2<*>

                    if (nearestRange.first < 0 || nearestRange.first >= intervals.a) {
                        Preconditions.throwIndexOutOfBounds(
                            StringHelpers.builderOf(nearestRange.first, "Index ", ", size ")
                                .append(intervals.a).toString()
                        )
                    }
                    if (last < 0 || last >= intervals.a) {
                        Preconditions.throwIndexOutOfBounds(
                            StringHelpers.builderOf(last, "Index ", ", size ").append(intervals.a).toString()
                        )
                    }
                    if (last < nearestRange.first) {
                        Preconditions.throwIllegalArgument(
                            "toIndex ($last) should be not smaller than fromIndex (${nearestRange.first})"
                        )
                    }

                    // Each interval is read as a start a and a length b. Take intervals starting
                    // at 0 (length 4) and 4 (length 10) with range 5..11. The walk starts in the
                    // second interval and fills indices max(5,4)=5 through min(11,13)=11. It then
                    // stops because the next start, 14, exceeds 11.
                    var intervalIndex = androidx.compose.foundation.lazy.layout.n_2.e(nearestRange.first, intervalList)
                    var rangeStart = (intervalList.a[intervalIndex] as androidx.compose.foundation.lazy.layout.j).a

                    while (rangeStart <= last) {
                        val interval = intervalList.a[intervalIndex] as androidx.compose.foundation.lazy.layout.j
                        val intervalStart = interval.a
                        val currentStart = Math.max(nearestRange.first, intervalStart)
                        val currentEnd = Math.min(last, intervalStart + interval.b - 1)
                        for (index in currentStart..currentEnd) {
                            val item = androidx.compose.foundation.lazy.layout.h_2(index)
                            map.g(index, item)
                            (pinned.c as Array<Any?>)[index - pinned.a] = item
                        }
                        rangeStart += interval.b
                        intervalIndex++
                    }

                    pinned.b = map
                }

                return androidx.compose.foundation.lazy.j(listState, value, scope, pinned)
            }

            2 -> {
                val requester = b as androidx.compose.foundation.relocation.a_2

                val bounds = androidx.compose.foundation.relocation.a_2.D0(
                    requester,
                    c as androidx.compose.ui.node.c1_2,
                    d as () -> Bounds?
                )
                // The result stays null when the bounds helper returns null. Otherwise the bounds
                // are shifted by the packed offset computed from the requester's node.
                var rect: Any? = null
                if (bounds != null) {
                    val node = requester.o
                    // A node whose u_3 equals k_2.a makes the branch fail through
                    // Preconditions.throwIllegalState before any offset is computed.
                    if (PackedSizes.areEqual(node.u_3, k_2.a)) {
                        Preconditions.throwIllegalState(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    // Flipping the sign bit of both packed coordinates negates the offset.
                    rect = bounds.offsetBy(node.H0(bounds, node.E0(), 0L) xor -0x7FFFFFFF80000000L)
                }

                return rect
            }

            3 -> {
                val composer = b as androidx.compose.runtime.k0_2
                val buffer = c as ChangeBuffer
                val slotState = d as SlotState

                // The writer's buffer and the composer's G, o and v are swapped for the call and
                // restored in nested finally blocks, innermost first. composer.C therefore runs
                // against buffer and slotState, and the old values come back whether or not it
                // throws.
                val writer = composer.M
                val previousBuffer = writer.buffer
                try {
                    writer.buffer = buffer
                    val previousState = composer.G
                    val previousInts = composer.o
                    val previousMap = composer.v

                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = slotState
                        val previousEnabled = writer.enabled
                        try {
                            // The writer stays disabled only while C runs. Its previous enabled
                            // value is restored before G, o and v are.
                            writer.enabled = false
                            composer.C(null, null)
                        } finally {
                            writer.enabled = previousEnabled
                        }
                    } finally {
                        composer.G = previousState
                        composer.o = previousInts
                        composer.v = previousMap
                    }
                } finally {
                    writer.buffer = previousBuffer
                }

                return Unit
            }

            4 -> {
                val flow = b as KioskFlow
                val s1 = c as String
                val s2 = d as String

                flow.update(s1, s2)

                return Unit
            }

            5 -> {
                val defaultEndToEndEventLogger = b as DefaultEndToEndEventLogger
                val paymentCollectionData = c as PaymentCollectionData
                val paymentCollectionState = d as PaymentCollectionState

                return DefaultEndToEndEventLogger.d(
                    defaultEndToEndEventLogger,
                    paymentCollectionData,
                    paymentCollectionState
                )
            }

            6 -> {
                val okHttpClientProvider = b as OkHttpClientProvider
                val dns = c as Dns
                val interceptor = d as Interceptor

                return JackrabbitModule.a(
                    okHttpClientProvider,
                    dns,
                    interceptor
                )
            }

            7 -> {
                val marker = b as Marker?
                val cursor = c as Cursor
                val source = d as FrameSource

                // A non-null marker moves the cursor by the distance from its position to the
                // marker's index, so a cursor at 3 with a marker at 8 advances by 5. A null marker
                // leaves the cursor where it is.
                if (marker != null) {
                    cursor.advanceBy(cursor.indexOf(marker) - cursor.position)
                }

                val frames = TraceBuilder.build(cursor, null, cursor.position, null)
                val offset = frames.firstOrNull()?.offset

                var nextFrames = source.framesFrom(offset)
                // The source's first frame is rebuilt with the built list's offset, keeping its
                // key and info, so both parts share that starting offset. The remaining frames are
                // unchanged.
                if (offset != null && nextFrames.isNotEmpty()) {
                    val first = nextFrames.first()
                    val rest = nextFrames.drop(1)
                    nextFrames = listOf(TraceFrame(first.key, first.info, offset)) + rest
                }

                // Built frames come first, then the source's frames. Completeness is read from the
                // source after its frames were fetched.
                val allFrames = frames + nextFrames
                val complete = source.isComplete()

                return TraceResult(allFrames, complete)
            }

            else -> {
                val task = b as SyncTask
                val syncState = c as SyncState
                val ref = d as Ref.IntRef

                // The task runs before the counter is touched, so an exception from execute leaves
                // the counter unchanged.
                task.execute()
                val element = ref.element
                // Decrements the counter only while bits 27..30 still hold the expected value.
                syncState.counter.updateAndGet { value: Int ->
                    when (value ushr 27 and 0xF) {
                        element -> value - 1
                        else -> value
                    }
                }

                return Unit
            }
        }
    }
}
