package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Base64;

/**
 * Reads the next PEM block of a type from a text source ("-----BEGIN type-----", base64 lines,
 * "-----END type-----") and parses its content as a DER sequence.
 */
public class PemSequenceParser {
    private final String header;
    private final String footer;

    public PemSequenceParser(String type) {
        this.header = "-----BEGIN " + type;
        this.footer = "-----END " + type;
    }

    private static String readLine(InputSource source) {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = source.readByte()) >= 0) {
            if (c == '\n') {
                return line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.length() > 0 ? line.toString() : null;
    }

    /** The sequence the next block holds, or null when the source has no more blocks. */
    public SequenceReader readSequence(InputSource source) {
        String line;
        do {
            line = readLine(source);
            if (line == null) {
                return null;
            }
        } while (!line.startsWith(header));
        StringBuilder base64 = new StringBuilder();
        while ((line = readLine(source)) != null && !line.startsWith(footer)) {
            if (line.indexOf(':') < 0) {
                base64.append(line.trim());
            }
        }
        if (line == null) {
            throw new IllegalArgumentException("The PEM block has no end line.");
        }
        try {
            return SequenceReader.getInstance(AsnObject.fromByteArray(Base64.getDecoder().decode(base64.toString())));
        } catch (IOException e) {
            throw new IllegalArgumentException("The PEM block does not hold DER data: " + e.getMessage(), e);
        }
    }
}
