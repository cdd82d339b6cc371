/*
 * Validates and compares calendar dates whose years fall between 2000 and 2099. Two-digit years,
 * or three packed bytes each holding two decimal digits, are widened to full years. Month and day
 * are then checked against month length and leap years, and the dates are ordered field by field
 * to give 1, -1 or 0. String dates are checked against fixed patterns with strict parsing, and the
 * current date is read from the default Calendar.
 */
package com.s.date;

import com.s.error.DateException;
import numeric.IntOps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class DateUtils {

	public enum DatePattern {

		MMYY("MMyy"), YYMMDD("yyMMdd");

		private String pattern;

		private DatePattern(String pattern) {
			this.pattern = pattern;
		}

		public final String getPattern() {
			return pattern;
		}
	}

	public static boolean isValidMonth(int month) {
		return month > 0 && month <= 12;
	}

	public static boolean isLeapYear(int year) {
		// Gregorian rule: 2000 is a leap year, but 1900 and 2100 are not.
		return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
	}

	public static boolean isValidDay30(int date) {
		return date > 0 && date <= 30;
	}

	public static boolean isValidDay31(int date) {
		return date > 0 && date <= 31;
	}

	public static boolean isValidYear(int year) {
		// The range matches the two-digit year fields that compareDates widens by adding 2000.
		return year >= 2000 && year <= 2099;
	}

	public static byte compareEncodedDates(byte[] date1, byte[] date2) throws DateException {
		if (date1 == null || date2 == null || date1.length != 3 || date2.length != 3) {
			throw new DateException("Invalid dates");
		}
		// Bytes are signed, so values above 0x7F come out negative here; masking after the shift
		// below discards the sign extension.
		int year1 = date1[0];
		int month1 = date1[1];
		int date11 = date1[2];
		int year2 = date2[0];
		int month2 = date2[1];
		int date22 = date2[2];

		// Each byte holds two decimal digits, one per nibble
		year1 = (year1 >> 4 & 0x0f) * 10 + (year1 & 0x0f);
		// For example, 0x24 gives 2*10+4 = 24, so {0x24, 0x03, 0x15} decodes to year 24, month 3,
		// day 15.
		month1 = (month1 >> 4 & 0x0f) * 10 + (month1 & 0x0f);
		date11 = (date11 >> 4 & 0x0f) * 10 + (date11 & 0x0f);
		year2 = (year2 >> 4 & 0x0f) * 10 + (year2 & 0x0f);
		month2 = (month2 >> 4 & 0x0f) * 10 + (month2 & 0x0f);
		date22 = (date22 >> 4 & 0x0f) * 10 + (date22 & 0x0f);

		return compareDates(year1, month1, date11, year2, month2, date22);
	}

	public static boolean isValidDayOfMonth(int year, int month, int day) {
		// Every month other than February and the listed ones, including out-of-range values,
		// falls to the 30-day branch, so isValidDate checks the month range separately.
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			if (isValidDay31(day)) {
				return true;
			}
		} else if (month == 2) {
			return isValidFebruaryDay(day, year);
		} else {
			if (isValidDay30(day)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isValidDate(int year, int month, int day) {
		return isValidYear(year) && isValidMonth(month) && isValidDayOfMonth(year, month, day);
	}

	public static boolean isValidFebruaryDay(int day, int year) {
		if (isLeapYear(year)) {
			return day > 0 && day <= 29;
		}
		return day > 0 && day <= 28;
	}

	public static byte compareDates(int pYear, int pMonth, int pDate, int year, int month, int date) throws DateException {
		// Both years are two-digit offsets, so 24 becomes 2024; anything outside 0–99 fails
		// isValidYear and throws.
		int currentYear = pYear + 2000;
		int targetYear = year + 2000;

		if (!isValidDate(currentYear, pMonth, pDate) || !isValidDate(targetYear, month, date)) {
			throw new DateException("Invalid Date provided for comparison");
		}

		// Order is year, then month, then day; the result is 1 when the first date is later.
		if (currentYear > targetYear) {
			return 1;
		}
		if (currentYear < targetYear) {
			return -1;
		}
		if (pMonth > month) {
			return 1;
		}
		if (pMonth < month) {
			return -1;
		}
		if (pDate > date) {
			return 1;
		}
		if (pDate < date) {
			return -1;
		}
		return 0;
	}
	

	public static boolean isValidDate(String date, DatePattern pattern) throws ParseException, DateException {
		if (date == null || pattern == null) {
			throw new DateException("Date is Null");
		}
		DateFormat formatter = new SimpleDateFormat(pattern.getPattern());
		// Strict parsing rejects values such as month 13 instead of rolling them over into the
		// next year.
		formatter.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		// Parsing can stop before the end, so the index check rejects trailing text such as
		// "0324x" against MMyy; the method never returns false and only throws.
		if (formatter.parse(date, position) == null || position.getIndex() != date.length()) {
			throw new ParseException("Unparseable date: " + date, position.getErrorIndex() >= 0 ? position.getErrorIndex() : position.getIndex());
		}
		return true;
	}

	public static byte[] currentDateBcd() throws DateException {
		Calendar cal = Calendar.getInstance();
		// Years before 2000 give a negative offset, which is rejected below.
		int year = cal.get(Calendar.YEAR) - 2000;
		if (year < 0) {
			throw new DateException(" Year < 0");
		}
		// Calendar months start at 0, so January becomes 1.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return ByteConverter.toBytes(IntOps.combine(month, 100, year * 10000, day));
	}

}
