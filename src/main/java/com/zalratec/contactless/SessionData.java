/*
 * Holds mutable session state shared by the state machine, its handlers and the reader steps: the
 * transaction, kernel records, event and state-name definitions, keys, an online flag and the two
 * certificates. Most fields are public and assigned directly by collaborators.
 */
package com.zalratec.contactless;

import com.zalratec.certificate.Certificate;
import com.zalratec.config.ReaderConfig;
import com.zalratec.kernel.KernelRecord;
import com.zalratec.payment.Transaction;
import com.s.fr.BaseState;
import com.zalratec.setup.SessionEvents;
import com.zalratec.setup.SessionKeys;

import java.util.Collections;
import java.util.List;

/**
 * Data container
 */
public final class SessionData extends BaseState {

    public Transaction transaction;
    public List<KernelRecord> records;

    public SessionEvents events;
    public StateNames stateNames;
    /**
     * Package-private, and read by ContactlessSession.getKeys through a cast of the session state.
     */
    SessionKeys keys;
    public boolean online;

    /**
     * Certificate slots for the issuer and ICC certificates.
     */
    public Certificate issuerCertificate;
    public Certificate iccCertificate;

    public SessionData(ReaderConfig config,
                                   SessionEvents events,
                                   StateNames stateNames,
                                   SessionKeys keys) {
        super(config);
        this.events = events;
        this.stateNames = stateNames;
        this.keys = keys;
        // The starting list is the immutable empty list, so callers must assign a new list rather
        // than add to this one.
        records = Collections.emptyList();
    }

}
