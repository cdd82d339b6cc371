/*
 * Decides whether to send the data storage write commands to the card, then sends them. The step
 * moves on at once when storage is unsupported or the count of write templates differs from the
 * expected count. It also moves on when the stored version or feature values are missing, or when
 * the card's feature descriptor or version differs from them. Otherwise it updates the flags on
 * r(), then runs every write template on a background task. Each early exit and both async
 * callbacks call StepNavigator.next with the same arguments.
 */
package com.sdk.datastorage

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.sdk.cardfeature.CardFeatures
import com.sdk.exception.MposDefaultException
import com.sdk.processing.ProcessingContext
import com.sdk.processing.ProcessingStep
import com.sdk.processing.StepNavigator
import com.sdk.util.Bytes
import com.sdk.util.Hex
import com.sdk.values.AnalysisFlags

class DataStorageStep : ProcessingStep {
    override fun process(context: ProcessingContext) {
        if (!context.processingData().W.isSupported) {
            StepNavigator.next(context, 0, null, true, 1)
            return
        }
        val processingData = context.processingData()
        processingData.K = true

        val dataStorageTemplate = processingData.W
        // Only TLVs tagged as write templates are counted; for example, two templates against an
        // expected count of three skips the writes.
        val currentWrites =
            dataStorageTemplate.tlvs.count { it.tag == Billing.WRITE_DATA_STORAGE_TEMPLATE.Billing() }

        if (currentWrites != dataStorageTemplate.expectedWriteCount) {
            StepNavigator.next(context, 0, null, true, 1)
            return
        }

        val previousDataStorageTemplate = processingData.o()
        val previousCardFeature = processingData.q()
        previousDataStorageTemplate?.content?.let {
            Hex.encode(it)

        }

        // Both stored values must be present, or there is nothing to compare the card's values
        // against.
        if (previousCardFeature == null || previousDataStorageTemplate == null) {
            StepNavigator.next(context, 0, null, true, 1)
            return
        }

        val oldTlv = processingData.o()
        val oldCardFeatures = processingData.q()

        val newCardFeatures =
            dataStorageTemplate.tlvs.firstOrNull { Billing.CARD_FEATURE_DESCRIPTOR.Billing() == it.tag }
                ?.content?.let { CardFeatures(it) }
        // If the card sends no version tag, the stored content is compared with an empty array, so
        // it matches only when the stored content is also empty.
        val newTlvFeatureVersion = dataStorageTemplate.tlvs.firstOrNull {
            Billing.CARD_FEATURE_VERSION_NUMBER.Billing() == it.tag
        }

        // Both the version number and the card feature descriptor must match the stored ones
        val isCardFeatureEqual = (oldTlv?.content?.contentEquals(
            newTlvFeatureVersion?.content ?: byteArrayOf()
        ) ?: false) == true
                && (oldCardFeatures != null) &&
                (oldCardFeatures.toByteArray() != null) &&
                (newCardFeatures != null) && (oldCardFeatures.toByteArray().contentEquals(
            newCardFeatures.toByteArray()
        ))



        newTlvFeatureVersion?.content?.let {
            Hex.encode(it) }


        if (!isCardFeatureEqual) {
            StepNavigator.next(context, 0, null, true, 1)
            return
        }

        // The flag is cleared and the EIGHTH bit set before any write, so a failed write leaves
        // the flag false.
        processingData.r().apply {
            setFlag(false)
            flags.set(AnalysisFlags.AnalysisField.EIGHTH)
        }

        val writeDataStorageTemplates = context.processingData().W.writeTemplates
        val sizeCounter = writeDataStorageTemplates.size
        if (writeDataStorageTemplates.isEmpty()) {
            StepNavigator.next(context, 0, null, true, 1)
            return
        }

        // Sends every template to the card and advances the stored write counter after each one
        val writeTask: () -> Unit = {
            writeDataStorageTemplates.forEach { tlv ->
                val result = context.commandExecutor()
                    .execute(tlv.content ?: byteArrayOf())
                // Throwing stops forEach, so any remaining templates are not sent.
                if (!result.isSuccessful()) {
                    throw MposDefaultException(
                        "IO execution failed of the WriteDataStorage Command for:" + tlv
                    )
                }
                val currentAppsClaims = context.processingData().r()
                // Bits outside the mask are dropped before the increment; for example, flags 0x83
                // with mask 0x0F give 3, then 4.
                val andSum = Bytes.toUnsignedInt(currentAppsClaims.flags.byteValue()) and currentAppsClaims.mask
                val sum = andSum + 0b00000001
                currentAppsClaims.flags = AnalysisFlags(sum.toByte())
                Bytes.toUnsignedInt(context.processingData().r().flags.byteValue())
            }
        }
        // Runs only after every template has succeeded, and then marks the flag true.
        val onWritten: (Unit) -> Unit = {
            context.processingData().r().setFlag(true)
            StepNavigator.next(context, 0, null, true, 1)
        }
        val onWriteFailed: (Throwable) -> Unit = {
            StepNavigator.next(context, 0, null, true, 1)
        }
        // process returns before the writes finish, and navigation happens inside the callbacks.
        context.runAsync(writeTask, onWritten, onWriteFailed)
    }
}
