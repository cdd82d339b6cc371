package com.stripe.stripeterminal.internal.common.terminalsession.extensions

import com.stripe.currency.Amount
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.CustomerCancellation
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.transaction.TransactionRepository

/**
 * Throws UNSUPPORTED_OPERATION unless the connected [device] can do the surcharge step
 * [surchargeOperationType];
 * no feature flag turns surcharging off.
 */
@Suppress("UNUSED_PARAMETER")
internal fun checkSurchargingFeature(
    featureFlags: ReaderFeatureFlags,
    device: DeviceType?,
    surchargeOperationType: SurchargeOperationType,
) {
    val supported = device != null && when (surchargeOperationType) {
        SurchargeOperationType.SURCHARGE_NOTICE,
        SurchargeOperationType.AMOUNT_SURCHARGE,
        -> DeviceTypeExtensions.supportsSurcharging(device)
        SurchargeOperationType.SURCHARGE_CONSENT -> DeviceTypeExtensions.supportsSurchargeConsent(device)
    }
    if (!supported) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Surcharging is not supported with the connected reader.",
        )
    }
}

/**
 * The amount shown when the card is collected again for [intent]: [amount] plus the tip already
 * chosen for it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun determineAmountToDisplayForCollection(
    transactionRepository: TransactionRepository,
    intent: PaymentIntent,
    amount: Amount,
): Amount = transactionRepository.amountTip?.let { Amount(amount.value + it.value, amount.currency) } ?: amount

/** The readers on which the customer can cancel a payment themselves. */
private val CUSTOMER_CANCELLATION_DEVICES = setOf(DeviceType.TAP_TO_PAY_DEVICE, DeviceType.WISEPAD_3, DeviceType.WISEPAD_3S)

/**
 * Whether the customer may cancel the payment on this reader: [customerCancellation] asks for it
 * only where the reader can do it.
 */
internal fun DeviceType?.getCustomerCancellationFlagOrDefault(customerCancellation: CustomerCancellation): Boolean =
    customerCancellation == CustomerCancellation.ENABLE_IF_AVAILABLE && this in CUSTOMER_CANCELLATION_DEVICES

internal fun checkCustomerCancellationFeature(enabled: Boolean, deviceType: DeviceType) {
    if (enabled && deviceType !in CUSTOMER_CANCELLATION_DEVICES) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Customer cancellation is not supported with the connected reader.",
        )
    }
}

/** Paying in the card's own currency is offered on tap to pay only. */
@Suppress("UNUSED_PARAMETER")
internal fun checkDynamicCurrencyConversionFeature(featureFlags: ReaderFeatureFlags, device: DeviceType?) {
    if (device != DeviceType.TAP_TO_PAY_DEVICE) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Dynamic currency conversion is not supported with the connected reader.",
        )
    }
}

/** Gift cards are read by the readers the SDK drives itself, not by readers over the network. */
internal fun checkGiftCardFeature(adapterType: AdapterType) {
    if (adapterType == AdapterType.REMOTE) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Gift cards are not supported with the connected reader.",
        )
    }
}

/** Partial authorisation needs a connected reader. */
@Suppress("UNUSED_PARAMETER")
internal fun checkPartialAuthorizationFeature(intent: PaymentIntent, device: DeviceType?) {
    if (device == null) {
        throw TerminalException(
            TerminalErrorCode.NOT_CONNECTED_TO_READER,
            "Partial authorization needs a connected reader.",
        )
    }
}
