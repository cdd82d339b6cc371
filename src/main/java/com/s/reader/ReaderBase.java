package com.s.reader;

import com.s.binding.ReaderBinding;
import com.s.bytes.ByteUtils;
import com.s.listener.ReaderListener;
import com.s.report.ReportData;
import com.s.response.ResponseParser;
import com.s.result.ConnectionLogTask;
import com.s.result.FailureTask;
import com.s.session.Session;
import com.s.session.SessionResult;
import com.s.status.ReaderStatus;
import com.s.store.DataStores;
import com.s.store.StoreConfig;
import com.s.store.TagStore;
import com.s.terminal.ReaderResponse;
import com.s.terminal.TerminalContext;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.s.trace.Tracer;

import java.util.List;

/**
 *
 * Base Reader Implementation, provides contracts that must be
 * implemented by the reader implementations.
 *
 */
public abstract class ReaderBase implements ReaderBinding {

    public Session session;

    public ReportData reportData;

    public ReaderListener listener;

    public TerminalContext terminal;
    public StoreConfig storeConfig;
    public TagStore terminalData;
    public TagStore cardData;
    public TagStore tagStore;
    private final TagProcessor processor;

    public ReaderResponse response;

    public Tracer tracer = Tracer.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(), "3.0.6");

    /**
     * Constructor to instantiate a reader.
     *
     * @param terminal the terminal providing the data stores
     * @param response the parser of the reader responses
     */
    public ReaderBase(final TerminalContext terminal, final ResponseParser response) {

        this.terminal = terminal;
        this.storeConfig = ((DataStores) terminal.getStores()).config;
        this.terminalData = ((DataStores) this.terminal.getStores()).getDataManager();
        this.cardData = ((DataStores) this.terminal.getStores()).getCardStore();
        this.tagStore = ((DataStores) this.terminal.getStores()).getTerminalCache();
        this.processor = new TagProcessor(terminalData, tagStore, response);
    }

    /**
     * Binds the session, the response and the listener, then handles
     * the result held by the session.
     *
     * @param session is the current state of the session.
     * @param response is the response of the reader.
     * @param listener is notified once a new session is published.
     */
    @Override
    public final void bind(final Session session, final ReaderResponse response, final ReaderListener listener) {

        this.listener = listener;
        this.session = session;
        this.response = response;

        final SessionResult session2 = session.getResult();
        if (session2 instanceof ConnectionLogTask) {
            reportData = ((ConnectionLogTask) session2).connection;
            if (reportData.hasTags) {
                List<DeviceState> dol;
                try {
                    dol = processor.readTags(reportData);
                } catch (Exception e) {
                    onError();
                    return;
                }
                handleTags(dol);
            } else {
                final byte[] data = reportData.lengthBytes;
                final short len = (data != null) ? (short) ByteUtils.toInt(data) : (short) 0;
                onLength(len);
            }
        } else if (session2 instanceof FailureTask) {
            handleStatus(((FailureTask) session2).status);
        } else {
            handleStatus(ReaderStatus.TRANSMISSION_ERROR);
        }
    }

    public abstract void onError();
    public abstract void onLength(short len);

    public final void publish(final DeviceMap messageIdentifier, final boolean isExceptionFile){
        terminal.submit(this.createSession(messageIdentifier, isExceptionFile));
        listener.onUpdate();
    }

    public abstract void handleTags(final List<DeviceState> dol);

    public abstract Session createSession(final DeviceMap messageIdentifier, final boolean isExceptionFile);

    public abstract void handleStatus(final ReaderStatus status);

}
