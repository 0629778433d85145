package com.spire.pdf.packages;

public final class CodePoints {

	public static final int MIN_CODE_POINT = 0;
	public static final int MAX_CODE_POINT = 65535;


	private static void checkCodePointRange(int aCodePoint){
		if(aCodePoint > 65535|| aCodePoint < 0){
			throw new OverflowException2();
		}
	}

	/**
	 * Converts the value of a specified Unicode code point into its string representation.
	 * @param aCodePoint The Unicode code point to convert.
	 * @return The string representation of the value of aCodePoint.
	 */
	public static String codePointToString(int aCodePoint){
		checkCodePointRange(aCodePoint);
		return NumberFormatter.format(null, aCodePoint, PrintSettings.getInstance());
	}

	/**
	 * Converts the value of a specified Unicode code point into its string representation using
	 * the specified format and culture-specific format information
	 * @param aCodePoint The Unicode code point to convert.
	 * @param aData A code point format string.
	 * @param aFormatProvider An object that supplies culture-specific formatting information.
	 * @return The String representation of the value of aCodePoint, as specified by aData and aFormatProvider.
	 */
	public static String codePointToStringWith(int aCodePoint, String aData, FormatProvider2 aFormatProvider){
		checkCodePointRange(aCodePoint);
		return NumberFormatter.format(aData, aCodePoint, aFormatProvider);
	}

	/**
	 * Converts the value of a specified Unicode code point into its string representation using
	 * the specified culture-specific format information
	 * @param aCodePoint The Unicode code point to convert.
	 * @param aFormatProvider An object that supplies culture-specific formatting information.
	 * @return The String representation of the value of aCodePoint, as specified by aFormatProvider.
	 */
	public static String codePointToStringUsing(int aCodePoint, FormatProvider2 aFormatProvider){
		checkCodePointRange(aCodePoint);
		return NumberFormatter.format(null, aCodePoint, aFormatProvider);
	}

	/**
	 * Converts the value of a specified Unicode code point into its string representation using
	 * the specified format and the default format information.
	 */
	public static String codePointToStringFormatted(int aCodePoint, String aData){
		checkCodePointRange(aCodePoint);
		return NumberFormatter.format(aData, aCodePoint, PrintSettings.getInstance());
	}

	public static int compareCodePoints(int aCodePoint1, int aCodePoint2){
		checkCodePointRange(aCodePoint1);
		checkCodePointRange(aCodePoint2);
		return (aCodePoint1 < aCodePoint2) ? -1 : (aCodePoint1 > aCodePoint2 ? 1 : 0);
	}

	public static int compareToObject(int aCodePoint, Object aValue){
		int num = 1;
		checkCodePointRange(aCodePoint);
		if(aValue != null){
			if(aValue.getClass() == Integer.class || aValue.getClass() == Short.class){
				int codePoint = DataConverter.toIntValue(aValue);
				if(aCodePoint < codePoint){
					num = -1;
				}else{
					num = aCodePoint <= codePoint ? 0 : 1;
				}
			}else{
				throw new ArgumentException(ConvertText.decode(""));
			}
		}
		return num;
	}

	public static int offsetByCodePoints(String aData, int aCodePointOffset){
		return CodePointSupport.offsetByCodePoints(aData, aCodePointOffset);
	}

	public static boolean equalCodePoints(int aCodePoint1, int aCodePoint2){
		checkCodePointRange(aCodePoint1);
		checkCodePointRange(aCodePoint2);
		return aCodePoint1 == aCodePoint2;
	}

	public static boolean equalsObject(int aCodePoint, Object aValue){
		boolean estimation = false;
		checkCodePointRange(aCodePoint);
		if(aValue != null && (aValue.getClass() == Integer.class || aValue.getClass() == Short.class)){
			estimation = DataConverter.toIntValue(aValue) == aCodePoint;
		}
		return estimation;
	}

	public static int getMaxEncodedLength(){
		return 8;
	}

	public static int parseCodePointWith(String aData, int aStyle, FormatProvider2 aFormatProvider){
		return CodePointSupport.parseCodePointWith(aData, aStyle, aFormatProvider);
	}

	public static int codePointCountWith(String aData, FormatProvider2 aFormatProvider){
		return CodePointSupport.codePointCountWith(aData, aFormatProvider);
	}

	public static int codePointCountOf(String aData){
		return CodePointSupport.codePointCountOf(aData);
	}

	/**
	 * Checks that a specified integer is within the code point range.
	 * @param aCodePoint The integer to evaluate.
	 * @return The validated aCodePoint.
	 */
	public static int requireCodePoint(int aCodePoint){
		checkCodePointRange(aCodePoint);
		return aCodePoint;
	}

	/**
	 * A helper method for decoding strings.
	 * @param arg String to be decoded.
	 * @return Decoded string.
	 */
	public static String decodeString(Object arg){
		String text = (String)arg;
		char ch[] = new char[text.length()];
		for(int i = text.length() - 1; i >= 0; i = i - 2){
			ch[i] = (char)(text.charAt(i) ^ 0x34);
			if(i-1 >= 0){
				ch[i - 1] = (char)(text.charAt(i - 1) ^ 0x7B);
			}else{
				break;
			}
		}
		return new String(ch);
	}

	public static boolean tryParseCodePointWith(String aData, int aStyle, FormatProvider2 aFormatProvider, int[] aResult){
		boolean ret = true;
		try{
			aResult[0] = parseCodePointWith(aData, aStyle, aFormatProvider);
		}catch(Exception e){
			ret = false;
			aResult[0] = 0;
		}

		return ret;
	}

	public static boolean tryParseCodePoint(String aData, int[] aResult){
		return tryParseCodePointWith(aData, 0x07, PrintSettings.getInstance(), aResult);
	}
}
