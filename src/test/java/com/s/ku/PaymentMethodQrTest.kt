/*
 * Tests that CardBinder.bind fills the QR code screen's binding from an amount label, a
 * PaymentMethodItem, PNG bytes of the code and a flag. It also wires the cancel button to the
 * given callback. The screen is inflated from its layout and bound with QrCodeBinding, so the test
 * can read each view directly.
 */
package com.s.ku

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import com.sdk.databinding.QrCodeBinding
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodQrTest {

    /** The QR screen of a picked method shows its name, brand color, the prompt and the code image; cancel is reported. */
    @Test
    fun qrScreenShowsTheMethodAndCode() {
        val context = RuntimeEnvironment.getApplication()
        val binding = QrCodeBinding.bind(LayoutInflater.from(context).inflate(R.layout.stripe_terminal_qr_code, null))
        // A blank 4x4 bitmap compressed to PNG is enough, since the test only checks that a bitmap
        // was decoded into the image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        var cancelled = false

        CardBinder.bind(
            binding,
            PaymentMethodLabels.CardAmount("€12.50"),
            PaymentMethodItem(PaymentMethodType.SWISH, PaymentMethodLabels.LuxePaymentMethodLabel("Swish"),
                colorRes = android.R.color.black, iconRes = R.drawable.ic_button_back),
            png,
            true,
        ) { cancelled = true }
        // Cancel is clicked before the checks, and the callback sets cancelled.
        binding.cancelButtonInclude.button.performClick()

        assertEquals("Amount: €12.50", binding.amountHeader.text)
        assertEquals("Swish", binding.qrCodeLabel.text)
        assertEquals("Scan to pay", binding.scanPrompt.text)
        // The item's colour resource, black, appears as the layout's content description in
        // #RRGGBB form.
        assertEquals("#000000", binding.qrCodeLayout.contentDescription)
        assertNotNull((binding.qrCodeImage.drawable as BitmapDrawable).bitmap)
        assertEquals(true, cancelled)
    }
}
