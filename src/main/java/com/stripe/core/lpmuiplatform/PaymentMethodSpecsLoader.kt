/*
 * Reads PaymentMethodSpecs from the content provider at the given URI. The shared proto loader
 * base class does the loading, scoping and logging, and this class only supplies the decode step.
 * It passes releaseExistingData as false and retryOnFailure as true to that base class.
 */
package com.stripe.core.lpmuiplatform

import android.content.ContentResolver
import android.net.Uri

import com.stripe.core.contentprovider.AbstractProtoContentProviderLoader
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs

import java.io.InputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the [PaymentMethodSpecs] from the local content provider.
 */
class PaymentMethodSpecsLoader(
    uri: Uri,
    appScope: CoroutineScope,
    io: CoroutineContext,
    contentResolver: ContentResolver,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : AbstractProtoContentProviderLoader<PaymentMethodSpecs>(
    uri = uri,
    appScope = appScope,
    io = io,
    contentResolver = contentResolver,
    logger = logger,
    releaseExistingData = false,
    retryOnFailure = true,
) {

    /**
     * Parses the stream as a protobuf-encoded PaymentMethodSpecs through the type's generated
     * adapter.
     */
    override fun decode(inputStream: InputStream): PaymentMethodSpecs =
        PaymentMethodSpecs.ADAPTER.decode(inputStream)
}
