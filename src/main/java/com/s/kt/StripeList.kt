package com.s.kt

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.f_2
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.u_2
import androidx.recyclerview.widget.v0_2
import androidx.recyclerview.widget.v1_2
import androidx.recyclerview.widget.y_2
import com.s.lb.ListItemBinding
import com.s.lb.StripeListBinding
import com.stripe.cots.R
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.properties.Delegates

class StripeList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ThemedView(context, attrs) {

    /**
     * The individual items of the list.
     *
     * @param id a stable id for this item, used for the RecyclerView's stable item ids
     * @param backgroundColorOverride the color used for the item background. If null, the color
     * will be determined by the theme.
     * @param textInfo the info for primary and secondary text displayed by the item
     * @param labelEndContent what is displayed at the end of the label (optional)
     * @param endInfo what is displayed at the end of the item (optional)
     * @param onClick an optional onClick function to use
     */
    data class Item(
        val id: String = UUID.randomUUID().toString(),
        val backgroundColorOverride: ThemeColor? = null,
        val textInfo: TextInfo,
        val labelEndContent: EndContent = EndContent.None,
        val endInfo: EndInfo = EndInfo.None,
        val onClick: (() -> Unit)? = null
    ) {
        constructor(
            id: String = UUID.randomUUID().toString(),
            text: String = "",
            subtitle: String = "",
            subtitleLocation: TextLocation = TextLocation.ABOVE,
            backgroundColorOverride: ThemeColor? = null,
            labelEndContent: EndContent = EndContent.None,
            endInfo: EndInfo = EndInfo.None,
            onClick: (() -> Unit)? = null
        ) : this(id,
            backgroundColorOverride,
            TextInfo(
                text = text,
                subtitle = subtitle,
                subtitleLocation = subtitleLocation
            ),
            labelEndContent,
            endInfo,
            onClick
        )
    }

    /**
     * The text information for an Item, including texts, colors, and appearance.
     *
     * @param text the main text
     * @param textColor the color for the main text
     * @param subtitle optional subtitle text
     * @param subtitleColor the color for the subtitle text
     * @param subtitleLocation where the subtitle is placed relative to the main text
     * @param textAppearance optional text appearance
     */
    data class TextInfo(
        val text: String,
        val textColor: ThemeColor = ThemeColor.Base8,
        val subtitle: String = "",
        val subtitleColor: ThemeColor = ThemeColor.Base7,
        val subtitleLocation: TextLocation = TextLocation.ABOVE,
        val textAppearance: Int? = null
    )

    /**
     * Determines where subtitle and primary text are located in relation to one another.
     */
    enum class TextLocation {
        /** The subtitle text is displayed above the primary text. */
        ABOVE,
        /** The subtitle text is displayed below the primary text. */
        BELOW
    }

    /**
     * This represents what can be displayed at the end location of an Item.
     */
    sealed class EndInfo {
        /** The icons displayed at the end. */
        data class Icons(
            val primaryIconInfo: IconInfo? = null,
            val secondaryIconInfo: IconInfo? = null,
            val tertiaryIconInfo: IconInfo? = null,
        ) : EndInfo()

        /** Text displayed at the end, with a color specified. */
        data class Text(val endText: String, val textColor: ThemeColor = ThemeColor.Base8) : EndInfo()

        /** A switch displayed at the end. */
        data class Switch(val isChecked: Boolean = false) : EndInfo()

        /** Displays nothing at the end. */
        data object None : EndInfo()
    }

    /**
     * Contains information to display an icon, including the drawable resource and the background
     * and foreground colors.
     */
    data class IconInfo(
        @DrawableRes val resourceID: Int,
        val iconForegroundColor: ThemeColor,
        val iconBackgroundColor: ThemeColor){}

    /**
     * What can be displayed at the end of an item's label.
     */
    sealed class EndContent {
        data object None : EndContent()

        data class Icon(val iconInfo: IconInfo): EndContent()

        data object ProgressIndicator: EndContent()
    }

