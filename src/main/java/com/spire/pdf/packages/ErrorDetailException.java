/*
 * Exception whose message, when first is set, is formatted from a template at each call instead of
 * coming from the superclass.
 */
package com.spire.pdf.packages;

public class ErrorDetailException extends ServiceException {
    public byte[] data;
    public String first;
    public String second;

    public ErrorDetailException() {
        super(ErrorCodes2.decode(""));
    }

    public ErrorDetailException(String message) {
        super(message);
    }

    public ErrorDetailException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorDetailException(String one, String two) {
        super();
        this.first = one;
        this.second = two;
    }

    @Override
    public String getMessage() {
        if (first == null) {
            return super.getMessage();
        }
        // The template gets a single argument, first followed by second, only when both are
        // non-null; with second null it gets no arguments.
        return StringUtils2.format(
                CultureInfo.getSystemUICulture(),
                MessageTemplates.decode(""),
                ((first == null) || (second == null)) ? new Object[]{}
                        : new Object[]{first + "" + second});
    }
}
