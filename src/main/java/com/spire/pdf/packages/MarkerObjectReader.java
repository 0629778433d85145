package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Reads an ASN.1 sequence written as text between "-----BEGIN type" and "-----END type" marker
 * lines, in base64. The stream is read a byte at a time so that nothing past the end marker is taken.
 */
public class MarkerObjectReader {
    private final String beginMarker;

    private final String endMarker;

    public MarkerObjectReader(String type) {
        this.beginMarker = "-----BEGIN " + type;
        this.endMarker = "-----END " + type;
    }

    /**
     * The sequence of the next marked block of the stream; null when the stream ends before a begin marker.
     */
    public SequenceReader readObject(InputStream in) throws IOException {
        String line;
        do {
            line = readLine(in);
            if (line == null) {
                return null;
            }
        } while (!line.startsWith(this.beginMarker));
        StringBuilder base64 = new StringBuilder();
        while ((line = readLine(in)) != null && !line.startsWith(this.endMarker)) {
            base64.append(line.trim());
        }
        if (base64.length() == 0) {
            return null;
        }
        return (SequenceReader) AsnObject.fromByteArray(Base64.getMimeDecoder().decode(base64.toString()));
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                return line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.length() > 0 ? line.toString() : null;
    }
}
