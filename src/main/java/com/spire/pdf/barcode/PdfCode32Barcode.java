package com.spire.pdf.barcode;

/**
 * A Code 32 barcode (the Italian pharmacode): an eight-digit code and its check digit, read as
 * one number and written in base 32 as six Code 39 characters, whose bars are drawn. Its check
 * digit is its own, within the six characters, so no Code 39 check character follows them.
 */
public class PdfCode32Barcode extends PdfCode39Barcode {
    private static final String DIGITS = "0123456789BCDFGHJKLMNPQRSTUVWXYZ";

    public PdfCode32Barcode() {
        super();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setExtendedText(validate(text) ? toCode32(text) : "");
    }

    /** The six characters are made again from the text, as measureSize clears them after encoding. */
    @Override
    public String getEncodedText() {
        setExtendedText(validate(getText()) ? toCode32(getText()) : "");
        return super.getEncodedText();
    }

    /** Eight digits, or nine where the last is the check digit. */
    @Override
    public boolean validate(String text) {
        if (text == null || (text.length() != 8 && text.length() != 9)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return text.length() == 8 || text.charAt(8) == checkDigit(text);
    }

    @Override
    public char[] getCheckChars() {
        return null;
    }

    /** The check digit of the first eight digits: the odd places as they are, the even ones doubled and their digits added. */
    static char checkDigit(String text) {
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            int digit = text.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                digit = digit / 10 + digit % 10;
            }
            sum += digit;
        }
        return (char) ('0' + sum % 10);
    }

    /** The code and its check digit as a number, written in six base-32 characters. */
    static String toCode32(String text) {
        long value = Long.parseLong(text.substring(0, 8) + checkDigit(text));
        char[] out = new char[6];
        for (int i = 5; i >= 0; i--) {
            out[i] = DIGITS.charAt((int) (value % 32));
            value /= 32;
        }
        return new String(out);
    }
}
