package com.s.serialization;

/**
 * One item of a session.
 */
public final class SessionItem {
}
