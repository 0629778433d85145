/*
 * Message format that renders the entry of type "text", with the constructors passing the
 * configuration path, resource id, optional root path and optional arguments straight to
 * ClearMessages.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.TimeZone;

public class TextMessageFormat extends ClearMessages {
    public static final String TEXT_TYPE = "text";

    public TextMessageFormat(String configFilePath, String resourceId) throws NullPointerException {
        super(configFilePath, resourceId);
    }

    public TextMessageFormat(String configFilePath, String resourceId, String rootPath) throws NullPointerException, UnsupportedEncodingException {
        super(configFilePath, resourceId, rootPath);
    }

    public TextMessageFormat(String configFilePath, String resourceId, String rootPath, Object[] arguments) throws NullPointerException, UnsupportedEncodingException {
        super(configFilePath, resourceId, rootPath, arguments);
    }

    public TextMessageFormat(String configFilePath, String resourceId, Object[] arguments) throws NullPointerException {
        super(configFilePath, resourceId, arguments);
    }

    /**
     * Uses the JVM's default time zone, read on each call.
     */
    public String formatTextDefault(Locale locale) throws ErrorContextException {
        return this.formatValue("text", locale, TimeZone.getDefault());
    }

    /**
     * Same lookup with a caller-chosen locale and time zone; errors surface as
     * ErrorContextException.
     */
    public String formatText(Locale locale, TimeZone timezone) throws ErrorContextException {
        return this.formatValue("text", locale, timezone);
    }
}
