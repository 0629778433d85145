package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Checks on the bytes of a message once it has been read.
 */
public final class StreamChecks {
    private StreamChecks() {
    }

    /** Fails with a decode error (50) where bytes are left after the message. */
    public static void assertFullyRead(ByteArrayInputStream in) throws IOException {
        if (in.available() > 0) {
            throw new CodedIoException((short) 50);
        }
    }
}
