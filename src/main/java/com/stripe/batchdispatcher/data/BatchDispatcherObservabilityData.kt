/*
 * Carries one observability record as id, byte payload, timestamp and size. Equality, hashing and
 * printing treat the payload by content rather than array reference, so two records with the same
 * bytes and fields compare equal and hash alike.
 */
package com.stripe.batchdispatcher.data

public class BatchDispatcherObservabilityData(
  public val uuid: String,
  public val protobuf_data: ByteArray,
  public val timestamp: Long,
  public val size_bytes: Long
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BatchDispatcherObservabilityData) return false

    if (uuid != other.uuid) return false
    // Arrays are compared by content here
    if (!protobuf_data.contentEquals(other.protobuf_data)) return false
    if (timestamp != other.timestamp) return false
    if (size_bytes != other.size_bytes) return false

    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash, covering exactly the fields that
   * equals checks.
   */
  override fun hashCode(): Int {
    var result = uuid.hashCode()
    result = 31 * result + (protobuf_data.contentHashCode())
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + size_bytes.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append("BatchDispatcherObservabilityData(")
    append("uuid=").append(uuid).append(", ")
    // contentToString writes each byte as a signed number in brackets.
    append("protobuf_data=").append(protobuf_data.contentToString()).append(", ")
    append("timestamp=").append(timestamp).append(", ")
    append("size_bytes=").append(size_bytes)
    append(")")
  }
}
