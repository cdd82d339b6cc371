/*
 * Renders one StripeList.Item as a row. setItem stores the item, shows or hides the row and fills
 * the child views through the companion bind. applyTheme keeps the latest theme and binds the
 * current item again, so row colors follow theme changes. bind looks up colors only when a theme
 * is present; with a null theme it still sets texts, icons and visibility but leaves colors as
 * they are. The click listeners read the item field when a click happens, so they always get the
 * current item, not the one present when they were set.
 */
package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.s.lb.ListItemBinding
import com.stripe.cots.R

/**
 * A single list row showing a title, a subtitle, an optional icon or progress indicator next to
 * the label and optional end content (icons, text or a switch).
 */
internal class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedView(context, attrs) {
    /**
     * Null when the attribute is missing; applyTheme then leaves this view's own background
     * untouched.
     */
    private val backgroundThemeColor = attributes.getThemeColorOrNull(
        R.styleable.StripeListItem,
        R.styleable.StripeListItem_stripe_backgroundThemeColor
    )
    private val binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The item currently shown; null keeps the row hidden.
     */
    private var item: StripeList.Item? = null
    /**
     * Latest theme passed to applyTheme, handed to bind so that items set after theming are
     * colored at once; null until the first applyTheme, so earlier binds set no colors.
     */
    private var lastBuilt: ColorTheme? = null

    init {
        // The row stays hidden until setItem receives a non-null item.
        visibility = View.GONE
    }

    override fun applyTheme(theme: ColorTheme) {
        this.lastBuilt = theme
        // toColorInt can return null, in which case no background color is set.
        val backgroundColor = backgroundThemeColor?.let {
            theme.toColorInt(it)
        }
        backgroundColor?.let {
            setBackgroundColor(it)
        }
        // Binding the item again lets its text, icon and background colors pick up the new theme.
        item?.let {
            bind(it, binding, this.lastBuilt)
        }
    }

