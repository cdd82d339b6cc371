/*
 * Runs one card command round trip: the stored request goes through the connector, the validator
 * checks the raw reply bytes, and the parser turns them into either content or an error on the
 * response that createResponse supplies.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.support.bytes.ResponseValidator;
import com.support.parsing.ResponseParser;

public abstract class ApduExchange<R, C> {

    private final ApduRequest<Object> request;
    private final ResponseParser<Object, ApduError> parser;
    private final ResponseValidator<byte[]> validator;


    public ApduExchange(ApduRequest request,
                        ResponseParser parser,
                        ResponseValidator validator) {
        this.request = request;
        this.parser = parser;
        this.validator = validator;
    }

    public final Object execute(CardConnector connector) {
        ApduResponse response = (ApduResponse) createResponse();

        ApduResponse result = connector.execute(request);

        if (result != null) {
            // Valid responses are parsed into content, anything else into an error
            if (((ResponseValidator) validator).isValid(result.getContent())) {
                response.setContent(parser.parse((byte[]) result.getContent()));
            } else {
                response.setError(parser.parseError((byte[]) result.getContent()));
            }
        } else {
            // With no reply at all, the parser is still asked for an error from null, so execute
            // returns a response carrying an error instead of returning null.
            response.setError(parser.parseError(null));
        }

        response.isSuccessful();

        return response;
    }

    /**
     * execute casts this result to ApduResponse, so any other type fails there with
     * ClassCastException.
     */
    public abstract Object createResponse();
}
