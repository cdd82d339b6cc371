package com.s.session;

/**
 * Base of the session results that carry their own data.
 */
public abstract class AbstractSessionResult implements SessionResult {
}
