/*
 * Handles one status result for a transaction and turns it into terminal messages plus an outcome
 * for the listener. execute stores the message, transaction, listener and session in fields, then
 * either hands control to the subclass hook onSkipped or fetches builders from the shared
 * BuilderRegistry. The outcome status in the result data is mapped to a branch through
 * StringDecoder.STATUS_SWITCH_MAP, indexed by an Integer from a no-argument Enum method whose name
 * decodeMethodName decodes at run time. Each branch sends its messages through terminalPort,
 * reports one outcome, and ends with a completion message. A missing builder raises
 * SecurityException.
 */
package com.s.fs;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.OutcomeParameters2;
import com.s.result.StatusResult;

import java.lang.reflect.Method;

public abstract class AbstractMessageProcessor implements com.zalratec.handler.MessageHandler {
    /**
     * Source for the round keys in decodeMethodName; each entry is first passed through a cached
     * reflective int-to-int method. The rounds read roundKeys[16] and roundKeys[17], so the
     * converted table needs at least 18 entries.
     */
    private static int[] keyTable = {};
    public com.zalratec.outcome.OutcomeListener outcomeListener;
    public com.zalratec.transaction.TransactionData transactionData;
    /**
     * Tags every log line with the SDK core tag and the runtime subclass name, so subclasses log
     * under their own name.
     */
    protected com.zalratec.log.Logger logger = com.zalratec.log.Logger.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    public com.zalratec.terminal.TerminalPort terminalPort;
    /**
     * Taken from terminalPort on every execute, so it reflects the port's session at the time of
     * the latest message.
     */
    protected com.zalratec.session.Session session;
    protected com.zalratec.message.Message currentMessage;

    /**
     * The port is kept for the object's whole life; everything else is set per message in execute.
     */
    public AbstractMessageProcessor(com.zalratec.terminal.TerminalPort terminal) {
        terminalPort = terminal;
    }

