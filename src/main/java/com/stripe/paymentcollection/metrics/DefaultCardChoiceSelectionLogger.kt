/*
 * Times three stages of the card choice selection flow and reports each one as a component-health
 * metric. Every public open/close call goes through processIfNeeded, which ignores the call unless
 * card choice selection is enabled on the data, then starts or ends one of three timers. The
 * running timers and the chosen selection type are kept in mutable fields between calls, so each
 * open must reach the same instance before its matching close. Closing the transaction first ends
 * any confirmation and application-selection timers still running, then the transaction timer.
 * Each timer ends with a result code and a map of string tags.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.canSelectApplication
import com.stripe.hardware.paymentcollection.isCardChoiceSelectionEnabled
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.UserPaymentConfirmationStatus
import com.stripe.paymentcollection.hasSelectedApplication
import com.stripe.paymentcollection.isContactTransaction
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.CardChoiceSelection
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The primary constructor takes the duration limits directly, so they can be supplied from
 * outside; the secondary constructor fills them from the companion defaults.
 */
internal class DefaultCardChoiceSelectionLogger(
    private val componentHealthLogger: ComponentHealthLogger,
    private val durationProvider: DurationProvider
) : CardChoiceSelectionLogger {

    /**
     * Default limits: 2 minutes for application selection, 2 for payment confirmation and 5 for
     * the whole transaction.
     */
    @Suppress("MagicNumber")
    constructor(
        componentHealthLogger: ComponentHealthLogger
    ) : this(componentHealthLogger, DurationProvider(EXPECTED_APPLICATION_SELECTION_DURATION, 
                                                    EXPECTED_PAYMENT_CONFIRMATION_DURATION, 
                                                    EXPECTED_TRANSACTION_DURATION))

    /**
     * Non-null only while an application-selection timer is running; it stays null when the
     * selection type has no event name.
     */
    private var applicationSelectionMetricTimer: ComponentHealthMetricTimer? = null
    private var paymentConfirmationMetricTimer: ComponentHealthMetricTimer? = null
    private var transactionCompletedMetricTimer: ComponentHealthMetricTimer? = null
    /**
     * Stored when application selection opens and read at its close to judge success. An
     * application-selection close leaves it set, so the transaction tags can still report it; only
     * the transaction close clears it.
     */
    private var applicationSelectionType: ApplicationSelectionType? = null

    override fun openApplicationSelectionLog(data: PaymentCollectionData) =
        processIfNeeded(
            type = MetricType.APPLICATION_SELECTION, state = MetricStage.OPEN, data = data
        )

    override fun closeApplicationSelectionLog(data: PaymentCollectionData) =
        processIfNeeded(
            type = MetricType.APPLICATION_SELECTION, state = MetricStage.CLOSE, data = data
        )

    override fun openPaymentConfirmationLog(data: PaymentCollectionData) =
        processIfNeeded(
            type = MetricType.PAYMENT_CONFIRMATION, state = MetricStage.OPEN, data = data
        )

    override fun closePaymentConfirmationLog(data: PaymentCollectionData) =
        processIfNeeded(
            type = MetricType.PAYMENT_CONFIRMATION, state = MetricStage.CLOSE, data = data
        )

    override fun openTransactionCompletionLog(data: PaymentCollectionData) =
        processIfNeeded(
            type = MetricType.TRANSACTION_COMPLETED, state = MetricStage.OPEN, data = data
        )

    /**
     * The order matters: the transaction close sets applicationSelectionType to null, and the
     * application-selection close does nothing without it. If the transaction close ran first, a
     * still-running application-selection timer would never be ended.
     */
    override fun closeTransactionCompletionLog(data: PaymentCollectionData) {
        processIfNeeded(
            type = MetricType.PAYMENT_CONFIRMATION, state = MetricStage.CLOSE, data = data
        )
        processIfNeeded(
            type = MetricType.APPLICATION_SELECTION, state = MetricStage.CLOSE, data = data
        )
        processIfNeeded(
            type = MetricType.TRANSACTION_COMPLETED, state = MetricStage.CLOSE, data = data
        )
    }

    private fun processIfNeeded(
        type: MetricType, state: MetricStage, data: PaymentCollectionData
    ) {
        // This check runs on every call, so closes are skipped too whenever the status reports the
        // feature as disabled.
        if (!data.cardChoiceSelectionStatus.isCardChoiceSelectionEnabled()) {
            return
        }
        when (state) {
            MetricStage.OPEN -> processMetricOpen(type, data)
            MetricStage.CLOSE -> processMetricClose(type, data)
        }
    }

    private fun processMetricOpen(
        type: MetricType, data: PaymentCollectionData
    ) {
        when (type) {
            MetricType.APPLICATION_SELECTION -> {
                // A running timer is kept only if the selection type computed now matches the
                // stored one. A different type starts a new timer in the stored timer's place.
                if (hasActiveApplicationSelectionTimer(data)) {
                    return
                }
                applicationSelectionType = getApplicationSelectionType(data)
                // INVALID has no event name, so the chain gives null and the timer field becomes
                // null while the type stays INVALID.
                applicationSelectionMetricTimer = applicationSelectionType?.let(::getEventName)?.let {
                    componentHealthLogger.startTimer(
                        clientMessage = CardChoiceSelection::class.java,
                        eventName = it,
                        maxExpectedDuration = durationProvider.applicationSelectionDuration,
                        null
                    )
                }
            }

            MetricType.PAYMENT_CONFIRMATION -> {
                paymentConfirmationMetricTimer = componentHealthLogger.startTimer(
                    clientMessage = CardChoiceSelection::class.java,
                    eventName = CardChoiceSelection.CARD_CHOICE_SELECTION_PAYMENT_CONFIRMATION,
                    maxExpectedDuration = durationProvider.paymentConfirmationDuration,
                    null
                )
            }

            MetricType.TRANSACTION_COMPLETED -> {
                transactionCompletedMetricTimer = componentHealthLogger.startTimer(
                    clientMessage = CardChoiceSelection::class.java,
                    eventName = CardChoiceSelection.CARD_CHOICE_SELECTION_TRANSACTION_COMPLETED,
                    maxExpectedDuration = durationProvider.transactionCompletionDuration,
                    null
                )
            }
        }
    }

    private fun processMetricClose(
        type: MetricType, data: PaymentCollectionData
    ) {
        when (type) {
            MetricType.APPLICATION_SELECTION -> {
                applicationSelectionType?.let {
                    // For every type other than INVALID, success means a selectedApplicationIndex
                    // is present. Otherwise toResultCode falls through to the cancelled, timeout
                    // or error codes.
                    val resultCode = data.toResultCode {
                        isApplicationSelectionSuccessful(it)
                    }
                    // With no running timer, end is skipped, and the field is still reset so a
                    // later close does nothing.
                    applicationSelectionMetricTimer?.end(
                        result = resultCode,
                        tags = data.toApplicationSelectionTagMap(resultCode.toResult())
                    )
                    applicationSelectionMetricTimer = null
                }
            }

            MetricType.PAYMENT_CONFIRMATION -> {
                // Confirmation counts as successful when the status is
                // ApplicationSelectionRequested or Completed.
                val resultCode = data.toResultCode {
                    isPaymentConfirmationCompleted()
                }
                paymentConfirmationMetricTimer?.end(
                    result = resultCode,
                    tags = data.toPaymentConfirmationTagMap(
                        result = resultCode.toResult()
                    )
                )
                paymentConfirmationMetricTimer = null
            }

            MetricType.TRANSACTION_COMPLETED -> {
                // Only PaymentCollectionResultType.SUCCESS counts as success. The same value
                // decides the result code and fills the tag map.
                val transactionResult = data.getTransactionResult()
                transactionCompletedMetricTimer?.end(
                    result = data.toResultCode {
                        transactionResult == Result.SUCCESS
                    },
                    tags = data.toTransactionResultTagMap(transactionResult)
                )
                transactionCompletedMetricTimer = null
                // Cleared only after the tags above are built, so those tags still carry the
                // selection type for this transaction.
                applicationSelectionType = null
            }
        }
    }

    /**
     * Both conditions must hold: a timer must exist and the current data must give the same
     * selection type as the one stored at open.
     */
    private fun hasActiveApplicationSelectionTimer(data: PaymentCollectionData): Boolean {
        return applicationSelectionMetricTimer != null && getApplicationSelectionType(data) == applicationSelectionType
    }

    /**
     * All four real types use the same test; only INVALID is always unsuccessful.
     */
    private fun PaymentCollectionData.isApplicationSelectionSuccessful(
        applicationSelectionType: ApplicationSelectionType
    ): Boolean {
        return when (applicationSelectionType) {
            ApplicationSelectionType.PAYMENT_CONFIRMATION
            , ApplicationSelectionType.CHOICE
            , ApplicationSelectionType.PIN
            , ApplicationSelectionType.MANUAL -> this.selectedApplicationIndex != null

            ApplicationSelectionType.INVALID -> false
        }
    }

    /**
     * The checks run in order and the first match wins. For example, with the feature enabled and
     * canSelectApplication false the result is CHOICE, even if a PIN reselect is also pending.
     * When called through processIfNeeded, the feature is already known to be enabled, so the
     * first branch depends only on canSelectApplication.
     */
    private fun getApplicationSelectionType(
        data: PaymentCollectionData
    ): ApplicationSelectionType {
        val applicationSelectionType = when {
            data.cardChoiceSelectionStatus.isCardChoiceSelectionEnabled() && !data.cardChoiceSelectionStatus.canSelectApplication() -> {
                ApplicationSelectionType.CHOICE
            }

            // Both ChangeApplication and ApplicationSelectionRequested from the confirmation step
            // count as a selection made through payment confirmation.
            data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ChangeApplication || data.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ApplicationSelectionRequested -> {
                ApplicationSelectionType.PAYMENT_CONFIRMATION
            }

            data.pinEntryStatus is PinEntryStatus.ReselectApplication -> {
                ApplicationSelectionType.PIN
            }

            // MANUAL applies while no application has been selected yet. Once one is selected and
            // none of the earlier cases match, the type is INVALID.
            !data.hasSelectedApplication() -> {
                ApplicationSelectionType.MANUAL
            }

            else -> {
                ApplicationSelectionType.INVALID
            }
        }
        return applicationSelectionType
    }

    private fun PaymentCollectionData.isPaymentConfirmationCompleted(): Boolean {
        return this.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.ApplicationSelectionRequested || this.userPaymentConfirmationStatus is UserPaymentConfirmationStatus.Completed
    }

    /**
     * INVALID gives null, which stops processMetricOpen from starting any application-selection
     * timer.
     */
    private fun getEventName(
        applicationSelectionType: ApplicationSelectionType
    ): CardChoiceSelection? {
        return when (applicationSelectionType) {
            ApplicationSelectionType.PAYMENT_CONFIRMATION -> CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PAYMENT_CONFIRMATION
            ApplicationSelectionType.CHOICE -> CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_CHOICE_BUTTON
            ApplicationSelectionType.PIN -> CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PIN
            ApplicationSelectionType.MANUAL -> CardChoiceSelection.CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_MANUAL_SELECTION
            ApplicationSelectionType.INVALID -> null
        }
    }

    /**
     * The result tag is an empty string when getCollectionFailureReason returns null.
     */
    private fun PaymentCollectionData.toApplicationSelectionTagMap(
        result: Result
    ): Map<String, String> {
        val lpmFlow = LPM_FLOW_KEY to getLPMFlow()
        val isContactTransaction = CONTACT_KEY to isContactTransaction().toString()
        val collectionResultType =
            RESULT_KEY to DefaultEndToEndEventLogger.getCollectionFailureReason(this, result)?.name.orEmpty()

        return mapOf(
            lpmFlow, isContactTransaction, collectionResultType
        )
    }

    private fun PaymentCollectionData.toPaymentConfirmationTagMap(result: Result): Map<String, String> {
        val lpmFlow = LPM_FLOW_KEY to getLPMFlow()
        // The type tag is the status's toString output, so its text depends on how that class
        // formats itself.
        val paymentConfirmationStatus = TYPE_KEY to userPaymentConfirmationStatus.toString()
        val collectionResultType =
            RESULT_KEY to DefaultEndToEndEventLogger.getCollectionFailureReason(this, result)?.name.orEmpty()

        return mapOf(
            lpmFlow, paymentConfirmationStatus, collectionResultType
        )
    }

    private fun PaymentCollectionData.toTransactionResultTagMap(result: Result): Map<String, String> {
        val lpmFlow = LPM_FLOW_KEY to getLPMFlow()
        val isContactTransaction = CONTACT_KEY to isContactTransaction().toString()
        val isSelectedApplication = SELECTED_KEY to hasSelectedApplication().toString()
        val applicationSelectionType =
            SELECTION_TYPE_KEY to applicationSelectionType?.name.orEmpty()
        // The tag is "true" for any confirmation status other than NotRequested.
        val isPaymentConfirmationRequested = CONFIRMATION_KEY to (userPaymentConfirmationStatus != UserPaymentConfirmationStatus.NotRequested).toString()
        val collectionResultType =
            RESULT_KEY to DefaultEndToEndEventLogger.getCollectionFailureReason(this, result)?.name.orEmpty()

        return mapOf(
            lpmFlow,
            isContactTransaction,
            isSelectedApplication,
            applicationSelectionType,
            isPaymentConfirmationRequested,
            collectionResultType
        )
    }

    /**
     * If both flags are set, girocard wins because it is checked first.
     */
    private fun PaymentCollectionData.getLPMFlow(): String {
        return when {
            this.sposGirocardEnabled -> GIROCARD
            this.sposCartesBancairesEnabled -> CARTES_BANCAIRES
            else -> UNKNOWN
        }
    }

    private fun PaymentCollectionData.getTransactionResult(): Result {
        return when (this.collectionResultType) {
            PaymentCollectionResultType.SUCCESS -> Result.SUCCESS
            else -> Result.FAILURE
        }
    } 
    
    private enum class MetricStage {
        OPEN, CLOSE
    }

    private enum class MetricType {
        APPLICATION_SELECTION, PAYMENT_CONFIRMATION, TRANSACTION_COMPLETED,
    }

    private enum class ApplicationSelectionType {
        PAYMENT_CONFIRMATION, CHOICE, PIN, MANUAL, INVALID
    }

    /**
     * Cancelled, timeout and both error codes all collapse to FAILURE, which is what the tag maps
     * receive.
     */
    private fun ComponentHealthResultCodes.toResult(): Result {
        return when (this) {
            ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS -> Result.SUCCESS
            else -> Result.FAILURE
        }
    }

    /**
     * Codes are chosen in priority order: the success predicate, then cancelled, then timed out,
     * then the error codes. For example, if the predicate is false and both isCancelled and
     * isTimedOut are true, the result is CANCELLED. With neither flag set, a present
     * hardwareTransactionResult gives MERCHANT_INTEGRATION_ERROR and an absent one gives
     * UNKNOWN_STRIPE_ERROR.
     */
    private fun PaymentCollectionData.toResultCode(
        success: PaymentCollectionData.() -> Boolean
    ): ComponentHealthResultCodes {
        if (this.success()) {
            return ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS
        }

        if (this.isCancelled) {
            return ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
        }

        if (this.isTimedOut) {
            return ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_TIMEOUT
        }

        return if (this.hardwareTransactionResult != null) {
            ComponentHealthResultCodes.COMPONENT_HEALTH_MERCHANT_INTEGRATION_ERROR
        } else {
            ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
        }
    }

    /**
     * The strings are tag keys and lpm_flow values sent with the metrics; the durations are the
     * secondary constructor's defaults.
     */
    internal companion object {
        private const val CARTES_BANCAIRES = "cb"
        private const val GIROCARD = "girocard"
        private const val UNKNOWN = "unknown"
        private const val LPM_FLOW_KEY = "lpm_flow"
        private const val RESULT_KEY = "result"
        private const val SELECTION_TYPE_KEY = "selection_type"
        private const val TYPE_KEY = "type"
        private const val CONTACT_KEY = "contact"
        private const val CONFIRMATION_KEY = "confirmation"
        private const val SELECTED_KEY = "selected"
        private val EXPECTED_APPLICATION_SELECTION_DURATION = 2.toDuration(DurationUnit.MINUTES)
        private val EXPECTED_PAYMENT_CONFIRMATION_DURATION = 2.toDuration(DurationUnit.MINUTES)
        private val EXPECTED_TRANSACTION_DURATION = 5.toDuration(DurationUnit.MINUTES)
    }

    /**
     * Each value is passed to startTimer as maxExpectedDuration for the matching timer.
     */
    class DurationProvider(
        val applicationSelectionDuration: Duration,
        val paymentConfirmationDuration: Duration,
        val transactionCompletionDuration: Duration,
    )
}
