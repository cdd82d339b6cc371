/*
 * Maps disconnect reasons one to one between the reader SDK's external USB channel interface and
 * the public ExternalUsbChannel model, in both directions. Both when expressions have no else
 * branch. If a value is added to either enum, this file stops compiling until a matching case is
 * added to each function.
 */
package com.stripe.core.bbpos.mappers

import com.stripe.bbpos.bbdevice.SCPExternalUsbChannelInterface
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

/**
 * Each SDK reason maps to the public reason of the same name, so the meaning stays unchanged
 * across the six cases.
 */
internal fun SCPExternalUsbChannelInterface.DisconnectReason.convert(): ExternalUsbChannel.DisconnectReason =
    when (this) {
        SCPExternalUsbChannelInterface.DisconnectReason.READER_DISCONNECTED ->
            ExternalUsbChannel.DisconnectReason.READER_DISCONNECTED
        SCPExternalUsbChannelInterface.DisconnectReason.STAND_DISCONNECTED ->
            ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED
        SCPExternalUsbChannelInterface.DisconnectReason.REQUESTED ->
            ExternalUsbChannel.DisconnectReason.REQUESTED
        SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET ->
            ExternalUsbChannel.DisconnectReason.READER_RESET
        SCPExternalUsbChannelInterface.DisconnectReason.READ_ERROR ->
            ExternalUsbChannel.DisconnectReason.READ_ERROR
        SCPExternalUsbChannelInterface.DisconnectReason.WRITE_ERROR ->
            ExternalUsbChannel.DisconnectReason.WRITE_ERROR
    }

/**
 * This is the inverse of the function above. Converting any of the six reasons one way and back
 * returns the original value.
 */
internal fun ExternalUsbChannel.DisconnectReason.convert(): SCPExternalUsbChannelInterface.DisconnectReason =
    when (this) {
        ExternalUsbChannel.DisconnectReason.READER_DISCONNECTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.READER_DISCONNECTED
        ExternalUsbChannel.DisconnectReason.STAND_DISCONNECTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.STAND_DISCONNECTED
        ExternalUsbChannel.DisconnectReason.REQUESTED ->
            SCPExternalUsbChannelInterface.DisconnectReason.REQUESTED
        ExternalUsbChannel.DisconnectReason.READER_RESET ->
            SCPExternalUsbChannelInterface.DisconnectReason.READER_RESET
        ExternalUsbChannel.DisconnectReason.READ_ERROR ->
            SCPExternalUsbChannelInterface.DisconnectReason.READ_ERROR
        ExternalUsbChannel.DisconnectReason.WRITE_ERROR ->
            SCPExternalUsbChannelInterface.DisconnectReason.WRITE_ERROR
    }
