package com.s.core;

import com.gardatia.kernel.DeviceMap;
import com.s.errors.TransactionException;

import java.util.List;

/**
 * The SDK's transaction engine: it takes the transaction parameters and data records, then starts and stops
 * transactions.
 */
public interface SdkEngine {
    void updateDevices(DeviceMap deviceMap, List<DeviceMap> list);

    void startTransaction(DeviceMap deviceMap) throws TransactionException;

    void stopTransaction() throws TransactionException;
}
