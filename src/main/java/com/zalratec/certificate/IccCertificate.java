/*
 * Builds an ICC public key certificate by filling in the parts that PublicKeyCertificate leaves to
 * subclasses: a 10-byte identifier, optional static data appended to the hash input, and a modulus
 * that starts at content offset 21. The base constructor calls extractModulus and getHashInput
 * before any check runs. These overrides therefore use only fields the base has already set:
 * content, certificateData, recoveredData, staticData, keyLength and signerKeyLength. The format
 * and identifier checks are built from the algorithm byte, identifier and remainder that the base
 * read.
 */
package com.zalratec.certificate;

import com.s.assessment.Assessment;
import com.zalratec.checks.IccFormatCheck;
import com.zalratec.checks.IccIdentifierCheck;
import com.zalratec.errors.ValidationException;
import com.zalratec.transport.HashProvider;
import com.zalratec.util.ByteString;

/**
 * ICC public key certificate
 */
public final class IccCertificate extends PublicKeyCertificate {

    public IccCertificate(byte[] content, byte[] exponent, byte[] certificateData, byte[] remainder, int signerKeyLength, byte[] staticData, HashProvider hashProvider) {
        super(content, exponent, certificateData, remainder, staticData, signerKeyLength, 10, hashProvider);
    }

    @Override
    public Assessment<Boolean> createPinCheck() {
        return new IccFormatCheck(algorithmId[0]);
    }

    @Override
    public Assessment<Boolean> createIdentifierCheck() {
        return new IccIdentifierCheck(identifier, remainder);
    }

    @Override
    public byte[] getHashInput() {
        // The 22 bytes left out are the header byte at index 0 and the 21 trailing bytes, which
        // hold the 20-byte hash and the final byte; for example, a 128-byte content contributes
        // 106 bytes starting at its index 1.
        int length = content.length+certificateData.length+ recoveredData.length-22;
        if (staticData != null) {
            length += staticData.length;
        }
        byte[] hashInput = new byte[length];

        System.arraycopy(content, 1, hashInput, 0, content.length-22);
        // Each later block goes at the running sum of the earlier lengths: certificateData right
        // after the content slice, then recoveredData, then staticData.
        System.arraycopy(certificateData, 0, hashInput, content.length-22, certificateData.length);
        ByteString.of(certificateData).toHex();
        System.arraycopy(recoveredData, 0, hashInput, content.length+certificateData.length-22, recoveredData.length);
        ByteString.of(recoveredData).toHex();

        ByteString.of(hashInput).toHex();

        // When staticData is null, the array was sized without it, so the three copies above fill
        // it exactly.
        if (staticData != null) {
            System.arraycopy(staticData, 0, hashInput, content.length + certificateData.length + recoveredData.length - 22, staticData.length);
        }
        ByteString.of(hashInput).toHex();

        return hashInput;
    }

    @Override
    public void extractModulus() {

        int algorithmIndicatorLength = 0;
        modulus = new byte[keyLength];
        // The value 42 is the 21 leading bytes plus the 21 trailing bytes of content, so
        // signerKeyLength - 42 is the room left for the modulus. For example, with signerKeyLength
        // 176 the room is 134: keyLength 128 gives an indicator of 6 and the whole modulus comes
        // from content. keyLength 144, or exactly 134, leaves it at 0, and the modulus is split
        // between content and certificateData.
        if (keyLength <= signerKeyLength - 42) {
            algorithmIndicatorLength = signerKeyLength - 42 - modulus.length;
        }
        try {
            if (algorithmIndicatorLength == 0 && certificateData != null) {
                // Offset 21 is where the modulus starts, after 1 header, 1 algorithm, 10
                // identifier, 2 expiry, 3 serial and four one-byte fields; certificateData
                // supplies the last certificateData.length bytes.
                System.arraycopy(content, 21, modulus, 0, modulus.length-certificateData.length);
                System.arraycopy(certificateData, 0, modulus, keyLength-certificateData.length, certificateData.length);
            } else {
                System.arraycopy(content, 21, modulus, 0, modulus.length);
            }
        } catch (Exception e) {
            throw new ValidationException("Incorrect ICC Public Key Modulus Information");
        }
    }


}
