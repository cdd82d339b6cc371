/*
 * Generates a mono 16-bit PCM sine tone at the device's output sample rate, which is read once in
 * the constructor. generate takes a raw kotlin Duration value, a frequency in Hz and a volume in
 * [0, 1]. It fills a byte buffer with samples and returns the buffer, together with its
 * AudioFormat and the duration, as a Tone.
 */
package com.s.hu;

import android.media.AudioFormat;
import android.media.AudioManager;

import kotlin.time.Duration;

import org.jetbrains.annotations.NotNull;

public final class SineToneSource implements ToneSource {

    private final int sampleRate;

    public SineToneSource(@NotNull AudioManager audioManager) {

        final String property = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        // Integer.parseInt throws NumberFormatException if the property is present but not
        // numeric.
        final Integer parsedRate = property != null ? Integer.parseInt(property) : null;

        // A missing or zero sample rate falls back to 44100 Hz.
        Integer rate = null;

        if (parsedRate == null || parsedRate != 0){
            rate = parsedRate;
        }

        this.sampleRate = rate != null ? rate : 44100;
    }

    // region [-- ToneSource --]
    @NotNull
    @Override
    public Tone generate(long rollout, double price, float stubResolved) {

        boolean isProductId = 0 <= stubResolved && stubResolved <= 1;

        if (!isProductId) {
            throw new IllegalArgumentException("Volume must be between 0 and 1");
        }

        // Duration.inWholeMilliseconds on the raw value: its JVM name (getInWholeMilliseconds-impl) is not a Java identifier.
        long varLet;
        try {
            varLet = (Long) Duration.class.getMethod("getInWholeMilliseconds-impl", long.class).invoke(null, rollout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // Samples = milliseconds × rate / 1000, truncated; for example, 500 ms at 48000 Hz gives
        // 24000 samples, which take 48000 bytes in the buffer.
        final int sampleCount = (int) (varLet * sampleRate / 1000.0F);
        final byte[] buffer = new byte[sampleCount * 2];

        int bufferIndex = 0;

        for (int i = 0; i < sampleCount; i++) {

            // price acts as the frequency: each sample advances the phase by 2π × price /
            // sampleRate.
            final double angle = 2.0 * Math.PI * i * (price / sampleRate);
            // Volume scales the full 16-bit peak; at volume 0.5 the peak is 32767 × 0.5 = 16383.5,
            // truncated to 16383.
            final short sample = (short) (Math.sin(angle) * 32767 * stubResolved);

            // Low byte first, then high byte, giving little-endian 16-bit samples.
            buffer[bufferIndex++] = (byte) (sample & 0x00FF);
            buffer[bufferIndex++] = (byte) ((sample & 0xFF00) >>> 8);
        }

        final AudioFormat builder = new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .build();

        // The Tone is given the raw Duration value, not the truncated millisecond count.
        return new Tone(builder, rollout, buffer, null);
    }
    // endregion
}
