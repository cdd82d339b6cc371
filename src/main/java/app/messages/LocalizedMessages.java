/*
 * Declares, as abstract methods, every text a kiosk language must supply: fixed strings, and
 * strings built from a count, time, date, status or field error. A screen can therefore hold one
 * LocalizedMessages and read any text from it. The three concrete error helpers all go through
 * createError, which each subclass implements. They differ only in what they pass to it and what
 * they keep from its result: errorFor and errorText can leave out the detail, while errorMessage
 * passes it and may add support text from callSupport.
 */
package app.messages;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.flow.FieldError;
import be.zallelin.kiosk.i18n.Lang;

import java.time.LocalDate;
import java.util.List;

/**
 * Localized text shown by the kiosk. Each language is one subclass (DutchStrings, EnglishStrings,
 * FrenchStrings, GermanStrings); the texts are named as the screens, the formats and the receipt
 * read them.
 */
public abstract class LocalizedMessages {

	/**
	 * The language a subclass serves; nothing in this class reads it, so it is for callers that
	 * need to tell instances apart.
	 */
	public abstract Lang lang();

	/** Bit 2 of {@code defaults} leaves the message out. */
	public static UserMessage errorFor(final LocalizedMessages msgs, final ErrorCode code, final String message, final int defaults)
	{
		// The mask tests only the value-2 bit and ignores all others: defaults 2 or 3 pass a null
		// message, while defaults 0, 1 or 4 pass message through. The value argument is always
		// null here, and the call goes to the msgs given, not to any fixed instance.
		return msgs.createError(code, (defaults & 2) != 0 ? null : message, null);
	}

	/**
	 * Builds the title and body for an error code. message and value may arrive as null, since
	 * every helper here passes a null value and errorFor and errorText can pass a null message.
	 */
	public abstract UserMessage createError(final ErrorCode code, final String message, final Integer value);

	/**
	 * The error shown to a customer: the text for [code] with the server's [detail], and a way to
	 * reach support when a [supportPhone] is configured.
	 */
	public UserMessage errorMessage(final ErrorCode code, final String supportPhone, final String detail) {
		UserMessage error = createError(code, detail, null);
		// A null phone and an empty phone are treated alike: both return createError's message
		// unchanged, with no support line.
		if (supportPhone == null || supportPhone.isEmpty()) {
			return error;
		}
		// Keeps the title and puts the support text on its own line after the body; a body "Card
		// declined" becomes "Card declined\n" followed by callSupport(supportPhone).
		return new UserMessage(error.getTitle(), error.getBody() + "\n" + callSupport(supportPhone));
	}

	/**
	 * A payment failure in one line: the title for [code], followed by the kiosk's [terminalId]
	 * (support asks for it) when there is one.
	 */
	public String errorText(final ErrorCode code, final String terminalId) {
		// Only the title is used, so no detail is passed to createError and its body is discarded.
		String title = createError(code, null, null).getTitle();
		if (terminalId == null || terminalId.isEmpty()) {
			return title;
		}
		// For a title "Payment failed" and terminalId "K7", this returns "Payment failed (K7)"; a
		// null or empty terminalId returns the bare title.
		return title + " (" + terminalId + ")";
	}

	/** Monday first, seven names. */
	public abstract List<String> dayNames();