    @Override
    public final void execute(com.zalratec.message.Message message, com.zalratec.terminal.Transaction transaction, com.zalratec.outcome.OutcomeListener dispose) {
        // These fields are overwritten on each call, so an instance holds only the latest
        // message's state and one instance should not process two messages at once.
        currentMessage = message;
        transactionData = (com.zalratec.transaction.TransactionData) transaction;
        outcomeListener = dispose;
        session = (com.zalratec.session.Session) terminalPort.getSession();
        // The result may ask for the rest of the processing to be skipped.
        if (((StatusResult) message.getResult()).skipProcessing) {
            // The fields above are already set when onSkipped runs, so subclasses can use them;
            // nothing is sent to the terminal on this path.
            onSkipped();
            return;
        }
        // The status builder is checked up front because every branch below uses it, either
        // through sendStatusMessage or buildOutcome.
        com.zalratec.key.BuilderKey statusKey = transactionData.keys.statusBuilderKey();
        com.zalratec.builders.StatusMessageBuilder statusBuilder = null;
        if (com.zalratec.registry.BuilderRegistry.BUILDERS.containsKey(statusKey)) {
            statusBuilder = (com.zalratec.builders.StatusMessageBuilder) com.zalratec.registry.BuilderRegistry.BUILDERS.get(statusKey);
        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        com.zalratec.key.BuilderKey completionKey = transactionData.keys.completionBuilderKey();
        if (com.zalratec.registry.BuilderRegistry.BUILDERS.containsKey(completionKey)) {
            com.zalratec.builders.CompletionMessageBuilder completionBuilder = (com.zalratec.builders.CompletionMessageBuilder) com.zalratec.registry.BuilderRegistry.BUILDERS.get(completionKey);
            // Reads the same result object as message, through the field just assigned.
            DeviceMap data = ((StatusResult) currentMessage.getResult()).data;
            // tag 0xDF8129
            OutcomeParameters2 outcomeParameters = (OutcomeParameters2) data.get(14647593);
            // Entries never set by StringDecoder stay 0 and lead to the default branch.
            int[] switchMap = StringDecoder.STATUS_SWITCH_MAP;
            com.zalratec.status.OutcomeStatus status = outcomeParameters.getStatus();
            int ordinal;
            try {
                // Number of decoded characters to keep; for any timeout below 65536 the shift
                // gives 0, so 7 characters are used.
                int length = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int[] encoded = {};
                Object[] out = new Object[1];
                decodeMethodName(length, encoded, out);
                // Calls the decoded no-argument method on the status constant; the Integer it
                // returns becomes the index into switchMap.
                ordinal = (Integer) Enum.class.getMethod((String) out[0], null).invoke(status, null);
            } catch (Throwable error) {
                // Surfaces the underlying exception instead of the reflective wrapper.
                throw unwrap(error);
            }
            switch (switchMap[ordinal]) {
                // Branch 2 sends a status message, then a display message built from the
                // registry's template, then the completion message.
                case 2:
                    sendStatusMessage(statusBuilder, data);
                    com.zalratec.key.BuilderKey displayKey = transactionData.keys.displayBuilderKey();
                    if (com.zalratec.registry.BuilderRegistry.BUILDERS.containsKey(displayKey)) {
                        com.zalratec.display.DisplayTemplate template = (com.zalratec.display.DisplayTemplate) com.zalratec.registry.BuilderRegistry.BUILDERS.get(displayKey);
                        com.zalratec.key.BuilderKey target = transactionData.keys.target();
                        com.zalratec.message.MessageBuilder builder = new com.zalratec.message.MessageBuilder();
                        // The payload comes from the template's content and the terminal state
                        // from the template itself; only the target key comes from the
                        // transaction.
                        builder.payload = template.content.build();
                        builder.key = target;
                        builder.terminalState = template.state;
                        builder.options = new com.zalratec.message.MessageOptions();
                        com.zalratec.message.Message built = builder.build();
                        terminalPort.send(built);
                        // The outcome is reported after the display message is sent and before the
                        // completion, so the listener learns of it before the terminal gets the
                        // completion.
                        outcomeListener.onOutcome(transactionData.outcomes.display());
                        com.zalratec.message.Message displayCompletion = completionBuilder.build(transactionData.keys.target());
                        terminalPort.send(displayCompletion);
                        return;
                    }
                    throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
                // Branch 1 sends a status message, then an online message built from the
                // transaction's online parameters, then the completion message.
                case 1:
                    sendStatusMessage(statusBuilder, data);
                    com.zalratec.key.BuilderKey onlineKey = transactionData.keys.onlineBuilderKey();
                    if (com.zalratec.registry.BuilderRegistry.BUILDERS.containsKey(onlineKey)) {
                        com.zalratec.builders.OnlineMessageBuilder onlineBuilder = (com.zalratec.builders.OnlineMessageBuilder) com.zalratec.registry.BuilderRegistry.BUILDERS.get(onlineKey);
                        terminalPort.send(onlineBuilder.buildOnline(transactionData.keys.target(), transactionData.params.online()));
                        String str = outcomeListener.getState().outcome.text;
                        outcomeListener.onOutcome(transactionData.outcomes.online());
                        com.zalratec.message.Message onlineCompletion = completionBuilder.build(transactionData.keys.target());
                        terminalPort.send(onlineCompletion);
                        return;
                    }
                    throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
                // Any other mapped value, including 0 for unmapped statuses, sends only an outcome
                // message built from the result data, reports the fallback outcome and completes.
                default:
                    com.zalratec.message.Message outcomeMessage = statusBuilder.buildOutcome(transactionData.keys.target(), data);
                    terminalPort.send(outcomeMessage);
                    outcomeListener.onOutcome(transactionData.outcomes.fallback());
                    com.zalratec.message.Message finalCompletion = completionBuilder.build(transactionData.keys.target());
                    terminalPort.send(finalCompletion);
                    return;
            }
        }
        // Reached only when the completion builder is absent from the registry.
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }

    /**
     * Builds the status message for the transaction's target from the result data and sends it
     * immediately.
     */
    private void sendStatusMessage(com.zalratec.builders.StatusMessageBuilder processMessage, DeviceMap data) {
        com.zalratec.message.Message build = processMessage.buildStatus(transactionData.keys.target(), data);
        terminalPort.send(build);
    }

    /**
     * Called instead of all message sending when the result sets skipProcessing.
     */
    public abstract void onSkipped();

    // Decodes an obfuscated member name into out[0].
    private static void decodeMethodName(int length, int[] data, Object[] out) {
        // tea carries the block position and the two 32-bit halves between this method and the
        // reflective helpers.
        com.s.eh.KeyTables tea = new com.s.eh.KeyTables();
        char[] charKeys = new char[4];
        char[] charArray = new char[data.length * 2];
        int[] sizingTable = keyTable;
        Class<Integer> intType = int.class;
        // Each table entry goes through a static int-to-int method resolved once and then served
        // by MethodCache under the same id; resolve runs only on a cache miss.
        if (sizingTable != null) {
            int count = sizingTable.length;
            int[] converted = new int[count];
            for (int index = 0; index < count; index++) {
                int value = sizingTable[index];
                try {
                    Object[] args = {value};
                    Object method = com.zalratec.reflect.MethodCache.get(-844574050);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = com.zalratec.reflect.MethodCache.resolve(54889
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 581081913, false, "",
                                new Class[]{intType});
                    }
                    converted[index] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    throw unwrap(error);
                }
            }
            sizingTable = converted;
        }
        // The converted table's length sets how many round keys are copied.
        int roundCount = sizingTable.length;
        int[] roundKeys = new int[roundCount];
        // Converts keyTable a second time on its own, so roundKeys is filled from a fresh copy
        // rather than from sizingTable.
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
            int count = sourceKeys.length;
            int[] converted = new int[count];
            for (int index = 0; index < count; index++) {
                int value = sourceKeys[index];
                try {
                    Object[] args = {value};
                    Object method = com.zalratec.reflect.MethodCache.get(-844574050);
                    if (method == null) {
                        method = com.zalratec.reflect.MethodCache.resolve(TextUtils.indexOf("", '0') + 54889,
                                MotionEvent.axisFromString("") + 27, (char) TextUtils.indexOf("", ""),
                                581081913, false, "", new Class[]{intType});
                    }
                    converted[index] = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    throw unwrap(error);
                }
            }
            sourceKeys = converted;
        }
        System.arraycopy(sourceKeys, 0, roundKeys, 0, roundCount);
        tea.position = 0;
        // data is read two ints at a time as one 64-bit block; tea.position is advanced only
        // through the reflective call that receives tea at the end of each block.
        while (tea.position < data.length) {
            int position = tea.position;
            charKeys[0] = (char) (data[position] >> 16);
            charKeys[1] = (char) data[position];
            charKeys[2] = (char) (data[position + 1] >> 16);
            charKeys[3] = (char) data[position + 1];
            // Splitting into 16-bit chars and recombining gives back the same ints, for example
            // 0x12345678 becomes 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is 0x12345678
            // again.
            tea.roundsA = (charKeys[0] << 16) + charKeys[1];
            tea.roundsB = (charKeys[2] << 16) + charKeys[3];
            // Reversing before the rounds and again after them leaves roundKeys in its original
            // order for the next block.
            com.s.eh.KeyTables.reverse(roundKeys);
            for (int index = 0; index < 16; index++) {
                // Each of the 16 rounds XORs the left half with that round's key, mixes it with
                // KeyTables.feistel, and a reflective helper combines the result with the block
                // state into the new right half.
                int mixed = com.s.eh.KeyTables.feistel(tea.roundsA ^= roundKeys[index]);
                int next;
                try {
                    Object[] args = {tea, mixed, tea, tea};
                    Object method = com.zalratec.reflect.MethodCache.get(977547341);
                    if (method == null) {
                        method = com.zalratec.reflect.MethodCache.resolve(34161 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                34 - TextUtils.getTrimmedLength(""),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -716277270, false,
                                "", new Class[]{Object.class, intType, Object.class, Object.class});
                    }
                    next = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    throw unwrap(error);
                }
                tea.roundsA = tea.roundsB;
                tea.roundsB = next;
            }
            // Undoes the swap made by the last round, then XORs the halves with keys 16 and 17.
            int left = tea.roundsA;
            int right = tea.roundsA = tea.roundsB;
            tea.roundsB = left;
            int lastB = left ^ roundKeys[16];
            tea.roundsB = lastB;
            int lastA = right ^ roundKeys[17];
            tea.roundsA = lastA;
            // The unsigned shift keeps the high 16 bits exact even when the word is negative.
            charKeys[0] = (char) (lastA >>> 16);
            charKeys[1] = (char) lastA;
            charKeys[2] = (char) (lastB >>> 16);
            charKeys[3] = (char) lastB;
            com.s.eh.KeyTables.reverse(roundKeys);
            // Each int of data yields two chars, so block n fills chars 2n to 2n+3 and charArray
            // is sized data.length * 2.
            int offset = tea.position;
            charArray[offset * 2] = charKeys[0];
            charArray[(offset * 2) + 1] = charKeys[1];
            charArray[(offset * 2) + 2] = charKeys[2];
            charArray[(offset * 2) + 3] = charKeys[3];
            try {
                Object[] args = {tea, tea};
                Object method = com.zalratec.reflect.MethodCache.get(200611189);
                if (method == null) {
                    method = com.zalratec.reflect.MethodCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 74298,
                            31 - TextUtils.indexOf("", "", 0), (char) Drawable.resolveOpacity(0, 0),
                            -453026606, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                throw unwrap(error);
            }
        }
        // Only the first length chars form the name; any chars after them are dropped.
        out[0] = new String(charArray, 0, length);
    }

    // Rethrows the cause of a reflective failure, or the failure itself.
    private static RuntimeException unwrap(Throwable error) {
        // Reflective calls wrap the real exception as the cause, so the cause is thrown when there
        // is one.
        Throwable cause = error.getCause();
        if (cause != null) {
            throw rethrow(cause);
        }
        throw rethrow(error);
    }

    /**
     * The generic cast is erased at run time, so any Throwable, checked or not, passes through
     * without being declared; the RuntimeException return type only lets callers write throw
     * unwrap(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
