/*
 * Holds a list of raw byte payloads and renders them as hex strings joined by commas. Payload also
 * carries a shared static counter and a cached elapsed-realtime reading.
 */
package com.s.records;

import android.os.SystemClock;

import com.s.hex.HexEncoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RecordBatch {
	public RecordBatch(@NotNull List<Payload> _payloads) {
		payloads = _payloads;
	}

	public final static class Payload {
		public Payload(@NotNull byte[] _bytes) {
			bytes = _bytes;
		}

		@Override
		@NotNull
		public String toString() {
			return HexEncoder.encode(bytes);
		}

		public final byte[] bytes;

		public static int counter = 0;
		public static int elapsedCache = 0;

		// Reads the elapsed realtime only on every 5612067th call; otherwise returns the cached value.
		public static int nextElapsed() {
			int n = counter;
			int remainder = n % 5612067;
			counter = n + 1;
			// The remainder uses the pre-increment counter, so the clock is read when the counter
			// is 0 and then only when the remainder is zero again.
			if (remainder != 0) return elapsedCache;
			elapsedCache = (int) SystemClock.elapsedRealtime();
			return elapsedCache;
		}
	}

	public final List<Payload> payloads;

	@NotNull
	public String toString() {
		// A limit of -1 means the join is never truncated, so the "..." marker is not used. Each
		// element is rendered as hex through Payload.toString.
		return CollectionsKt.joinToString(payloads, ", ", "", "", -1, "...", null);
	}
}
