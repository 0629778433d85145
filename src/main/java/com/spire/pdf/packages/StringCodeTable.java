/*
 * Maps between small integer codes and strings in both directions, with every string except the
 * one for code 0 produced at call time by StringDecoder.decode or TextDecoder.decode. The int
 * constants serve as the keys, getStringByCode and its twin getStringByCodeCopy turn a code into a
 * string through a switch, and getCodeByString walks an if-else chain of decoded strings to find
 * the code. Each code is decoded by the same decoder class in both directions, so a change to one
 * method has to be mirrored in the others or lookups stop agreeing. The class keeps no state, so
 * calls can be made in any order.
 */
package com.spire.pdf.packages;

@Experimental
public final class StringCodeTable {

	/**
	 * Each constant holds exactly the number in its name; because each is a static final int set
	 * from a literal, it is a compile-time constant and can therefore appear as a case label in
	 * the switches below.
	 */
	public  static final int CODE_3907 = 3907;

	public  static final int CODE_513 = 513;

	public  static final int CODE_762 = 762;

	public  static final int CODE_299 = 299;

	public  static final int CODE_298 = 298;

	public  static final int CODE_531 = 531;

	public  static final int CODE_1048 = 1048;

	public  static final int CODE_522 = 522;

	public  static final int CODE_1313 = 1313;

	public  static final int CODE_1042 = 1042;

	public  static final int CODE_301 = 301;

	public  static final int CODE_261 = 261;

	public  static final int CODE_2338 = 2338;

	public  static final int CODE_1046 = 1046;

	public  static final int CODE_2074 = 2074;

	public  static final int CODE_532 = 532;

	public  static final int CODE_544 = 544;

	public  static final int CODE_295 = 295;

	public  static final int CODE_804 = 804;

	public  static final int CODE_2851 = 2851;

	public  static final int CODE_805 = 805;

	public  static final int CODE_1049 = 1049;

	public  static final int CODE_1574 = 1574;

	public  static final int CODE_1065 = 1065;

	public  static final int CODE_1564 = 1564;

	public  static final int CODE_529 = 529;

	public  static final int CODE_30 = 30;

	public  static final int CODE_262 = 262;

	public  static final int CODE_70 = 70;

	public  static final int CODE_521 = 521;

	public  static final int CODE_2610 = 2610;

	public  static final int CODE_527 = 527;

	public  static final int CODE_53 = 53;

	public  static final int CODE_2881 = 2881;

	public  static final int CODE_1336 = 1336;

	public  static final int CODE_302 = 302;

	/**
	 * Code 0 is the only code paired with the literal empty string instead of a decoder call, in
	 * both lookup directions.
	 */
	public  static final int CODE_0 = 0;

	public  static final int CODE_3379 = 3379;

	public  static final int CODE_526 = 526;

	public  static final int CODE_2368 = 2368;

	public  static final int CODE_258 = 258;

	public  static final int CODE_564 = 564;

	public  static final int CODE_55 = 55;

	public  static final int CODE_552 = 552;

	public  static final int CODE_763 = 763;

	public  static final int CODE_263 = 263;

	public  static final int CODE_322 = 322;

	public  static final int CODE_2071 = 2071;

	public  static final int CODE_313 = 313;

	public  static final int CODE_1040 = 1040;

	public  static final int CODE_1055 = 1055;

	public  static final int CODE_523 = 523;

	public  static final int CODE_496 = 496;

	public  static final int CODE_260 = 260;

	public  static final int CODE_2096 = 2096;

	public  static final int CODE_247 = 247;

	public  static final int CODE_259 = 259;

	public static final int CODE_1791 = 1791;

	public  static final int CODE_525 = 525;

	public  static final int CODE_505 = 505;

	public  static final int CODE_264 = 264;

	public  static final int CODE_329 = 329;

	public  static final int CODE_524 = 524;

	public  static final int CODE_1352 = 1352;

	public  static final int CODE_1565 = 1565;

	public  static final int CODE_1078 = 1078;

	public  static final int CODE_1051 = 1051;

	public  static final int CODE_764 = 764;

	public  static final int CODE_1045 = 1045;

	public  static final int CODE_561 = 561;

	public  static final int CODE_300 = 300;

	/**
	 * Blocks instantiation.
	 */
	private StringCodeTable() {}

