package com.s.icc;

/**
 * The fields of ICC dynamic data.
 */
public interface IccDynamicData {
    byte[] getPayload();

    byte[] getSerialNumber();

    byte[] getSignature();

    byte getVersion();
}
