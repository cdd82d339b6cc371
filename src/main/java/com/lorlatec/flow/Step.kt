package com.lorlatec.flow

import com.gardatia.engine.Rule
import com.gardatia.pipeline.Pipeline
import com.sdk.execution.StepNode

/** The step node a [Step] runs on. */
typealias StepContext = StepNode<*>

/**
 * A link of a chain run on a step node: [execute] does the step's work and leaves by one of the
 * node's exits.
 */
interface Step : Rule {
    fun execute(context: StepContext)

    override fun process(pipeline: Pipeline?, param: Any?) = Rule.Defaults.process(this, pipeline, param as StepNode<*>)

    override fun evaluate(flow: StepNode<*>) = execute(flow)
}
