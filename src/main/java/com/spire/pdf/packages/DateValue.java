/*
 * Keeps the time only as its written characters, in Latin-1 bytes, and derives every view from
 * them on demand. getText and getDate use zoneStart to split the text into clock digits and zone.
 * getDate also fits the fraction to milliseconds with withMillis and sizes its SimpleDateFormat
 * pattern with pattern. Encoding, length, equality and hashing all use the same bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * An ASN.1 generalized time: a four-digit year, then month, day, hours, optional minutes,
 * seconds and fraction, and an optional zone ("Z" or an offset such as "+0100"); without a
 * zone it is local time.
 */
public class DateValue extends AsnObject {
    /**
     * 24 is the universal ASN.1 tag number of GeneralizedTime.
     */
    private static final int TAG = 24;

    private final byte[] time;

    public DateValue(String value) {
        this.time = ByteStrings.toLatin1Bytes(value);
    }

    public DateValue(Date date) {
        this(date, Locale.US);
    }

    public DateValue(Date date, Locale locale) {
        // The date is written in UTC to whole seconds with a trailing Z, so milliseconds are
        // dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss'Z'", locale);
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        this.time = ByteStrings.toLatin1Bytes(format.format(date));
    }

    public DateValue(byte[] bytes) {
        this.time = ArrayUtils.cloneOf(bytes);
    }

    /** The time the object stands for: the object itself, or one read from its encoding. */
    public static DateValue getInstance(Object obj) {
        // A null argument yields null rather than an error.
        if (obj == null || obj instanceof DateValue) {
            return (DateValue) obj;
        }
        if (obj instanceof byte[]) {
            try {
                // The bytes are parsed as a whole encoding, and a read error becomes an
                // IllegalArgumentException.
                return (DateValue) fromByteArray((byte[]) obj);
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof DateValue) {
                return (DateValue) primitive;
            }
        }
        // Anything else is rejected with its class name, including an encodable whose primitive is
        // of another type.
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The time in a tagged object: the object itself when explicit, else read from its octets. */
    public static DateValue getInstance(TaggedObject obj, boolean explicit) {
        AsnObject o = obj.getObject();
        // Explicit tagging, or a value already decoded as a time, goes through getInstance.
        // Otherwise the tag is implicit, and the inner octets are taken as the time text itself.
        if (explicit || o instanceof DateValue) {
            return getInstance(o);
        }
        return new DateValue(((Asn1Octets) o).getOctets());
    }

    public static DateValue getInstanceTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static DateValue getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static DateValue fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    /** The time as it is written. */
    public String getValue() {
        return ByteStrings.fromLatin1(time);
    }

    /** The time with its zone written as "GMT+hh:mm"; a time without a zone gets the local one. */
    public String getText() {
        String value = getValue();
        if (value.endsWith("Z")) {
            return value.substring(0, value.length() - 1) + "GMT+00:00";
        }
        int sign = zoneStart(value);
        if (sign > 0) {
            String offset = value.substring(sign + 1);
            String hours = offset.substring(0, 2);
            // An offset of hours only gets minutes 00: "+01" becomes "GMT+01:00", while "+0130"
            // becomes "GMT+01:30".
            String minutes = offset.length() > 2 ? offset.substring(offset.length() - 2) : "00";
            return value.substring(0, sign) + "GMT" + value.charAt(sign) + hours + ":" + minutes;
        }
        // Without a zone, the default zone's offset at that local time is used. parseLocal falls
        // back to the current time when the text does not parse, so in that case the offset is the
        // one of now.
        int offsetMillis = TimeZone.getDefault().getOffset(parseLocal(value));
        char s = offsetMillis < 0 ? '-' : '+';
        int total = Math.abs(offsetMillis) / 60000;
        return value + "GMT" + s + twoDigits(total / 60) + ":" + twoDigits(total % 60);
    }

    public String toTimeString() {
        return getText();
    }

    public Date getDate() throws ParseException {
        // The fraction is forced to three digits first because 'S' reads milliseconds; otherwise
        // ".5" would read as 5 ms rather than 500.
        String value = withMillis(getValue());
        String zone;
        String clock;
        if (value.endsWith("Z")) {
            clock = value.substring(0, value.length() - 1);
            zone = "+0000";
        } else if (zoneStart(value) > 0) {
            int sign = zoneStart(value);
            clock = value.substring(0, sign);
            zone = value.substring(sign);
            // SimpleDateFormat's Z needs four offset digits, so "+01" is widened to "+0100".
            if (zone.length() == 3) {
                zone += "00";
            }
        } else {
            // Without a zone, the format keeps its default time zone, so the text is read as local
            // time.
            SimpleDateFormat format = new SimpleDateFormat(pattern(value), Locale.US);
            return format.parse(value);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern(clock) + "Z", Locale.US);
        return format.parse(clock + zone);
    }

    private static long parseLocal(String value) {
        try {
            return new SimpleDateFormat(pattern(value), Locale.US).parse(value).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** The date pattern for the digits before the zone: hours, minutes, seconds and a fraction. */
    private static String pattern(String clock) {
        int dot = clock.indexOf('.');
        // Only the count of digits before any fraction picks the fields: up to 10 means hours
        // only, up to 12 adds minutes, and more adds seconds.
        int digits = dot < 0 ? clock.length() : dot;
        String base = digits <= 10 ? "yyyyMMddHH" : digits <= 12 ? "yyyyMMddHHmm" : "yyyyMMddHHmmss";
        if (dot < 0) {
            return base;
        }
        StringBuilder fraction = new StringBuilder(".");
        // One S is added per character after the dot, so "2024010112.500" gives "yyyyMMddHH.SSS".
        for (int i = dot + 1; i < clock.length(); i++) {
            fraction.append('S');
        }
        return base + fraction;
    }

    /** The time with its fraction of a second as three digits, the milliseconds that 'S' reads. */
    private static String withMillis(String value) {
        int dot = value.indexOf('.');
        if (dot < 0) {
            return value;
        }
        int end = dot + 1;
        while (end < value.length() && Character.isDigit(value.charAt(end))) {
            end++;
        }
        // The fraction digits are padded or cut to three, so ".5" becomes ".500" and ".12345"
        // becomes ".123"; whatever follows, such as a zone, is kept.
        return value.substring(0, dot + 1) + (value.substring(dot + 1, end) + "000").substring(0, 3) + value.substring(end);
    }

    private static int zoneStart(String value) {
        // The search starts at index 10, past the yyyyMMddHH digits. The first '+' or '-' after
        // that marks the zone, and -1 means there is none.
        for (int i = 10; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '+' || c == '-') {
                return i;
            }
        }
        return -1;
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(TAG, time);
    }

    @Override
    public int encodedLength() {
        // The length is one identifier byte, plus the length octets, plus the content bytes.
        return 1 + LengthUtils.sizeOf(time.length) + time.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        // Equality compares the written bytes, so the same instant written with Z and with +0000
        // counts as different.
        return other instanceof DateValue && ArrayUtils.areEqual(time, ((DateValue) other).time);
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
