package com.sdk.execution

import com.sdk.step.Step

/** A step that runs with a context as its data. */
typealias ContextStep<C> = Step<C>
