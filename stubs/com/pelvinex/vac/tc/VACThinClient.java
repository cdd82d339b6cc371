// Stands in for the VAC thin client (proprietary contactless kernel SDK, not served). The real
// client runs the EMV kernel against the card through the caller's EmvReader; this plain stand-in
// has no kernel: it selects the payment directory (PPSE) through the reader so the card exchange
// runs, then ends the transaction as terminated (failure callback), or "try again" with no card.
package com.pelvinex.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.pelvinex.vac.tc.emvconverter.Transaction;

import java.util.List;

public class VACThinClient {
    private static final byte[] SELECT_PPSE = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1', 0x00};

    private static VACThinClient instance;

    public interface TransactionCallback {
        void onCVM(int state, Transaction transaction);

        void onComplete(int state, Transaction transaction);

        void onFailure(int state, Transaction transaction);

        void onProgress(int state, Transaction transaction);
    }

    public static synchronized VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String licence, String key, Object options) {
    }

    public void clearInternalData() {
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback,
            ArrayMap<Object, Object> terminalData, List caPublicKeys) throws Exception {
        transaction.emvReader.start();
        if (!transaction.emvReader.isCardPresent()) {
            transaction.finalStatus = "TRYAGAIN";
            callback.onFailure(0, transaction);
            return;
        }
        callback.onProgress(0, transaction);
        transaction.emvReader.sendAndReceive(SELECT_PPSE);
        transaction.finalStatus = "TERMINATED";
        callback.onFailure(0, transaction);
    }
}
