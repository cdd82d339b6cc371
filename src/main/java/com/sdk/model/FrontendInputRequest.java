package com.sdk.model;

/**
 * A request for the host's user interface to take an input from the cardholder.
 */
public final class FrontendInputRequest {
}
