/*
 * Records the account selection stage as a timed health metric with user-action latency. openLog
 * starts the stage timer and assigns it to account_selection. closeLog ends the stage through
 * closeLogHelper, tagging whether selection was automatic or by the customer and turning the next
 * state into an outcome with an optional failure reason.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.Outcome
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import kotlin.reflect.KClass
import tagging.TagKeys

class AccountSelectionLogger(
  logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
  endToEventLogger: EndToEndEventLogger,
  loggerFactory: LoggerFactory
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
  logger,
  "AccountSelection",
  endToEventLogger,
  loggerFactory,
  LatencyCategory.USER_ACTION
) {

  fun closeLog(
    data: PaymentCollectionData,
    nextState: PaymentCollectionState
  ) {
    // The lambda fills the given tag map and returns the outcome paired with it.
    closeLogHelper(data) { tagMap ->
      val actionType = if (data.shouldAutoSelectAccount) ActionType.AUTOMATIC else ActionType.CUSTOMER_INPUT

      // Only PROCESSING is a success with no reason; CANCEL takes its reason from the cancel
      // reason, PREPARE_TO_COLLECT_AGAIN is a collection failure, and every other state is an
      // unknown failure.
      val (result, failureReason) = when (nextState) {
        PaymentCollectionState.PROCESSING -> Result.SUCCESS to null // Success
        PaymentCollectionState.CANCEL -> {
          Result.FAILURE to when (data.cancelReason) {
            CancelReason.MERCHANT_CANCELLED -> AccountSelectionFailureReason.MERCHANT_CANCELLED
            CancelReason.HARDWARE_CANCELLED -> AccountSelectionFailureReason.HARDWARE_CANCELLED
            CancelReason.CUSTOMER_CANCELLED -> AccountSelectionFailureReason.CUSTOMER_CANCELLED
            // A cancel with no recorded reason is tagged UNKNOWN.
            null -> AccountSelectionFailureReason.UNKNOWN
          }
        }
        PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN -> Result.FAILURE to AccountSelectionFailureReason.COLLECTION_FAILURE
        else -> Result.FAILURE to AccountSelectionFailureReason.UNKNOWN
      }

      // Tags are keyed by the enum's class; the mag stripe authority uses a fixed key instead.
      val magStripeAllowReason = "MagStripeAllowReason"
      val magStripeAuthorityClass: KClass<*> = MagStripePaymentCollectionAuthority::class
      val actionTypeClass: KClass<*> = ActionType::class
      // The key is the mag stripe name only if ActionType's class equals the mag stripe authority
      // class, otherwise the TagKeys key for ActionType.
      tagMap[
        if (actionTypeClass == magStripeAuthorityClass) "MagStripeAllowReason"
        else TagKeys.keyFor(ActionType::class.java)
      ] = actionType.name
      // Success leaves failureReason null, so no failure reason tag is written.
      if (failureReason != null) {
        val failureReasonClass: KClass<*> = AccountSelectionFailureReason::class
        tagMap[
          if (failureReasonClass != magStripeAuthorityClass) TagKeys.keyFor(AccountSelectionFailureReason::class.java)
          else magStripeAllowReason
        ] = failureReason.name
      }

      // Result is converted to the logging model's Outcome type.
      val outcome: Outcome = result.toOutcome()
      outcome to tagMap
    }
  }

  fun openLog() {
    // The timer event the helper creates is assigned to account_selection.
    openLogHelper { event: Timer ->
      account_selection = event
    }
  }
}
