package com.s.gh;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.s.assessment.Assessment;
import com.s.context.OutcomeFactory;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;
import com.sdk.reflect.MethodCache;
import com.s.status.ErrorCode;
import com.s.terminal.Terminal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Optional;

public final class CardReaderValidator implements Assessment {
    private static byte[] encodedBytes;
    private static int encodedFlag;
    private static int counterA;
    private static int counterB;
    private final Logger logger;
    private DeviceMap sdkStripe;
    private OutcomeFactory terminalBilling;

    static {
        initEncoded();
        CardReaderValidator.counterA = 0;
        CardReaderValidator.counterB = 1;
    }

    public CardReaderValidator(final Terminal terminal) {
        this.logger = Logger.create("ContactlessReaderSdk::core", "", "3.0.6");
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.sdkStripe = context.getSdkConnection();
        this.terminalBilling = context.billing;
    }

    // Steps the flow counters and invokes a method resolved through the reflection cache.
    public static void invokeByReflection(final long n, final long n2) {
        try {
            final int counter = CardReaderValidator.counterB;
            final int mixed = counter & ~0x53 | ~counter & 0x53;
            final int carry = (counter & 0x53) << 1;
            CardReaderValidator.counterA = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
            final long n3 = n ^ n2 << 32;
            final Object cachedTarget = MethodCache.lookup(-1678998681);
            final Object target = ((Field)(cachedTarget == null
                    ? MethodCache.resolve(29702 - TextUtils.lastIndexOf("", '0', 0), Color.green(0) + 22,
                    (char)TextUtils.getCapsMode("", 0, 0), 1961282240, false, "Build", null) : cachedTarget)).get(null);
            final Object cachedArgument = MethodCache.lookup(15035254);
            final Object argument = ((Field)(cachedArgument == null
                    ? MethodCache.resolve(27919 - Color.alpha(0), 15 - MotionEvent.axisFromString(""),
                    (char)(ViewConfiguration.getJumpTapTimeout() >> 16), -269540655, false, "Billing", null) : cachedArgument))
                    .get(null);
            try {
                final Object[] arguments = new Object[2];
                arguments[1] = n3;
                arguments[0] = argument;
                Object method = MethodCache.lookup(1143852091);
                if (method == null) {
                    final int lookupOffset = 29703 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final int lookupLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21;
                    final char lookupKey = (char)TextUtils.indexOf("", "", 0, 0);
                    final byte zero = (byte)0;
                    final byte minusOne = (byte)(zero - 1);
                    final Object[] nameResult = new Object[1];
                    decodeString(zero, minusOne, (byte)(minusOne + 1), nameResult);
                    method = MethodCache.resolve(lookupOffset, lookupLength, lookupKey, -1423473252, false, (String)nameResult[0],
                            new Class[]{(Class)MethodCache.resolveClass(27918 - TextUtils.indexOf("", '0'),
                            16 - (ViewConfiguration.getScrollBarSize() >> 8), (char)Color.blue(0)), long.class});
                }
                ((Method)method).invoke(target, arguments);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final int finalCounter = CardReaderValidator.counterB;
            CardReaderValidator.counterA = (((finalCounter | 0x5b) << 1) - (finalCounter ^ 0x5b)) % 128;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Optional<DeviceMap> checkRequiredCards() {
        final DeviceState firstState = this.sdkStripe.get(90);
        final DeviceState secondState = this.sdkStripe.get(24356);
        final DeviceState thirdState = this.sdkStripe.get(140);
        if (firstState == null || secondState == null || thirdState == null) {
            return Optional.of(this.terminalBilling.ofError(ErrorCode.CARD_DATA_MISSING));
        }
        firstState.getValue().toHex();
        secondState.getValue().toHex();
        thirdState.getValue().toHex();
        return Optional.empty();
    }

    // Builds a string from the encoded byte table, one step per byte.
    private static void decodeString(final int n, final byte b, final short n2, final Object[] array) {
        int index = b + 4;
        int value = 66 - n * 3;
        final byte[] encodedBytes = CardReaderValidator.encodedBytes;
        final int size = n2 * 3;
        final byte[] decoded = new byte[size + 7];
        final int last = size + 6;
        int position;
        if (encodedBytes == null) {
            position = 0;
            value = value + last + 16;
        }
        else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte)value;
            index++;
            if (position == last) {
                array[0] = new String(decoded, 0);
                return;
            }
            position++;
            value = value + encodedBytes[index] + 16;
        }
    }

    public static void initEncoded() {
        CardReaderValidator.encodedBytes = new byte[0];
        CardReaderValidator.encodedFlag = 126;
    }

    @Override
    public final Object performAssessment() {
        return this.checkRequiredCards();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
