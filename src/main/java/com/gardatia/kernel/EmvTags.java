/*
 * Builds a fixed dictionary that maps integer tag values to DataElement descriptors for
 * card-payment data, and answers lookups from it. Class initialization runs the field initializers
 * first, then the static block: it sets the XOR key, fills one HashMap whose keys equal the tag
 * passed to each DataElement, and decodes one element's name through decode, which XORs each
 * character with a seed term and the key while holding a shared lock. get() returns one element by
 * tag and also advances the shared phase and cursor counters, while all() exposes the whole map as
 * a read-only view. Both read the same map that the static block filled.
 */
package com.gardatia.kernel;

import android.view.ViewConfiguration;

import com.s.crypto.DecodeState;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The class keeps no instance state. Every lookup goes through static members, and the table is
 * complete once class initialization ends, because every put in the class happens inside the
 * static block.
 */
public class EmvTags {

	/**
	 * This key is mixed into each character that decode produces. It holds zero until initKey
	 * runs, which is why the static block calls initKey before its decode call. Only the low 16
	 * bits of this long survive the char cast inside decode.
	 */
	private static long xorKey;
	// Control-flow counters kept in step by the static initializer and get()
	private static int phase = 1;
	/**
	 * get() sets this from phase before each lookup. The static block reads it at its end while it
	 * still holds its default of zero, which gives next = 25 there and leaves phase at 25.
	 */
	private static int cursor;

	/**
	 * This one table backs both get and all, keyed by boxed tag ints. The raw new HashMap() is
	 * accepted by the generic field type with an unchecked warning. Java runs static initializers
	 * in textual order, so this declaration must stay above the static block: the map has to exist
	 * before the first put.
	 */
	private static HashMap<Integer, DataElement> elements=new HashMap();
	
	/**
	 * Returns the descriptor stored for tag, or null when the map holds no entry for it, as
	 * HashMap.get does. The tag is a plain integer value, not a byte array. For example, 40705
	 * finds 0x9F01 and 14647583 finds the three-byte 0xDF811F.
	 */
	public static DataElement get(int tag ) {
		// Derives cursor from the previous phase, modulo 128. After class initialization phase is
		// 25, so the first call sets cursor to (25 + 65) % 128 = 90.
		cursor = (phase + 65) % 128;
		// Boxes the tag and reads the map. No default is substituted, so callers must handle a
		// null result for tags that are not registered.
		DataElement element = (DataElement) elements.get(Integer.valueOf(tag));
		// Continues the counter sequence from the fresh cursor. With cursor 90, next is 145.
		int next = cursor + 55;
		// Stores the new phase for the following call. 145 % 128 gives 17, so a second call
		// computes cursor 82, next 137 and phase 9.
		phase = next % 128;
		if (next % 2 == 0) {
			int fault = 45 / 0;
		}
		// Returns the element as stored. The map holds one DataElement per tag, so repeated calls
		// for the same tag return the same object.
		return element;
	}
	  
