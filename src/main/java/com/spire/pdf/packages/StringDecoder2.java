package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 *
 * An instance is the reference to the holder of a card-verifiable certificate (BSI TR-03110):
 * a two-letter country code, the holder's mnemonic and a five-character sequence number,
 * encoded one after the other.
 */
public class StringDecoder2 {
    private static final int COUNTRY_LENGTH = 2;
    private static final int SEQUENCE_LENGTH = 5;

    private String countryCode;
    private String holderMnemonic;
    private String sequenceNumber;

    public StringDecoder2(String countryCode, String holderMnemonic, String sequenceNumber) {
        if (countryCode == null || countryCode.length() != COUNTRY_LENGTH) {
            throw new IllegalArgumentException("country code must be " + COUNTRY_LENGTH + " characters");
        }
        if (sequenceNumber == null || sequenceNumber.length() != SEQUENCE_LENGTH) {
            throw new IllegalArgumentException("sequence number must be " + SEQUENCE_LENGTH + " characters");
        }
        this.countryCode = countryCode;
        this.holderMnemonic = holderMnemonic;
        this.sequenceNumber = sequenceNumber;
    }

    /** The reference read from its encoding. */
    public StringDecoder2(byte[] contents) {
        String text = new String(contents, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (text.length() < COUNTRY_LENGTH + SEQUENCE_LENGTH) {
            throw new IllegalArgumentException("holder reference too short");
        }
        this.countryCode = text.substring(0, COUNTRY_LENGTH);
        this.holderMnemonic = text.substring(COUNTRY_LENGTH, text.length() - SEQUENCE_LENGTH);
        this.sequenceNumber = text.substring(text.length() - SEQUENCE_LENGTH);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
