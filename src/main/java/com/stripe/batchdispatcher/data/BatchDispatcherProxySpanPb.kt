/*
 * Holds one span row: uuid, byte payload, timestamp and size in bytes.
 */
package com.stripe.batchdispatcher.data

data class BatchDispatcherProxySpanPb(
  val uuid: String,
  val protobuf_data: ByteArray,
  val timestamp: Long,
  val size_bytes: Long,
)
