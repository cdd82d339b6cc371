package com.s.values;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.s.cipher.StringCipher;
import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;

public final class ValueSet {

    private static long cipherKey;

    private static int counter;

    private static int state;

    private final StateId first;

    private final StateId second;

    private final StateId third;

    static {
        state = 1;
        initKey();
        ViewConfiguration.getJumpTapTimeout();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getScrollDefaultDelay();
        state = (counter + 21) % 128;
    }

    public final StateId getThird() {
        int i = counter;
        StateId value = third;
        int next = i + 71;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decrypt(String s, int i, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.decode(cipherKey, chars, i);
            StringCipher.index = 4;
            while (true) {
                int index = StringCipher.index;
                if (index >= decoded.length) {
                    break;
                }
                int offset = StringCipher.offset = index - 4;
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ offset * cipherKey);
                index++;
                StringCipher.index = index;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    public ValueSet() {
        int i = 49 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decrypt("", i, out);
        String key = ((String) out[0]).intern();
        this.first = new StateId(IdGenerator.generate(), key);
        float maxVolume = AudioTrack.getMaxVolume();
        int i1 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] out2 = new Object[1];
        decrypt("", i1, out2);
        String key2 = ((String) out2[0]).intern();
        this.second = new StateId(IdGenerator.generate(), key2);
        int i2 = -TextUtils.lastIndexOf("", '0', 0);
        Object[] out3 = new Object[1];
        decrypt("", i2, out3);
        String key3 = ((String) out3[0]).intern();
        this.third = new StateId(IdGenerator.generate(), key3);
    }

    public static void initKey() {
        cipherKey = -2773844998329171575L;
    }

    public final StateId getFirst() {
        int i = state + 99;
        counter = i % 128;
        if (i % 2 != 0) {
            StateId value = first;
            int i1 = 16 / 0;
            return value;
        }
        return first;
    }

    public final StateId getSecond() {
        int i = counter;
        StateId value = second;
        state = (i + 49) % 128;
        return value;
    }

}
