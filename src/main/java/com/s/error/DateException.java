/*
 * A checked exception about a date that carries only a message.
 */
package com.s.error;

public class DateException extends Exception {
    public DateException(String message) {
        super(message);
    }
}