	/**
	 * get string by code
	 */
	public static String getStringByCode(int code) {
		// The null start value never survives, because every case and the default branch assign
		// ret before the switch ends.
		String ret = null;
		// Case labels must stay distinct, since Java rejects a switch with two equal constant
		// labels; their order has no effect on which branch runs.
		switch (code) {
		case StringCodeTable.CODE_0:
			// Returned directly with no decoding, so getStringByCode(0) yields the empty string
			// and getCodeByString("") yields 0, a pair that needs neither decoder class.
			ret = "";
			break;
		case StringCodeTable.CODE_30:
			// The decoder class picked here must match the one picked for the same code in
			// getStringByCodeCopy and getCodeByString; for code 30 all three use StringDecoder.
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_53:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_55:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_247:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_258:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_259:
			// Code 259 is decoded with TextDecoder rather than StringDecoder, and getCodeByString
			// tests it with TextDecoder too; swapping the class on only one side would break the
			// round trip for this code.
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_260:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_261:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_262:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_263:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_264:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_295:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_298:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_299:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_300:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_301:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_302:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_313:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_322:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_329:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_496:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_505:
			ret = TextDecoder.decode("");
			break;
		// 513 is the first code tested after the empty string in getCodeByString, although it sits
		// in the middle of this switch.
		case StringCodeTable.CODE_513:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_521:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_522:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_523:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_524:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_525:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_526:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_527:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_529:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_531:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_532:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_544:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_552:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_561:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_564:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_762:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_763:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_764:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_804:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_805:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1040:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1042:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1045:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1046:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1048:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1049:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1051:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1055:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1065:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1078:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1313:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1336:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1352:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1564:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1565:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1574:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1791:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2071:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2074:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_2096:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2338:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_2368:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2610:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2851:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2881:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_3379:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_3907:
			ret = StringDecoder.decode("");
			break;
		default:
			// Any code with no case of its own, such as -1 or 1, lands here and gets a decoded
			// fallback string rather than null or an exception; getCodeByString behaves
			// differently and throws for an unknown string.
			ret = StringDecoder.decode("");
		}
		// The method returns the decoded value as is; it neither caches nor checks it, so each
		// call decodes again.
		return ret;
	}

	/**
	 * Same mapping as getStringByCode.
	 */
	public static String getStringByCodeCopy(int code) {
		// The switch body repeats getStringByCode case by case, decoder class included, so any
		// edit to one switch has to be copied into the other to keep both returning the same
		// string for every code.
		String ret = null;
		switch (code) {
		case StringCodeTable.CODE_0:
			// As in getStringByCode, code 0 skips the decoders and gives the literal empty string.
			ret = "";
			break;
		case StringCodeTable.CODE_30:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_53:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_55:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_247:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_258:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_259:
			// Uses TextDecoder for 259, matching getStringByCode and the test for 259 in
			// getCodeByString.
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_260:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_261:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_262:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_263:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_264:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_295:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_298:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_299:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_300:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_301:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_302:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_313:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_322:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_329:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_496:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_505:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_513:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_521:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_522:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_523:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_524:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_525:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_526:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_527:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_529:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_531:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_532:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_544:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_552:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_561:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_564:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_762:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_763:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_764:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_804:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_805:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1040:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1042:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1045:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1046:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1048:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1049:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1051:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1055:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1065:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1078:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1313:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1336:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1352:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1564:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1565:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_1574:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_1791:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2071:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2074:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_2096:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2338:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_2368:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2610:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2851:
			ret = TextDecoder.decode("");
			break;
		case StringCodeTable.CODE_2881:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_3379:
			ret = StringDecoder.decode("");
			break;
		case StringCodeTable.CODE_3907:
			ret = StringDecoder.decode("");
			break;
		default:
			// The fallback is computed exactly as in getStringByCode, so an unknown code gives the
			// same result from either method.
			ret = StringDecoder.decode("");
		}
		// Returns the decoded value with no caching, so each call runs the decoder again.
		return ret;
	}

	/**
	 * Allocates a new zero-length int array on every call, so callers never share one array
	 * instance.
	 */
	public static int[] emptyIntArray() {
		return new int[] {};
	}

	/**
	 * get code by string
	 */
	public static int getCodeByString(String str) {
		// The -1 start value is never returned, because every branch below either assigns a code
		// or throws.
		int ret = -1;
		// The literal comes first and str is only the argument of equals, so the empty string maps
		// to CODE_0 before any decoder runs, and str itself is never dereferenced anywhere in the
		// chain.
		if ("".equals(str)) {
			ret = CODE_0;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_513;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_258;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_259;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_260;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_261;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_262;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_263;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_264;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_521;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_522;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_523;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_524;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_525;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_526;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_527;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1040;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_529;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1042;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_531;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_532;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1045;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1046;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_2071;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1048;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1049;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_2074;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1051;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1564;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1565;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_30;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1055;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_544;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1313;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_2338;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_2851;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_804;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_805;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_1574;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_295;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_552;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1065;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_298;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_299;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_300;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_301;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_302;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_2096;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_561;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_2610;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_3379;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_564;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_53;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1078;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_55;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1336;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_313;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_2368;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_2881;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_322;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_3907;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1352;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_329;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_496;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_247;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_505;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_762;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_763;
		} else if (StringDecoder.decode("").equals(str)) {
			ret = CODE_764;
		} else if (TextDecoder.decode("").equals(str)) {
			ret = CODE_1791;
		} else {
			// Any string that matches none of the decoded values, null included, ends up here, so
			// callers have to catch IllegalArgumentException or pass only strings that came from
			// getStringByCode.
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}

		// Reached only after a match, so the value is always one of the constants above and never
		// the -1 start value.
		return ret;

	}
}
