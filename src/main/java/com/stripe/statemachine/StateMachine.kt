package com.stripe.statemachine

/**
 * A state machine over states [S] that holds one data value [D]. Each state has a [StateHandler]
 * that hears when its state is entered and left, and every data update made while it is current.
 */
abstract class StateMachine<S : Any, D : Any> {
    private val handlers = mutableMapOf<S, StateHandler<S, D>>()

    var state: S? = null
        private set

    var data: D? = null
        private set

    /** Called before each transition, with the data the new state will see. */
    protected open fun onStateChanging(to: S, from: S?, data: D?, reason: String?) {}

    /** False until the first transition. */
    open fun isActive(): Boolean = state != null

    /** Leaves the current state, then enters [to]; its handler may move on at once. */
    fun transitionTo(to: S, reason: String? = null) {
        val from = state
        onStateChanging(to, from, data, reason)
        from?.let { handlers[it]?.onExit(to) }
        state = to
        handlers[to]?.onEnter(data, from)
    }

    /** Replaces the data and lets the current state's handler react. */
    fun updateData(new: D) {
        val old = data
        data = new
        state?.let { handlers[it]?.onUpdate(new, old) }
    }

    /** Replaces the data without telling any handler. */
    fun updateDataWithoutCallback(new: D) {
        data = new
    }

    /**
     * Handles one [state] of a machine it is [register]ed with.
     */
    abstract class StateHandler<S : Any, D : Any>(val state: S) {
        private lateinit var machine: StateMachine<S, D>

        fun register(machine: StateMachine<S, D>) {
            this.machine = machine
            machine.handlers[state] = this
        }

        open fun onEnter(current: D?, from: S?) {}

        open fun onUpdate(new: D, old: D?) {}

        open fun onExit(to: S) {}

        fun getData(): D? = machine.data

        fun transitionTo(to: S, reason: String? = null) = machine.transitionTo(to, reason)

        fun updateDataWithoutCallback(new: D) = machine.updateDataWithoutCallback(new)
    }
}
