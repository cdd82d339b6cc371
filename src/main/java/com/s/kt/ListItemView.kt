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
) : ThemedLayout(context, attrs) {
    private val backgroundThemeColor = styledAttributes().getThemeColorOrNull(
        R.styleable.StripeListItem,
        R.styleable.StripeListItem_stripe_backgroundThemeColor
    )
    private val binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var item: ListItemModel.Item? = null
    private var lastBuilt: UiTheme? = null

    init {
        visibility = View.GONE
    }

    override fun applyTheme(theme: UiTheme) {
        this.lastBuilt = theme
        val backgroundColor = backgroundThemeColor?.let {
            theme.color(it)
        }
        backgroundColor?.let {
            setBackgroundColor(it)
        }
        item?.let {
            bind(it, binding, this.lastBuilt)
        }
    }

    fun setItem(
        item: ListItemModel.Item?
    ) {
        if (this.item != item) {
            this.item = item
            visibility = if (item == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            item?.let {
                bind(it, binding, this.lastBuilt)
            }
        }
    }

    fun setItemClickListener(
        itemClickListener: ((ListItemModel.Item?) -> Unit)?,
        endContentButtonListener: ((ListItemModel.Item?) -> Unit)?,
        endContentCheckedListener: ((ListItemModel.Item?, Boolean) -> Unit)?
    ) {
        binding.root.setOnClickListener(
            itemClickListener?.let {
                View.OnClickListener {
                    itemClickListener(item)
                }
            }
        )
        binding.root.isClickable = itemClickListener != null

        binding.endContentButton.setOnClickListener(
            endContentButtonListener?.let {
                View.OnClickListener {
                    endContentButtonListener(item)
                }
            }
        )
        binding.endContentButton.isClickable = endContentButtonListener != null

        binding.endContentSwitch.setOnCheckChangeListener(
            endContentCheckedListener?.let {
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
            item: ListItemModel.Item,
            binding: ListItemBinding,
            config: UiTheme?
        ) {
            val backgroundColor = item.backgroundColor?.let { backgroundThemeColor ->
                config?.let {
                    config.color(backgroundThemeColor)
                }
            }
            if (backgroundColor == null && config != null) {
                val backgroundTokenColor = config.backgroundDrawable(
                    mapOf(
                        ViewState.Default to ThemeColor.Base3,
                        ViewState.Unspecified to ThemeColor.Base1
                    ),
                    mapOf(
                        ViewState.Unspecified to 0f
                    )
                )
                if (backgroundTokenColor != null) {
                    binding.root.setBackground(backgroundTokenColor)
                }
            }

            bindText(binding, item.textInfo, config)

            if (config != null) {
                config.color(ThemeColor.Base8)?.let {
                    binding.endText.setTextColor(it)
                }
            }

            when (val endContent = item.labelEndContent) {
                is ListItemModel.EndContent.Icon2 -> {
                    bindIcon(binding.labelEndIcon, endContent.icon, config)
                    binding.progressIndicator.visibility = View.GONE
                }
                is ListItemModel.EndContent.Loading -> {
                    bindIcon(binding.labelEndIcon, null, config)
                    binding.progressIndicator.visibility = View.VISIBLE
                }
                is ListItemModel.EndContent.None -> {
                    bindIcon(binding.labelEndIcon, null, config)
                    binding.progressIndicator.visibility = View.GONE
                }
            }

            when (val endInfo = item.endInfo) {
                is ListItemModel.EndInfo.Icons -> {
                    binding.itemIcons.visibility = View.VISIBLE
                    binding.endText.visibility = View.GONE

                    if (endInfo.primaryIcon != null) {
                        bindIcon(binding.primaryIcon, endInfo.primaryIcon, config)
                    } else {
                        binding.primaryIcon.imageTintList = config?.let {
                            it.colorStateList(
                                ThemeColor.Base7
                            )
                        }
                        binding.primaryIcon.setImageResource(R.drawable.list_item_arrow)
                    }
                    bindIcon(binding.secondaryIcon, endInfo.secondaryIcon, config)
                    bindIcon(binding.tertiaryIcon, endInfo.tertiaryIcon, config)
                }
                is ListItemModel.EndInfo.Text -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.GONE
                    binding.endText.visibility = View.VISIBLE

                    binding.endText.text = endInfo.text
                    config?.let {
                        config.color(
                            endInfo.textColor
                        )
                    }?.let {
                        binding.endText.setTextColor(it)
                    }
                }
                is ListItemModel.EndInfo.None -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.GONE
                }
                is ListItemModel.EndInfo.Toggle -> {
                    binding.itemIcons.visibility = View.GONE
                    binding.endText.visibility = View.GONE
                    binding.endContentSwitch.visibility = View.VISIBLE

                    binding.endContentSwitch.isChecked = endInfo.checked
                }
            }
        }

        private fun bindIcon(imageView: ImageView, iconInfo: ListItemModel.IconInfo?, config: UiTheme?) {
            imageView.visibility = if (iconInfo == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (iconInfo != null) {
                imageView.imageTintList = null
                imageView.setImageResource(iconInfo.iconRes)
                val contentColor = if (config != null) {
                    config.color(
                        iconInfo.tint
                    )
                } else {
                    null
                }
                val backgroundColor = if (config != null) {
                    config.color(
                        iconInfo.backgroundColor
                    )
                } else {
                    null
                }

                applyIconColors(
                    imageView,
                    contentColor,
                    backgroundColor
                )
            }
        }

        private fun bindText(
            binding: ListItemBinding,
            textInfo: ListItemModel.TextInfo,
            config: UiTheme?
        ) {
            binding.title.visibility =
                if (textInfo.title.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.title.text = textInfo.title
            textInfo.textAppearance?.let {
                binding.title.setTextAppearance(
                    it
                )
            }
            if (config != null) {
                config.color(
                    textInfo.titleColor
                )?.let {
                    binding.title.setTextColor(it)
                }
            }

            // The subtitle is shown either above or below the title; the other view stays hidden.
            val subtitleView = when (textInfo.subtitleLocation) {
                ListItemModel.SubtitleLocation.ABOVE -> {
                    binding.subtitleBelow.visibility = View.GONE
                    binding.subtitleAbove
                }
                ListItemModel.SubtitleLocation.BELOW -> {
                    binding.subtitleAbove.visibility = View.GONE
                    binding.subtitleBelow
                }
            }
            subtitleView.visibility =
                if (textInfo.subtitle.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            subtitleView.text = textInfo.subtitle
            if (config != null) {
                config.color(
                    textInfo.subtitleColor
                )?.let {
                    subtitleView.setTextColor(it)
                }
            }
        }
    }
}
