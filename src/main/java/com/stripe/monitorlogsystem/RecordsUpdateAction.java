/*
 * Wraps an update or a delete of a list of records of one MonitorRecordType as a Function1 that
 * runs against the MonitorDb passed to invoke. The constructor used fixes the operation: both
 * constructors take the same three values, only in a different parameter order.
 */
package com.stripe.monitorlogsystem;

import com.stripe.monitorlogsystem.data.MonitorDb;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecordsUpdateAction implements Function1 {
    // Selects which repository lambda this instance forwards to.
    public final int mode;
    public final MonitorRecordType recordType;
    public final DefaultOnDiskMonitorLogRepository repository;
    public final List records;

    public RecordsUpdateAction(MonitorRecordType recordType, DefaultOnDiskMonitorLogRepository repository, List records) {
        mode = 0;
        this.recordType = recordType;
        this.repository = repository;
        this.records = records;
    }

    /**
     * Taking the list first is the only thing that separates this constructor from the update one.
     * It sets mode 1, which routes to deleteRecords.
     */
    public RecordsUpdateAction(List records, DefaultOnDiskMonitorLogRepository repository, MonitorRecordType recordType) {
        mode = 1;
        this.records = records;
        this.repository = repository;
        this.recordType = recordType;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                {
                    List list = records;
                    MonitorDb db = (MonitorDb) o;
                    return DefaultOnDiskMonitorLogRepository.updateRecords(this.recordType, repository, list, db);
                }
            // This branch is reached by the constructor that takes the list first.
            default:
                {
                    MonitorRecordType type = this.recordType;
                    MonitorDb db = (MonitorDb) o;
                    return DefaultOnDiskMonitorLogRepository.deleteRecords(type, repository, records, db);
                }
        }
    }
}
