package com.s.oda;

import com.s.authdata.AuthenticationData;
import com.s.bytes.ByteData;
import com.s.crypto.CryptoProvider;
import com.s.logging.Logger;
import com.s.sdad.SignedData;
import com.s.session.KernelSession;
import com.s.store.DataStores;
import com.s.store.TlvStore;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;

import java.util.List;

public class ReaderRecords {
    private Logger logger = Logger.create("ContactlessReaderSdk::core",
            ReaderRecords.class.getClass().getSimpleName(), "3.0.6");

    private AuthenticationData authData;

    public TlvStore kernelData;

    public TlvStore cardData;

    public CryptoProvider terminal;

    public final void storeDynamicData(SignedData signedData) {
        this.cardData.put(ChannelFactory.createSessionWithBytes(40742,
                signedData.getCardDataSession().getApplicationCryptogram(), null));
        this.cardData.put(ChannelFactory.createSessionWithBytes(40780,
                signedData.getCardDataSession().getIccDynamicNumber(), null));
    }

    public final byte[] buildHashInput() {
        ByteData prefix = this.kernelData.find(14647569).getDashboard();
        ByteData header = this.kernelData.find(14647559).getDashboard();
        prefix.toHex();
        header.toHex();
        ByteData records = ByteData.allocate(0);
        List<DeviceState> list = this.authData.transactionElements;
        DeviceState deviceState = this.cardData.find(-16777179);
        if (deviceState != null && deviceState.getDashboard() != null
                && !deviceState.getDashboard().isEmpty()) {
            deviceState.getDashboard().toHex();
            records.append(deviceState.getDashboard());
        } else {
            for (DeviceState deviceState1 : list) {
                if (deviceState1.getTag() != 40779) {
                    records.append(ByteData.fromInt(deviceState1.getTag()));
                    records.append(ByteData.fromInt(deviceState1.getDashboard().length()));
                    records.append(deviceState1.getDashboard());
                }
            }
        }
        records.toHex();
        if (prefix.isEmpty()) {
            byte[] result = header.append(records).toByteArray();
            ByteData.wrap(result).toHex();
            return result;
        }
        byte[] result = prefix.append(header).append(records).toByteArray();
        ByteData.wrap(result).toHex();
        return result;
    }

    public ReaderRecords(AuthenticationData authData, KernelSession session, CryptoProvider terminal) {
        this.authData = authData;
        this.kernelData = ((DataStores) session.getDataStores()).getKernelData();
        this.cardData = ((DataStores) session.getDataStores()).getCardData();
        this.terminal = terminal;
    }

}
