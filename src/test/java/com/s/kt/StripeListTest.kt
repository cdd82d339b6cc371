package com.s.kt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.s.lb.ListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StripeListTest {

    private val theme = ColorTheme(
        "#0000FF", "#111111", "#222222", "#999999", "#00FF00", "#FFFF00", "#FF0000",
        "#FFFFFF", "#EEEEEE", "#DDDDDD", "#CCCCCC", "#BBBBBB", "#AAAAAA", "#888888", "#444444", "#000000",
        "#F0F0F0"
    )

    /** The list shows a row per item in the theme's colours; a tap runs the item's own action, else the list's listener. */
    @Test
    fun rowsShowItemsAndReportTaps() {
        val list = StripeList(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<String>()
        var cashPicked = false
        list.setItemClickListener { item, _ -> clicked += item.textInfo.text }
        list.setItems(listOf(
            StripeList.Item(text = "Visa", subtitle = "4242", endInfo = StripeList.EndInfo.Text("5.00")),
            StripeList.Item(text = "Cash", onClick = { cashPicked = true }),
        ))
        list.applyTheme(theme)

        val rows = list.getChildAt(0) as RecyclerView
        assertEquals(2, rows.childCount)
        val first = rows.getChildAt(0)
        assertEquals("Visa", first.findViewById<TextView>(com.stripe.cots.R.id.title)!!.text)
        val endText = first.findViewById<TextView>(com.stripe.cots.R.id.end_text)!!
        assertEquals(View.VISIBLE, endText.visibility)
        assertEquals(0xFF444444.toInt(), endText.currentTextColor)

        first.performClick()
        rows.getChildAt(1).performClick()
        assertEquals(listOf("Visa"), clicked)
        assertTrue(cashPicked)
    }

    /** A row with its own background colour is painted in that colour of the theme. */
    @Test
    fun rowWithBackgroundOverrideIsPaintedInIt() {
        val list = StripeList(RuntimeEnvironment.getApplication())
        list.setItems(listOf(StripeList.Item(text = "Visa", backgroundColorOverride = ThemeColor.Accent)))
        list.applyTheme(theme)

        val row = (list.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(Color.BLUE, (row.background as? ColorDrawable)?.color)
    }

    /** A row first shown with a switch and then reused for an item with end icons shows the icons alone. */
    @Test
    fun reusedRowHidesTheSwitchForIcons() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ListItemBinding.inflate(LayoutInflater.from(context), null, false)
        ListItemView.bind(StripeList.Item(text = "Tips", endInfo = StripeList.EndInfo.Switch(true)), binding, theme)
        ListItemView.bind(StripeList.Item(text = "Visa", endInfo = StripeList.EndInfo.Icons()), binding, theme)

        assertEquals(View.VISIBLE, binding.itemIcons.visibility)
        assertEquals(View.GONE, binding.endContentSwitch.visibility)
    }
}
