/*
 * Acts as one transform whose kind picks the job: kind 0 moves a method id one place in a
 * WizardDraft's methods, with register meaning up; any other kind hands register, the id and a
 * DeviceListenerWrapper to DeviceListenerRegistryImpl.l.
 */
package be.zallelin.kiosk.kiosk

import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper

class ItemMoveOrRegister private constructor(
    val kind: Int,
    val register: Boolean,
    val deviceId: String,
) : (Any?) -> Any? {
    /** Moves the method [id] one place up or down in the draft's method list. */
    constructor(id: String, up: Boolean) : this(0, up, id)

    /** Forwards to the Stripe device-listener registry. */
    constructor(register: Boolean, deviceId: String) : this(1, register, deviceId)

    override fun invoke(value: Any?): Any? {
        if (kind != 0) return DeviceListenerRegistryImpl.l(register, deviceId, value as DeviceListenerWrapper)
        var current = value as WizardDraft
        val list = current.methods
        val index = list.indexOf(deviceId)
        val targetIndex = if (register) index - 1 else index + 1
        // Moves off either end, or of an id not in the list, return the draft unchanged; moving b
        // up in [a, b, c] gives index 1, target 0, and [b, a, c].
        if (index < 0 || targetIndex < 0 || targetIndex >= list.size) return current

        val updated = list.toMutableList()
        updated.add(targetIndex, updated.removeAt(index))
        return current.copy(methods = updated)
    }
}
