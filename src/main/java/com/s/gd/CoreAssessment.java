/*
 * Makes the default action-code decision for terminals of the listed offline-only types,
 * requesting either a TC or an AAC on the CryptogramRequest held in the transaction data store.
 * Its tag stores come from the terminal context: the SDK connection store, the terminal data store
 * and the transaction data store. performAssessment returns the Boolean from assess: true when the
 * terminal type is not in the list, and false once a cryptogram has been requested.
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
import com.s.tlv.IssuerActionCodeDefault;
import com.s.tlv.TerminalType;

import java.util.Arrays;

public final class CoreAssessment  implements Assessment {




    private TagStore primaryStore;

    private TagStore secondaryStore;

    private TagStore tertiaryStore;

    public CoreAssessment(final TerminalContext terminal){
        primaryStore=((TerminalStores)terminal.getStores()).getSdkConnection();
        secondaryStore=((TerminalStores)terminal.getStores()).getTerminalDataStore();
        tertiaryStore=((TerminalStores)terminal.getStores()).getTransactionDataStore();
    }

    private ComponentVersion versionInfo=ComponentVersion.of("ContactlessReaderSdk::core","","3.0.6");




    private Boolean assess() {



        // All three objects are read before the terminal-type check, and dump and settings are
        // dereferenced below, so both must be present even when the method returns true early.
        final DataObject issuerCode=primaryStore.get(40717);
        final DataObject settings=secondaryStore.get(14647584);
        final DataObject dump=tertiaryStore.get(149);


        final CryptogramRequest session=(CryptogramRequest)(tertiaryStore.get(-16777204));
        final byte[] chunk=dump.getValue().toByteArray();
        final byte[] configurationChallenge=settings.getValue().toByteArray();
        // Only the length of checksumRef, five bytes, sets how many bytes the OR and AND combine;
        // the result must equal checksumRef itself.
        final byte[] checksumRef=Bytes.ofLength(5).toByteArray();


        final TerminalType config=(TerminalType)(secondaryStore.get(40757));

        // only the listed terminal types take part in this assessment
        if(!config.isOfflineOnlyMerchantAttended() && !config.isOfflineOnlyMerchantUnattended() && !config.isOfflineOnlyFinancialUnattended() && !config.isOfflineOnlyFinancialAttended() && !config.isOfflineOnlyCardholderUnattended()){
            return true;
        }

        // no bits in common with the combined action codes
        if((IssuerActionCodeDefault)(primaryStore.get(40717))==null) {

            // ORs the settings bytes with an empty parsed value, ANDs that with the transaction
            // bytes over five bytes, and requests a TC only on an exact match.
            if(Arrays.equals(ByteOps.and(ByteOps.or(configurationChallenge,0, Bytes.parse("").toByteArray(),0,checksumRef.length),0,chunk,0,checksumRef.length),checksumRef)){
                session.requestTc();
                return false;
            }
        }
        else {
            // Same test, but the issuer code's bytes are ORed into the settings bytes first.
            if(Arrays.equals(ByteOps.and(ByteOps.or(configurationChallenge,0, issuerCode.getValue().toByteArray(),0,checksumRef.length),0,chunk,0,checksumRef.length),checksumRef)){
                session.requestTc();
                return false;
            }
        };

        // Any mismatch in either branch ends here: an AAC is requested and false is returned.
        session.requestAac();
        return false;

    }




    @Override
    public final Object performAssessment() {
        return assess();
    }
}
