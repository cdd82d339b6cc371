package com.sdk.command

/**
 * The content of a command's answer, as the exchange's handler reads it.
 */
interface CommandResult
