package com.pelvinex.app.ttpkernel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.pelvinex.vac.tc.VACThinClient;
import com.pelvinex.vac.tc.emvconverter.EmvReader;
import com.pelvinex.vac.tc.emvconverter.Transaction;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps VACThinClient as one kernel instance. It keeps the app context statically, holds the NFC
 * transceiver of the current transaction, and keeps a static ContactlessResult that each
 * performTransaction call clears and refills.
 */
public class ContactlessKernel {
    private static char[] decodeChars;
    private static long decodeKey;
    private static HashMap<String, byte[]> kernelInfoData;
    private static int opIndex;
    private static int configIndex;
    private static int stateCounter;
    private static int terminalCounter;
    private static final String LOG_TAG;
    private static Context context;
    private static ContactlessKernel contactlessKernel;
    private static ContactlessResult result;
    /**
     * responseMap turns the thin client's final status string into a TtpOutcome. A status it does
     * not contain gives a null outcome rather than an error.
     */
    private static HashMap<String, TtpOutcome> responseMap;
    private static HashMap<String, TtpCVMKernelOutcome> cvmResultMap;
    private NfcTransceiver nfcTransceiver;

    static {
        initDecodeTables();
        opIndex = 0;
        configIndex = 1;
        stateCounter = 0;
        terminalCounter = 1;
        LOG_TAG = "ContactlessKernel";
        context = null;
        contactlessKernel = null;
        result = null;
        responseMap = new ContactlessKernel$4();
        cvmResultMap = new HashMap<String, TtpCVMKernelOutcome>() {
            {
                this.put("CVMNotRequired", TtpCVMKernelOutcome.CVM_NOT_REQUIRED);
                this.put("CVMSignature", TtpCVMKernelOutcome.SIGNATURE);
                this.put("CVMOnlinePIN", TtpCVMKernelOutcome.ONLINE_PIN);
                this.put("CVMDeclined", TtpCVMKernelOutcome.CVM_DECLINED);
            }
        };
        int step = configIndex + 71;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates the instance only on the first call. Later calls return it and ignore their context
     * argument, so the context from the first call is kept.
     */
    public static ContactlessKernel getInstance(Context context) {
        stateCounter = (terminalCounter + 23) % 128;
        if (contactlessKernel == null) {
            contactlessKernel = new ContactlessKernel(context);
            terminalCounter = (stateCounter + 45) % 128;
        }

        return contactlessKernel;
    }

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static ContactlessKernel getInstance() {
        int step = stateCounter = (terminalCounter + 109) % 128;
        ContactlessKernel instance = contactlessKernel;
        int next = step + 41;
        terminalCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 53 / 0;
        }

        return instance;
    }

    /**
     * kernelInfoData is assigned only after init returns. If init throws and the reporting call
     * below completes, construction still succeeds and getKernelData returns null on a first
     * construction.
     */
    private ContactlessKernel(Context context) {
        try {
            ContactlessKernel.context = context;
            try {
                VACThinClient.getInstance().init(context, "", "", null);
                kernelInfoData = new HashMap<>();
                kernelInfoData.put(Utils.shortToString((short) -8446), Version.getVersion());
            } catch (Exception e) {
                // Reports the failure through a method whose name is decoded at runtime
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int count = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 14;
                    int offset = ViewConfiguration.getScrollBarSize() >> 8;
                    char seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 42499);
                    Object[] name = new Object[1];
                    decodeName(count, offset, seed, name);
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged without declaring them. The RuntimeException
            // return type only lets call sites write throw.
            throw sneakyThrow(thrown);
        }
    }

    public static void initDecodeTables() {
        decodeChars = new char[]{'\u8e6d', '\u81d1', '\u9108', '\ua149', '\ub091', '\uc0f8', '\ud01d', '\ue04e'
                , '\uf38e', '\u03d8', '\u1325', '\u2345', '\u3294', '\u42d8', '\u521c'};
        decodeKey = 1978482082756896672L;
    }

