package com.spire.pdf.packages;

import java.util.Date;

public class NumberConverter
{
    
    public static double intToDouble(int value){
    	return (double)value;
    }
    
    public static double parseDouble(String value){
    	return Double.parseDouble(value);
    }

	public static double dateToDouble(Date value) {
		return value.getTime();
	}
	
	public static double booleanToDouble(boolean value) {
		return value?1:0;
	}

	public static double longToDouble(long value) {
		return value;
	}
	
	public static double floatToDouble(float value) {
		return value;
	}

	public static double shortToDouble(short value) {
		return value;
	}
	
	public static double doubleToDouble(double value) {
		return value;
	}
	
	public static  double byteToDouble(byte value) {
		return value;
	}
	
	public static double charToDouble(char value) {
		return value;
	}

    /** The number that a PDF object holds. */
    public static PdfNumber2 toNumber(PdfObject3 value) {
        return (PdfNumber2) value;
    }

    /** A number read as a truth value: any value but zero is true. */
    public static boolean doubleToBoolean(double value) {
        return value != 0.0;
    }

    /** The number written in the given radix. */
    public static String formatRadix(int value, int radix) {
        return Integer.toString(value, radix);
    }
}
