package com.spire.pdf.packages;

/**
 * An error that a server's numbered reply (an FTP or SMTP status code such as 550) stands for:
 * it keeps the code, where there is one, with its message.
 */
public class CodedExceptionBase extends com.spire.ms.System.Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public CodedExceptionBase() {
        this.code = 0;
    }

    public CodedExceptionBase(int code) {
        super(formatCode(code));
        this.code = code;
    }

    public CodedExceptionBase(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedExceptionBase(String message) {
        super(message);
        this.code = 0;
    }

    public CodedExceptionBase(String message, com.spire.ms.System.Exception cause) {
        super(message, cause);
        this.code = 0;
    }

    /** The reply code as a server writes it: three digits. */
    public static String formatCode(int code) {
        return String.format(java.util.Locale.ROOT, "%03d", code);
    }
}
