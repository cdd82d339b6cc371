package com.sdk.gpo

/**
 * The content of a GET PROCESSING OPTIONS answer, as the exchange's handler reads it.
 */
interface GetProcessingOptionsResult
