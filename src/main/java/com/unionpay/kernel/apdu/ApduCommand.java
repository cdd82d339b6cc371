/*
 * Builds a smart-card command APDU as a single byte array: a four-byte header of class,
 * instruction and two parameters, then, when data is present, a length field, the data and one
 * trailing zero byte, with dataOffset marking where the data starts.
 */
package com.unionpay.kernel.apdu;

public class ApduCommand {
    public final byte[] data;
    public transient int dataOffset;

    /**
     * Returns a clone, so changing the returned array leaves the encoded command untouched.
     */
    public byte[] getData() {
        return (byte[]) this.data.clone();
    }

    public final void setHeader(int cls, int ins, int p1, int p2) {
        this.data[0] = (byte) cls;
        this.data[1] = (byte) ins;
        this.data[2] = (byte) p1;
        this.data[3] = (byte) p2;
    }

    /**
     * The encoding depends on dataLen: 0 gives just the header; 1..255 gives a one-byte length, so
     * 10 bytes make 4+1+10+1 = 16 with data at offset 5; 256..65535 gives a zero byte then a
     * big-endian two-byte length, so 300 bytes make 4+3+300+1 = 308 with data at offset 7. dataBuf
     * must hold at least dataLen bytes.
     */
    public ApduCommand(int cls, int ins, int p1, int p2, byte[] dataBuf, int dataLen) {
        if (dataLen > 65535) {
            throw new IllegalArgumentException("dataLength is too large");
        } else if (dataLen == 0) {
            this.data = new byte[4];
            setHeader(cls, ins, p1, p2);
        } else if (dataLen <= 255) {
            this.data = new byte[(dataLen + 6)];
            setHeader(cls, ins, p1, p2);
            this.data[4] = (byte) dataLen;
            this.dataOffset = 5;
            System.arraycopy(dataBuf, 0, this.data, this.dataOffset, dataLen);
            this.data[this.dataOffset + dataLen] = (byte) 0;
        } else {
            this.data = new byte[(dataLen + 8)];
            setHeader(cls, ins, p1, p2);
            this.data[4] = (byte) 0;
            this.data[5] = (byte) (dataLen >> 8);
            this.data[6] = (byte) dataLen;
            this.dataOffset = 7;
            System.arraycopy(dataBuf, 0, this.data, this.dataOffset, dataLen);
            this.data[this.dataOffset + dataLen] = (byte) 0;
        }
    }

    public String toString() {
        StringBuilder apducommand = new StringBuilder("APDUCommand: ");
        byte[] binary = this.data;
        StringBuilder hex = new StringBuilder();
        for (byte binary2 : binary) {
            hex.append(String.format("", new Object[]{Byte.valueOf(binary2)}));
        }
        apducommand.append(hex.toString()).append(" [dataOffset: ");
        apducommand.append(this.dataOffset).append("]");
        return apducommand.toString();
    }
}