    // Decodes a name from the character table through reflectively resolved helper methods.
    private static void decodeName(int count, int offset, char seed, Object[] out) {
        try {
            CipherState cursor = new CipherState();
            long[] decoded = new long[count];
            cursor.index = 0;

            try {
                while (cursor.index < count) {
                    int position = cursor.index;
                    char encoded = decodeChars[offset + position];
                    Object[] expandArgs = new Object[1];
                    expandArgs[0] = (int) encoded;
                    // Resolved helpers are cached by id, so resolve runs only on a cache miss.
                    Object expand = MethodCache.lookup(-2024492370);
                    if (expand == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        expand = MethodCache.resolve(71199 - (KeyEvent.getMaxKeyCode() >> 16),
                                31 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 1751055113, false, "i",
                                new Class<?>[]{int.class});
                    }
                    long expanded = (Long) ((Method) expand).invoke(null, expandArgs);

                    Object combine = MethodCache.lookup(-1842410373);
                    if (combine == null) {
                        combine = MethodCache.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 68268,
                                23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (-16777216 - Color.rgb(0, 0, 0)), 2099594716, false, "f",
                                new Class<?>[]{long.class, long.class, long.class, int.class});
                    }

                    Object[] combineArgs = new Object[4];
                    combineArgs[3] = (int) seed;
                    combineArgs[2] = decodeKey;
                    combineArgs[1] = (long) position;
                    combineArgs[0] = expanded;
                    decoded[position] = (Long) ((Method) combine).invoke(null, combineArgs);

                    Object advance = MethodCache.lookup(-929240317);
                    if (advance == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        advance = MethodCache.resolve(Color.green(0) + 67123,
                                (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)) + 16,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16), 664183460, false, "h",
                                new Class<?>[]{Object.class, Object.class});
                    }

                    // Both arguments are the same cursor. The loop ends only because this call
                    // moves cursor.index forward.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    ((Method) advance).invoke(null, advanceArgs);
                }

                char[] charArray = new char[count];
                // The index is reset so the second pass walks the same positions from 0.
                cursor.index = 0;

                while (cursor.index < count) {
                    int position = cursor.index;
                    charArray[position] = (char) (int) decoded[position];
                    Object advance = MethodCache.lookup(-929240317);
                    if (advance == null) {
                        float friction = ViewConfiguration.getScrollFriction();
                        advance = MethodCache.resolve((friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) + 67122,
                                15 - ImageFormat.getBitsPerPixel(0), (char) View.resolveSizeAndState(0, 0, 0),
                                664183460, false, "h", new Class<?>[]{Object.class, Object.class});
                    }

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    ((Method) advance).invoke(null, advanceArgs);
                }