	/** January first, twelve names. */
	public abstract List<String> monthNames();
	/**
	 * Every text below is abstract, so each language subclass must return its own wording for
	 * every one, and adding a method here forces all of them to implement it.
	 */
	public abstract String accountHint();
	public abstract String accountTitle();
	public abstract String alternativesHeading();
	public abstract String approvedMessage();
	public abstract String arrivalLabel();
	public abstract String arrivalNowLabel();
	public abstract String asap();
	public abstract String asapLabel();
	public abstract String back();
	public abstract String backDescription();
	public abstract String backLabel();
	public abstract String badgeLabel();
	public abstract String book();
	public abstract String bookNow();
	public abstract String bookNowDetail();
	public abstract String bookNowOrLater();
	public abstract String bookTaxi();
	public abstract String bookingCodeLabel();
	public abstract String busyMessage();
	public abstract String cancelBody();
	public abstract String cancelConfirm();
	public abstract String cancelKeep();
	public abstract String cancelLabel();
	public abstract String cancelTitle();
	public abstract String cardPaymentNotice();
	public abstract String cardQrHint();
	public abstract String cardQrTitle();
	public abstract String cardTapHint();
	public abstract String cardTapTitle();
	public abstract String cashPaymentLabel();
	public abstract String cashPaymentText();
	public abstract String changeDestination();
	public abstract String changeTime();
	public abstract String chooseLanguage();
	public abstract String chooseOtherDate();
	public abstract String confirm();
	public abstract String confirmLabel();
	public abstract String confirmedLabel();
	public abstract String confirmedTitle();
	public abstract String connectionRequiredFooter();
	public abstract String continueLabel();
	public abstract String customerLabel();
	public abstract String declinedMessage();
	public abstract String decreaseLabel();
	public abstract String destination();
	public abstract String destinationLabel();
	public abstract String destinationUnknown();
	public abstract String detailFallback();
	public abstract String detailLabel();
	public abstract String doneLabel();
	public abstract String dropoffLabel();
	public abstract String dropoffUnsetText();
	public abstract String estimatedFareLabel();
	public abstract String estimatedFareNote();
	public abstract String estimatedFareTitle();
	public abstract String estimatedPrice();
	public abstract String estimatedPriceLabel();
	public abstract String favoritesHeading();
	public abstract String findBooking();
	public abstract String findBookingDetail();
	public abstract String fixedFareLabel();
	public abstract String fixedFareTitle();
	public abstract String fixedPrice();
	public abstract String fixedPriceLabel();
	public abstract String fullyBooked();
	public abstract String fullyBookedHb();
	public abstract String genericError();
	public abstract String headline();
	public abstract String hourUpLabel();
	public abstract String idleLeave();
	public abstract String idleMessage();
	public abstract String idleStay();
	public abstract String idleTitle();
	public abstract String inTaxiHint();
	public abstract String inTaxiTitle();
	public abstract String keypadLabel();
	public abstract String loadingQuote();
	public abstract String lookupSubmit();
	public abstract String luggage();
	public abstract String luggageHint();
	public abstract String minuteUpLabel();
	public abstract String next();
	public abstract String nextLabel();
	public abstract String noAlternatives();
	public abstract String noDestination();
	public abstract String noteLabel();
	public abstract String offlineMessage();
	public abstract String offlineTitle();
	public abstract String onAccountLabel();
	public abstract String optionCountHint();
	public abstract String optionCountTitle();
	public abstract String otherDestination();
	public abstract String paidLabel();
	public abstract String paidNote();
	public abstract String passengerDetails();
	public abstract String passengersHint();
	public abstract String passengersLabel();
	public abstract String passengersTitle();
	public abstract String payDriverLabel();
	public abstract String paymentLabel();
	public abstract String pickup();
	public abstract String pickupLabel();
	public abstract String pinTitle();
	public abstract String prebook();
	public abstract String prebookDetail();
	public abstract String printAgainLabel();
	public abstract String processingMessage();
	public abstract String qrContentDescription();
	public abstract String qrPrompt();
	public abstract String receiptTitle();
	public abstract String referenceLabel();
	public abstract String refundedLabel();
	public abstract String refundedNotice();
	public abstract String repeatedErrorPrefix();
	public abstract String restart();
	public abstract String restartBody();
	public abstract String restartCancel();
	public abstract String restartConfirm();
	public abstract String restartLabel();
	public abstract String restartLabelTall();
	public abstract String restartTitle();
	public abstract String retry();
	public abstract String savedTitle();
	public abstract String scanQrLabel();
	public abstract String searchHint();
	public abstract String searchLabel();
	public abstract String serviceUnavailable();
	public abstract String startOver();
	public abstract String subheadline();
	public abstract String title();
	public abstract String todayLabel();
	public abstract String tomorrowLabel();
	public abstract String tripAlreadyConfirmed();
	public abstract String tripTitle();
	public abstract String tryAgainLabel();
	public abstract String unitLabel();
	public abstract String vehicle();

	/**
	 * These texts depend on an argument that is handed over as given, so any plural wording or
	 * number formatting is up to each subclass.
	 */
	public abstract String bags(int count);
	public abstract String callSupport(String phone);
	public abstract String countdownText(String time);
	/**
	 * Takes a date already formatted as text, while dateMeta and dayMonthLabel take a LocalDate
	 * and leave its formatting to the subclass.
	 */
	public abstract String dateLine(String date);
	public abstract String dateMeta(LocalDate date);
	public abstract String dayMonthLabel(LocalDate date);
	public abstract String etaText(int minutes);
	/** Why a passenger field was refused, under the field. */
	public abstract String fieldErrorText(FieldError error);
	public abstract String idleBody(int seconds);
	/**
	 * Both parts arrive as text, and their order and any joining words are left to the subclass.
	 */
	public abstract String joinDayAndTime(String day, String time);
	public abstract String luggageCount(int count);
	public abstract String passengerCount(int count);
	public abstract String passengers(int count);
	public abstract String pay(String amount);
	/** A ride's status as the server names it (booked, dispatched, arrived, ...), for the customer. */
	public abstract String rideStatus(String status);
	/**
	 * Both numbers are passed through unchecked; this class sets no rule on whether current counts
	 * from zero or one.
	 */
	public abstract String stepOf(int current, int total);
	public abstract String taxiLabel(int count);
}
