/*
 * Keeps the controller's state in step with every config that configFlow emits. Only the emergency
 * message, the step-strip flag and labels, and the return minutes are rewritten; all other fields
 * stay as they were.
 */
package be.zallelin.kiosk.flow

import kotlinx.coroutines.flow.update

/** Copies every config emitted by [FlowController.configFlow] into the state; never returns. */
internal suspend fun FlowController.collectConfigFlow() {
        // This collect suspends for as long as configFlow keeps emitting.
        configFlow.collect { cfg ->
            mutableState.update { s ->
                val stripEnabled = isStepStripEnabled(cfg)
                // Label keys with no matching Step key are dropped. For example, a map with one
                // known key and one unknown key yields a single entry.
                val stripLabels =
                    cfg.phaseStepLabels.toMap().mapNotNull { (k, v) ->
                        Step.entries.find { it.key == k }?.let { it to v }
                    }.toMap()
                s.copy(
                    emergencyMessage = cfg.emergencyMessage.orEmpty(),
                    stepStripEnabled = stripEnabled,
                    stepStripLabels = stripLabels,
                    returnMinutes = cfg.effectiveReturnMinutes(),
                )
            }
        }
    }
