package com.talrolio.mpos.sdk.card.connectors;

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;

import org.jetbrains.annotations.Nullable;

/**
 * The link to the card: sends a command and gives back the raw answer (data and status word) as the
 * response's content, or null when the card did not answer.
 */
public interface CardConnector {
    @Nullable
    ApduResponse execute(ApduRequest request);
}
