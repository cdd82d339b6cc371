package com.s.contactless.response;

import com.gardatia.kernel.DeviceState;
import com.s.command.CardResponse;
import com.s.errors.ResponseParseException;

import java.util.List;

/**
 * Turns one card response into the data objects the kernel stores.
 */
public interface ResponseParser {
    List<DeviceState> parse(CardResponse data) throws ResponseParseException;
}
