/*
 * Applies the denial action codes first, and the online-only terminal types second, to the
 * CryptogramRequest found in the transaction data store. If the masked bytes differ from
 * checksumRef, it requests an AAC and returns false; if not, an online-only terminal type requests
 * an ARQC and returns false. Otherwise it returns true without any request. Because of this order,
 * a denial match makes the request an AAC even on an online-only terminal.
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
import com.s.tlv.IssuerActionCodeDenial;
import com.s.tlv.TerminalType;

import java.util.Arrays;

public final class DenialAssessment  implements Assessment {




    private TagStore primaryStore;

    private TagStore secondaryStore;

    private TagStore tertiaryStore;

    public DenialAssessment(final TerminalContext terminal){
        primaryStore=((TerminalStores)terminal.getStores()).getSdkConnection();
        secondaryStore=((TerminalStores)terminal.getStores()).getTerminalDataStore();
        tertiaryStore=((TerminalStores)terminal.getStores()).getTransactionDataStore();
    }

    private ComponentVersion versionInfo=ComponentVersion.of("ContactlessReaderSdk::core","Build","3.0.6");

    private Boolean assess(){
        final DataObject issuerCode=primaryStore.get(40718);
        final DataObject settings=secondaryStore.get(14647585);
        final DataObject dump=tertiaryStore.get(149);


        final CryptogramRequest session=(CryptogramRequest)(tertiaryStore.get(-16777204));
        final byte[] chunk=dump.getValue().toByteArray();
        final byte[] configurationChallenge=settings.getValue().toByteArray();
        final byte[] checksumRef=Bytes.ofLength(5).toByteArray();

        // any bit in common with the action codes declines
        if(( (IssuerActionCodeDenial)(primaryStore.get(40718)))==null) {

            // Without an issuer code, the settings bytes are ANDed directly with the transaction
            // bytes, with no OR step.
            if(!Arrays.equals(ByteOps.and(configurationChallenge,0,chunk,0,checksumRef.length),checksumRef)){
                session.requestAac();
                return false;
            }
        }
        else {
            // With an issuer code, its bytes are ORed into the settings bytes before the AND; any
            // result other than checksumRef declines.
            if(!Arrays.equals(ByteOps.and(ByteOps.or(configurationChallenge,0, issuerCode.getValue().toByteArray(),0,checksumRef.length),0,chunk,0,checksumRef.length),checksumRef)){
                session.requestAac();
                return false;
            }
        };


        // The terminal type is read only after the denial check passes, so it matters only for
        // transactions that are not declined.
        final TerminalType config=(TerminalType)(secondaryStore.get(40757));

        // Any one of the five online-only flags is enough to request an ARQC.
        if(( (config.isOnlineOnlyMerchantAttended()==true || config.isOnlineOnlyMerchantUnattended()==true || config.isOnlineOnlyFinancialAttended()==true))||(config.isOnlineOnlyFinancialUnattended()==true) || (config.isOnlineOnlyCardholderUnattended()==true)){
            session.requestArqc();
            return false;
        }

        return true;
    }


    @Override
    public final Object performAssessment() {
        return assess();
    }

}
