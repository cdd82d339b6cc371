/*
 * Shows a mixed list of payment method rows and section headers in a RecyclerView and reports taps
 * on method rows. getItemViewType maps each item class to view type 0 or 1. onCreateViewHolder
 * builds the matching holder for that number, and onBindViewHolder casts the item back to suit the
 * holder. Only method rows get a click listener.
 */
package com.s.ku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.databinding.NonCardPaymentMethodItemBinding
import com.sdk.databinding.SectionHeaderBinding
import com.stripe.stripeterminal.external.models.PaymentMethodType

internal class PaymentMethodAdapter(
    private val items: List<PaymentMethodListItem>,
    private val onItemClick: (PaymentMethodType) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder2>() {

    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is PaymentMethodItem -> 0
            is PaymentMethodSectionHeaderItem -> 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder2 =
        when (viewType) {
            0 -> MethodViewHolder(
                NonCardPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ).apply {
                itemView.setOnClickListener {
                    // The position is read at tap time, so a row that has been moved or recycled
                    // reports its current item.
                    itemClicked(bindingAdapterPosition)
                }
            }
            1 -> TextViewHolder(
                SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException("Invalid view type: $viewType")
        }

    fun itemClicked(position: Int) {
        // Ignores taps while the holder has no position and taps past the end of the list; header
        // items are skipped too.
        if (position == RecyclerView.NO_POSITION || position >= items.size) return

        items[position].let {
            (it as? PaymentMethodItem)?.let {
                onItemClick(it.paymentMethodType)
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder2, position: Int) {
        when (holder) {
            is TextViewHolder -> holder.bind(items[position] as PaymentMethodSectionHeaderItem)
            is MethodViewHolder -> holder.bind(items[position] as PaymentMethodItem)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object
}
