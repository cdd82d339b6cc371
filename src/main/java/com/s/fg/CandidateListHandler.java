package com.s.fg;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardatia.callback.StepCallback;
import com.gardatia.data.ByteData;
import com.s.eh.DecodeState;
import com.gardatia.handler.MessageHandler;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.TerminalKey;
import com.gardatia.message.Message;
import com.gardatia.reflection.MethodResolver;
import com.gardatia.session.ProcessInfo;
import com.gardatia.threads.Logger;
import com.gardatia.transaction.TransactionProcessInfo;

import java.lang.reflect.Method;
import java.util.List;

public final class CandidateListHandler implements MessageHandler {
    // control-flow counters
    private static int stepState;
    private static int stepCounter = 1;
    private static int stepMarker;
    private static int cursor = 1;
    private static int key = -189568577;
    private final Logger logger =
            Logger.create(
                    "ContactlessReaderSdk::core",
                    "Billing",
                    "3.0.6");
    private final SelectAidSender delegate;

    public CandidateListHandler(SelectAidSender sender) {
        this.delegate = sender;
    }

    @Override
    public final void handle(
            Message payload,
            ProcessInfo processInfo,
            StepCallback callback) {
        var terminalProcessInfo = (TransactionProcessInfo) processInfo;
        final var candidates = terminalProcessInfo.aidConfigurations;
        terminalProcessInfo.directoryEntries.forEach(
                entry -> forwardCandidates(candidates, terminalProcessInfo, entry));
        int step = (cursor = (stepMarker + 73) % 128) + 5;
        stepMarker = step % 128;
        int parity = step % 2;
        this.delegate.handle(payload, processInfo, callback);
    }

    private void runSelection(TransactionProcessInfo terminalProcessInfo, DeviceState appTag, DeviceMap candidates) {
        final ByteData transactionType = terminalProcessInfo.transactionType.getValue();
        final TerminalKey candidateKey = (TerminalKey) appTag;
        if (matches(transactionType, candidateKey, candidates)) {
            int step = cursor + 73;
            stepMarker = step % 128;
            if (step % 2 != 0) {
                terminalProcessInfo.candidates.add(candidateKey, candidates);
                throw null;
            }
            terminalProcessInfo.candidates.add(candidateKey, candidates);
            stepMarker = (cursor + 21) % 128;
            return;
        }
    }

    private boolean matches(
                            ByteData outiling,
                            TerminalKey appTag,
                            DeviceMap tagMap) {

        int shift = TextUtils.getOffsetBefore("", 0) + 2;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 216;
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 2;
        Object[] decoded = new Object[1];
        decryptString(shift, offset, length, "\uffff\u0001", false, decoded);
        var partialAID = ((String) decoded[0]).intern();

        final var expected = appTag.getAid();
        final var actual = tagMap.get(-16777215).getValue();
        expected.toHex();
        actual.toHex();
        tagMap.get(156).getValue().toHex();
        outiling.toHex();
        String.valueOf(tagMap.get(14647564));

        final boolean isMatch = tagMap.get(156).getValue().matches(outiling)
                && (actual.toHex().equalsIgnoreCase(expected.toHex())
                || (expected.length() > actual.length() && expected.toHex().startsWith(actual.toHex())));

        if (isMatch && tagMap.get(14647564) != null) {
            stepMarker = (cursor + 57) % 128;
            final DeviceState emvTagData = tagMap.get(14647564);
            final byte[] aidFlags = appTag.getFlags().toByteArray();
            if (aidFlags != null) {
                stepMarker = (cursor + 55) % 128;
            }
            if (aidFlags != null && aidFlags.length != 0) {
                final byte aidLength = aidFlags[0];
                final boolean keepExpected = (aidLength == 0 || aidLength == 64)
                        && emvTagData.getValue().toHex().equals(partialAID);
                if (!keepExpected && aidLength != 2 && aidLength != 66) {
                    if (aidLength != 8) {
                        cursor = (stepMarker + 81) % 128;
                    }
                    if (aidLength == 8 || aidLength == 72) {
                        int alternativeShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int alternativeOffset = 221 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int alternativeLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
                        Object[] decodedAlternative = new Object[1];
                        decryptString(alternativeShift, alternativeOffset, alternativeLength, "\u0004\ufffc", true,
                                decodedAlternative);
                        partialAID = ((String) decodedAlternative[0]).intern();
                    } else {
                        partialAID = ByteData.ofByte(aidLength).toHex();
                    }
                }
            } else if (emvTagData.getValue().toHex().equals(partialAID)) {
                stepMarker = (cursor + 107) % 128;
            } else {
                partialAID = "00";
            }
            final var actualPartialAid = ByteData.of(aidFlags).toHex();
            final var tagsLabel = ByteData.copyOf(emvTagData.getValue()).toHex();
            final boolean tag_matches = emvTagData.getValue().toHex().equalsIgnoreCase(partialAID);
            cursor = (stepMarker + 75) % 128;
            return tag_matches;
        }

        return false;
    }

    /**
     * Checks every terminal AID configuration against the given directory entry.
     *
     * @param terminalProcessInfo terminal process information
     */
    private void forwardCandidates(
            List<DeviceMap> candidates,
            TransactionProcessInfo terminalProcessInfo,
            DeviceState appTag) {
        cursor = (stepMarker + 37) % 128;
        candidates.forEach(candidate -> runSelection(terminalProcessInfo, appTag, candidate));
        stepMarker = (cursor + 105) % 128;
    }

    /** Decodes an obfuscated string and stores it in {@code out[0]}. */
    private static void decryptString(int shift, int offset, int length, String encoded, boolean reverse,
            Object[] out) {
        try {
            char[] source;
            if (encoded != null) {
                source = encoded.toCharArray();
                stepState = (stepCounter + 41) % 128;
            } else {
                source = null;
            }
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            try {
                while (state.index < length) {
                    int position = state.index;
                    stepState = (stepCounter + 67) % 128;
                    char shifted = result[position] = (char) (offset + (state.value = source[position]));
                    int keyValue = key;
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = keyValue;
                    transformArgs[0] = (int) shifted;
                    Object transform = MethodResolver.cached(-54472202);
                    if (transform == null) {
                        int seed = 32785 - (ViewConfiguration.getTapTimeout() >> 16);
                        int size = 17 - TextUtils.indexOf("", "");
                        char marker = (char) View.getDefaultSize(0, 0);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        transform = MethodResolver.resolve(seed, size, marker, 332044369, false, "c", parameterTypes);
                    }
                    result[position] = (Character) ((Method) transform).invoke(null, transformArgs);
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = MethodResolver.cached(-1365707545);
                    if (advance == null) {
                        int seed = 34591 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        advance = MethodResolver.resolve(seed,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31778), 1100135744,
                                false, "d", new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }
                if (shift > 0) {
                    stepCounter = (stepState + 119) % 128;
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                }
                if (reverse) {
                    stepCounter = (stepState + 95) % 128;
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int position = state.index;
                        reversed[position] = result[length - position - 1];
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = MethodResolver.cached(-1365707545);
                        if (advance == null) {
                            int seed = 34591 - KeyEvent.normalizeMetaState(0);
                            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                            advance = MethodResolver.resolve(seed,
                                    18 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 31778), 1100135744,
                                    false, "d", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    }
                    result = reversed;
                }
                out[0] = new String(result);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
