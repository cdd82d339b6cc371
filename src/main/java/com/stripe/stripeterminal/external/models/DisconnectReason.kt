/*
 * Separates requested disconnects and reboots from power, battery, idle, Bluetooth and USB causes
 * of a lost reader connection.
 */
package com.stripe.stripeterminal.external.models

/**
 * Why a reader disconnected.
 */
enum class DisconnectReason {
    UNKNOWN,
    DISCONNECT_REQUESTED,
    REBOOT_REQUESTED,
    SECURITY_REBOOT,
    CRITICALLY_LOW_BATTERY,
    POWERED_OFF,
    BLUETOOTH_DISABLED,
    USB_DISCONNECTED,
    IDLE_POWER_DOWN,
    BLUETOOTH_PEER_REMOVED_PAIRING_INFORMATION,
}
