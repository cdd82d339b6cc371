package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The PaymentMethodDetails object stores details of a payment method.
 *
 * @property type The type of PaymentMethod present.
 * @property cardDetails Card details.
 * @property cardPresentDetails Card present details.
 * @property interacPresentDetails Interac present details.
 * @property wechatPayDetails WeChat Pay details.
 * @property affirmDetails Affirm details.
 * @property demoPayDetails Demo Pay details.
 * @property klarnaDetails Klarna details.
 * @property paynowDetails Paynow details.
 * @property paypayDetails Paypay details.
 * @property giftCardDetails Gift card details.
 * @property swishDetails Swish details.
 */
@Serializable
public data class PaymentMethodDetails(
    public val type: PaymentMethodType? = null,
    @SerialName("card")
    public val cardDetails: CardDetails? = null,
    @SerialName("cardPresent")
    public val cardPresentDetails: Charge.CardPresent? = null,
    @SerialName("interacPresent")
    public val interacPresentDetails: Charge.CardPresent? = null,
    @SerialName("wechatPay")
    public val wechatPayDetails: WechatPayDetails? = null,
    @SerialName("affirm")
    public val affirmDetails: AffirmDetails? = null,
    @SerialName("demoPay")
    internal val demoPayDetails: DemoPayDetails? = null,
    @SerialName("klarna")
    public val klarnaDetails: KlarnaDetails? = null,
    @SerialName("paynow")
    public val paynowDetails: PaynowDetails? = null,
    @SerialName("paypay")
    public val paypayDetails: PaypayDetails? = null,
    @SerialName("giftCard")
    public val giftCardDetails: GiftCardDetails? = null,
    @SerialName("swish")
    public val swishDetails: SwishDetails? = null
) : java.io.Serializable
