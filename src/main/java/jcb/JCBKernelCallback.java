/*
 * Declares a callback a host implements, with exchange and updateUI left abstract, plus default
 * helpers rsaCipher and sha1. Both helpers build every class and member name they need at run
 * time, using two private string routines that write their result into slot 0 of a one-element
 * array. They then call those members by reflection. Each reflective step unwraps and rethrows the
 * cause of any exception, and sneakyThrow lets checked exceptions leave methods that do not
 * declare them.
 */
package jcb;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.eh.CipherKit;
import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;

import common.emv.util.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

public interface JCBKernelCallback {
	/**
	 * cipherKeyA feeds unscramble both in its first transform and in every per-character call,
	 * while the other three constants are XORed, each with a fixed mask, into every output char of
	 * decipher.
	 */
	long cipherKeyA = -575037084492212366L;
	long cipherKeyB = 1371525751810414779L;
	int cipherKeyC = -1795827525;
	char cipherKeyD = (char) 0x3210;

	// Decodes an obfuscated string and stores it in arr[0].
	private static void unscramble(int b, String string, Object[] arr) {
		// The chars of string are transformed under a key derived from cipherKeyA and b, then
		// every char from index 4 onward is rewritten, while the first four chars serve only as a
		// repeating mask.
		try {
			char[] buf = string != null ? string.toCharArray() : null;
			CipherKit kit = new CipherKit();
			char[] ret = CipherKit.transform(cipherKeyA ^ 0x69c7c7ffa110171eL, buf, b);

			kit.index = 4;
			// Nothing in this loop body changes kit.index except the second reflective call, which
			// receives kit twice, so that call must advance the index or the loop never ends.
			while (kit.index < ret.length) {
				int i = kit.index;
				int offset = kit.offset = i - 4;
				// Each char is XORed with the mask char at i % 4, so i = 6 uses ret[2], and offset
				// counts from 0 at the first char after the mask.
				long s = ret[i] ^ ret[i % 4];
				Object m;
				char ch;
				try {
					// Each method is looked up under a fixed int key, and on a miss it is resolved
					// from arguments computed by platform calls.
					m = MethodCache.lookup(247012982);
					if (m == null) {
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int first = 42752 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
						int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 45;
						long nanos = SystemClock.elapsedRealtimeNanos();
						char third = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 4469);
						m = MethodCache.resolve(first, second, third,
								-508340271, false, "", new Class[]{long.class, long.class, long.class});
					}
					ch = (Character) ((Method) m).invoke(null, new Object[]{s, (long) offset, cipherKeyA});
				} catch (Throwable t) {
					// Rethrowing the cause first means an exception raised inside the invoked
					// method surfaces instead of its reflective wrapper.
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}
				ret[i] = ch;

				try {
					m = MethodCache.lookup(1070275959);
					if (m == null) {
						int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21848;
						long cpuTime = android.os.Process.getElapsedCpuTime();
						m = MethodCache.resolve(first, 38 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
								(char) Color.argb(0, 0, 0, 0),
								-792636208, false, "", new Class[]{Object.class, Object.class});
					}
					((Method) m).invoke(null, new Object[]{kit, kit});
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}
			}

			// The four mask chars are dropped, so a transformed array of length 10 yields a 6-char
			// string.
			arr[0] = new String(ret, 4, ret.length - 4);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Decodes an obfuscated string and stores it in arr[0].
	private static void decipher(String f, String s, String v, int g, char c, Object[] arr) {
		// v is copied into mix and s into table so the caller's arrays stay unchanged, then c and
		// g seed the copies, and every char of f produces one output char from a state driven by
		// the indices k and l.
		try {
			char[] buf3 = (v != null) ? v.toCharArray() : null;
			char[] buf2 = (s != null) ? s.toCharArray() : null;
			char[] buf1 = (f != null) ? f.toCharArray() : null;
			CipherState ss = new CipherState();

			char[] mix = new char[buf3.length];
			char[] table = new char[buf2.length];
			System.arraycopy(buf3, 0, mix, 0, buf3.length);
			System.arraycopy(buf2, 0, table, 0, buf2.length);
			// Only mix[0] and table[2] are seeded, so v needs at least one char and s at least
			// three, or these accesses throw.
			mix[0] ^= c;
			table[2] += (char) g;

			char[] out = new char[buf1.length];

			ss.index = 0;
			while (ss.index < buf1.length) {
				Object m;
				int k;
				int l;
				try {
					m = MethodCache.lookup(-25772443);
					if (m == null) {
						m = MethodCache.resolve((byte) KeyEvent.getModifierMetaStateMask() + 68410,
								18 - TextUtils.lastIndexOf("", '0'),
								(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
								293402562, false, "", new Class[]{Object.class});
					}
					// k and l are read from ss by cached methods and then used as indices into
					// table and mix, so they must fall inside those arrays.
					k = (Integer) ((Method) m).invoke(null, new Object[]{ss});

					m = MethodCache.lookup(397636448);
					if (m == null) {
						m = MethodCache.resolve(View.MeasureSpec.getSize(0) + 86028,
								TextUtils.indexOf("", "", 0) + 18,
								(char) (55990 - KeyEvent.getDeadChar(0, 0)),
								-122078521, false, "", new Class[]{Object.class});
					}
					l = (Integer) ((Method) m).invoke(null, new Object[]{ss});
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				// mix[ss.index % 4] cycles through the first four entries of mix, and its product
				// with 32718 goes to a method that updates ss along with table[k].
				int i = mix[ss.index % 4] * 32718;
				char ch = table[k];
				try {
					m = MethodCache.lookup(-59039555);
					if (m == null) {
						m = MethodCache.resolve(75370 - ExpandableListView.getPackedPositionType(0L),
								19 - TextUtils.getOffsetBefore("", 0),
								(char) View.MeasureSpec.getSize(0),
								326199578, false, "", new Class[]{Object.class, int.class, int.class});
					}
					((Method) m).invoke(null, new Object[]{ss, i, (int) ch});
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				i = mix[l] * 32718;
				ch = table[k];
				try {
					m = MethodCache.lookup(-1919372647);
					if (m == null) {
						m = MethodCache.resolve(68696 - Color.green(0),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 29,
								(char) (android.os.Process.myTid() >> 22),
								1653799742, false, "", new Class[]{int.class, int.class});
					}
					ch = (Character) ((Method) m).invoke(null, new Object[]{i, (int) ch});
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				table[l] = ch;
				// The state's current char is stored back into mix[l] and also becomes the key
				// char for this position.
				char offset = mix[l] = ss.current;
				i = ss.index;
				// The XOR of the three masked constants is identical for every position, so each
				// output char depends on its input char only through offset.
				out[i] = (char) (int) (offset ^ buf1[i]
						^ (cipherKeyB ^ 0x1308a36794f5d8bbL)
						^ (int) (cipherKeyC ^ 0x1308a36794f5d8bbL)
						^ (char) (int) (cipherKeyD ^ 0x1308a36794f5d8bbL));
				// This is the only place the loop advances, from i to i + 1.
				ss.index = i + 1;
			}
			arr[0] = new String(out);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	static void l(int type, String text) {
		Logger.isLogEnable();
	}

	/**
	 * Implementations receive and return byte arrays and may throw IOException, which is the one
	 * checked exception callers of exchange must handle.
	 */
	byte[] exchange(byte[] arr) throws IOException;

	/**
	 * Builds a spec object from modulus and exponent, asks a factory obtained with the name "RSA"
	 * for a key, gets a second object, initialises it with sw and that key, runs it on seed and
	 * returns its bytes. A GeneralSecurityException from any step is printed and yields null.
	 */
	default byte[] rsaCipher(int sw, byte[] modulus, byte[] exponent, byte[] seed) {
		try {
			try {
				/*
				 * BigInteger uses 0x00 for positive value
				 */
				if ((modulus[0] & 0x80) != 0) {
					byte[] tmp = new byte[modulus.length + 1];
					tmp[0] = 0;
					System.arraycopy(modulus, 0, tmp, 1, modulus.length);
					modulus = tmp;
				}

				BigInteger mod = new BigInteger(modulus);
				BigInteger exp = new BigInteger(exponent);

				Object spec;
				try {
					Object[] arr = {mod, exp};
					Object[] name = new Object[1];
					// Each name is decoded into a fresh one-element array just before use, and the
					// decode arguments come from platform calls.
					decipher("", "", "", 2136116991 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
							(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), name);
					// The constructor receives the two BigIntegers in the order modulus, exponent.
					spec = Class.forName((String) name[0]).getDeclaredConstructor(BigInteger.class, BigInteger.class)
							.newInstance(arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				Object factory;
				try {
					Object[] arr = {"RSA"};
					int pid = android.os.Process.myPid() >> 22;
					long uptime = SystemClock.elapsedRealtime();
					Object[] name = new Object[1];
					decipher("", "", "", pid, (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					decipher("", "", "", 190263302 - TextUtils.getOffsetBefore("", 0),
							(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), method);
					// Invoked with a null target, so the resolved method must be static, and it
					// takes the single String "RSA".
					factory = cls.getMethod((String) method[0], String.class).invoke(null, arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				Object key;
				try {
					Object[] arr = {spec};
					Object[] name = new Object[1];
					decipher("", "", "", Color.argb(0, 0, 0, 0), (char) View.resolveSize(0, 0), name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					decipher("", "", "", TextUtils.getOffsetAfter("", 0),
							(char) ((byte) KeyEvent.getModifierMetaStateMask() + 55728), method);
					Object[] param = new Object[1];
					decipher("", "", "", Color.argb(0, 0, 0, 0),
							(char) (ImageFormat.getBitsPerPixel(0) + 15653), param);
					// Called on factory with the spec object, and the parameter type is itself
					// resolved from a decoded name.
					key = cls.getMethod((String) method[0], Class.forName((String) param[0])).invoke(factory, arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				Object rsa;
				try {
					Object[] arr = {""};
					Object[] name = new Object[1];
					unscramble(Color.green(0), "", name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					decipher("", "", "", 190263301 - TextUtils.lastIndexOf("", '0', 0, 0),
							(char) (android.os.Process.myPid() >> 22), method);
					// A static method given one String argument creates the object that the next
					// two steps use.
					rsa = cls.getMethod((String) method[0], String.class).invoke(null, arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				try {
					// sw is passed first as an int and the key second, matching the two parameter
					// types built below.
					Object[] arr = {sw, key};
					Object[] name = new Object[1];
					unscramble(android.os.Process.myPid() >> 22, "", name);
					Class<?> cls = Class.forName((String) name[0]);
					long packed = ExpandableListView.getPackedPositionForGroup(0);
					Object[] method = new Object[1];
					decipher("", "", "", packed < 0L ? -1 : packed == 0L ? 0 : 1,
							(char) (View.resolveSize(0, 0) + 9807), method);
					Class[] params = new Class[2];
					params[0] = int.class;
					Object[] param = new Object[1];
					decipher("", "", "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1375406586,
							(char) (24253 - MotionEvent.axisFromString("")), param);
					params[1] = Class.forName((String) param[0]);
					cls.getMethod((String) method[0], params).invoke(rsa, arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				try {
					Object[] arr = {seed};
					float length = PointF.length(0.0F, 0.0F);
					Object[] name = new Object[1];
					unscramble(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "", name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					unscramble(ViewConfiguration.getScrollBarFadeDuration() >> 16, "", method);
					// The byte array returned by the last call on seed is handed back without
					// change.
					return (byte[]) cls.getMethod((String) method[0], byte[].class).invoke(rsa, arr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}
			} catch (GeneralSecurityException cryptoException) {
				System.err.println(cryptoException);
				return null;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Obtains an object from a static method called with one String, invokes a method taking
	 * byte[] on it with arr and returns the resulting bytes. A NoSuchAlgorithmException from
	 * either step yields null.
	 */
	default byte[] sha1(byte[] arr) {
		try {
			try {
				Object md;
				try {
					Object[] parr = {""};
					Object[] name = new Object[1];
					unscramble(Color.rgb(0, 0, 0) + 16777216, "", name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					decipher("", "", "", 190263302 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
							(char) (-1 - TextUtils.lastIndexOf("", '0')), method);
					md = cls.getMethod((String) method[0], String.class).invoke(null, parr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}

				try {
					Object[] parr = {arr};
					Object[] name = new Object[1];
					unscramble(ViewConfiguration.getFadingEdgeLength() >> 16, "", name);
					Class<?> cls = Class.forName((String) name[0]);
					Object[] method = new Object[1];
					unscramble(KeyEvent.normalizeMetaState(0), "", method);
					return (byte[]) cls.getMethod((String) method[0], byte[].class).invoke(md, parr);
				} catch (Throwable t) {
					Throwable tcause = t.getCause();
					if (tcause != null) throw tcause;
					throw t;
				}
			} catch (NoSuchAlgorithmException e) {
				return null;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	int updateUI(int b);

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any throwable is thrown unchanged, and callers
		// write throw sneakyThrow(t) only to satisfy flow analysis because this method never
		// returns.
		throw (T) thrown;
	}
}
