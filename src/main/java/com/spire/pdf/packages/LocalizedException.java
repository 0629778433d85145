/*
 * An exception that carries either a plain message or a key and a detail. When the key is set,
 * getMessage formats the text in the system UI culture.
 */
package com.spire.pdf.packages;

public class LocalizedException extends FormattedException {

    public LocalizedException() {
        super(Vector2D.decodeText(""));
    }

    public LocalizedException(String string) {
        super(string);
    }

    /**
     * Leaves the base message unset; getMessage builds the text from key and detail instead.
     */
    public LocalizedException(String k, String detail) {
        super.key = k;
        super.detail = detail;
    }

    public LocalizedException(String string, Throwable th) {
        super(string, th);
    }

    @Override
    public String getMessage() {
        if (super.key == null) {
            return super.getMessage();
        }
        // Key and detail go into the pattern as one concatenated argument. If detail is null, the
        // pattern gets no arguments.
        return StringUtils2.formatMessage(CultureInfo.getSystemUICulture(), ExtensionSet.decodeString(""), super.key != null && super.detail != null ? new Object[]{super.key + super.detail} : new Object[0]);
    }
}
