package com.sdk.handler

import com.support.parsing.ResponseParser

/**
 * Reads a card answer into the exchange's content, or into its error.
 */
interface ResponseHandler<Content, Error> : ResponseParser<Content, Error>
