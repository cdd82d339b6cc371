package com.s.ku

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.sdk.label.Label
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * A payment method the customer can pick: its name, an optional description, and the brand color
 * and icon shown beside it (also on the method's QR code screen).
 */
internal data class PaymentMethodItem(
    val paymentMethodType: PaymentMethodType,
    val label: Label,
    val description: Label? = null,
    @ColorRes val colorRes: Int = 0,
    @DrawableRes val iconRes: Int = 0,
) : PaymentMethodListItem {
    fun getColor(context: Context): ColorStateList? =
        colorRes.takeIf { it != 0 }?.let { context.getColorStateList(it) }

    fun getIcon(context: Context): Icon = Icon.createWithResource(context, iconRes)
}
