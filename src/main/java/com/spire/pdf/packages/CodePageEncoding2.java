/*
 * Holds per-culture text settings and character case mapping for one code page. The constructor
 * takes a culture and a code-point table, and the symbol text and name are built lazily from them
 * on first read and then cached. toUpperChar and toLowerChar handle ASCII letters directly and
 * defer other characters to CaseTable. They add dotted and dotless i rules when the culture's LCID
 * sets the turkish flag. toLowerString and normalizeChar build on these two methods, and equality
 * and hashing use only the code page and culture.
 */
package com.spire.pdf.packages;

public class CodePageEncoding2 {
	private String symbolText;
	private int codePage;
	private int subCode;
	private String nameText;
	private boolean hidden;
	private CultureInfo culture;
	private CodePointTable codePoint;
	/**
	 * Set only in the public constructor, for LCID 31 or 44; the copy constructor carries it over,
	 * so clones keep the same case rules.
	 */
	private boolean turkish;

	/**
	 * Rejects a null table before it checks for a null culture. The subCode argument is stored as
	 * codePage, the value that equals, hashCode, toString and isSpecialCodePage use.
	 */
	public CodePageEncoding2(CultureInfo culture, int subCode,
			CodePointTable pid) {
		if (pid == null)
			throw new NullValueException("");
		if (culture == null)
			throw new NullValueException(ArgumentMessages.decodeString(""));
		this.codePage = subCode;
		this.culture = culture;
		this.codePoint = pid;
		if (culture.getLcid() == 31 || culture.getLcid() == 44)
			this.turkish = true;
	}

	/**
	 * Copy constructor behind clone. It reads symbol text and name through their getters, so the
	 * source computes and caches both first. The culture and code-point table are shared by
	 * reference.
	 */
	private CodePageEncoding2(CodePageEncoding2 index) {
		this.codePage = index.codePage;
		this.subCode = index.subCode;
		this.hidden = index.hidden;
		this.symbolText = index.getSymbolText();
		this.nameText = index.getName();
		this.culture = index.culture;
		this.turkish = index.turkish;
		this.codePoint = index.codePoint;
	}

	// Decodes from the last character backwards, alternating two XOR keys.
	public static String decodeString(Object str) {
		// The output has the input's length. Position length-1 always takes 0x59 and the keys
		// alternate leftwards, so for length 3 indices 2, 1 and 0 take 0x59, 0x37 and 0x59. A null
		// argument fails with NullPointerException and a non-String with ClassCastException.
		String in = (String) str;
		int length = in.length();
		char[] out = new char[length];
		int i = length - 1;
		while (i >= 0) {
			out[i] = (char) (in.charAt(i) ^ 0x59);
			int next = i - 1;
			if (next < 0) {
				break;
			}
			out[next] = (char) (in.charAt(next) ^ 0x37);
			i = next - 1;
		}
		return new String(out);
	}

	/**
	 * Lowers each char on its own through toLowerChar, so a surrogate pair is handled as two
	 * separate units; an empty string gives an empty string.
	 */
	public String toLowerString(String str) {
		StringBuilder token = new StringBuilder();
		char[] characters = str.toCharArray();
		for (char c : characters) {
			 token.append(toLowerChar(c)) ;
		}
		return token.toString();
	}

	public String getSymbolText() {
		// Computed once from the code-point table. A value given to setSymbolText takes its place,
		// and setting null makes the next call rebuild it.
		if (symbolText == null)
			symbolText = Character.toString(CodePointTable.getSymbol(this.codePoint));
		return symbolText;
	}

	public int getFourthValue() {
		return CodePointTable.getFourth(this.codePoint);
	}

	public int getCodePage() {
		return codePage;
	}

	public char toUpperChar(char upper) {
		// Everything below '`' (0x60), including all ASCII capitals and digits, is returned
		// unchanged.
		if (upper < '`') {
			return upper;
		}
		// ASCII a–z become capitals by subtracting 32, so 'b' (98) gives 'B' (66). In a turkish
		// culture 'i' skips this step and reaches the switch.
		if (('a' <= upper) && (upper <= 'z') && (!turkish || upper != 'i')) {
			upper = (char) ((upper - 32));
			return upper;
		}
		// A missing culture or LCID 127 uses CaseTable alone, without the culture cases below.
		if (culture == null || culture.getLcid() == 127) {
			upper = CaseTable.toUpper(upper);
			return upper;
		}
		switch (upper) {
		// Code 105 is 'i': turkish cultures map it to dotted capital 'İ' (U+0130) and others take
		// CaseTable's result. Code 305, dotless 'ı', becomes plain 'I' here.
		case 105:
			if (turkish) {
				upper = 'İ';
				break;
			}
			upper = CaseTable.toUpper(upper);
			break;
		case 305:
			upper = 'I';
			break;
		// Each of these four steps down one code point, so 0x01c5 gives 0x01c4. The cases after
		// them map single characters to fixed values before the CaseTable default.
		case 0x01c5:
		case 0x01c8:
		case 0x01cb:
		case 0x01f2:
			upper = (char) (upper - 1);
			break;
		case 0x0390:
			upper = 0x03aa;
			break;
		case 0x03b0:
			upper = 0x03ab;
			break;
		case 0x03d0:
			upper = 0x0392;
			break;
		case 0x03d1:
			upper = 0x0398;
			break;
		case 0x03d5:
			upper = 0x03a6;
			break;
		case 0x03d6:
			upper = 0x03a0;
			break;
		case 0x03f0:
			upper = 0x039a;
			break;
		case 0x03f1:
			upper = 0x03a1;
			break;
		default:
			upper = CaseTable.toUpper(upper);
		}

		return upper;
	}

