/*
 * Runs the session's device through an ordered chain of checks and setup steps. The chain either
 * stores the device's result in the session state and completes the session, or hides progress and
 * fails the session. The open and prepare steps call proceed themselves, so the next check runs
 * after their side effect. Both nested failure classes wrap the shared abort lambda. Their
 * companions hold counters that re-read a thread id or heap limit only periodically.
 */
package com.app.steps

import android.os.Process
import com.app.chain.Chain
import com.app.chain.ChainBuilder
import com.app.chain.ChainStep
import com.app.checks.CheckStep
import com.app.device.Device
import com.app.session.Session
import com.app.session.SessionStep
import com.app.state.SessionState

class DeviceCheckStep : SessionStep {

    override fun execute(session: Session) {
        // Every failure path in the chain ends here, either directly or through the two wrapper
        // classes. So a failed check always hides the progress view and fails the session.
        val abort: (Device) -> Unit = {
            session.view().progress().hide()
            session.view().progress()
            session.fail()
        }
        // Steps run in the order they are added. Open comes before the connection check and
        // prepare comes before verification, so those checks see a device already opened and
        // prepared.
        ChainBuilder<Device>()
            .add(
                CheckStep<Device>(
                    { it.isAvailable() },
                    { device -> val serial = device.serial },
                    AvailabilityFailure(abort)
                )
            )
            .add(
                object : ChainStep<Device> {
                    override fun handle(chain: Chain<Device>, value: Device) {
                        val serial = value.serial
                        value.open()
                        // Hands the same device to the next step once it has been opened.
                        chain.proceed(value)
                    }
                })
            .add(
                CheckStep<Device>(
                    { it.isConnected() },
                    { device ->
                        val statusCode = device.codes().statusCode
                        val statusMask = device.codes().statusMask
                        val statusFlags = device.codes().statusFlags
                    },
                    abort
                )
            )
            .add(
                object : ChainStep<Device> {
                    override fun handle(chain: Chain<Device>, value: Device) {
                        val prepareCode = value.codes().prepareCode
                        value.prepare()
                        // Continues with the same device only after prepare() has returned.
                        chain.proceed(value)
                    }
                })
            .add(
                CheckStep<Device>(
                    { device ->
                        val verified = device.verify(ByteArray(0))
                        device.readData().copyOf(9)
                        // Resetting here, as both handlers below also do, leaves the device reset
                        // on every verification path.
                        device.reset()
                        // Returns the result captured before reset(), so the reset cannot change
                        // the check's outcome.
                        verified
                    },
                    { device ->
                        device.reset()
                        val verifyCode = device.codes().verifyCode
                    },
                    { device ->
                        device.reset()
                        val verifyCode = device.codes().verifyCode
                        abort(device)
                    }
                )
            )
            .add(
                CheckStep<Device>(
                    { it.isAuthorized() },
                    { device -> val authCode = device.codes().authCode },
                    { device ->
                        val authCode = device.codes().authCode
                        abort(device)
                    }
                )
            )
            .add(
                CheckStep<Device>(
                    { it.isConfigured() },
                    { device -> val configCode = device.codes().configCode },
                    ConfigurationFailure(abort)
                )
            )
            .add(
                CheckStep<Device>(
                    { it.isUpToDate() },
                    { device -> val updateCode = device.codes().updateCode },
                    { device ->
                        val updateCode = device.codes().updateCode
                        abort(device)
                    }
                )
            )
            .onComplete { device ->
                val prepareCode = device.codes().prepareCode
                device.result()
                (session.state() as SessionState).result = device.result()
                // Completes the session only after the result has been written into SessionState.
                session.complete()
            }
            .build()
            .start((session.state() as SessionState).device.value as Device)
    }

    /**
     * Calls the wrapped failure action with the device, so availability failures still end in
     * abort.
     */
    class AvailabilityFailure(private val onFailure: (Device) -> Unit) : (Device) -> Unit {
        companion object {
            @JvmField
            var cachedTid = 0

            @JvmField
            var tidCounter = 0

            // Refreshes the cached thread id once every 8072595 calls.
            @JvmStatic
            fun threadId(): Int {
                // The count is taken before the increment. The first call sees 0 and fetches a
                // fresh id, calls seeing 1 through 8072594 return the cached id, and the call
                // seeing 8072595 refreshes it again.
                val current = tidCounter
                val remainder = current % 8072595
                tidCounter = current + 1
                if (remainder != 0) {
                    return cachedTid
                }

                // Process.myTid() gives the id of the calling thread, so the cached value belongs
                // to whichever thread made the refreshing call.
                cachedTid = Process.myTid()
                return cachedTid
            }
        }

        override fun invoke(device: Device) {
            val serial = device.serial
            onFailure(device)
        }
    }

    /**
     * Wraps the failure action for the configuration check and passes the device through
     * unchanged.
     */
    class ConfigurationFailure(private val onFailure: (Device) -> Unit) : (Device) -> Unit {
        companion object {
            @JvmField
            var cachedMaxMemory = 0

            @JvmField
            var counter = 0

            // Refreshes the cached maximum heap size once every 6721275 calls.
            @JvmStatic
            fun maxMemory2(): Int {
                // The counter also starts at 0, so the first call reads the runtime before any
                // cached value is returned.
                val current = counter
                val remainder = current % 6721275
                counter = current + 1
                if (remainder != 0) {
                    return cachedMaxMemory
                }

                cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                return cachedMaxMemory
            }
        }

        override fun invoke(device: Device) {
            val configCode = device.codes().configCode
            // Delegates to abort, so a configuration failure hides progress and fails the session.
            onFailure(device)
        }
    }

}
