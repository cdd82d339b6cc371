package com.lorlatec.processing

import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.lorlatec.flow.ChainBuilder
import com.lorlatec.flow.FlowStep
import com.s.ed.Resolver
import com.lorlatec.flow.StepContext
import com.lorlatec.processingsteps.ContactlessAllowedCheck
import com.lorlatec.processingsteps.CvmLimitCheck
import com.lorlatec.processingsteps.FloorLimitCheck
import com.s.ar.OfflineAmountPolicy
import com.lorlatec.processingsteps.ProcessingIndicatorsReset
import com.s.ar.QualifierUpdater
import com.lorlatec.processingsteps.StatusCheck
import com.lorlatec.processingsteps.TransactionLimitCheck
import com.lorlatec.processingsteps.ZeroAmountCheck

/**
 * The resolver is fixed at construction; the public constructor always uses ProcessingResolver.
 */
class ProcessingStepChain private constructor(private val resolver: Resolver<Dashboard>) : FlowStep {
constructor() : this(ProcessingResolver())

override fun start(context: StepContext) {
    // Checks are added in this order, so moving one changes which checks run before it.
    context.runChain(resolver,
        ChainBuilder<StepContext>()
            .add(ProcessingIndicatorsReset())
            .add(StatusCheck())
            .add(ZeroAmountCheck())
            .add(OfflineAmountPolicy())
            .add(TransactionLimitCheck())
            .add(FloorLimitCheck())
            .add(CvmLimitCheck())
            .add(QualifierUpdater())
            .add(ContactlessAllowedCheck())
            .onSuccess { context.dataSource.processingResult = it.payload() as Dashboard; it.proceed() }
            .build()
    )
}}
