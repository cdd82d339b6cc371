/*
 * The outcome handed to resultListener: a Success holding the entered data model, or a Failure
 * holding its reason.
 */
package com.stripe.paymentcollection.manualentry

sealed class ManualEntryCollectionResult {
    data class Success(val data: ManualEntryResultModel) : ManualEntryCollectionResult()

    data class Failure(val reason: ManualEntryFailureReason) : ManualEntryCollectionResult()
}
