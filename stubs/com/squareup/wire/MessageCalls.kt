// Stands in for Wire's Java accessor `Message.unknownFields()`, as the proto models call it from
// Kotlin (where Wire exposes it as the property `unknownFields`).
@file:JvmName("MessageCalls")

package com.squareup.wire

import okio.ByteString

fun Message<*, *>.unknownFields(): ByteString = unknownFields
