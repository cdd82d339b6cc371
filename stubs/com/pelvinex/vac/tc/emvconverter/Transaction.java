// Stands in for the VAC thin client SDK's transaction record (proprietary, not served): what the
// caller gives the thin client and what it fills in.
package com.pelvinex.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public String finalStatus;
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
}
