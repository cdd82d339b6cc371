/*
 * Builds an issuer public key certificate on PublicKeyCertificate with a 4-byte identifier and no
 * static data, so its fixed fields end 6 bytes earlier than in the ICC layout. The base
 * constructor calls extractModulus and getHashInput during its own run, so both use only base
 * fields that are already set.
 */
package com.zalratec.certificate;

import com.s.assessment.Assessment;
import com.zalratec.checks.IssuerFormatCheck;
import com.zalratec.checks.IssuerIdentifierCheck;
import com.zalratec.errors.ValidationException;
import com.zalratec.transport.HashProvider;

public final class IssuerCertificate extends PublicKeyCertificate {

    public IssuerCertificate(byte[] content, byte[] exponent, byte[] certificateData, byte[] remainder, int signerKeyLength, HashProvider hashProvider) {
        super(content, exponent, certificateData, remainder, null, signerKeyLength, 4, hashProvider);
    }

    @Override
    public Assessment<Boolean> createPinCheck() {
        return new IssuerFormatCheck(algorithmId[0]);
    }

    @Override
    public Assessment<Boolean> createIdentifierCheck() {
        return new IssuerIdentifierCheck(identifier, remainder);
    }

    @Override
    public byte[] getHashInput() {
        // The value 12 + 10 drops the header byte and the 21 trailing hash-and-final bytes; a
        // 128-byte content gives 106 bytes from index 1, followed by certificateData and
        // recoveredData.
        byte[] hashInput = new byte[content.length+certificateData.length+ recoveredData.length-12-10];
        System.arraycopy(content, 1, hashInput, 0, content.length-12-10);
        System.arraycopy(certificateData, 0, hashInput, content.length-12-10, certificateData.length);
        System.arraycopy(recoveredData, 0, hashInput, content.length+certificateData.length-12-10, recoveredData.length);
        return hashInput;
    }

    @Override
    public void extractModulus() {

        int algorithmIndicatorLength = 0;
        modulus = new byte[keyLength];
        // The value 36 is 15 leading bytes plus 21 trailing bytes. With signerKeyLength 128 the
        // room is 92: keyLength 80 gives an indicator of 12 and a full copy from content, while
        // keyLength 100 splits the modulus between content and certificateData.
        if (keyLength <= signerKeyLength - 36) {
            algorithmIndicatorLength = signerKeyLength - 36 - modulus.length;
        }
        try {
            if (algorithmIndicatorLength == 0 && certificateData != null) {
                // Offset 15 is 1 header, 1 algorithm, 4 identifier, 2 expiry, 3 serial and four
                // one-byte fields.
                System.arraycopy(content, 15, modulus, 0, modulus.length-certificateData.length);
                System.arraycopy(certificateData, 0, modulus, keyLength-certificateData.length, certificateData.length);
            } else {
                System.arraycopy(content, 15, modulus, 0, modulus.length);
            }
        } catch (Exception e) {
            // Bounds failures during the copies become this exception, which the base constructor
            // wraps again.
            throw new ValidationException("Incorrect Issuer Public Key Modulus Information");
        }
    }

}
