package com.s.kw

import android.view.LayoutInflater
import android.view.View
import com.sdk.application.Application2
import com.sdk.application.SelectionLabels
import com.sdk.databinding.CheckoutBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutBinderTest {

    /** The application choice lists each option as a button; a tap reports that option; a new list replaces the old. */
    @Test
    fun tappedOptionIsReported() {
        val context = RuntimeEnvironment.getApplication()
        val binding = CheckoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.stripe_terminal_checkout, null))
        val debit = Application2.ApplicationItem(SelectionLabels.SelectionOption("Debit"), 0)
        val credit = Application2.ApplicationItem(SelectionLabels.SelectionOption("Credit"), 1)
        val picked = mutableListOf<Application2>()

        CheckoutBinder.bind(binding, SelectionLabels.Header, SelectionLabels.CardAmount("€5.00"), listOf(debit, credit),
            true, {}, { picked += it }, null)
        val rows = binding.selections.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        rows.getChildAt(1).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }

        assertEquals(listOf<Application2>(credit), picked)
        assertEquals("Choose an option", binding.header.text)
        assertEquals("Amount: €5.00", binding.amount.text)
        assertEquals(View.GONE, binding.validationInclude.root.visibility)

        CheckoutBinder.bind(binding, SelectionLabels.Header, null, listOf(credit), false, {}, { picked += it }, SelectionLabels.Header)
        assertEquals(1, rows.childCount)
        assertEquals(View.INVISIBLE, binding.amount.visibility)
        assertEquals(View.VISIBLE, binding.validationInclude.root.visibility)
    }

    /** A tap on a row that has no place in the list (removed, or not yet laid out) reports nothing. */
    @Test
    fun tapOnRowWithoutPositionIsIgnored() {
        val adapter = SelectionAdapter()
        val picked = mutableListOf<Application2>()
        adapter.setOnSelection { picked += it }
        adapter.setItems(listOf(Application2.ApplicationItem(SelectionLabels.SelectionOption("Debit"), 0)))

        adapter.createHolder(android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0).button.itemButton.performClick()

        assertEquals(emptyList<Application2>(), picked)
    }
}
