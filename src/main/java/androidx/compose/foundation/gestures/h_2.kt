/*
 * Bundles many small one-argument functions into one class: each instance holds three captured
 * values and an integer selector, and invoke casts the captures and its single argument to the
 * types that selector expects before running that body. Most bodies only forward the four values
 * to a static function on another class, with the argument passed last. A few do the work inline:
 * comparing a scroll delta with what was consumed, calling b on every item of two lists while a
 * scope flag is set, draining a closed channel, rebuilding preferences, building a TextureView, or
 * registering a keyed entry. The selector is fixed at construction, so each cast only succeeds if
 * the creator supplied values of the matching types. Any selector outside 0 to 17 falls through to
 * the keyed-entry body.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.view.TextureView

import androidx.compose.runtime.g1_2
import androidx.compose.runtime.y2_2

import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.LocalPrefs

import callbacks.ErrorCallback
import callbacks.MultiCallback

import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.repository.DefaultLogRepository
import com.stripe.batchdispatcher.repository.LogRecord
import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.bbpos.sdk.DisplayText
import com.stripe.bbpos.sdk.LanguageSource
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl
import com.stripe.offlinemode.storage.OfflineConnectionDao_Impl
import com.stripe.offlinemode.storage.OfflineReaderDao_Impl
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.DynamicCurrencyConversionSelectionResult
import com.stripe.paymentcollection.metrics.PendingPosCommand
import com.stripe.paymentcollection.metrics.PinEntryFailureReason
import com.stripe.paymentcollection.metrics.PinEntryLogger
import com.stripe.paymentcollection.metrics.Result
import com.stripe.paymentcollection.metrics.WaitForPosCommandEventLogger
import com.stripe.paymentcollection.metrics.dcc.DynamicCurrencyConversionSelectionLogger
import com.stripe.proto.model.offline_mode.OfflineApiRequest
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.activate.ActivationAuthToken

import db.DbConnection

import holders.HolderEntry
import holders.KeyedStateHolder

import java.io.File
import java.time.Instant

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import media.FileSurfaceListener

import okhttp3.HttpUrl

import text.StringHelpers

/** Runs one of several lambda bodies, chosen by [a], on the captured values [b], [c] and [d]. */
class h_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {

    /**
     * Fixes the selector at 0, so invoke takes the scroll-consumption branch; ref is accepted but
     * not stored.
     */
    constructor(b: j, ref: u1_2, c: Job, d: s0_2) : this(b, c, d, 0)

