package com.spire.pdf.packages;

/** Makes the exceptions that number parsing reports. */
public final class ExceptionFactory {

    private ExceptionFactory() {
    }

    /** The error of a text that is not a number in the expected format. */
    public static com.spire.ms.System.Exception createFormatException() {
        return new com.spire.ms.System.Exception("the text is not a number in the expected format");
    }
}
