/*
 * Checks that ButtonBinder.bind fills a DccBinding from ChoiceScreenText labels and icons and
 * routes each click to a callback. The two currency buttons report a ChoiceOption, and the cancel
 * button include runs the disclosure callback instead.
 */
package com.s.kv

import android.view.LayoutInflater
import com.sdk.databinding.DccBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonBinderTest {

    /** The two-button choice reports Reset for the first button and Complete for the second; the info button runs the disclosure. */
    @Test
    fun buttonsReportTheirOption() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DccBinding.bind(LayoutInflater.from(context).inflate(R.layout.stripe_terminal_dcc, null))
        val picked = mutableListOf<ChoiceOption>()
        // This counts runs of the disclosure callback; exactly one is expected.
        var disclosures = 0

        // The first option's text is padded with spaces, and the text check at the end shows that
        // bind trims it.
        ButtonBinder.bind(
            binding,
            ChoiceScreenText.OptionLabel(R.string.luxe_payment_method_name, " EUR 10.00 "),
            ChoiceScreenText.OptionLabel(R.string.luxe_payment_method_name, "USD 10.90"),
            R.drawable.ic_button_back, R.drawable.ic_button_back,
            ChoiceScreenText.Prompt(R.string.luxe_payment_method_name, "Pick a currency"),
            ChoiceScreenText.Hint(R.string.luxe_payment_method_name, "1 EUR = 1.09 USD"),
            ChoiceScreenText.DisclosureLabel(R.string.luxe_payment_method_name, "Rate includes 3% markup"),
            true, { disclosures++ }, { picked += it },
        )
        // Clicking in this order gives Reset and then Complete in picked.
        binding.primaryCurrencyButton.performClick()
        binding.secondaryCurrencyButton.performClick()
        // Here the cancel button include acts as the info button: it adds a disclosure and no
        // picked option.
        binding.cancelButton.button.performClick()

        assertEquals(listOf(ChoiceOption.Reset, ChoiceOption.Complete), picked)
        assertEquals(1, disclosures)
        assertEquals("EUR 10.00", binding.primaryCurrencyButton.materialButton.text.toString())
    }
}
