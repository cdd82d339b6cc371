package com.s.errors;

/**
 * A card's reply that the card session cannot process.
 */
public class ReplyException extends Exception {
}
