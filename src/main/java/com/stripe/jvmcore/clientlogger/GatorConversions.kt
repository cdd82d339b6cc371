package com.stripe.jvmcore.clientlogger

import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.api.gator.ProxySpanPb
import java.io.IOException

private const val TAG = "GatorConversions"

/**
 * The gator event in the client logger's schema, which has the same fields; null, with a log line,
 * when it does not convert.
 */
fun ProxyEventPb.toClientLoggerProxyEventPb(
    logWriter: LogWriter,
): com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb? = try {
    com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb.ADAPTER.decode(encode())
} catch (e: IOException) {
    logWriter.e(TAG, "Failed to convert ProxyEventPb $uuid", e)
    null
}

/**
 * The gator span in the client logger's schema, which has the same fields; null, with a log line,
 * when it does not convert.
 */
fun ProxySpanPb.toClientLoggerProxySpanPb(
    logWriter: LogWriter,
): com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb? = try {
    com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb.ADAPTER.decode(encode())
} catch (e: IOException) {
    logWriter.e(TAG, "Failed to convert ProxySpanPb $uuid", e)
    null
}
