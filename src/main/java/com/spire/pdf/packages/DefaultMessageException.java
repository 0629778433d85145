/*
 * Exception that uses a fixed default message unless the caller supplies one.
 */
package com.spire.pdf.packages;

public class DefaultMessageException extends BaseException {
    public DefaultMessageException() {
        super(MessageDecoder.decodeString(""));
    }

    public DefaultMessageException(String message) {
        super(message);
    }
}
