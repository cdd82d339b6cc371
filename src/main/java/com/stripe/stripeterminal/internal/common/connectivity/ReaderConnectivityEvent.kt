/*
 * Defines the closed set of reader connectivity events, each carrying the reader it concerns plus
 * the connection configuration and, for failure and disconnect cases, the reasons involved. Every
 * event compares by value over all its constructor properties, so two events are equal only when
 * they are the same subclass and every property matches. None are data classes, so there is no
 * copy or destructuring. Because the interface is sealed, a when over ReaderConnectivityEvent can
 * be exhaustive without an else branch.
 */
package com.stripe.stripeterminal.internal.common.connectivity

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.enum_.ReaderConnectingStage

internal sealed interface ReaderConnectivityEvent {
    /**
     * Every event exposes its reader, so code can read it without first matching the subclass.
     */
    val reader: Reader

    /**
     * Carries both the public disconnect reason and an optional internal reason; the internal one
     * may be null.
     */
    class Disconnected(
        override val reader: Reader,
        val connectionConfiguration: ConnectionConfiguration,
        val disconnectReason: DisconnectReason,
        val internalDisconnectReason: InternalDisconnectReason?
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Disconnected) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false
            if (disconnectReason != other.disconnectReason) return false
            // Two nulls compare equal, so events that both lack an internal reason still match.
            if (internalDisconnectReason != other.internalDisconnectReason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reader.hashCode()
            result = 31 * result + connectionConfiguration.hashCode()
            result = 31 * result + disconnectReason.hashCode()
            // A null internal reason contributes 0: reader hash 1, configuration hash 2, reason
            // hash 3 and no internal reason give (1 * 31 + 2) = 33, then 33 * 31 + 3 = 1026, then
            // 1026 * 31 + 0 = 31806.
            result = 31 * result + (internalDisconnectReason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints every property, including a null internal reason as the text null.
            return "Disconnected(reader=$reader, connectionConfiguration=$connectionConfiguration, disconnectReason=$disconnectReason, internalDisconnectReason=$internalDisconnectReason)"
        }
    }

    /**
     * The configuration is private, so outside code reaches it only through equality and toString;
     * only the reader is readable.
     */
    class Connecting(
        override val reader: Reader,
        private val connectionConfiguration: ConnectionConfiguration
    ) : ReaderConnectivityEvent {
        /**
         * Compares the private configuration too, so two Connecting events for the same reader but
         * different configurations are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connecting) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reader.hashCode()
            result = 31 * result + connectionConfiguration.hashCode()
            return result
        }

        override fun toString(): String {
            return "Connecting(reader=$reader, connectionConfiguration=$connectionConfiguration)"
        }
    }

    class Connected(
        override val reader: Reader,
        val connectionConfiguration: ConnectionConfiguration
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Checks identity first as a shortcut before comparing each property.
            if (other !is Connected) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reader.hashCode()
            result = 31 * result + connectionConfiguration.hashCode()
            return result
        }

        override fun toString(): String {
            return "Connected(reader=$reader, connectionConfiguration=$connectionConfiguration)"
        }
    }

    /**
     * Records the connecting stage at which the attempt failed instead of an internal disconnect
     * reason, and the stage cannot be null.
     */
    class ConnectFailed(
        override val reader: Reader,
        val connectionConfiguration: ConnectionConfiguration,
        val disconnectReason: DisconnectReason,
        val readerConnectingStage: ReaderConnectingStage
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectFailed) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false
            if (disconnectReason != other.disconnectReason) return false
            if (readerConnectingStage != other.readerConnectingStage) return false

            return true
        }

        /**
         * Hashes all four properties; the stage is non-null, so unlike the disconnect-style events
         * no null branch is needed.
         */
        override fun hashCode(): Int {
            var result = reader.hashCode()
            result = 31 * result + connectionConfiguration.hashCode()
            result = 31 * result + disconnectReason.hashCode()
            result = 31 * result + readerConnectingStage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ConnectFailed(reader=$reader, connectionConfiguration=$connectionConfiguration, disconnectReason=$disconnectReason, readerConnectingStage=$readerConnectingStage)"
        }
    }

    /**
     * All properties but reader are private, and the configuration is declared first, so its
     * hashCode folds the configuration before the reader, unlike the other events.
     */
    class Reconnecting(
        private val connectionConfiguration: ConnectionConfiguration,
        override val reader: Reader,
        private val disconnectReason: DisconnectReason,
        private val internalDisconnectReason: InternalDisconnectReason?
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An event of another subclass is never equal, even with identical properties, as in
            // every event here.
            if (other !is Reconnecting) return false

            if (connectionConfiguration != other.connectionConfiguration) return false
            if (reader != other.reader) return false
            if (disconnectReason != other.disconnectReason) return false
            if (internalDisconnectReason != other.internalDisconnectReason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = connectionConfiguration.hashCode()
            result = 31 * result + reader.hashCode()
            result = 31 * result + disconnectReason.hashCode()
            result = 31 * result + (internalDisconnectReason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Reconnecting(connectionConfiguration=$connectionConfiguration, reader=$reader, disconnectReason=$disconnectReason, internalDisconnectReason=$internalDisconnectReason)"
        }
    }

    /**
     * Shares its property set with ReconnectFailed and Disconnected, so only the subclass tells
     * them apart.
     */
    class Reconnected(
        override val reader: Reader,
        val connectionConfiguration: ConnectionConfiguration,
        val disconnectReason: DisconnectReason,
        val internalDisconnectReason: InternalDisconnectReason?
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reconnected) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false
            if (disconnectReason != other.disconnectReason) return false
            if (internalDisconnectReason != other.internalDisconnectReason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reader.hashCode()
            result = 31 * result + connectionConfiguration.hashCode()
            result = 31 * result + disconnectReason.hashCode()
            result = 31 * result + (internalDisconnectReason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Reconnected(reader=$reader, connectionConfiguration=$connectionConfiguration, disconnectReason=$disconnectReason, internalDisconnectReason=$internalDisconnectReason)"
        }
    }

    class ReconnectFailed(
        override val reader: Reader,
        val connectionConfiguration: ConnectionConfiguration,
        val disconnectReason: DisconnectReason,
        val internalDisconnectReason: InternalDisconnectReason?
    ) : ReaderConnectivityEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReconnectFailed) return false

            if (reader != other.reader) return false
            if (connectionConfiguration != other.connectionConfiguration) return false
            if (disconnectReason != other.disconnectReason) return false
            if (internalDisconnectReason != other.internalDisconnectReason) return false

            return true
        }

        override fun hashCode(): Int {
            var result = reader.hashCode()
            // Same fold order as Reconnected and Disconnected, so equal-valued events of those
            // types hash alike while equals still tells them apart.
            result = 31 * result + connectionConfiguration.hashCode()
            result = 31 * result + disconnectReason.hashCode()
            result = 31 * result + (internalDisconnectReason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The message is split across two literals joined by +, producing one line in the same
            // form as the other events' toString output.
            return "ReconnectFailed(reader=$reader, connectionConfiguration=$connectionConfiguration, disconnectReason=$disconnectReason, " +
                "internalDisconnectReason=$internalDisconnectReason)"
        }
    }
}
