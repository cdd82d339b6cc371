package com.s.oda;

import be.zallelin.kiosk.data.CommonUtils;

import com.s.authdata.AuthenticationData;
import com.s.bytes.ByteData;
import com.s.crypto.CryptoProvider;
import com.s.crypto.RsaEngine;
import com.s.errors.AuthenticationException;
import com.s.keys.KeyRecovery;
import com.s.logging.Logger;
import com.s.session.KernelSession;
import com.s.store.DataStores;
import com.s.store.TlvStore;
import com.s.tlv.PanElement;

public final class PublicKeyRetrieval {
    public Logger Zone = Logger.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");

    public AuthenticationData authData;

    private TlvStore kernelData;

    public TlvStore Transactions;

    private CryptoProvider crypto;

    public RsaEngine index;

    public final void recoverIccPublicKey() throws AuthenticationException {
        byte[] certificate = readTag(40774);
        byte[] exponent = readTag(40775);
        byte[] remainder = readTag(40776) != null ? readTag(40776) : new byte[0];
        if (certificate != null && exponent != null) {
            if (certificate.length != this.authData.issuerPublicKey.getModulusLength()) {
                int length = this.authData.issuerPublicKey.getModulusBytes().length;
                return;
            }
            byte[] recovered = this.index.recover(certificate, this.authData.issuerPublicKey.getModulusBytes(),
                    this.authData.issuerPublicKey.getExponentBytes());
            byte[] pan = ((PanElement) this.Transactions.find(90)).getValue();
            byte[] kernelValue = CommonUtils.buildStripeMessage(-16777195, this.kernelData);
            ByteData.wrap(kernelValue).toHex();
            AuthenticationData data = this.authData;
            data.iccPublicKey = KeyRecovery.recoverIccKey(recovered, exponent, remainder, pan,
                    data.issuerPublicKey.getModulusLength(), kernelValue, this.crypto);
        }
    }

    public PublicKeyRetrieval(AuthenticationData authData, KernelSession session, CryptoProvider crypto, RsaEngine index) {
        this.authData = authData;
        this.kernelData = ((DataStores) session.getDataStores()).getKernelData();
        this.Transactions = ((DataStores) session.getDataStores()).getCardData();
        this.crypto = crypto;
        this.index = index;
    }

    public final byte[] readTag(int tag) {
        if (this.Transactions.find(tag) != null) {
            return CommonUtils.buildStripeMessage(tag, this.Transactions);
        }
        return null;
    }

    public final void recoverIssuerPublicKey() throws AuthenticationException {
        byte[] certificate = readTag(144);
        byte[] exponent = readTag(40754);
        byte[] remainder = readTag(146) != null ? readTag(146) : new byte[0];
        if (certificate != null && exponent != null) {
            if (certificate.length != this.authData.caPublicKey.getModulus().length) {
                int length = this.authData.caPublicKey.getModulus().length;
                return;
            }
            byte[] recovered = this.index.recover(certificate, this.authData.caPublicKey.getModulus(),
                    this.authData.caPublicKey.getExponent());
            byte[] pan = ((PanElement) this.Transactions.find(90)).getValue();
            AuthenticationData data = this.authData;
            data.issuerPublicKey = KeyRecovery.recoverIssuerKey(recovered, exponent, remainder, pan,
                    data.caPublicKey.getModulus().length, this.crypto);
        }
    }

}