                out[0] = new String(charArray);
            } catch (Throwable error) {
                // Reflective calls wrap failures in InvocationTargetException. The cause is
                // rethrown so callers see the underlying exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the transceiver stored by the most recent performTransaction, or null before the
     * first one.
     */
    public static NfcTransceiver access$200(ContactlessKernel kernel) {
        int step = stateCounter + 79;
        int state = step % 128;
        terminalCounter = state;
        NfcTransceiver transceiver = kernel.nfcTransceiver;
        if (step % 2 == 0) {
            throw null;
        }
        state += 119;
        stateCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 33 / 0;
        }
        return transceiver;
    }

    /**
     * Gives CardReader access to the static result, so exchanges are recorded into whatever result
     * performTransaction last assigned.
     */
    public static ContactlessResult access$300() {
        int state = stateCounter;
        ContactlessResult current = result;
        terminalCounter = (state + 117) % 128;
        return current;
    }

    public HashMap<String, byte[]> getKernelData() {
        int state = stateCounter;
        terminalCounter = (state + 5) % 128;
        return kernelInfoData;
    }

    /**
     * The config argument is not read. Terminal data and CA keys come from
     * ContactlessConfiguration.getInstance(). Thin-client internal data is cleared both before the
     * transaction and after it, so no card data outlives one call. Failures other than Exception
     * still propagate through sneakyThrow.
     */
    public ContactlessResult performTransaction(NfcTransceiver nfc, ContactlessConfiguration config) {
        try {
            VACThinClient.getInstance().clearInternalData();
            this.nfcTransceiver = nfc;
            HashMap<String, byte[]> terminalConfig = ContactlessConfiguration.getInstance().getTerminalData();
            List caPublicKeys = ContactlessConfiguration.getInstance().getCAKeys();
            // result must be assigned before startTransaction, because CardReader.sendAndReceive
            // writes the last command and status word into it during the exchange.
            result = ContactlessResult.getInstance();
            result.clear();

            try {
                Transaction transaction = new Transaction();
                transaction.amount = Utils.getHexString((byte[]) terminalConfig.get(Utils.shortToString((short) -24830)));
                transaction.transactionType = this.getTransactionType(terminalConfig);
                transaction.emvReader = new CardReader((byte) 0);
                // When the terminal data lacks this entry, a six-byte value of all 0xFF is written
                // into the map returned by getTerminalData. This happens before conversion, so the
                // thin client always receives the entry.
                if (terminalConfig.get(Utils.shortToString((short) -8447)) == null) {
                    terminalConfig.put(Utils.shortToString((short) -8447), new byte[]{-1, -1, -1, -1, -1, -1});
                }

                // The lines after this read transaction.cvm, resultTlv and finalStatus. They rely
                // on startTransaction having filled them by the time it returns.
                VACThinClient.getInstance().startTransaction(context, transaction, new TransactionListener((byte) 0), this.convertToArrayMap(terminalConfig), caPublicKeys);
                String cvmTag = Utils.shortToString((short) -8445);
                String cvm = transaction.cvm;
                byte[] cvmTlv;
                // With no CVM string, the CVM tag is still put into resultTlv, with a null value.
                if (cvm != null) {
                    cvmTlv = Utils.toTlv(cvmTag, new byte[]{cvmResultMap.get(cvm).getValue()});
                    terminalCounter = (stateCounter + 15) % 128;
                } else {
                    int step = terminalCounter + 61;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    cvmTlv = null;
                }

                transaction.resultTlv.put(cvmTag, cvmTlv);
                String terminalTag = Utils.shortToString((short) -8447);
                // The terminal entry is read again from configuration and copied into the result
                // data.
                transaction.resultTlv.put(terminalTag, (byte[]) ContactlessConfiguration.getInstance().getTerminalData().get(terminalTag));
                result.setData(transaction.resultTlv);
                result.setFinalOutcome(responseMap.get(transaction.finalStatus));
            } catch (Exception e) {
                result = ContactlessResult.getInstance();
                result.setFinalOutcome(TtpOutcome.ABORTED);
                // Reports the failure through a method whose name is decoded at runtime
                try {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int count = 16 - (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) - 1;
                    char seed = (char) (TextUtils.indexOf("", "", 0, 0) + 42499);
                    Object[] name = new Object[1];
                    decodeName(count, offset, seed, name);
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            // Reached both on success and after a handled Exception.
            VACThinClient.getInstance().clearInternalData();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keys and values are put as they are. Value arrays are shared with the source map, not
     * copied.
     */
    private ArrayMap<Object, Object> convertToArrayMap(HashMap<String, byte[]> map) {
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            arrayMap.put(entry.getKey(), entry.getValue());
            terminalCounter = (stateCounter + 115) % 128;
        }

        stateCounter = (terminalCounter + 93) % 128;
        return arrayMap;
    }

    /**
     * Looks up the transaction type entry. If it is absent, the lookup falls back to the key with
     * its leading zero trimmed. Only the first byte decides: 0 gives "Payment" and 32 (0x20) gives
     * "Refund". Any other byte, an empty array or a missing entry gives null.
     */
    private String getTransactionType(HashMap<String, byte[]> config) {
        byte[] transactionType;
        int step = terminalCounter + 77;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            transactionType = config.get(Utils.shortToString((short) 30807));
            if (transactionType == null) {
                stateCounter = (terminalCounter + 113) % 128;
                transactionType = config.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
                stateCounter = (terminalCounter + 75) % 128;
            }
        } else {
            transactionType = config.get(Utils.shortToString((short) 156));
            if (transactionType == null) {
                stateCounter = (terminalCounter + 113) % 128;
                transactionType = config.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
                stateCounter = (terminalCounter + 75) % 128;
            }
        }

        if (transactionType != null && transactionType.length > 0) {
            switch (transactionType[0]) {
                case 0:
                    return "Payment";
                case 32:
                    return "Refund";
                default:
                    return null;
            }
        } else {
            terminalCounter = (stateCounter + 121) % 128;
            return null;
        }
    }

    private ContactlessResult setTerminate() {
        int step = stateCounter + 43;
        terminalCounter = step % 128;
        ContactlessResult result = ContactlessResult.getInstance();
        HashMap<String, byte[]> resultTlv = result.getData();
        result.setFinalOutcome(TtpOutcome.ABORTED);
        result.setData(resultTlv);
        terminalCounter = (stateCounter + 43) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts the NfcTransceiver to the thin client's EmvReader. getActiveInterface always reports
     * 1 and start always returns true. Card presence and exchanges go to the kernel's current
     * transceiver.
     */
    public final class CardReader extends EmvReader {
        private static int readerState = 1;
        private static int readerCounter;
        private ContactlessKernel kernel;

        private CardReader() {
            this.kernel = ContactlessKernel.this;
        }

        public CardReader(byte marker) {
            this();
        }

        @Override
        public final int getActiveInterface() {
            readerState = (readerCounter + 47) % 128;
            return 1;
        }

        @Override
        public final int getInterfaceType() {
            int step = readerCounter + 69;
            readerState = step % 128;
            if (step % 2 == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public final boolean isCardPresent() {
            int step = readerCounter + 85;
            readerState = step % 128;
            if (step % 2 == 0) {
                ContactlessKernel.access$200(kernel).isCardPresent();
                throw null;
            }
            boolean cardPresent = ContactlessKernel.access$200(kernel).isCardPresent();
            int next = readerState + 75;
            readerCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return cardPresent;
        }

        @Override
        public final byte[] sendAndReceive(byte[] command) throws Exception {
            int step = readerState + 25;
            readerCounter = step % 128;
            ContactlessKernel.access$300().setLastCommand(command);
            byte[] response = ContactlessKernel.access$200(kernel).transceive(command);
            ContactlessKernel.access$300().setLastSW(response);
            if (step % 2 != 0) {
                int trap = 76 / 0;
            }
            return response;
        }

        @Override
        public final void sendCancel() {
            int step = readerCounter + 67;
            readerState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final boolean start() {
            readerCounter = ((readerState = (readerCounter + 45) % 128) + 41) % 128;
            return true;
        }

        @Override
        public final void stop() {
            int step = readerCounter + 41;
            readerState = step % 128;
            if (step % 2 == 0) {
                int trap = 17 / 0;
            }
        }

        @Override
        public final void updateActivity(Activity activity) {
            int step = readerCounter + 105;
            readerState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * The callbacks record no transaction data. Outcomes are read from the Transaction object
     * after startTransaction returns.
     */
    public final class TransactionListener implements VACThinClient.TransactionCallback {
        public static int cachedTime;
        private static int counterE = 1;
        private static int getInstanceIndex;
        public static int counter;
        private ContactlessKernel kernel = ContactlessKernel.this;

        private TransactionListener() {
        }

        public TransactionListener(byte marker) {
            this();
        }

        // Refreshes the cached uptime once every 6468361 calls
        public static int getCachedUptime() {
            int current = counter;
            int remainder = current % 6468361;
            counter = current + 1;
            if (remainder != 0) {
                return cachedTime;
            }
            return cachedTime = (int) SystemClock.uptimeMillis();
        }

        @Override
        public final void onCVM(int state, Transaction transaction) {
            getInstanceIndex = (counterE + 23) % 128;
        }

        @Override
        public final void onComplete(int state, Transaction transaction) {
            int step = getInstanceIndex + 5;
            counterE = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final void onFailure(int state, Transaction transaction) {
            getInstanceIndex = (counterE + 43) % 128;
        }

        @Override
        public final void onProgress(int state, Transaction transaction) {
            int step = counterE + 87;
            getInstanceIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }
}
