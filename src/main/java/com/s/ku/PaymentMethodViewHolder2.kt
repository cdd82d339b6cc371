/*
 * Shared base type for the row holders of the payment method list.
 */
package com.s.ku

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PaymentMethodViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)
