package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The first message of the NTLM authentication protocol (MS-NLMP 2.2.1.1), the client's
 * negotiation: the flags it asks for, and the domain and workstation it supplies, in the OEM
 * character set after the 32-byte header.
 */
public class PlainDocument extends MessageBase {
    /** Unicode, OEM, request target, NTLM, domain and workstation supplied, always sign. */
    private static final int DEFAULT_FLAGS = 0x0000B207;
    private static final int HEADER_SIZE = 32;

    private String domain = "";
    private String host = "";

    public PlainDocument() {
        super(1);
        setFlags(DEFAULT_FLAGS);
    }

    /** The domain of the user. */
    public void setUserPassword(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    /** The name of the workstation. */
    public void setFileName(String host) {
        this.host = host == null ? "" : host;
    }

    @Override
    public byte[] getBytes() {
        byte[] domainBytes = this.domain.toUpperCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
        byte[] hostBytes = this.host.toUpperCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
        byte[] bytes = createHeader(HEADER_SIZE + domainBytes.length + hostBytes.length);
        writeInt(bytes, 12, getFlags());
        writeField(bytes, 16, domainBytes, HEADER_SIZE);
        writeField(bytes, 24, hostBytes, HEADER_SIZE + domainBytes.length);
        return bytes;
    }

    /** Writes a field's length, maximum length and offset, and its bytes at the offset. */
    private static void writeField(byte[] bytes, int at, byte[] value, int offset) {
        bytes[at] = (byte) value.length;
        bytes[at + 1] = (byte) (value.length >> 8);
        bytes[at + 2] = bytes[at];
        bytes[at + 3] = bytes[at + 1];
        writeInt(bytes, at + 4, offset);
        System.arraycopy(value, 0, bytes, offset, value.length);
    }

    private static void writeInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) value;
        bytes[at + 1] = (byte) (value >> 8);
        bytes[at + 2] = (byte) (value >> 16);
        bytes[at + 3] = (byte) (value >> 24);
    }
}
