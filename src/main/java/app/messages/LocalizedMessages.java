package app.messages;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.i18n.Lang;

import java.util.List;

/**
 * Localized text shown by the kiosk.
 */
public abstract class LocalizedMessages {

	/**
	 * Each subclass fixes one Lang here; the texts it returns are read alongside this value.
	 */
	public abstract Lang lang();

	public abstract String k();

	public abstract String l();

	public abstract String m();

	public abstract String n();

	public abstract String o();

	public abstract String p();

	public abstract String q();

	public abstract String r();

	public abstract String s();

	public abstract String t();

	public abstract String u();

	public abstract String v();

	public abstract String w();

	public abstract String x();

	public abstract String y();

	public abstract String z();

	public abstract String A();

	public abstract String B();

	public abstract String C();

	public abstract String D();

	public abstract String E();

	public abstract String F();

	public abstract String G();

	public abstract String H();

	public abstract String I();

	public abstract String J();

	public abstract String K();

	public abstract String L();

	public abstract String M();

	public abstract String N();

	public abstract String O();

	public abstract String P();

	public abstract String Q();

	public abstract String R();

	public abstract String S();

	public abstract String T();

	public abstract String U();

	public abstract String V();

	public abstract String W();

	public abstract String X();

	public abstract String Y();

	public abstract String Z();

	public abstract String a0();

	public abstract String b0();

	public abstract String c0();

	public abstract String d0();

	public abstract String e0();

	public abstract String f0();

	public abstract String g0();

	public abstract String h0();

	public abstract String i0();

	public abstract String j0();

	public abstract String k0();

	public abstract String l0();

	public abstract String m0();

	public abstract String n0();

	public abstract String o0();

	public abstract String p0();

	public abstract String q0();

	public abstract String r0();

	public abstract String s0();

	public abstract String t0();

	public abstract String u0();

	public abstract String v0();

	public abstract String w0();

	public abstract String x0();

	public abstract String z0();

	public abstract String A0();

	public abstract String B0();

	public abstract String C0();

	public abstract String D0();

	public abstract String E0();

	public abstract String F0();

	public abstract String G0();

	public abstract String H0();

	public abstract String I0();

	/**
	 * J0, K0, J2 and I2 return a raw List. No element type is fixed here, so callers cast what
	 * they read and the compiler cannot check it.
	 */
	public abstract List J0();

	public abstract List K0();

	public abstract String L0();

	public abstract String M0();

	public abstract String N0();

	public abstract String O0();

	public abstract String P0();

	public abstract String Q0();

	public abstract String R0();

	public abstract String S0();

	public abstract String T0();

	public abstract String U0();

	public abstract String V0();

	public abstract String W0();

	public abstract String X0();

	public abstract String Y0();

	public abstract String Z0();

	public abstract String a1();

	public abstract String b1();

	public abstract String c1();

	public abstract String d1();

	public abstract String e1();

	public abstract String f1();

	public abstract String g1();

	public abstract String h1();

	public abstract String i1();

	public abstract String j1();

	public abstract String k1();

	public abstract String l1();

	public abstract String m1();

	public abstract String n1();

	public abstract String o1();

	public abstract String p1();

	public abstract String q1();

	public abstract String r1();

	public abstract String s1();

	public abstract String t1();

	public abstract String u1();

	public abstract String v1();

	public abstract String w1();

	public abstract String x1();

	public abstract String y1();

	public abstract String z1();

	public abstract String A1();

	public abstract String B1();

	public abstract String C1();

	public abstract String D1();

	public abstract String E1();

	public abstract String F1();

	public abstract String G1();

	public abstract String H1();

	public abstract String I1();

	public abstract String J1();

	public abstract List J2();

	public abstract String K1();

	public abstract String K2();

	public abstract String L1();

	public abstract String L2();

	public abstract String M1();

	public abstract String M2();

	public abstract String N1();

	public abstract String N2();

	public abstract String O1();

	public abstract String O2();

	public abstract String P1();

	public abstract String P2();

	public abstract String Q1();

	public abstract String Q2();

	public abstract String R1();

	public abstract String S1();

	public abstract String T1();

	public abstract String U1();

	public abstract String V1();

	public abstract String W1();

	public abstract String X1();

	public abstract String Y1();

	public abstract String Z1();

	public abstract String a2();

	public abstract String b2();

	public abstract String c2();

	public abstract String d2();

	public abstract String e2();

	public abstract String f2();

	public abstract String g2();

	public abstract String h2();

	public abstract String i2();

	public abstract String j2();

	public abstract String k2();

	public abstract String l2();

	public abstract String m2();

	public abstract String n2();

	public abstract String o2();

	public abstract String p2();

	public abstract String q2();

	public abstract String r2();

	public abstract String s2();

	public abstract String t2();

	public abstract String u2();

	public abstract String v2();

	public abstract String w2();

	public abstract String x2();

	public abstract String y2();

	public abstract String z2();

	public abstract String A2();

	public abstract String B2();

	public abstract String C2();

	public abstract String D2();

	public abstract String E2();

	public abstract String F2();

	public abstract String G2();

	public abstract String H2();

	public abstract List I2();

	/** Bit 2 of {@code defaults} leaves the message out. */
	public static UserMessage errorFor(final LocalizedMessages msgs, final ErrorCode code, final String message, final int defaults)
	{
		// Only the bit with value 2 is tested and other bits are ignored. With defaults 2 or 3 the
		// message is dropped; with 0 or 1 it is kept. The value passed on is always null, and a
		// null message stays null either way.
		return msgs.createError(code, (defaults & 2) != 0 ? null : message, null);
	}

	/**
	 * Through errorFor this receives a message that may be null and a value that is always null,
	 * so implementations must accept both.
	 */
	public abstract UserMessage createError(final ErrorCode code, final String message, final Integer value);

	public abstract String a(String text);

	public abstract String d(String text);

	/**
	 * b and c take boxed Integer, so null can reach an implementation. f, i, j and the later int
	 * parameters cannot carry null.
	 */
	public abstract String b(Integer value);

	public abstract String c(Integer first, Integer second);

	public abstract String e(String first, String second);

	public abstract String f(int value);

        public abstract String i(int value);

        public abstract String j(int value);

	public abstract String R2(int availableCount);

        public abstract String S2(int fixedTripIt);

        public abstract String T2(int maxTimeWait);

        public abstract String U2(String timeWait);

        public abstract String V2(int max, int current);

        public abstract String W2(String dropoff);

	public abstract String X2(int position, String addressOpt);

        public abstract String Y2(String postcode);
}