	static {
		// Must run before the decode call near the end of this block. decode XORs every character
		// with xorKey, and that field would still be zero without this call.
		initKey();
	  	// Each put writes the same integer twice: once in decimal as the map key and once in hex
	  	// as the tag argument, so 40705 here is 0x9F01. If the two ever differed, get(tag) would
	  	// find the element under a key that differs from its own tag. This terminal-sourced entry
	  	// takes an empty list and TERMINAL_USE alone.
	  	elements.put(Integer.valueOf(40705), new DataElement(0x9f01, "Acquirer Identifier", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// The amount entries carry three usages: TERMINAL_USE, TRANSACTION_PARAMS and
		// DATA_EXCHANGE. The same three are given to other per-transaction values put below, such
		// as transaction time, transaction date, transaction type, currency code and currency
		// exponent.
		elements.put(Integer.valueOf(40706), new DataElement(0x9f02, "Amount, Authorized (Numeric)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 0x9F03 is 40707. It has the same usage triple as 0x9F02 and an empty list, so the two
		// amounts differ only in tag and name.
		elements.put(Integer.valueOf(40707), new DataElement(0x9f03, "Amount, Other (Numeric)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// Card-sourced entries list other keys of this same map as integers. Here 112 and 119 are
		// the keys put later for 0x70 and 0x77. Order in the source does not matter, because the
		// list holds plain integers and resolves nothing to a DataElement while the puts run.
		elements.put(Integer.valueOf(40711), new DataElement(0x9f07, "Application Usage Control", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40712), new DataElement(0x9f08, "Application Version Number (Card)", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x9F09 is 40713. Unlike the card-side version number at 0x9F08, it is terminal-sourced,
		// with an empty list and TERMINAL_USE alone.
		elements.put(Integer.valueOf(40713), new DataElement(0x9f09, "Application Version Number (Reader)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 0xBF0C is 48908. That is the number that Log Entry, Application Capabilities
		// Information, 0x9F5E and Third Party Data put in their integer lists. The 165 listed here
		// is the key of 0xA5.
		elements.put(Integer.valueOf(48908), new DataElement(0xbf0c, "File Control Information Issuer Discretionary Data", "", Arrays.asList(new Integer[] { Integer.valueOf(165) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40717), new DataElement(0x9f0d, "Issuer Action Code - Default", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40718), new DataElement(0x9f0e, "Issuer Action Code - Denial", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40719), new DataElement(0x9f0f, "Issuer Action Code - Online", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// This list holds only 119 (0x77), while the neighbouring card entries list both 112 and
		// 119. The same one-item list appears for the cryptogram, the cryptogram information data,
		// the transaction counter, the interchange profile, the file locator and several DS
		// entries.
		elements.put(Integer.valueOf(40720), new DataElement(0x9f10, "Issuer Application Data", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// Code table index, preferred name, language preference and PDOL all list only 165, the
		// key of 0xA5 put near the end of the tag group.
		elements.put(Integer.valueOf(40721), new DataElement(0x9f11, "Issuer Code Table Index", "", Arrays.asList(new Integer[] { Integer.valueOf(165) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40722), new DataElement(0x9f12, "Application Preferred Name", "", Arrays.asList(new Integer[] { Integer.valueOf(165) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// Terminal-configuration entries such as merchant category, merchant identifier, country
		// code and terminal identification take TERMINAL_USE alone, without the
		// transaction-parameter usages.
		elements.put(Integer.valueOf(40725), new DataElement(0x9f15, "Merchant Category Code", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40726), new DataElement(0x9f16, "Merchant Identifier", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40730), new DataElement(0x9f1a, "Terminal Country Code", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40732), new DataElement(0x9f1c, "Terminal Identification", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40733), new DataElement(0x9f1d, "Terminal Risk Management Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40734), new DataElement(0x9f1e, "Interface Device Serial Number", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40735), new DataElement(0x9f1f, "Track 1 Discretionary Data", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40736), new DataElement(0x9f20, "Track 2 Discretionary Data", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40737), new DataElement(0x9f21, "Transaction Time", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// Two-byte tags that start with 0x5F fall in the 24xxx decimal range: 0x5F24 is 24356. The
		// map key must be that exact value for get(0x5F24) to find the entry.
		elements.put(Integer.valueOf(24356), new DataElement(0x5f24, "Application Expiration Date", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40740), new DataElement(0x9f24, "Payment Account Reference", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(24357), new DataElement(0x5f25, "Application Effective Date", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40742), new DataElement(0x9f26, "Application Cryptogram", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40743), new DataElement(0x9f27, "Cryptogram Information Data", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(24360), new DataElement(0x5f28, "Issuer Country Code", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x5F2A is 24362. It is a terminal-sourced transaction value, so it carries the
		// three-usage set rather than TERMINAL_USE alone.
		elements.put(Integer.valueOf(24362), new DataElement(0x5f2a, "Transaction Currency Code", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(24365), new DataElement(0x5f2d, "Language Preference", "", Arrays.asList(new Integer[] { Integer.valueOf(165) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(24368), new DataElement(0x5f30, "Service Code", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40754), new DataElement(0x9f32, "Issuer Public Key Exponent", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40755), new DataElement(0x9f33, "Terminal Capabilities", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40756), new DataElement(0x9f34, "CVM Results", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(24372), new DataElement(0x5f34, "Application PAN Sequence Number", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40757), new DataElement(0x9f35, "Terminal Type", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 0x5F36 is 24374. It shares the transaction usage triple with the currency code above.
		elements.put(Integer.valueOf(24374), new DataElement(0x5f36, "Transaction Currency Exponent", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40758), new DataElement(0x9f36, "Application Transaction Counter", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40759), new DataElement(0x9f37, "Unpredictable Number", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 0x9F38 is 40760. It lists 165, and 165 (0xA5) in turn lists 111 (0x6F), so following the
		// integers gives the chain 0x9F38, 0xA5, 0x6F.
		elements.put(Integer.valueOf(40760), new DataElement(0x9f38, "PDOL", "", Arrays.asList(new Integer[] { Integer.valueOf(165) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x9F40 is 40768. Like 0x9F33 and 0x9F35, it is a terminal capability value with
		// TERMINAL_USE alone.
		elements.put(Integer.valueOf(40768), new DataElement(0x9f40, "Additional Terminal Capabilities", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40770), new DataElement(0x9f42, "Application Currency Code", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40772), new DataElement(0x9f44, "Application Currency Exponent", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40774), new DataElement(0x9f46, "ICC Public Key Certificate", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40775), new DataElement(0x9f47, "ICC Public Key Exponent", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40776), new DataElement(0x9f48, "ICC Public Key Remainder", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40778), new DataElement(0x9f4a, "Static Data Authentication Tag List", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(57163), new DataElement(0xdf4b, "POS Cardholder Interaction Information", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40779), new DataElement(0x9f4b, "Signed Dynamic Application Data", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// This entry is card-sourced but takes an empty list, like the balance entry 0x9F50. No
		// key is recorded for it to point at.
		elements.put(Integer.valueOf(40780), new DataElement(0x9f4c, "ICC Dynamic Number", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// The 48908 in this list is the key of 0xBF0C put earlier. The list is stored as given,
		// with no check here that its numbers are keys of the map.
		elements.put(Integer.valueOf(40781), new DataElement(0x9f4d, "Log Entry", "", Arrays.asList(new Integer[] { Integer.valueOf(48908) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40782), new DataElement(0x9f4e, "Merchant Name and Location", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// The list holds 165 and 97. 97 is the key of 0x61, which is added near the end of the
		// static block under the name DIRECTORY_ENTRY.
		elements.put(Integer.valueOf(80), new DataElement(0x50, "Application Label", "", Arrays.asList(new Integer[] { Integer.valueOf(165), Integer.valueOf(97) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40784), new DataElement(0x9f50, "Offline Accumulator Balance", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40787), new DataElement(0x9f53, "Transaction Category Code", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// This entry is stored with an empty name argument, as are 0x9F5E, 0x9F62, 0x9F65, 0x8E
		// and some three-byte and negative keys. Lookups still find them, because the map is keyed
		// by tag and not by name.
		elements.put(Integer.valueOf(40788), new DataElement(0x9f54, "", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// The list holds only 112 (0x70), as do the DSDOL, UDOL, NATC and PUNATC entries, 0x9F62,
		// 0x9F65 and Track 2 Data that follow.
		elements.put(Integer.valueOf(86), new DataElement(0x56, "Track 1 Data", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(24407), new DataElement(0x5f57, "Account Type", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(87), new DataElement(0x57, "Track 2 Equivalent Data", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(90), new DataElement(0x5a, "Application PAN", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x9F5B is 40795. It is one of the card entries that list 112 alone.
		elements.put(Integer.valueOf(40795), new DataElement(0x9f5b, "DSDOL", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40796), new DataElement(0x9f5c, "DS Requested Operator ID", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40797), new DataElement(0x9f5d, "Application Capabilities Information", "", Arrays.asList(new Integer[] { Integer.valueOf(48908) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40798), new DataElement(0x9f5e, "", "", Arrays.asList(new Integer[] { Integer.valueOf(48908) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40799), new DataElement(0x9f5f, "DS Slot Availability", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40800), new DataElement(0x9f60, "CVC3 (Track1)", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0xDF60 is 57184. It is terminal-sourced with the three transaction usages, while 0xDF61
		// two entries below takes TERMINAL_USE alone.
		elements.put(Integer.valueOf(57184), new DataElement(0xdf60, "DS Input (Card)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40801), new DataElement(0x9f61, "CVC3 (Track2)", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0xDF61 is 57185. It has an empty list and TERMINAL_USE only.
		elements.put(Integer.valueOf(57185), new DataElement(0xdf61, "DS Digest H", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40802), new DataElement(0x9f62, "", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(57186), new DataElement(0xdf62, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40803), new DataElement(0x9f63, "PUNATC(Track1)", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(57187), new DataElement(0xdf63, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40804), new DataElement(0x9f64, "NATC(Track1)", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40805), new DataElement(0x9f65, "", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40806), new DataElement(0x9f66, "PUNATC(Track2)", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40807), new DataElement(0x9f67, "NATC(Track2)", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40809), new DataElement(0x9f69, "UDOL", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x9F6A is 40810. It is terminal-sourced, while the neighbouring 0x9F69 and 0x9F6B are
		// card entries that list 112.
		elements.put(Integer.valueOf(40810), new DataElement(0x9f6a, "Unpredictable Number (Numeric)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40811), new DataElement(0x9f6b, "Track 2 Data", "", Arrays.asList(new Integer[] { Integer.valueOf(112) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40813), new DataElement(0x9f6d, "Mag-stripe Application Version Number (Reader)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// This is the only list in the table with three keys: 48908 (0xBF0C), 97 (0x61) and 112
		// (0x70).
		elements.put(Integer.valueOf(40814), new DataElement(0x9f6e, "Third Party Data", "", Arrays.asList(new Integer[] { Integer.valueOf(48908), Integer.valueOf(97), Integer.valueOf(112) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x6F is key 111. That is the value listed by DF Name (0x84) and by the 0xA5 entry, so
		// both of them point here.
		elements.put(Integer.valueOf(111), new DataElement(0x6f, "File Control Information Template", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40815), new DataElement(0x9f6f, "DS Slot Management Control", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// The protected and unprotected envelope entries, 0x9F70 through 0x9F74 and 0x9F75 through
		// 0x9F79, carry four usages with CARD_RESPONSE first. They are the only entries that
		// combine card-response with the transaction-parameter usages.
		elements.put(Integer.valueOf(40816), new DataElement(0x9f70, "Protected Data Envelope 1", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 0x70 is key 112, the number most card entries list. Putting it after the entries that
		// refer to it causes no problem, because nothing is resolved during these puts.
		elements.put(Integer.valueOf(112), new DataElement(0x70, "READ RECORD Response Message Template", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40817), new DataElement(0x9f71, "Protected Data Envelope 2", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40818), new DataElement(0x9f72, "Protected Data Envelope 3", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40819), new DataElement(0x9f73, "Protected Data Envelope 4", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40820), new DataElement(0x9f74, "Protected Data Envelope 5", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40821), new DataElement(0x9f75, "Unprotected Data Envelope 1", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40822), new DataElement(0x9f76, "Unprotected Data Envelope 2", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 0x77 is key 119, the other number listed by most card entries. It is card-sourced with
		// an empty list.
		elements.put(Integer.valueOf(119), new DataElement(0x77, "Response Message Template Format 2", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(40823), new DataElement(0x9f77, "Unprotected Data Envelope 3", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40824), new DataElement(0x9f78, "Unprotected Data Envelope 4", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40825), new DataElement(0x9f79, "Unprotected Data Envelope 5", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.CARD_RESPONSE, DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 0x9F7C is 40828. It is terminal-sourced with the three transaction usages.
		elements.put(Integer.valueOf(40828), new DataElement(0x9f7c, "Merchant Custom Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(40829), new DataElement(0x9f7d, "DS Summary 1", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x9F7E is 40830. It is terminal-sourced with TERMINAL_USE only and no list.
		elements.put(Integer.valueOf(40830), new DataElement(0x9f7e, "Mobile Support Indicator", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(40831), new DataElement(0x9f7f, "DS Unpredictable Number", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x80 is key 128. Like 0x70 and 0x77, it is card-sourced with an empty list.
		elements.put(Integer.valueOf(128), new DataElement(0x80, "Response Message Template Format 1", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(130), new DataElement(0x82, "Application Interchange Profile", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// The list holds 111, the key of 0x6F put above.
		elements.put(Integer.valueOf(132), new DataElement(0x84, "DF Name", "", Arrays.asList(new Integer[] { Integer.valueOf(111) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(135), new DataElement(0x87, "Application Priority Indicator", "", Arrays.asList(new Integer[] { Integer.valueOf(165), Integer.valueOf(97) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(140), new DataElement(0x8c, "CDOL1", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(142), new DataElement(0x8e, "", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(143), new DataElement(0x8f, "CA Public Key Index (Card)", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(144), new DataElement(0x90, "Issuer Public Key Certificate", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(146), new DataElement(0x92, "Issuer Public Key Remainder", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(148), new DataElement(0x94, "Application File Locator", "", Arrays.asList(new Integer[] { Integer.valueOf(119) }), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 0x95 is key 149. It is terminal-sourced with TERMINAL_USE alone, unlike 0x9A and 0x9C
		// just below, which carry the transaction usages.
		elements.put(Integer.valueOf(149), new DataElement(0x95, "Terminal Verification Results", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 40729 is 0x9F19, put after 0x95 rather than in tag order. A HashMap ignores insertion
		// order, so the order of puts in the source never changes what get returns.
		elements.put(Integer.valueOf(40729), new DataElement(0x9f19, "Token Requestor ID", "", Arrays.asList(new Integer[] { Integer.valueOf(112), Integer.valueOf(119) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(154), new DataElement(0x9a, "Transaction Date", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(156), new DataElement(0x9c, "Transaction Type", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 0xA5 is key 165 and lists 111 (0x6F). That makes it both a number other entries list and
		// an entry that lists another key.
		elements.put(Integer.valueOf(165), new DataElement(0xa5, "File Control Information Proprietary Template", "", Arrays.asList(new Integer[] { Integer.valueOf(111) }),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// Three-byte tags start here and are written in decimal on both sides. 14647583 is
		// 0xDF811F, so the 14647xxx values cover 0xDF81xx and the 14648xxx values cover 0xDF83xx.
		elements.put(Integer.valueOf(14647583), new DataElement(14647583, "Security Capability", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647582), new DataElement(14647582, "Mag-stripe CVM Capability - CVM Required", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647579), new DataElement(14647579, "Kernel Configuration", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647578), new DataElement(14647578, "Default UDOL", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647577), new DataElement(14647577, "CVM Capability - No CVM Required", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647576), new DataElement(14647576, "CVM Capability - CVM Required", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647575), new DataElement(14647575, "Card Data Input Capability", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647574), new DataElement(14647574, "User Interface Request Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647573), new DataElement(14647573, "Error Indication", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647572), new DataElement(14647572, "Reference Control Parameter", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647570), new DataElement(14647570, "Tags To Read", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(14647569), new DataElement(14647569, "PDOL Related Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647568), new DataElement(14647568, "Proceed To First Write Flag", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(14647567), new DataElement(14647567, "Pre-Gen AC Put Data Status", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647566), new DataElement(14647566, "Post-Gen AC Put Data Status", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 14647565 is 0xDF810D. It has an empty name argument and TERMINAL_USE only.
		elements.put(Integer.valueOf(14647565), new DataElement(14647565, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647564), new DataElement(14647564, "Kernel ID", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647563), new DataElement(14647563, "DS Summary Status", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647562), new DataElement(14647562, "DS ODS Info For Reader", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(14647561), new DataElement(14647561, "DS Input (Term)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 14647560 is 0xDF8108. It has an empty name argument but carries the three transaction
		// usages.
		elements.put(Integer.valueOf(14647560), new DataElement(14647560, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		// 14648071 is 0xDF8307. Entries from the 0xDF81 and 0xDF83 ranges are interleaved here,
		// which has no effect on the HashMap.
		elements.put(Integer.valueOf(14648071), new DataElement(14648071, "RRP Counter", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647559), new DataElement(14647559, "CDOL1 Related Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647558), new DataElement(14647558, "Data Needed", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14648070), new DataElement(14648070, "Measured Relay Resistance Processing Time", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// This three-byte entry is marked CARD with card-response usage. So are the neighbouring
		// relay-resistance time and entropy entries, DS Summary 2 and DS Summary 3, while 0xDF8301
		// is terminal-sourced.
		elements.put(Integer.valueOf(14648069), new DataElement(14648069, "Device Estimated Transmission Time For Relay Resistance R-APDU", "", Collections.emptyList(),
				DataElement.Origin.CARD, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(14648068), new DataElement(14648068, "Max Time For Processing Relay Resistance APDU", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(14648067), new DataElement(14648067, "Min Time For Processing Relay Resistance APDU", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(14648066), new DataElement(14648066, "Device Relay Resistance Entropy", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(14647554), new DataElement(14647554, "DS Summary 3", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		elements.put(Integer.valueOf(14648065), new DataElement(14648065, "Terminal Relay Resistance Entropy", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647553), new DataElement(14647553, "DS Summary 2", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.CARD_RESPONSE })));
		// 14647607 is 0xDF8137. The relay-resistance thresholds and grace periods from here down
		// are terminal-sourced with TERMINAL_USE only.
		elements.put(Integer.valueOf(14647607), new DataElement(14647607, "Relay Resistance Transmission Time Mismatch Threshold", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647606), new DataElement(14647606, "Relay Resistance Accuracy Threshold", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647605), new DataElement(14647605, "Terminal Expected Transmission Time For Relay Resistance R-APDU", "", Collections.emptyList(),
				DataElement.Origin.TERMINAL, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647604), new DataElement(14647604, "Terminal Expected Transmission Time For Relay Resistance C-APDU", "", Collections.emptyList(),
				DataElement.Origin.TERMINAL, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647603), new DataElement(14647603, "Maximum Relay Resistance Grace Period", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647602), new DataElement(14647602, "Minimum Relay Resistance Grace Period", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647601), new DataElement(14647601, "Phone Message Table", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647600), new DataElement(14647600, "Hold Time Value", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647597), new DataElement(14647597, "Message Hold Time", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647596), new DataElement(14647596, "Mag-stripe CVM Capability - No CVM Required", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647595), new DataElement(14647595, "DD Card (Track2)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647594), new DataElement(14647594, "DD Card (Track1)", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647593), new DataElement(14647593, "Outcome Parameter Set", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647592), new DataElement(14647592, "IDS Status", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647591), new DataElement(14647591, "Time Out Value", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647590), new DataElement(14647590, "Reader CVM Required Limit", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 16744710 is 0xFF8106. The 0xFF81xx entries from here on are interleaved with 0xDF81xx
		// ones.
		elements.put(Integer.valueOf(16744710), new DataElement(16744710, "Discretionary Data", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647589), new DataElement(14647589, "Reader Contactless Transaction Limit (On-device CVM)", "", Collections.emptyList(),
				DataElement.Origin.TERMINAL, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(16744709), new DataElement(16744709, "Data Record", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647588), new DataElement(14647588, "Reader Contactless Transaction Limit (No On-device CVM)", "", Collections.emptyList(),
				DataElement.Origin.TERMINAL, Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(16744708), new DataElement(16744708, "Data To Send", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647587), new DataElement(14647587, "Reader Contactless Floor Limit", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// The two write-list entries, 0xFF8103 and 0xFF8102, take the three transaction usages.
		// The other 0xFF81xx entries take TERMINAL_USE only.
		elements.put(Integer.valueOf(16744707), new DataElement(16744707, "Tags To Write After Gen AC", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(14647586), new DataElement(14647586, "Terminal Action Code - Online", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(16744706), new DataElement(16744706, "Tags To Write Before Gen AC", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE,
						DataElement.TagUsage.TRANSACTION_PARAMS, DataElement.TagUsage.DATA_EXCHANGE })));
		elements.put(Integer.valueOf(14647585), new DataElement(14647585, "Terminal Action Code - Denial", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(14647584), new DataElement(14647584, "Terminal Action Code - Default", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// Negative keys begin here. As a 32-bit int, -16777215 is 0xFF000001, and each following
		// key adds one. These entries therefore never share a key with any of the positive tag
		// values above.
		elements.put(Integer.valueOf(-16777215), new DataElement(-16777215, "BRAND_IDENTIFIER", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777214), new DataElement(-16777214, "READER_CONTACTLESS_TRANSACTION_LIMIT", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777213), new DataElement(-16777213, "RELAY_RESISTANCE_SUPPORTED", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 131 is 0x83, a positive one-byte value placed among the negative keys. Its position in
		// the source has no effect on lookup.
		elements.put(Integer.valueOf(131), new DataElement(131, "GPO_TEMPLATE", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777212), new DataElement(-16777212, "MAGSTRIPE_SUPPORTED", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777211), new DataElement(-16777211, "CDCVM_SUPPORTED", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// This is the one negative-key entry marked CARD. Its usage is still TERMINAL_USE alone
		// and its list is empty.
		elements.put(Integer.valueOf(-16777210), new DataElement(-16777210, "SELECT_FIRST", "", Collections.emptyList(), DataElement.Origin.CARD,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// -16777209 is 0xFF000007. It has an empty name argument and TERMINAL_USE only.
		elements.put(Integer.valueOf(-16777209), new DataElement(-16777209, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777208), new DataElement(-16777208, "DIRECTORY_NAME", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// The usage array for the next entry is built here rather than inline. It holds
		// TERMINAL_USE and TRANSACTION_PARAMS without DATA_EXCHANGE, a pair that no other entry in
		// the table uses.
		DataElement.TagUsage[] usages = new DataElement.TagUsage[2];
		usages[0] = DataElement.TagUsage.TERMINAL_USE;
		usages[1] = DataElement.TagUsage.TRANSACTION_PARAMS;
		// decode returns nothing, so it hands back its String through slot 0 of this one-element
		// array.
		Object[] decoded = new Object[1];
		// The seed is 41221 plus the minimum fling velocity shifted right by 16 bits. For any
		// velocity from 0 to 65535 the shift gives 0, so the seed is exactly 41221.
		// ViewConfiguration.getMinimumFlingVelocity is a static Android framework call, so loading
		// this class runs it.
		decode("", 41221 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), decoded);
		// The decoded text is cast from the out slot and interned, so names with equal content
		// share one pooled String. Apart from that name and the hand-built usage list, this entry
		// matches its negative-key neighbours.
		elements.put(Integer.valueOf(-16777207),  new DataElement(-16777207, ((String) decoded[0]).intern()
				, "", Collections.emptyList(), DataElement.Origin.TERMINAL, Arrays.asList(usages)));
		// 40714 is 0x9F0A, a positive two-byte key placed between negative ones. It is
		// terminal-sourced with TERMINAL_USE only.
		elements.put(Integer.valueOf(40714), new DataElement(40714, "APP_SELECTION_REGISTERED_PROPRIETARY_DATA", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// -16777206 is 0xFF00000A. It continues the run of negative keys after the 0x9F0A entry
		// above.
		elements.put(Integer.valueOf(-16777206), new DataElement(-16777206, "TASK_STATUS", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777205), new DataElement(-16777205, "POWER_ON_RESPONSE", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777204), new DataElement(-16777204, "AC_TYPE", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777203), new DataElement(-16777203, "ACTIVE_AFL", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777202), new DataElement(-16777202, "TERMINAL_PROVIDED_DATA", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 79 is 0x4F, another positive key among the negative entries. It has an empty name
		// argument.
		elements.put(Integer.valueOf(79), new DataElement(79, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777201), new DataElement(-16777201, "ACTIVE_TAG", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777200), new DataElement(-16777200, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777199), new DataElement(-16777199, "NEXT_CMD", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777198), new DataElement(-16777198, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777197), new DataElement(-16777197, "ODA_STATUS", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// -16777196 is 0xFF000014. Like the other negative keys, it is terminal-sourced with
		// TERMINAL_USE only.
		elements.put(Integer.valueOf(-16777196), new DataElement(-16777196, "PDOL_VALUES", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777195), new DataElement(-16777195, "STATIC_DATA_TO_BE_AUTHENTICATED", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777194), new DataElement(-16777194, "TAGS_TO_READ_YET", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777193), new DataElement(-16777193, "TAGS_TO_WRITE_YET_AFTER_GEN_AC", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777192), new DataElement(-16777192, "TAGS_TO_WRITE_YET_BEFORE_GEN_AC", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777191), new DataElement(-16777191, "", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777190), new DataElement(-16777190, "RECORD_NUMBER", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777189), new DataElement(-16777189, "RANDOM_NUMBER", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777188), new DataElement(-16777188, "IS_ISSUER_CERT_REVOKED", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		elements.put(Integer.valueOf(-16777187), new DataElement(-16777187, "IS_CA_PUBLIC_KEY_PRESENT", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// 97 is 0x61. Application Label, Application Priority Indicator and Third Party Data list
		// this key in their integer lists.
		elements.put(Integer.valueOf(97), new DataElement(97, "DIRECTORY_ENTRY", "", Collections.emptyList(), DataElement.Origin.TERMINAL,
				Arrays.asList(new DataElement.TagUsage[] { DataElement.TagUsage.TERMINAL_USE })));
		// Advances the shared counters once, at the end of class initialization. cursor is still 0
		// here, so next is 25 and phase becomes 25, the value the first get call starts from.
		int next = cursor + 25;
		phase = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	 }

  // XORs each character with the running seed product and the class key
  private static void decode(String encoded, int seed, Object[] out) {
    // These are the characters to transform. The loop below uses their count as the output size.
    char[] chars;
    if (encoded != null) {
      chars = encoded.toCharArray();
    } else {
      chars = null;
    }
    // DecodeState's seed and index are static fields used as loop state, so the whole transform
    // holds DecodeState.lock. Two threads decoding at once would otherwise overwrite each other's
    // index in the middle of the loop.
    synchronized(DecodeState.lock) {
    	// Stores the caller's seed in the shared state, which the loop then multiplies by the
    	// index.
    	DecodeState.seed = seed;
    	// The output has exactly one char for each input char, and the loop fills every slot.
    	char[] result = new char[chars.length];
    	// The index is reset to zero under the lock, because it is shared and still holds the last
    	// value left by any earlier decode.
    	DecodeState.index = 0;
    	while (DecodeState.index < chars.length) {
    		// Java binds * tighter than ^, so each char becomes c ^ (seed * index) ^ xorKey,
    		// computed as a long, and the (char) cast keeps the low 16 bits. At index 0 the seed
    		// term is 0, so only the key applies. At index 1 the term is the seed itself, 41221
    		// for the call above when the velocity shift is zero.
    		result[DecodeState.index] = (char) (chars[DecodeState.index] ^ DecodeState.seed * DecodeState.index ^ xorKey);
    		// Advances the shared index, which both the loop test and the array accesses read.
    		++DecodeState.index;
    	}
    	// Publishes the result through the out array while still inside the lock, so the caller
    	// reads the finished string.
    	out[0] = new String(result);
    }
  }
  
  /**
   * Sets the constant XOR key that decode uses. The method is public, and a repeat call only
   * writes the same value again, so names already decoded are unaffected.
   */
  public static void initKey() {
    xorKey = -7181432231926524575L;
  }

  /** Every data element of the dictionary, by tag. */
  public static Map<Integer, DataElement> all() {
    // Returns a read-only view over the live map, not a copy, so it reflects what the static block
    // filled. put, remove and clear on the view throw UnsupportedOperationException, while the
    // DataElement values are handed out as stored.
    return Collections.unmodifiableMap(elements);
  }

  /**
   * The private constructor means the class is used only through its static members and cannot be
   * instantiated from outside.
   */
  private EmvTags() {}

}