	/** The separator of list items, the same as {@link #getSymbolText}. */
	public String getListSeparator() {
		return getSymbolText();
	}

	public void setSymbolText(String value) {
		this.symbolText = value;
	}

	public int getThirdValue() {
		return CodePointTable.getThird(this.codePoint);
	}

	public String getName() {
		// Taken from the culture on the first call and cached; a clone receives the cached value.
		if (nameText == null)
			nameText = culture.getName();
		return nameText;
	}

	public int getFirstValue() {
		return CodePointTable.getFirst(this.codePoint);
	}

	public char toLowerChar(char lower) {
		// characters below '@' and between 'a' and 0x7F are returned unchanged
		if (lower < '@' || (lower > '`' && lower < 0x80)) {
			return lower;
		}
		// ASCII A–Z become lowercase by adding 32, so 'Q' (81) gives 'q' (113); in a turkish
		// culture 'I' goes on to the switch. '@', '[' to '`' and everything from 0x80 up also
		// reach the steps below.
		if (('A' <= lower) && (lower <= 'Z') && (!turkish || lower != 'I')) {
			lower = (char) ((lower + 32));
			return lower;
		}
		if (culture == null || culture.getLcid() == 127) {
			lower = CaseTable.toLower(lower);
			return lower;
		}
		switch (lower) {
		// These four step up one code point, the reverse of toUpperChar. 73 is 'I', which turkish
		// cultures map to dotless 'ı', and 0x0130 lowers to plain 'i'.
		case 0x01c5:
		case 0x01c8:
		case 0x01cb:
		case 0x01f2:
			lower = (char) (lower + 1);
			break;

		case 0x03d2:
			lower = 0x03c5;
			break;

		case 0x03d3:
			lower = 0x03cd;
			break;

		case 0x03d4:
			lower = 0x03cb;
			break;

		case 73:
			if (turkish) {
				lower = 'ı';
				break;
			}
			lower = CaseTable.toLower(lower);
			break;

		case 0x0130:
			lower = 'i';
			break;

		default:
			lower = CaseTable.toLower(lower);
		}

		return lower;
	}

	@Override
	public Object clone() {
		return new CodePageEncoding2(this);
	}

	/**
	 * Two instances match when their code pages are equal and their cultures are equal or both
	 * null; symbol text, name and code-point table are ignored. hashCode returns the code page
	 * alone, which stays consistent with this rule.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CodePageEncoding2 that = (CodePageEncoding2) obj;
		return codePage == that.codePage
				&& (culture != null ? culture.equals(that.culture)
						: that.culture == null);
	}

	public int getSecondValue() {
		return CodePointTable.getSecond(this.codePoint);
	}

	@Override
	public int hashCode() {
		return codePage;
	}

	public char normalizeChar(char src) {
		// Folds all three forms of each digraph group to the middle value, so 0x01c4, 0x01c5 and
		// 0x01c6 all give 0x01c5.
		switch (src) {
		case 0x01c4:
		case 0x01c5:
		case 0x01c6:
			src = 0x01c5;
			break;
		case 0x01c7:
		case 0x01c8:
		case 0x01c9:
			src = 0x01c8;
			break;
		case 0x01ca:
		case 0x01cb:
		case 0x01cc:
			src = 0x01cb;
			break;
		case 0x01f1:
		case 0x01f2:
		case 0x01f3:
			src = 0x01f2;
			break;
		default:
			// Code points 0x2170–0x217f and 0x24d0–0x24e9 are kept as they are, and every other
			// character goes through toUpperChar.
			if (src >= 0x2170 && src <= 0x217f
					|| src >= 0x24d0 && src <= 0x24e9)
				break;
			src = toUpperChar(src);
			break;
		}

		return src;
	}

	@Override
	public String toString() {
		// Appends the code page number to a prefix returned by AbstractStreamReader.decodeString.
		return AbstractStreamReader.decodeString("") + this.codePage;
	}

	public boolean isSpecialCodePage() {
		// True for 27 fixed values: six small ones, 1025 and each further step of 1024 up to
		// 16385, plus 1037, 1056, 1065, 1114 and 1125. Anything else, including 0, is false.
		switch (this.codePage) {
		case 1:
		case 13:
		case 32:
		case 41:
		case 90:
		case 101:
		case 1025:
		case 1037:
		case 1056:
		case 1065:
		case 1114:
		case 1125:
		case 2049:
		case 3073:
		case 4097:
		case 5121:
		case 6145:
		case 7169:
		case 8193:
		case 9217:
		case 10241:
		case 11265:
		case 12289:
		case 13313:
		case 14337:
		case 15361:
		case 16385:
			return true;
		}
		return false;
	}
}
