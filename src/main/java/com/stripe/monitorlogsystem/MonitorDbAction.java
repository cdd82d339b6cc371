/*
 * Packs a database callback into a Function1: the fields captured at construction are combined
 * with the handle passed to invoke, and mode picks which static routine receives them. Mode 0
 * stores a ProxySpanPb and mode 1 an ObservabilityData record through
 * DefaultOnDiskMonitorLogRepository against a MonitorDb. Mode 2 calls runStatement with two
 * strings, and every other mode hands a LogRecordType to DefaultLogRepository with a
 * BatchDispatcherDb.
 */
package com.stripe.monitorlogsystem;

import com.stripe.batchdispatcher.data.BatchDispatcherDb;
import com.stripe.batchdispatcher.repository.DefaultLogRepository;
import com.stripe.batchdispatcher.repository.LogRecordType;
import com.stripe.monitorlogsystem.data.MonitorDb;
import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class MonitorDbAction implements Function1 {
    // Selects which database lambda this instance forwards to.
    public final int mode;
    public final long id;
    public final Serializable payload;
    public final Object repository;

    /**
     * Fixes mode at 2, so this constructor only reaches the runStatement branch. Both strings are
     * later cast back out of payload and repository.
     */
    public MonitorDbAction(long id, String payload, String repository) {
        mode = 2;
        this.id = id;
        this.payload = payload;
        this.repository = repository;
    }

    /**
     * The other modes are built here. invoke casts payload, repository and its own argument to
     * that mode's types and throws ClassCastException on a mismatch.
     */
    public MonitorDbAction(Serializable payload, Object repository, long id, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                return DefaultOnDiskMonitorLogRepository.storeProxySpan((ProxySpanPb) this.payload,
                        (DefaultOnDiskMonitorLogRepository) this.repository, id, (MonitorDb) o);
            case 1:
                return DefaultOnDiskMonitorLogRepository.storeObservabilityData((ObservabilityData) this.payload,
                        (DefaultOnDiskMonitorLogRepository) this.repository, id, (MonitorDb) o);
            case 2:
                {
                    String first = (String) this.payload;
                    String second = (String) this.repository;
                    s3.b_2 connection = (s3.b_2) o;
                    return OfflineApiRequestDao_Impl.runStatement(id, first, second, connection);
                }
            // Any mode other than 0, 1 or 2, such as 3, lands here.
            default:
                return DefaultLogRepository.handleLogRecordType((LogRecordType) this.payload,
                        (DefaultLogRepository) this.repository, id, (BatchDispatcherDb) o);
        }
    }
}
