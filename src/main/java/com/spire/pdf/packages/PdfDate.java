package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Date kept as a sequence of decimal digits.
 */
public class PdfDate
{
    /**
     * The digits of the date.
     */
    private byte[] digits;

    /**
     * Creates a PDF date.
     * @param date The <code>String</code> value of the date.
     */
    public PdfDate(String date) {
        digits = this.toDigitBytes(date);
    }

    /**
     * Creates a PDF date.
     * @param date The <code>Date</code> value of the date.
     */
    public PdfDate(Date date) {
        SimpleDateFormat gmtTimeZone = new SimpleDateFormat(DateFormatStrings.decodeString(""));
        gmtTimeZone.setTimeZone(new SimpleTimeZone(0, CollectionsUtil.eQ("")));
        digits = this.toDigitBytes(gmtTimeZone.format(date));
    }

    /**
     * Creates a PDF date.
     * @param date The <code>Date</code> value of the date.
     * @param locale The locale to use.
     */
    public PdfDate(Date date, Locale locale) {
        SimpleDateFormat gmtTimeZone = new SimpleDateFormat(DateFormatStrings.decodeString(""), locale);
        gmtTimeZone.setTimeZone(new SimpleTimeZone(0, CollectionsUtil.eQ("")));
        digits = this.toDigitBytes(gmtTimeZone.format(date));
    }

    /**
    * Creates a PDF date.
    * @param bytes Digits of the date.
    */
    public PdfDate(byte[] bytes) {
        this.digits = bytes;
    }

    private byte[] toDigitBytes(String date) {
        char[] chars = date.toCharArray();
        byte[] bytes = new byte[6];
        for (int i = 0; i != bytes.length; i++) {
            bytes[i] = (byte)(chars[i] - 48);
        }
        return bytes;
    }

    /**
     * Translates the string to a <code>Date</code> value.
     * @return The <code>Date</code> value.
     */
    public Date toDate() throws ParseException {
        SimpleDateFormat dateF = new SimpleDateFormat(DateFormatStrings.decodeString(""));
        return dateF.parse(CollectionsUtil.eQ("") + this.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PdfDate)) {
            return false;
        }
        PdfDate other = (PdfDate)o;
        return ArrayUtils.arrayEquals(this.digits, other.digits);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.arrayHashCode(this.digits);
    }

    @Override
    public String toString() {
        char[] chars = new char[this.digits.length];
        for (int i = 0; i != chars.length; i++) {
            chars[i] = (char)((digits[i] & 0xFF) + 48);
        }
        return new String(chars);
    }

    public byte[] getBytes() {
        return this.digits;
    }
}
