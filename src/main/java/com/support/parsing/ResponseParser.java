package com.support.parsing;

/**
 * Reads a card answer into content, or into an error.
 */
public interface ResponseParser<Content, Error> {
    Content parse(byte[] answer);

    Error parseError(byte[] answer);
}
