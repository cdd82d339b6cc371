package com.lorlatec.flow

/**
 * A step of a flow run on a step node: [start] does the step's work and leaves by one of the node's
 * exits.
 */
interface FlowStep : Step {
    fun start(context: StepContext)

    override fun execute(context: StepContext) = start(context)
}
