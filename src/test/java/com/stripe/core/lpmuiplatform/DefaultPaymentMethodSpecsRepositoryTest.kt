/*
 * Runs DefaultPaymentMethodSpecsRepository over the module's loader, with Robolectric's shadow
 * content resolver serving encoded PaymentMethodSpecs at the provider uri. Each registration swaps
 * the bytes the next read sees. The test serves bytes that don't parse, then two specs, then one,
 * and checks which load reads the provider again.
 */
package com.stripe.core.lpmuiplatform

import android.net.Uri
import com.stripe.core.lpmuiplatform.dagger.SdkPaymentMethodSpecsModule
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.stripeterminal.TerminalSdkManager
import com.stripe.stripeterminal.external.models.PaymentMethodType
import java.io.ByteArrayInputStream
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Payment method specs come from this app's content provider; a failed read is tried again, a good one kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultPaymentMethodSpecsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The test expects the loader to read this uri, built from the app's package name.
     */
    private val uri = Uri.parse("content://${context.packageName}.lpmuiplatform.paymentmethodspecsprovider")

    private fun serve(vararg types: String) {
        // Each spec sets only its type; the whole list is encoded to protobuf bytes.
        val bytes = PaymentMethodSpecs(types.map { PaymentMethodSpec(type = it) }).encode()
        // Each read gets a new stream over the same bytes; registering again for the uri replaces
        // the earlier supplier.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri, Supplier { ByteArrayInputStream(bytes) })
    }

    @Test
    fun loadsSpecsFromTheProviderRetryingAFailedRead() = runBlocking {
        val loader = SdkPaymentMethodSpecsModule.providePaymentMethodSpecsLoader(
            CoroutineScope(SupervisorJob()), Dispatchers.IO, context.contentResolver, TerminalSdkManager.b(), context,
        )
        val repository = DefaultPaymentMethodSpecsRepository(loader)

        // The test expects these bytes to fail to parse, so the first load gives null and nothing
        // is kept.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri, Supplier { ByteArrayInputStream(byteArrayOf(0x0a, 0x7f)) })
        assertNull(repository.load(PaymentMethodType.CARD_PRESENT))

        serve("card_present", "wechat_pay")
        assertEquals("wechat_pay", repository.load(PaymentMethodType.WECHAT_PAY)?.type)
        // PAYNOW is absent from the served specs and gives null, not an error.
        assertNull(repository.load(PaymentMethodType.PAYNOW))

        // The provider now lacks wechat_pay, but the earlier good read is kept, so wechat_pay is
        // still found.
        serve("card_present")
        assertEquals("wechat_pay", repository.load(PaymentMethodType.WECHAT_PAY)?.type)
    }
}
