/*
 * Holds one event's uuid, protobuf bytes, timestamp and size, with equality, hashing and printing
 * based on the bytes' contents.
 */
package com.stripe.batchdispatcher.data

public data class BatchDispatcherProxyEventPb(
  public val uuid: String,
  public val protobuf_data: ByteArray,
  public val timestamp: Long,
  public val size_bytes: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BatchDispatcherProxyEventPb) return false
    // Separate arrays holding identical bytes still compare equal.
    return uuid == other.uuid && protobuf_data.contentEquals(other.protobuf_data) && timestamp == other.timestamp
        && size_bytes == other.size_bytes
  }

  override fun hashCode(): Int {
    var result = uuid.hashCode()
    // Content hashing keeps the hash consistent with equals.
    result = 31 * result + protobuf_data.contentHashCode()
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + size_bytes.hashCode()
    return result
  }

  /**
   * Prints the byte values rather than the array's identity.
   */
  override fun toString(): String = "BatchDispatcherProxyEventPb(uuid=$uuid, protobuf_data=" +
      "${protobuf_data.contentToString()}, timestamp=$timestamp, size_bytes=$size_bytes)"
}
