/*
 * Runs the pre-processing rules as a child flow under the resolver. The rule objects go into one
 * RuleChain in the order written. A final inline step stores the flow's data as the Dashboard in
 * processingData().preProcessingData, then asks the context to finish.
 */
package com.lorlatec.processing

import com.gardatia.engine.RuleChain
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.lorlatec.flow.FlowStep
import com.lorlatec.flow.Step
import com.s.ed.Resolver
import com.lorlatec.flow.StepContext
import com.s.ar.CombinationAvailabilityCheck
import com.s.ar.CombinationInitializer
import com.s.ar.CvmLimitCheck
import com.s.ar.FloorLimitCheck
import com.s.ar.OfflineAmountPolicy
import com.s.ar.QualifiersReset
import com.s.ar.QualifierUpdater
import com.s.ar.StatusCheckPolicy
import com.s.ar.TransactionLimitCheck
import com.s.preprocessing.PreProcessingResolver

/**
 * The resolver is fixed at construction; the public constructor always uses PreProcessingResolver.
 */
class ProcessingStepChain private constructor(private val resolver: Resolver<Dashboard>) : FlowStep {
/**
 * The suppression covers casting PreProcessingResolver to Resolver<Dashboard>, a generic cast that
 * can't be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
constructor() : this(PreProcessingResolver() as Resolver<Dashboard>)

override fun start(context: StepContext) {
    context.child(resolver,
        RuleChain()
            .add(CombinationInitializer())
            .add(QualifiersReset())
            .add(StatusCheckPolicy())
            .add(OfflineAmountPolicy())
            .add(TransactionLimitCheck())
            .add(FloorLimitCheck())
            .add(CvmLimitCheck())
            .add(QualifierUpdater())
            .add(CombinationAvailabilityCheck())
            .add(object : Step {
                // Added after every rule, so it sees the data once the rules have handled it; the
                // Dashboard cast throws ClassCastException if the data is some other type.
                override fun execute(context: StepContext) { context.processingData().preProcessingData = context.data() as Dashboard; context.tryFinish() }
            })
    )
}}