    fun setItem(
        item: StripeList.Item?
    ) {
        // Compares with !=, so setting an item equal to the current one triggers no rebind and no
        // visibility change.
        if (this.item != item) {
            this.item = item
            visibility = if (item == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            item?.let {
                // A null item only hides the row; the child views keep the old item's content.
                bind(it, binding, this.lastBuilt)
            }
        }
    }

    fun setItemClickListener(
        itemClickListener: ((StripeList.Item?) -> Unit)?,
        endContentButtonListener: ((StripeList.Item?) -> Unit)?,
        endContentCheckedListener: ((StripeList.Item?, Boolean) -> Unit)?
    ) {
        // Passing a null listener clears the click handler.
        binding.root.setOnClickListener(
            itemClickListener?.let {
                View.OnClickListener {
                    itemClickListener(item)
                }
            }
        )
        // Set after the listener because View.setOnClickListener makes the view clickable even for
        // null; this turns that back off when there is no listener.
        binding.root.isClickable = itemClickListener != null

        binding.endContentButton.setOnClickListener(
            endContentButtonListener?.let {
                View.OnClickListener {
                    endContentButtonListener(item)
                }
            }
        )
        // Same reason as for the row: without it a null listener would still leave the button
        // clickable.
        binding.endContentButton.isClickable = endContentButtonListener != null

        binding.endContentSwitch.setOnCheckChangeListener(
            endContentCheckedListener?.let {
                // Receives the item current at the moment of the change and the new checked state.
                CompoundButton.OnCheckedChangeListener { _, checked ->
                    endContentCheckedListener(item, checked)
                }
            }
        )
    }

    companion object {
        /**
         * Populate the views based on the given item, using element visibility to hide/show items
         * as necessary.
         */
        fun bind(
            item: StripeList.Item,
            binding: ListItemBinding,
            config: ColorTheme?
        ) {
            // The item's background override is used only when a theme is available to turn it
            // into a color.
            val backgroundColor = item.backgroundColorOverride?.let { backgroundThemeColor ->
                config?.let {
                    config.toColorInt(backgroundThemeColor)
                }
            }
            backgroundColor?.let {
                binding.root.setBackgroundColor(it)
            }
            // Without an override, the default background is a state list that uses Base3 when
            // pressed and Base1 otherwise, with 0f given for the unspecified state in the second
            // map.
            if (backgroundColor == null && config != null) {
                val backgroundTokenColor = config.toStateListDrawable(
                    mapOf(
                        StateSet.Pressed to ThemeColor.Base3,
                        StateSet.Unspecified to ThemeColor.Base1
                    ),
                    mapOf(
                        StateSet.Unspecified to 0f
                    )
                )
                if (backgroundTokenColor != null) {
                    binding.root.setBackground(backgroundTokenColor)
                }
            }

            bindText(binding, item.textInfo, config)

            // Sets a default Base8 color on the end text first; the Text branch below can replace
            // it with the item's own color.
            if (config != null) {
                config.toColorInt(ThemeColor.Base8)?.let {
                    binding.endText.setTextColor(it)
                }
            }

            // The label-end icon and the progress indicator share one slot: at most one of them is
            // visible, and None hides both.
            when (val endContent = item.labelEndContent) {
                is StripeList.EndContent.Icon -> {
                    bindIcon(binding.labelEndIcon, endContent.iconInfo, config)
                    binding.progressIndicator.visibility = View.GONE
                }
                is StripeList.EndContent.ProgressIndicator -> {
                    bindIcon(binding.labelEndIcon, null, config)
                    binding.progressIndicator.visibility = View.VISIBLE
                }
                is StripeList.EndContent.None -> {
                    bindIcon(binding.labelEndIcon, null, config)
                    binding.progressIndicator.visibility = View.GONE
                }
            }

            // Each branch sets the visibility of all three end containers, so views left visible
            // by an earlier item are hidden.
            when (val endInfo = item.endInfo) {
                is StripeList.EndInfo.Icons -> {
                    binding.itemIcons.visibility = View.VISIBLE
                    binding.endText.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.GONE

                    if (endInfo.primaryIconInfo != null) {
                        bindIcon(binding.primaryIcon, endInfo.primaryIconInfo, config)
                    } else {
                        // With no primary icon, the default arrow is shown, tinted Base7, or with
                        // no tint when there is no theme.
                        binding.primaryIcon.imageTintList = config?.let {
                            it.toColorStateList(
                                ThemeColor.Base7
                            )
                        }
                        binding.primaryIcon.setImageResource(R.drawable.list_item_arrow)
                    }
                    // A null secondary or tertiary icon hides that view.
                    bindIcon(binding.secondaryIcon, endInfo.secondaryIconInfo, config)
                    bindIcon(binding.tertiaryIcon, endInfo.tertiaryIconInfo, config)
                }
                is StripeList.EndInfo.Text -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.GONE
                    binding.endText.visibility = View.VISIBLE

                    binding.endText.text = endInfo.endText
                    config?.let {
                        config.toColorInt(
                            endInfo.textColor
                        )
                    }?.let {
                        binding.endText.setTextColor(it)
                    }
                }
                is StripeList.EndInfo.None -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.GONE
                }
                is StripeList.EndInfo.Switch -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.VISIBLE

                    // Only the checked state is set here; the switch listener is wired in
                    // setItemClickListener.
                    binding.endContentSwitch.setChecked(endInfo.isChecked)
                }
            }
        }

        /**
         * Hides the view for a null icon. Otherwise it sets the drawable and passes the foreground
         * and background colors to ImageTinting, both null when there is no theme.
         */
        private fun bindIcon(imageView: ImageView, iconInfo: StripeList.IconInfo?, config: ColorTheme?) {
            imageView.visibility = if (iconInfo == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (iconInfo != null) {
                // Clears any tint left by an earlier bind, such as the Base7 arrow tint, before
                // the new drawable is tinted.
                imageView.imageTintList = null
                imageView.setImageResource(iconInfo.resourceID)
                val contentColor = if (config != null) {
                    config.toColorInt(
                        iconInfo.iconForegroundColor
                    )
                } else {
                    null
                }
                val backgroundColor = if (config != null) {
                    config.toColorInt(
                        iconInfo.iconBackgroundColor
                    )
                } else {
                    null
                }

                ImageTinting.tint(
                    imageView,
                    contentColor,
                    backgroundColor
                )
            }
        }

        private fun bindText(
            binding: ListItemBinding,
            textInfo: StripeList.TextInfo,
            config: ColorTheme?
        ) {
            // An empty title hides the view, but the empty text is still assigned.
            binding.title.visibility =
                if (textInfo.text.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.title.text = textInfo.text
            // The text appearance is applied before the color, so the theme color takes precedence
            // over any color the appearance sets.
            textInfo.textAppearance?.let {
                binding.title.setTextAppearance(
                    it
                )
            }
            if (config != null) {
                config.toColorInt(
                    textInfo.textColor
                )?.let {
                    binding.title.setTextColor(it)
                }
            }

            // The subtitle is shown either above or below the title; the other view stays hidden.
            val subtitleView = when (textInfo.subtitleLocation) {
                StripeList.TextLocation.ABOVE -> {
                    binding.subtitleBelow.visibility = View.GONE
                    binding.subtitleAbove
                }
                StripeList.TextLocation.BELOW -> {
                    binding.subtitleAbove.visibility = View.GONE
                    binding.subtitleBelow
                }
            }
            // An empty subtitle hides whichever subtitle view was chosen.
            subtitleView.visibility =
                if (textInfo.subtitle.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            subtitleView.text = textInfo.subtitle
            // Applied after the text so the subtitle color follows the theme, as for the title.
            if (config != null) {
                config.toColorInt(
                    textInfo.subtitleColor
                )?.let {
                    subtitleView.setTextColor(it)
                }
            }
        }
    }
}
