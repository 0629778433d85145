/*
 * Keeps the time as the bytes of its text, built from a string, from a Date written in UTC with
 * seconds and "Z", or from given bytes. getTimeString widens the stored text to a four-digit year
 * with seconds, and toDate parses that result, so every reading starts from the same bytes. encode
 * writes those bytes under tag 23, and encodedLength counts the tag byte, the length octets and
 * the contents. Equality and the hash both go by the bytes alone.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * An ASN.1 UTC time: a two-digit year, then month, day, hours, minutes, optional seconds and a
 * zone ("Z" or an offset such as "+0100"). Years 50 to 99 are 1950 to 1999, the others 2000 to
 * 2049.
 */
public class MediaBoxSource extends AsnObject {
    private final byte[] time;

    public MediaBoxSource(String value) {
        this.time = ByteStrings.toLatin1Bytes(value);
    }

    public MediaBoxSource(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        this.time = ByteStrings.toLatin1Bytes(format.format(date));
    }

    public MediaBoxSource(byte[] bytes) {
        this.time = ArrayUtils.cloneOf(bytes);
    }

    /** The time as it is written. */
    public String getValue() {
        return ByteStrings.fromLatin1(time);
    }

    /** The time with its full year and seconds, in the form yyyyMMddHHmmss and its zone. */
    public String getTimeString() {
        String value = getValue();
        int zone = value.length();
        // The search starts at index 10, after yyMMddHHmm, so only the optional seconds can come
        // before the zone; with no zone sign, all of the text counts as digits.
        for (int i = 10; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == 'Z' || c == '+' || c == '-') {
                zone = i;
                break;
            }
        }
        String digits = value.substring(0, zone);
        // Ten digits means the seconds were left out: "9912312359Z" gives "991231235900", then
        // century "19", so "19991231235900Z".
        if (digits.length() == 10) {
            digits += "00";
        }
        String century = digits.charAt(0) < '5' ? "20" : "19";
        return century + digits + value.substring(zone);
    }

    public Date toDate() throws ParseException {
        String full = getTimeString();
        SimpleDateFormat format;
        // A trailing "Z" is cut off and the digits are read in UTC; an offset such as "+0100" is
        // left on and read by the Z pattern letter.
        if (full.endsWith("Z")) {
            full = full.substring(0, full.length() - 1);
            format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            format.setTimeZone(new SimpleTimeZone(0, "Z"));
        } else {
            format = new SimpleDateFormat("yyyyMMddHHmmssZ", Locale.US);
        }
        return format.parse(full);
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(23, time);
    }

    @Override
    public int encodedLength() {
        // One byte for the tag; a 13-byte time whose length fits in one octet gives 1 + 1 + 13 =
        // 15.
        return 1 + LengthUtils.sizeOf(time.length) + time.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof MediaBoxSource && ArrayUtils.areEqual(time, ((MediaBoxSource) other).time);
    }

    @Override
    public int hashCode() {
        return ArrayUtils.hashOf(time);
    }

    @Override
    public String toString() {
        return getValue();
    }
}