    /**
     * Fixes the selector at 1, so invoke takes the two-list branch; flag is accepted but not
     * stored.
     */
    constructor(b: g1_2, c: ArrayList<*>, d: List<*>, flag: Boolean) : this(b, c, d, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch from 0 to 17 returns from inside the when, so only other selectors, for
        // example 18 or -1, reach the keyed-entry code after it.
        when (a) {
            0 -> {
                val node = b as j
                val job = c as Job
                // The cast to s0_2 and the later cast to m1_2 both apply to the same object, so d
                // must be of both types or the second cast throws ClassCastException.
                val scope = d as s0_2
                val floatValue = input as Float

                // The sign is applied once going in and once coming out, so consumed has the same
                // sign convention as the raw input.
                val direction = if (node.q) 1.0f else -1.0f
                val delta = direction * floatValue
                val logic = node.p
                val offset = logic.e(logic.h(delta))
                val scopeLogic = (scope as m1_2).a
                // The offset is passed through c with scopeLogic.k and 1, then mapped back through
                // e and g before the sign is restored.
                val consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.k, offset, 1))) * direction
                // Only magnitudes are compared: with an input of 10, a consumed value of 4 or -4
                // cancels the job, while 10 or -10 leaves it running.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    job.cancel(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $floatValue)"
                    )
                }

                return Unit
            }

            // Runs b on every item of list and then on every item of list1, each time with the
            // same scope.
            1 -> {
                val state: y2_2 = b as g1_2
                val list = c as ArrayList<*>
                val list1 = d as List<*>
                val scope = input as androidx.compose.ui.layout.MeasureScope

                // The flag stays true only while both loops run; an exception from any b call
                // leaves it set, because nothing resets it in that case.
                scope.a = true
                // Indexed loops read size on each pass and cast each item to q_2, so an item of
                // another type throws ClassCastException.
                for (i1 in 0 until list.size) {
                    (list[i1] as androidx.compose.foundation.lazy.q_2).b(scope)
                }
                for (i1 in 0 until list1.size) {
                    (list1[i1] as androidx.compose.foundation.lazy.q_2).b(scope)
                }
                scope.a = false

                // Reads the state's value after the flag is cleared; the result is not returned.
                state.getValue()

                return Unit
            }

            2 -> {
                val onComplete = b as ErrorCallback
                val actor = c as androidx.datastore.core.x_2<*>
                val onUndelivered = d as androidx.compose.foundation.s0_2
                val e = input as Throwable

                // The callback sees the failure before the channel is closed or any queued element
                // is handed over.
                onComplete.invoke(e)

                val channel = actor.c
                // Closing first means later sends fail, while elements already buffered can still
                // be received, so the loop below drains a fixed set and then ends when tryReceive
                // gives no element.
                channel.close(e)
                // Hands every element still queued to the undelivered-element handler.
                while (true) {
                    val element = channel.tryReceive().getOrNull() ?: return Unit
                    onUndelivered.invoke(element, e)
                }
            }

            3 -> {
                val url = b as HttpUrl
                val s = c as String
                val config = d as KioskConfig
                val prefs = input as LocalPrefs

                // Trailing slashes are all removed, so "a/b//" becomes "a/b". The token is passed
                // through trimSurrounding with a double quote on each side; the other arguments
                // are fixed values, and 1008 is passed as the last argument.
                return LocalPrefs.copyWithMask(
                    prefs,
                    url.toString().trimEnd('/'),
                    false,
                    s,
                    StringHelpers.trimSurrounding(config.token, "\"", "\""),
                    null,
                    false,
                    0,
                    0L,
                    0L,
                    null,
                    emptyList(),
                    false,
                    0,
                    1008
                )
            }

            4 -> {
                val displayText = b as DisplayText
                val s = c as String
                val languageSource = d as LanguageSource
                val deviceListenerWrapper = input as DeviceListenerWrapper

                // Selectors 4 and 5 forward to DeviceListenerRegistryImpl, with the captured
                // values first and the listener wrapper last.
                return DeviceListenerRegistryImpl.a0(
                    displayText,
                    s,
                    languageSource,
                    deviceListenerWrapper
                )
            }

            5 -> {
                val s = b as String
                val s2 = c as String
                val map = d as Map<*, *>
                val deviceListenerWrapper = input as DeviceListenerWrapper

                return DeviceListenerRegistryImpl.d(
                    s,
                    s2,
                    map,
                    deviceListenerWrapper
                )
            }

            6 -> {
                val s = b as String
                val dao = c as OfflineApiRequestDao_Impl
                val apiRequestType = d as OfflineApiRequest.ApiRequestType
                val connection = input as DbConnection

                // Selectors 6 to 9 forward to DAO static functions that take the DbConnection
                // given to invoke as their last argument.
                return OfflineApiRequestDao_Impl.f(
                    s,
                    dao,
                    apiRequestType,
                    connection
                )
            }

            7 -> {
                val s = b as String
                val dao = c as OfflineApiRequestDao_Impl
                val instant = d as Instant
                val connection = input as DbConnection

                return OfflineApiRequestDao_Impl.k(
                    s,
                    dao,
                    instant,
                    connection
                )
            }

            8 -> {
                val s = b as String
                val s2 = c as String
                val set = d as Set<*>
                val connection = input as DbConnection

                return OfflineConnectionDao_Impl.b(
                    s,
                    s2,
                    set,
                    connection
                )
            }

            9 -> {
                val apiKey = b as String
                val locationId = c as String
                val dao = d as OfflineReaderDao_Impl
                val connection = input as DbConnection

                return OfflineReaderDao_Impl.e(
                    apiKey,
                    locationId,
                    dao,
                    connection
                )
            }

            10 -> {
                val pinEntryFailureReason = b as PinEntryFailureReason
                val result = c as Result
                val paymentCollectionData = d as PaymentCollectionData
                val map = input as Map<*, *>

                // Selectors 10, 11 and 17 pass the captured metric values plus the map given to
                // invoke to a logger function and return whatever it returns.
                return PinEntryLogger.a(
                    pinEntryFailureReason,
                    result,
                    paymentCollectionData,
                    map
                )
            }

            11 -> {
                val waitForPosCommandEventLogger = b as WaitForPosCommandEventLogger
                val paymentCollectionData = c as PaymentCollectionData
                val pendingPosCommand = d as PendingPosCommand
                val map = input as Map<*, *>

                return WaitForPosCommandEventLogger.a(
                    waitForPosCommandEventLogger,
                    paymentCollectionData,
                    pendingPosCommand,
                    map
                )
            }

            12 -> {
                val paymentIntent = b as PaymentIntent
                val long = c as Long
                val s = d as String
                val remoteReaderController = input as RemoteReaderController

                // Selectors 12 and 13 forward the captured payment or connection values to
                // DefaultProxyRemoteReaderController, with the controller given to invoke passed
                // last.
                return DefaultProxyRemoteReaderController.l(
                    paymentIntent,
                    long,
                    s,
                    remoteReaderController
                )
            }

            13 -> {
                val reader = b as Reader
                val activationAuthToken = c as ActivationAuthToken
                val connectionConfiguration = d as ConnectionConfiguration
                val remoteReaderController = input as RemoteReaderController

                return DefaultProxyRemoteReaderController.g(
                    reader,
                    activationAuthToken,
                    connectionConfiguration,
                    remoteReaderController
                )
            }

            14 -> {
                val s = b as String
                val s2 = c as String
                val s3 = d as String
                val resourceRepository = input as ResourceRepository

                // Forwards the three captured strings and the repository given to invoke, in that
                // order.
                return ProxyResourceRepository.f(
                    s,
                    s2,
                    s3,
                    resourceRepository
                )
            }

            15 -> {
                val file = b as File
                val listeners = c as Array<FileSurfaceListener?>
                val state = d as g1_2
                val context = input as Context

                val textureView = TextureView(context)
                // The MultiCallback is built from selector 21, the same file and the captured
                // state.
                val listener = FileSurfaceListener(file, textureView, MultiCallback(21, file, state))
                // Writing into slot 0 lets the creator of this function reach the listener; the
                // array needs at least one slot or this line throws.
                listeners[0] = listener

                textureView.isOpaque = true
                // The listener is attached before the view is returned, so it is in place before
                // the view can be shown.
                textureView.surfaceTextureListener = listener

                return textureView
            }

            16 -> {
                val logRecordType = b as LogRecordType
                val defaultLogRepository = c as DefaultLogRepository
                val logRecord = d as LogRecord
                val batchDispatcherDb = input as BatchDispatcherDb

                // Passes the captured record type, repository and record together with the
                // database given to invoke.
                return DefaultLogRepository.c(
                    logRecordType,
                    defaultLogRepository,
                    logRecord,
                    batchDispatcherDb
                )
            }

            17 -> {
                val paymentCollectionState = b as PaymentCollectionState
                val paymentCollectionData = c as PaymentCollectionData
                val dynamicCurrencyConversionSelectionResult = d as DynamicCurrencyConversionSelectionResult
                val map = input as Map<*, *>

                return DynamicCurrencyConversionSelectionLogger.a(
                    paymentCollectionState,
                    paymentCollectionData,
                    dynamicCurrencyConversionSelectionResult,
                    map
                )
            }
        }

        // The argument to invoke is ignored here; only the three captured values are used.
        val holder = b as KeyedStateHolder
        val key = c
        val entry = d as HolderEntry

        val entries = holder.entries
        // A key already present makes the call throw before anything is changed, so a duplicate
        // key leaves both savedValues and entries untouched.
        if (entries.a(key)) {
            throw IllegalArgumentException("Key $key was used multiple times ")
        }

        // Any saved value for the key is dropped before the new entry is stored under it.
        holder.savedValues.remove(key)
        entries.m(key, entry)

        // Returns a new c_2 built from the same holder, key and entry, with 2 as its last
        // argument.
        return androidx.compose.animation.c_2(holder, key, entry, 2)
    }
}
