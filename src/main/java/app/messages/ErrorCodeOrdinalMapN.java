/*
 * Maps the ordinal of each listed ErrorCode to a case number from 1 to 22, and builds the table
 * only once, when the class is first initialized. A reader that branches on the number read for a
 * constant gets the same outcome however the enum orders its constants. Constants without an
 * assignment keep 0.
 */
package app.messages;

import be.zallelin.kiosk.data.ErrorCode;

/**
 * Ordinal lookup table used when switching on {@link ErrorCode}.
 */
 public abstract class ErrorCodeOrdinalMapN
 {
 	/**
 	 * Indexed by ErrorCode.ordinal(). Only the reference is final, so a write to any element would
 	 * affect every reader.
 	 */
 	public static final int[] $SwitchMap$be$zallelin$kiosk$data$ErrorCode;

 	static {
 		// The array is as long as the constants known at run time, which keeps every ordinal a
 		// valid index.
 		int[] ordinals = new int[ErrorCode.values().length];
 		// Each assignment fails alone. A NoSuchFieldError for one missing constant is caught and
 		// leaves that slot at 0 without stopping the table. For example, UNKNOWN's slot still
 		// becomes 22.
 		try {
 			ordinals[ErrorCode.NETWORK.ordinal()] = 1;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.OUT_OF_AREA.ordinal()] = 2;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.ADDRESS_NOT_FOUND.ordinal()] = 3;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.NOT_BOOKABLE.ordinal()] = 4;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.QUOTE_EXPIRED.ordinal()] = 5;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.PAYMENT_REQUIRED.ordinal()] = 6;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.PAYMENT_NOT_PAID.ordinal()] = 7;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.ACCOUNT_PIN_INVALID.ordinal()] = 8;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.METHOD_NOT_ALLOWED_HERE.ordinal()] = 9;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.RATE_LIMITED.ordinal()] = 10;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.BOOKING_NOT_FOUND.ordinal()] = 11;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.CANNOT_CANCEL.ordinal()] = 12;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.PROVIDER_UNAVAILABLE.ordinal()] = 13;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.VALIDATION_ERROR.ordinal()] = 14;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.KIOSK_DISABLED.ordinal()] = 15;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.FULLY_BOOKED.ordinal()] = 16;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.ADMIN_PIN_INVALID.ordinal()] = 17;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.INVALID_CODE.ordinal()] = 18;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.CODE_EXPIRED.ordinal()] = 19;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.UNAUTHORIZED.ordinal()] = 20;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.UPSTREAM_ERROR.ordinal()] = 21;
 		} catch (NoSuchFieldError e) {}
 		try {
 			ordinals[ErrorCode.UNKNOWN.ordinal()] = 22;
 		} catch (NoSuchFieldError e) {}
 		// Assigned once, after the last assignment, so that readers see the complete table.
 		$SwitchMap$be$zallelin$kiosk$data$ErrorCode = ordinals;
 	}
 }
