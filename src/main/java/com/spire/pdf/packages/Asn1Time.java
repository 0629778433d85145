/*
 * Holds one time value as either a MediaBoxSource or a DateValue and forwards date and string
 * conversions to whichever it holds. getInstance passes existing Asn1Time objects through and
 * wraps either accepted type. The Date constructors format in a zero-offset time zone and pick the
 * stored type from the leading four-digit number.
 */
package com.spire.pdf.packages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class Asn1Time extends Asn1Base
    implements Asn1Convertible
{

    /**
     * Public and reassignable; getDate and toTimeString treat anything that is not a
     * MediaBoxSource as a DateValue, so any other type causes a ClassCastException there.
     */
    public AsnObject time;

    public Asn1Time(AsnObject asn1object)
    {
        time = null;
        // Null fails both instanceof tests, so it is rejected with IllegalArgumentException as
        // well.
        if(asn1object instanceof MediaBoxSource || asn1object instanceof DateValue)
            time = asn1object;
        else
            throw new IllegalArgumentException(CipherSpec2.xorText(""));
    }

    public Asn1Time(Date date)
    {
        time = null;
        // A raw offset of 0 makes the formatted text independent of the JVM default time zone.
        SimpleTimeZone simpletimezone = new SimpleTimeZone(0, PdfAnnotationWrapper.decodeString(""));
        SimpleDateFormat simpledateformat = new SimpleDateFormat(CipherSpec2.xorText(""));
        simpledateformat.setTimeZone(simpletimezone);
        String s = new StringBuilder().insert(0, simpledateformat.format(date)).append(PdfAnnotationWrapper.decodeString("")).toString();
        // The first four characters must be digits; shorter text throws
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
        int i = Integer.parseInt(s.substring(0, 4));
        // E.g. text starting 2030 lies in 1950–2049 and is stored without its first two
        // characters, while 2050 or 1949 keeps the full text in a DateValue2.
        if(i < 1950 || i > 2049)
            time = new DateValue2(s);
        else
            time = new PdfStringValue(s.substring(2));
    }

    public Asn1Time(Date date, Locale locale)
    {
        time = null;
        SimpleTimeZone simpletimezone = new SimpleTimeZone(0, CipherSpec2.xorText(""));
        // Same steps as the one-argument constructor, except that the formatter uses the given
        // locale.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(PdfAnnotationWrapper.decodeString(""), locale);
        simpledateformat.setTimeZone(simpletimezone);
        String s = new StringBuilder().insert(0, simpledateformat.format(date)).append(CipherSpec2.xorText("")).toString();
        int i = Integer.parseInt(s.substring(0, 4));
        if(i < 1950 || i > 2049)
            time = new DateValue2(s);
        else
            time = new PdfStringValue(s.substring(2));
    }

    public static Asn1Time getInstanceTagged(TaggedObject taggedobject, boolean flag)
    {
        // The flag is ignored; the tagged object's content goes through getInstance.
        return getInstance(taggedobject.getObject());
    }

    public static Asn1Time getInstance(Object obj)
    {
        // Null returns null rather than throwing.
        if(obj == null || obj instanceof Asn1Time)
            return (Asn1Time)obj;
        if(obj instanceof MediaBoxSource)
            return new Asn1Time((MediaBoxSource)obj);
        if(obj instanceof DateValue)
        {
            return new Asn1Time((DateValue)obj);
        } else
        {
            throw new IllegalArgumentException(new StringBuilder().insert(0, PdfAnnotationWrapper.decodeString("")).append(obj.getClass().getName()).toString());
        }
    }

    public Date getDate()
    {
        try
        {
            if(time instanceof MediaBoxSource)
                return ((MediaBoxSource)time).toDate();
            else
                return ((DateValue)time).getDate();
        }
        catch(ParseException parseexception)
        {
            // The parse message is appended to the new message, but the ParseException is not
            // chained as the cause.
            throw new IllegalStateException(new StringBuilder().insert(0, CipherSpec2.xorText("")).append(parseexception.getMessage()).toString());
        }
    }

    public String getTimeString()
    {
        return toTimeString();
    }

    public String toTimeString()
    {
        if(time instanceof MediaBoxSource)
            return ((MediaBoxSource)time).getTimeString();
        else
            return ((DateValue)time).toTimeString();
    }

    @Override
    public AsnObject toAsnObject()
    {
        // Returns the held object itself, not a copy.
        return time;
    }

    @Override
    public String toString()
    {
        return toTimeString();
    }
}
