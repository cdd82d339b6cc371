/*
 * Session result carrying the ReportData that ReaderBase.bind reads as the connection, taking
 * either its tags or its length bytes from it. Clear wipes the report's data, length and response
 * byte arrays.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import be.zallelin.kiosk.data.CommonUtils;

import com.s.util.ByteData;
import com.s.report.ReportData;

public final class ConnectionLogTask extends AbstractSessionResult {

    public ReportData connection;

    public ConnectionLogTask(ReportData connection) {
        this.connection = connection;
    }

    public static int counter;
    public static int lastValue;

    // Refreshes the returned value once every 8980279 calls.
    public static int nextId() {
        // The first call (counter 0) draws a new random value below 1482851508, and the next
        // 8980278 calls return it unchanged.
        if (counter % 8980279 != 0) {
            counter++;
            return lastValue;
        }
        counter++;
        return lastValue = CommonUtils.randomIntBelow(1482851508);
    }

    @Override
    public final void clear() {
        if (null != connection) {
            ByteData.wrap(connection.data).clear();
            ByteData.wrap(connection.lengthBytes).clear();
            ByteData.wrap(connection.responseBytes).clear();
            final byte[] dry = connection.responseBytes;
        }
    }

}