    /**
     * Adapter for supplying the items in the list and binding them to views.
     *
     * @param condensed whether to display the list items in a condensed form
     * @param textAppearance the text appearance applied to the item texts, or 0 for none
     */
    class ItemAdapter(
        private val condensed: Boolean,
        private val textAppearance: Int
    ) : v0_2<ItemAdapter.ItemViewHolder>() {
        /**
         * DiffUtil callback for efficiently updating the list.
         */
        class ItemDiffCallback : u_2<Item>() {

            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * ViewHolder for each list item containing a single [ListItemBinding].
         */
        inner class ItemViewHolder(val binding: ListItemBinding) : v1_2(binding.root) {
            /**
             * Inflates the item layout; in condensed mode the row height, text sizes and icon
             * sizes are reduced.
             */
            constructor(condensed: Boolean, parent: ViewGroup) : this(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    if (condensed) {
                        root.updateLayoutParams {
                            height = parent.context.resources
                                .getDimensionPixelOffset(R.dimen.list_item_height_condensed)
                        }

                        listOf(title, subtitleAbove, subtitleBelow).forEach {
                            it.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                parent.context.resources
                                    .getDimensionPixelSize(R.dimen.list_item_text_size_condensed)
                                    .toFloat()
                            )
                        }
                        listOf(
                            labelEndIcon,
                            primaryIcon,
                            secondaryIcon,
                            tertiaryIcon
                        ).forEach {
                            it.updateLayoutParams {
                                width = parent.context.resources
                                    .getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)

                                height = parent.context.resources
                                    .getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)
                            }
                        }
                    }
                }
            )
        }

        init {
            setHasStableIds(true)
        }

        var theme: ColorTheme? by Delegates.observable<ColorTheme?>(null) { _, prev, new ->
            if (prev != new) {
                notifyDataSetChanged()
            }
        }

        private val differ = h_2(this, ItemDiffCallback())

        var items: List<Item> by Delegates.observable(listOf<Item>()) { _, _, list ->
            // Hands the new list to the differ: applied at once when either list is missing,
            // otherwise diffed on the differ's background executor.
            val callback = differ.a
            val generation = ++differ.g
            val previous = differ.e
            if (list === previous) return@observable
            if (list == null) {
                val size = previous.size
                differ.e = null
                differ.f = Collections.EMPTY_LIST
                callback.c(0, size)
                differ.a()
                return@observable
            }
            if (previous == null) {
                differ.e = list
                differ.f = Collections.unmodifiableList(list)
                callback.b(0, list.size)
                differ.a()
                return@observable
            }
            (differ.b.b as Executor).execute(f_2(differ, previous, list, generation))
        }

        private var clickListener: ItemClickListener = ItemClickListener { _, _ -> }

        /**
         * Sets a [ItemClickListener] to be notified when an item should be performed or
         * selected.
         */
        fun setClickListener(listener: ItemClickListener) {
            clickListener = listener
        }

        fun selectItem(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            if (position >= items.size) return
            clickListener.dispatchItemClick(items[position], position)
        }

        fun onCheckChanged(position: Int, isChecked: Boolean) {
            if (position == RecyclerView.NO_POSITION) return
            if (position >= items.size) return
        }

        fun performClick(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            if (position >= items.size) return
            items[position].onClick?.let { onClick ->
                onClick.invoke()
                return
            }
            clickListener.onItemClick(items[position], position)
        }

        private fun applyTextStyle(binding: ListItemBinding) {
            listOf(binding.title, binding.subtitleAbove, binding.subtitleBelow).forEach {
                it.setTextAppearance(textAppearance)
            }

            if (condensed) {
                binding.root.context.resources.getDimensionPixelSize(R.dimen.list_item_text_size_condensed)
                    .toFloat().let { textSize ->
                    listOf(binding.title, binding.subtitleAbove, binding.subtitleBelow).forEach { textView ->
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(condensed, parent)

        override fun getItemCount() = differ.f.size

        override fun getItemId(position: Int) = (differ.f[position] as Item).id.hashCode().toLong()

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (textAppearance != 0) applyTextStyle(holder.binding)
            ListItemView.bind(differ.f[position] as Item, holder.binding, theme)

            if (holder.binding.endContentSwitch.visibility == View.VISIBLE) {
                holder.binding.apply {
                    listOf(
                        holder.itemView to false,
                        endContentButton to false
                    ).forEach { (view, isClickable) ->
                        view.apply {
                            setOnClickListener(null)
                            this.isClickable = isClickable
                        }
                    }
                }

                holder.binding.endContentSwitch.apply {
                    setOnCheckChangeListener { _, isChecked ->
                        onCheckChanged(holder.bindingAdapterPosition, isChecked)
                    }
                }
            } else {
                holder.itemView.isClickable = true
                holder.itemView.setOnClickListener {
                    performClick(holder.bindingAdapterPosition)
                }

                holder.binding.endContentButton.isClickable = true
                holder.binding.endContentButton.setOnClickListener {
                    selectItem(holder.bindingAdapterPosition)
                }

                holder.binding.endContentSwitch.setOnCheckChangeListener(null)
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when a [StripeList.Item] is clicked.
     */
    fun interface ItemClickListener {
        /**
         * Called when a [StripeList.Item] is clicked.
         *
         * @param item The clicked object
         * @param position The position of the clicked object in the list
         */
        fun onItemClick(item: Item, position: Int)

        /**
         * Called when the click area of an item is clicked; forwards to [onItemClick] by default.
         */
        fun dispatchItemClick(item: Item, position: Int) {
            onItemClick(item, position)
        }
    }

    /**
     * Whether dividers are drawn between the items.
     */
    private val showItemDividers = attributes.getBooleanAttr(R.attr.stripe_showItemDividers, true)

    /** Adapts the Items for use in the RecyclerView. */
    private val adapter = ItemAdapter(
        attributes.getBooleanAttr(R.attr.stripe_condensed, false),
        attributes.getIntAttr(R.styleable.StripeList, R.styleable.StripeList_stripe_textAppearance, 0)
    )

    /**
     * The inflated layout holding the RecyclerView.
     */
    private val terminal: StripeListBinding = StripeListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Creates the RecyclerView layout manager and sets it on the RecyclerView: a grid when
     * [columns] is greater than one, otherwise a linear layout.
     */
    fun createLayoutManager(columns: Int): LinearLayoutManager =
        (if (columns > 1) {
            GridLayoutManager(context, columns)
        } else {
            LinearLayoutManager(context)
        }).also { recyclerView.layoutManager = it }

    /**
     * The RecyclerView used to display the list.
     */
    private val recyclerView = terminal.recyclerView

    /**
     * The divider drawn between the items.
     */
    private val dividerDecoration: y_2

    /**
     * Construct the StripeList with the view.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    init {
        recyclerView.setHasFixedSize(attributes.getBooleanAttr(R.attr.hasFixedSize, false))
        createLayoutManager(attributes.getIntAttr(R.attr.columnCount, 1)).let { layoutManager ->
            dividerDecoration = y_2(context, layoutManager.p_2)

            if (showItemDividers && layoutManager !is GridLayoutManager) {
                recyclerView.i(dividerDecoration)
            }
        }

        recyclerView.adapter = adapter
        isNestedScrollingEnabled =
            attributes.getBooleanAttr(android.R.attr.nestedScrollingEnabled, true)
    }

    /**
     * Applies the [theme] by passing it to the underlying [ItemAdapter] and updating the divider
     * color.
     */
    override fun applyTheme(built1: ColorTheme) {
        adapter.theme = built1
        if (showItemDividers) {
            built1.toColorInt(ThemeColor.Base3)?.let { color ->
                dividerDecoration.a = ColorDrawable(color.toInt())
            }
        }
    }

    /** Sets the [items] to be displayed. */
    fun setItems(items: List<Item>) {
        adapter.items = items
    }

    /**
     * Sets the [itemAnimator] to be used by the underlying RecyclerView.
     */
    fun setItemAnimator(itemAnimator: b1_2?) {
        recyclerView.itemAnimator = itemAnimator
    }

    /** Set's a click listener for click on the whole row of the list item. */
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        adapter.setClickListener(itemClickListener ?: ItemClickListener { _, _ -> })
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        recyclerView?.isNestedScrollingEnabled = isNestedScrollingEnabled
    }
}
