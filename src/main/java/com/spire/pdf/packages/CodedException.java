/*
 * Exception carrying an optional detail string next to the base class's code and message;
 * constructors that take no detail leave it null.
 */
package com.spire.pdf.packages;

public class CodedException extends CodedExceptionBase {
    private String detail;

    public CodedException() {
    }

    public CodedException(int code, String detail) {
        super(code);
        this.detail = detail;
    }

    public CodedException(int code, String detail, String message) {
        // The message is built as the formatted code, then the text FormatMessages returns, then
        // the caller's message.
        super(code, CodedExceptionBase.formatCode(code) + FormatMessages.decodeString("") + message);
        this.detail = detail;
    }

    public CodedException(String message) {
        super(message);
    }

    public CodedException(String message, com.spire.ms.System.Exception cause) {
        super(message, cause);
    }

    public CodedException(String message, String detail, com.spire.ms.System.Exception cause) {
        super(message, cause);
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }
}
