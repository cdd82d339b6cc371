/*
 * Parses a recovered public key certificate from a byte array and rejects it unless a composite of
 * checks passes. The constructor reads the fixed leading fields in order, takes the key and
 * exponent lengths from content, and lifts the 20-byte hash from the end. It then calls the
 * subclass hooks, extractModulus and getHashInput, and evaluates a composite of hash, format,
 * header, trailer, identifier, date, expiry, hash-algorithm and key-algorithm checks. Each failure
 * leaves the constructor as a ValidationException, so a constructed object has passed every check.
 * Afterwards, the getters expose the modulus, key length, serial number and recovered data.
 */
package com.zalratec.certificate;

import com.s.assessment.Assessment;
import com.s.assessment.CompositeAssessment;
import com.s.terminal.assess.Byte6ACheck;
import com.s.terminal.assess.DateFormatCheck;
import com.zalratec.checks.ExpirationCheck;
import com.zalratec.checks.KeyAlgorithmCheck;
import com.s.terminal.assess.MacVerifier;
import com.s.terminal.assess.OneCheck;
import com.s.assess.TrailerCheck;
import com.zalratec.errors.ValidationException;
import com.s.logging.Logger;
import com.zalratec.transport.HashProvider;

/**
 * Public key certificate format
 */
public abstract class PublicKeyCertificate implements Certificate {

    protected Logger log  = Logger.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");


    /**
     * Bytes held outside content; they are appended to the hash input and may supply the tail of
     * the modulus.
     */
    protected final byte[] certificateData;
    protected final int signerKeyLength;
    protected final byte[] content;
    /**
     * Handed unchanged to the subclass identifier check.
     */
    protected final byte[] remainder;

    protected final byte[] staticData;

    protected final byte[] algorithmId;

    protected final byte[] identifier;

    private byte[] header;
    private byte[] expiryDate;
    private byte[] serialNumber;
    private byte[] hashAlgorithm;
    private byte[] keyAlgorithm;
    private byte[] keyLengthField;
    private byte[] exponentLengthField;
    private byte[] hash;

    /**
     * Unsigned modulus length in bytes, read from content; subclasses size modulus from it.
     */
    protected final int keyLength;
    private int exponentLength;
    private int counter;
    private int step;

    protected byte[] modulus;
    /**
     * Holds the first exponentLength bytes of the exponent argument, and is used as part of the
     * hash input.
     */
    protected byte[] recoveredData;

    private final HashProvider hashProvider;


    /**
     * identifierLength sets every later offset, so it must match the subclass layout.
     */
    public PublicKeyCertificate(byte[] content, byte[] exponent, byte[] certificateData, byte[] remainder, byte[] staticData, int signerKeyLength, int identifierLength, HashProvider hashProvider) {
        counter = 1;
        step = 1;
        try {
            this.certificateData = certificateData;
            this.signerKeyLength = signerKeyLength;
            this.content = content;
            this.remainder = remainder;
            this.staticData = staticData;
            this.hashProvider = hashProvider;

            int pos = 0;
            this.header = new byte[1];
            // Fields are read back to back from index 0: header, algorithm id, identifier, 2-byte
            // expiry, 3-byte serial, then one byte each for hash algorithm, key algorithm, key
            // length and exponent length.
            System.arraycopy(content, pos, this.header, 0, 1);
            pos += 1;

            algorithmId = new byte[1];
            System.arraycopy(content, pos, algorithmId, 0, 1);
            pos += 1;

            identifier = new byte[identifierLength];
            System.arraycopy(content, pos, identifier, 0, identifierLength);
            pos += identifierLength;

            expiryDate = new byte[2];
            System.arraycopy(content, pos, expiryDate, 0, 2);
            pos += 2;

            serialNumber = new byte[3];
            System.arraycopy(content, pos, serialNumber, 0, 3);
            pos +=3;

            hashAlgorithm = new byte[1];
            System.arraycopy(content, pos, hashAlgorithm, 0, 1);
            pos += 1;

            keyAlgorithm = new byte[1];
            System.arraycopy(content, pos, keyAlgorithm, 0, 1);
            pos += 1;

            keyLengthField = new byte[1];
            System.arraycopy(content, pos, keyLengthField, 0, 1);
            pos += 1;
            // Masking with 255 reads the byte as unsigned, so 0x90 gives 144 rather than -112.
            this.keyLength = (int) keyLengthField[0] & 255;

            exponentLengthField = new byte[1];
            System.arraycopy(content, pos, exponentLengthField, 0, 1);
            pos += 1;
            exponentLength = (int) exponentLengthField[0] & 255;

            recoveredData = new byte[exponentLength];
            // The exponent must hold at least exponentLength bytes, or the copy throws and the
            // certificate is rejected.
            System.arraycopy(exponent, 0, recoveredData, 0, exponentLength);

            // The hash is the 20 bytes that sit just before the final byte; the final byte itself
            // goes to TrailerCheck.
            pos = content.length - 21;
            hash = new byte[20];
            System.arraycopy(content, pos, hash, 0, 20);

            // This runs before any subclass constructor body, so the override can rely only on
            // fields assigned above; modulus must be set here before getRecoveredBuffer is used.
            extractModulus();

            Boolean result = Boolean.FALSE;

            CompositeAssessment assessment = new CompositeAssessment();
            // The hash input is built from content, certificateData and recoveredData, and is
            // compared with the embedded hash using the given HashProvider.
            assessment.add(new MacVerifier(getHashInput(), hash, hashProvider));
            assessment.add(createPinCheck());
            assessment.add(new Byte6ACheck(header[0]));
            assessment.add(new TrailerCheck(content[content.length - 1]));
            assessment.add(createIdentifierCheck());
            assessment.add(new DateFormatCheck(expiryDate));
            assessment.add(new ExpirationCheck(expiryDate));
            assessment.add(new OneCheck(hashAlgorithm[0]));
            assessment.add(new KeyAlgorithmCheck(keyAlgorithm[0]));

            // When the composite evaluates to FALSE, the constructor throws.
            if (result.equals(assessment.evaluate()))
                throw new ValidationException("Assessment on Public Key Certificate failed");


        } catch (Exception e) {
            // Every failure, including the assessment exception above and any bounds error while
            // reading fields, reaches the caller as a ValidationException.
            throw new ValidationException(e);
        }
    }

    @Override
    public final byte[] getRecoveredBuffer() {
        // Returns the modulus that extractModulus assembled.
        return modulus;
    }

    @Override
    public final int getKeyLength() {
        return keyLength;
    }

    @Override
    public final byte[] getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public final byte[] getRecoveredData() {
        return this.recoveredData;
    }

    /**
     * These four hooks are all invoked from the constructor, before subclass fields are
     * initialised.
     */
    public abstract Assessment<Boolean> createPinCheck();

    public abstract Assessment<Boolean> createIdentifierCheck();

    public abstract void extractModulus();

    public abstract byte[] getHashInput();

}
