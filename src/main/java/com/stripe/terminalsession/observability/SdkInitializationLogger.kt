package com.stripe.terminalsession.observability

/**
 * Logs the SDK's start, and any operation that was still running when the app last stopped.
 */
interface SdkInitializationLogger {
    fun onOperationStart(operationName: String)

    fun onOperationComplete()

    fun logIncompleteSdkOperation()

    fun logSdkInitialization()
}
