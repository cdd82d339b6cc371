/*
 * Runs a fixed list of two or more operations in order as a single runnable, stopping at the first
 * one that has not succeeded. An atomic index tracks the operation being run, so failure reports,
 * cancel requests and the completion check all go to that operation. The Cancelable subtype
 * forwards a cancel only when the active operation can itself be canceled. At construction, each
 * operation is tagged with the composite's name, its position and the names of its neighbours.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic

internal sealed class CompositeOperation private constructor(
    private val operations: List<Operation>,
    override val name: String,
) : TerminalRunnable {
    init {
        require(operations.size > 1) {
            "CompositeOperation requires at least two operations"
        }

        operations
            .onEachIndexed { i, operation ->
                // Add metadata for easy identification in traces
                operation.addMetadata("composite_operation", name)
                // The position is 1-based; for example, the second of three operations gets "2/3".
                operation.addMetadata("composite_operation_index", "${i + 1}/${operations.size}")

                // getOrNull leaves out the previous-operation tag on the first operation and the
                // next-operation tag on the last.
                operations.getOrNull(i - 1)?.let {
                    operation.addMetadata("previous_operation", it.name)
                }

                operations.getOrNull(i + 1)?.let {
                    operation.addMetadata("next_operation", it.name)
                }
            }
    }

    /**
     * The index starts at 0, so activeOperation points at the first operation even before run is
     * called.
     */
    private val activeOperationIndex = atomic(0)

    val activeOperation: Operation
        get() = operations[activeOperationIndex.value]

    override val isCompleted: Boolean
        get() {
            val i = activeOperationIndex.value
            val state = operations[i].terminalState()

            // Example with three operations: if index 1 failed, the composite is complete; if it
            // succeeded, the composite is not complete until index 2 settles.
            return state.isCompleted &&
                // The last operation has completed.
                (i == operations.lastIndex ||

                    // Didn't make it to the next operation.
                    !state.succeeded
                    )
        }

    override fun onFailure(e: TerminalException) {
        activeOperation.onFailure(e)
    }

    override fun run() {
        for (i in operations.indices) {
            activeOperationIndex.value = i
            operations[i].run()

            // The next operation runs only if this one has succeeded by the time its run returns;
            // otherwise the index stays on it.
            if (!operations[i].succeeded) {
                return
            }
        }
    }

    internal class Cancelable(
        operations: List<Operation>,
        name: String,
    ) : CompositeOperation(operations, name), TerminalCancelable {
        init {
            require(operations.any { it is TerminalCancelable }) {
                "Cancelable CompositeOperation requires at least one cancelable operation"
            }
        }

        /**
         * A cancel that arrives while a non-cancelable operation is active fails with
         * CANCEL_FAILED, even if a later operation is cancelable.
         */
        override fun startCancel(callback: Callback) {
            activeOperation.let {
                when (it) {
                    is TerminalCancelable -> it.startCancel(callback)
                    else -> callback.onFailure(
                        TerminalException(TerminalErrorCode.CANCEL_FAILED, "Operation cannot currently be canceled")
                    )
                }
            }
        }
    }
}
