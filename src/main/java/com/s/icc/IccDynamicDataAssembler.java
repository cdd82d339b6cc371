package com.s.icc;

import com.s.error.IccDataException;
import com.s.logging.Logger;
import com.s.util.ByteData;

/**
 * Assembler class to assemble the ICC Dynamic Data .
 */
public class IccDynamicDataAssembler implements IccDynamicData {
    private final int majorVersion = 1, minorVersion = 1, headerSize = 8, recordSize = 20;
    private int maxLength = 14;
    protected Logger tracer = Logger.create("ContactlessReaderSdk::core",
            this.getClass().getSimpleName(), "3.0.6");
    /**
     * min length of ICC Dynamic Data.
     */
    protected int minimumLength;

    /**
     * variable position of ICC Dynamic Data.
     */
    protected int position;
    /**
     * Dynamic Data Payload, its length is given by the first byte.
     */
    private byte[] payload;
    /**
     * 1 byte Minor and Major Version.
     */
    private byte flags;
    /**
     * 8 bytes serial number.
     */
    private byte[] serialNumber;
    /**
     * 20 bytes signature.
     */
    private byte[] signature;

    /**
     * Initializes the Minimum length and variable position of ICC Dynamic Data and also Initialize Dynamic Data Payload, Version,
     * SerialNumber and Signature.
     * @param data raw ICC Dynamic Data, starting with the payload length byte
     */
    public IccDynamicDataAssembler(byte[] data) {

        // Any failure inside, including null or empty data, is rethrown as IccDataException.
        try{

            this.position = 1;

            int payLoadLength = data[0] & 0xFF;// Value of the length field is the length of Dynamic Data Payload.
            // Both version constants are 1, so this is payload + 30: the length byte, payload,
            // version byte, 8 serial and 20 signature bytes. A length of 5 gives 35.
            this.minimumLength = payLoadLength + majorVersion + minorVersion + headerSize + recordSize;

            if (!(data.length >= this.minimumLength)) {
                throw new IccDataException("ICC Dynamic Data is having less then minimum length");
            }
            ByteData ber = ByteData.wrap(data);

            //Initialize Dynamic Data Payload following the length field.
            this.payload = ber.range(this.position, (this.position + payLoadLength)).bytes();

            // Each field starts where the previous one ended. With length 5 the payload is bytes
            // 1-5, version byte 6, serial 7-14 and signature 15-34.
            this.position = (this.position + payLoadLength);

            //Initialize Version following the Dynamic Data Payload.
            this.flags = ber.byteAt(this.position);
            this.position = this.position + 1;

            //Initialize SerialNumber.
            this.serialNumber = ber.range(this.position, (this.position + headerSize)).bytes();
            this.position = (this.position + headerSize);

            //Initialize Signature.
            this.signature = ber.range(this.position, (this.position + recordSize)).bytes();
            // Leaves position at the first byte after the signature, 35 in the example, where
            // subclasses continue reading.
            this.position += recordSize;
            ber.clear();
        }catch (Exception e){
            throw new IccDataException(e);
        }

    }

    /**
     * Returns the Dynamic Data Payload field of ICC Dynamic Data .
     * @return the payload bytes
     */
    @Override
    public final byte[] getPayload() {
        return payload;
    }

    /**
     * It returns the SerialNumber field of ICC Dynamic Data.
     * @return the serial number bytes
     */
    @Override
    public final byte[] getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns Signature field of ICC Dynamic Data.
     * @return the signature bytes
     */
    @Override
    public final byte[] getSignature() {
        return signature;
    }

    /**
     * Returns the Version field of ICC Dynamic Data.
     * @return the two upper bits of the version byte
     */
    @Override
    public final byte getVersion() {
        // The two upper bits are masked but not shifted, so a version byte of 0x45 returns 0x40.
        return (byte)(flags & 0xC0);
    }
}
