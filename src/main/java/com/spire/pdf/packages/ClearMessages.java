package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * A message kept in a resource bundle: the bundle's name, the message's id,
 * the encoding the bundle's texts were written in and the arguments to format
 * into it. Each entry of the message (such as its text) is the bundle key
 * "id.entry", formatted for a locale and a time zone. It also hands back this
 * part's hidden strings, which stay hidden.
 */
public class ClearMessages {

    /** The encoding a properties bundle is read in. */
    public static final String DEFAULT_ENCODING = "ISO-8859-1";

    private final String resource;
    private final String id;
    private final String encoding;
    private final Object[] arguments;

    public ClearMessages(String resource, String id) throws NullPointerException {
        this(resource, id, new Object[0]);
    }

    public ClearMessages(String resource, String id, String encoding)
            throws NullPointerException, UnsupportedEncodingException {
        this(resource, id, encoding, new Object[0]);
    }

    public ClearMessages(String resource, String id, Object[] arguments) throws NullPointerException {
        if (resource == null || id == null || arguments == null) {
            throw new NullPointerException();
        }
        this.resource = resource;
        this.id = id;
        this.encoding = DEFAULT_ENCODING;
        this.arguments = arguments;
    }

    public ClearMessages(String resource, String id, String encoding, Object[] arguments)
            throws NullPointerException, UnsupportedEncodingException {
        if (resource == null || id == null || arguments == null) {
            throw new NullPointerException();
        }
        if (!Charset.isSupported(encoding)) {
            throw new UnsupportedEncodingException(encoding);
        }
        this.resource = resource;
        this.id = id;
        this.encoding = encoding;
        this.arguments = arguments;
    }

    /**
     * The entry of this message for the locale, its arguments formatted in;
     * dates and times are shown in the time zone.
     */
    public String formatValue(String entry, Locale locale, TimeZone timeZone) throws ErrorContextException {
        String key = this.id + "." + entry;
        ClassLoader classLoader = ClearMessages.class.getClassLoader();
        String text;
        try {
            ResourceBundle bundle = classLoader == null
                    ? ResourceBundle.getBundle(this.resource, locale)
                    : ResourceBundle.getBundle(this.resource, locale, classLoader);
            text = bundle.getString(key);
        } catch (MissingResourceException e) {
            throw new ErrorContextException(e.getMessage(), e, this.resource, key, locale, classLoader);
        }
        if (!DEFAULT_ENCODING.equals(this.encoding)) {
            text = new String(text.getBytes(Charset.forName(DEFAULT_ENCODING)), Charset.forName(this.encoding));
        }
        MessageFormat format = new MessageFormat(" ", locale);
        format.applyPattern(text);
        for (Format part : format.getFormats()) {
            if (part instanceof DateFormat) {
                ((DateFormat) part).setTimeZone(timeZone);
            }
        }
        return format.format(this.arguments);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
