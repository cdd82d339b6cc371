/*
 * Makes the online action-code decision: a TC is requested when the masked bytes equal
 * checksumRef, and an ARQC otherwise. Unlike the other two assessments, secondaryStore holds the
 * transaction data store and tertiaryStore the terminal data store. No terminal-type check is
 * made, so every call ends in a request. assess returns false after the TC request and true after
 * the ARQC request.
 */
package com.s.gd;

import com.s.assessment.Assessment;
import com.s.bytes.ByteOps;
import com.s.bytes.Bytes;
import com.s.info.ComponentVersion;
import com.s.store.TagStore;
import com.s.store.TerminalStores;
import com.s.terminal.TerminalContext;
import com.s.tlv.CryptogramRequest;
import com.s.tlv.DataObject;
import com.s.tlv.IssuerActionCodeOnline;

import java.util.Arrays;

public final class OnlineAssessment implements Assessment {

    private final TagStore primaryStore;

    private final TagStore secondaryStore;

    private final TagStore tertiaryStore;

    public OnlineAssessment(final TerminalContext terminal){
        primaryStore=((TerminalStores)terminal.getStores()).getSdkConnection();
        secondaryStore=((TerminalStores)terminal.getStores()).getTransactionDataStore();
        tertiaryStore=((TerminalStores)terminal.getStores()).getTerminalDataStore();
    }

    private final ComponentVersion versionInfo=ComponentVersion.of("ContactlessReaderSdk::core","Connect","3.0.6");



    private Boolean assess() {


        final DataObject issuerCode=primaryStore.get(40719);
        final DataObject settings=tertiaryStore.get(14647586);
        final DataObject dump=secondaryStore.get(149);


        // The CryptogramRequest comes from secondaryStore, which here is the transaction data
        // store.
        final CryptogramRequest session=(CryptogramRequest)(secondaryStore.get(-16777204));
        final byte[] chunk=dump.getValue().toByteArray();
        final byte[] configurationChallenge=settings.getValue().toByteArray();
        final byte[] checksumRef=Bytes.ofLength(5).toByteArray();

        // no bits in common with the combined action codes
        if((IssuerActionCodeOnline)(primaryStore.get(40719))==null) {


            // Without an issuer code, an empty parsed value is ORed in, so only the settings bytes
            // ANDed with the transaction bytes decide the match.
            if(Arrays.equals(ByteOps.and(ByteOps.or(configurationChallenge,0, Bytes.parse("").toByteArray(),0,checksumRef.length),0,chunk,0,checksumRef.length),checksumRef)){
                session.requestTc();
                return false;
            }
        }
        else {

            if(Arrays.equals(ByteOps.and(ByteOps.or(configurationChallenge,0, issuerCode.getValue().toByteArray(),0,checksumRef.length),0,chunk,0,checksumRef.length),checksumRef)){
                session.requestTc();
                return false;
            }
        };





        // Reached on either branch's mismatch; this is the only path that returns true.
        session.requestArqc();
        return true;
    }

    @Override
    public final Object performAssessment() {
        return assess();
    }

}
