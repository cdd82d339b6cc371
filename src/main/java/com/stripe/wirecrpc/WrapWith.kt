package com.stripe.wirecrpc

/**
 * Form key of the field [name] inside [context]: the bare name at the top level, otherwise
 * `context[name]`, so nested messages flatten to keys such as `device_info[app_model][app_id]`.
 */
fun wrapWith(name: String, context: String): String =
    if (context.isEmpty()) name else "$context[$name]"

/**
 * Same as [wrapWith], with the field name as receiver.
 */
@JvmName("wrapNameWith")
fun String.wrapWith(context: String): String = wrapWith(this, context)
