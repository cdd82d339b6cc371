package com.s.ku

import android.view.LayoutInflater
import com.sdk.databinding.PaymentMethodsBinding
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsScreenTest {

    /** The screen lists the grouped methods as rows; a tapped row reports its type, the back button goes back. */
    @Test
    fun tappedMethodIsReportedAndBackGoesBack() {
        val context = RuntimeEnvironment.getApplication()
        val binding = PaymentMethodsBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.stripe_terminal_payment_methods, null)
        )
        val header = PaymentMethodSectionHeaderItem(PaymentMethodLabels.PaymentMethodSectionLabel(R.string.message_scan_to_pay))
        val methods = listOf(
            PaymentMethodItem(PaymentMethodType.WECHAT_PAY, PaymentMethodLabels.LuxePaymentMethodLabel("WeChat Pay"), iconRes = R.drawable.ic_button_back),
            PaymentMethodItem(PaymentMethodType.PAYNOW, PaymentMethodLabels.LuxePaymentMethodLabel("PayNow"), iconRes = R.drawable.ic_button_back),
        )
        val selected = mutableListOf<PaymentMethodType>()
        var backs = 0

        PaymentMethodsScreen.populate(binding, mapOf(header to methods), false, { backs++ }, { selected += it })

        val list = binding.paymentMethods
        assertEquals(2, list.childCount)
        list.getChildAt(1).performClick()
        binding.cancelButtonInclude.button.performClick()

        assertEquals(listOf(PaymentMethodType.PAYNOW), selected)
        assertEquals(1, backs)
        assertEquals("Back to payment", binding.cancelButtonInclude.button.getButton().contentDescription)
    }
}
