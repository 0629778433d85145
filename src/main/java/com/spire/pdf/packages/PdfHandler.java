package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The party of a secure connection that hears of its alerts and of the end of
 * its handshake, and checks the conditions the protocol sets.
 */
public interface PdfHandler {

    /** An alert received from the other side: its level and description. */
    void onSkip(short level, short description);

    /** Whether the party lets the lenient behaviour of older peers pass. */
    boolean isTolerant();

    /** Fails the handshake when the condition does not hold. */
    void checkCondition(boolean condition) throws IOException;

    /** The handshake has ended. */
    void onEnd() throws IOException;

    /** An alert this side raises: its level, description, message and cause. */
    void onError(short level, short description, String message, Exception cause);

    /** The compression the records take once the pending state is in force. */
    ConnectionState getClientWriteKey() throws IOException;

    /** The cipher the records take once the pending state is in force. */
    AeadCipherBase getServerWriteKey() throws IOException;

    default void handleAlert(short level, short description, String message, Exception cause) {
        onError(level, description, message, cause);
    }

    default void onAlertReceived(short level, short description) {
        onSkip(level, description);
    }
}
