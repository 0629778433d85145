package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parser for marked blocks in text streams
 * Handles isolating and decoding data between marker tokens
 */
public class MarkedBlockReader {
    // Start and end markers for identifying blocks
    private final String startMarkerA;
    private final String startMarkerB;
    private final String endMarkerA;
    private final String endMarkerB;

    /**
     * Creates a new parser for blocks with the specified identifier
     *
     * @param id The identifier used in marker tokens
     */
    public MarkedBlockReader(String id) {
        // Creates wrapped markers with different marker styles
        this.startMarkerA = "" + id + StringDecoderB7.decodeString("");
        this.startMarkerB = SignatureInfoWrapper.unscramble("") + id + StringDecoderB7.decodeString("");
        this.endMarkerA = "" + id + SignatureInfoWrapper.unscramble("");
        this.endMarkerB = StringDecoderB7.decodeString("") + id + SignatureInfoWrapper.unscramble("");
    }

    /**
     * Reads a non-empty line from the input stream
     *
     * @param stream The input stream to read from
     * @return One line of text or null at end of stream
     */
    private String readLine(InputStream stream) throws IOException {
        StringBuffer buffer = new StringBuffer();
        int c;

        while (true) {
            while ((c = stream.read()) != '\r' && c != '\n' && c >= 0) {
                buffer.append((char) c);
            }

            // Empty lines are skipped
            if (c < 0 || buffer.length() != 0) {
                return c < 0 ? null : buffer.toString();
            }
        }
    }

    /**
     * Reads a marked block from an input stream
     * This method skips content until it finds the start marker, then
     * collects all content until the end marker. The content between
     * markers is then decoded.
     *
     * @param stream The source stream to read data from
     * @return The decoded content as a SequenceReader or null if no data found
     * @throws IOException if reading fails or decoding fails
     */
    public SequenceReader readRecord(InputStream stream) throws IOException {
        StringBuffer buffer = new StringBuffer();
        String line;

        // Skip lines until we find our start marker
        do {
            line = readLine(stream);
        } while (line != null && !line.startsWith(startMarkerA)
                && !line.startsWith(startMarkerB));

        // Read data lines until we find the end marker
        while ((line = readLine(stream)) != null && !line.startsWith(endMarkerA)
                && !line.startsWith(endMarkerB)) {
            buffer.append(line);
        }

        // Decode the collected content
        SequenceReader Message = null;
        if (buffer.length() != 0) {
            try {
                Message = SequenceReader.fromBytes(Base64Codec2.decode(buffer.toString()));
            } catch (Exception e) {
                throw new IOException(StringDecoderB7.decodeString(""));
            }
        }

        return Message;
    }
}
