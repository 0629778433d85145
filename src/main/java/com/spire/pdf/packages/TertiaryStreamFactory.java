/*
 * Builds the client's two NTLM messages as Base64 header values. createNamedStream checks the
 * challenge text, the request's connection and the credential entry. It then either sends a
 * negotiate message for a bare "NTLM", or decodes the server's message and builds the authenticate
 * message from it. The builders write every integer little-endian through putShort, putInt and
 * putLong, and read integers back with getShort and getInt. The only per-instance state is the
 * SecureRandom that fills each client challenge.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The NTLM authentication scheme of HTTP (MS-NLMP), beside Basic and Digest: a bare "NTLM"
 * challenge is answered with the negotiate message, the server's challenge message with the
 * authenticate message that carries the NTLMv2 and LMv2 responses for the credentials the
 * registry gives for the request's address (the domain, where there is one, as their
 * description). It cannot authenticate before it is challenged.
 */
public class TertiaryStreamFactory implements StreamFactory {
    /**
     * Eight bytes that open each message; authenticateMessage returns null for a server message
     * whose first eight bytes differ.
     */
    private static final byte[] SIGNATURE = {'N', 'T', 'L', 'M', 'S', 'S', 'P', 0};

    /**
     * Header flag bits, ORed together by both builders; NEGOTIATE_TARGET_INFO is never asked for,
     * only copied back from the server's flags.
     */
    private static final int NEGOTIATE_UNICODE = 0x00000001;
    private static final int REQUEST_TARGET = 0x00000004;
    private static final int NEGOTIATE_NTLM = 0x00000200;
    private static final int NEGOTIATE_ALWAYS_SIGN = 0x00008000;
    private static final int NEGOTIATE_EXTENDED_SESSION_SECURITY = 0x00080000;
    private static final int NEGOTIATE_TARGET_INFO = 0x00800000;
    private static final int NEGOTIATE_128 = 0x20000000;

    /** The difference between 1601-01-01 and 1970-01-01, in milliseconds. */
    private static final long WINDOWS_EPOCH_OFFSET = 11644473600000L;

    /**
     * Shared by every call on this instance; each authenticate message draws a fresh 8-byte client
     * challenge from it.
     */
    private final SecureRandom random = new SecureRandom();

    @Override
    public String getName() {
        return "NTLM";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** Answers a challenge that asks for NTLM authentication; null for any other. */
    @Override
    public ParameterSpec createNamedStream(String challenge, WebRequest request, EntryRegistry credentials) {
        // With no credentials or no challenge text there is nothing to answer, so the scheme
        // declines with null.
        if (credentials == null || challenge == null) {
            return null;
        }
        String header = StringUtils2.trimWhitespace(challenge);
        // The prefix test is case-insensitive, so "NTLM" and "ntlm" both match; the later
        // substring(4) relies on this four-letter prefix.
        if (!StringUtils2.toLowerInvariant(header).startsWith("ntlm")) {
            return null;
        }
        // Only a request that adapts to AsyncOperation gives the URI for the credential lookup.
        AsyncOperation connection = (AsyncOperation) TypeUtil.getAdapter(request, AsyncOperation.class);
        if (connection == null) {
            return null;
        }
        TextHolder3 entry = credentials.getEntry(connection.getRequestUri(), "ntlm");
        // The label is the user name, which the authenticate message needs.
        if (entry == null || entry.getLabel() == null || entry.getLabel().length() == 0) {
            return null;
        }
        // What follows the scheme name is the server's Base64 message, if any: "NTLM" alone leaves
        // "" and starts the handshake.
        String token = header.substring(4).trim();
        if (token.length() == 0) {
            // The negotiate answer is built with false; the authenticate answer below is built
            // with true.
            return new ParameterSpec("NTLM " + Base64.getEncoder().encodeToString(negotiateMessage()), false);
        }
        byte[] serverMessage;
        try {
            // Malformed Base64 makes the scheme decline instead of throwing.
            serverMessage = Base64.getDecoder().decode(token);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Null when the server message fails the length, type or signature checks.
        byte[] answer = authenticateMessage(serverMessage, entry);
        return answer == null ? null : new ParameterSpec("NTLM " + Base64.getEncoder().encodeToString(answer), true);
    }

    /** NTLM answers only a challenge: there is nothing to send before one. */
    @Override
    public ParameterSpec createStream(WebRequest request, EntryRegistry credentials) {
        return null;
    }

    /** The negotiate message: the signature, its type (1) and the flags asked for. */
    private static byte[] negotiateMessage() {
        // Signature at 0, type at 8 and flags at 12; the last 16 bytes stay zero, so the domain
        // and workstation buffers are empty.
        byte[] message = new byte[32];
        System.arraycopy(SIGNATURE, 0, message, 0, 8);
        putInt(message, 8, 1);
        putInt(message, 12, NEGOTIATE_UNICODE | REQUEST_TARGET | NEGOTIATE_NTLM | NEGOTIATE_ALWAYS_SIGN
                | NEGOTIATE_EXTENDED_SESSION_SECURITY | NEGOTIATE_128);
        return message;
    }

    /**
     * The authenticate message for the server's challenge message (its type 2): the LMv2 and
     * NTLMv2 responses, the domain, the user and an empty workstation name, in Unicode.
     */
    private byte[] authenticateMessage(byte[] challenge, TextHolder3 entry) {
        // The fixed part needs 32 bytes: signature, type at 8, flags at 20 and the 8-byte server
        // challenge at 24.
        if (challenge.length < 32 || getInt(challenge, 8) != 2) {
            return null;
        }
        for (int i = 0; i < 8; i++) {
            if (challenge[i] != SIGNATURE[i]) {
                return null;
            }
        }
        int flags = getInt(challenge, 20);
        byte[] serverChallenge = new byte[8];
        System.arraycopy(challenge, 24, serverChallenge, 0, 8);
        byte[] targetInfo = new byte[0];
        // Target information is copied only when its flag is set, the header reaches 48 bytes, and
        // its offset (at 44) and length (at 40) lie inside the message; otherwise it stays empty.
        if ((flags & NEGOTIATE_TARGET_INFO) != 0 && challenge.length >= 48) {
            int length = getShort(challenge, 40);
            int offset = getInt(challenge, 44);
            if (offset >= 0 && offset + length <= challenge.length) {
                targetInfo = new byte[length];
                System.arraycopy(challenge, offset, targetInfo, 0, length);
            }
        }
        String user = entry.getLabel();
        String domain = entry.getDescription() == null ? "" : entry.getDescription();
        String password = entry.getValue() == null ? "" : entry.getValue();

        // The password hash keys an HMAC over the upper-cased user name plus the domain as given;
        // this result keys both responses.
        byte[] ntHash = md4(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] ntowf = hmacMd5(ntHash, (user.toUpperCase(Locale.ROOT) + domain).getBytes(StandardCharsets.UTF_16LE));
        byte[] clientChallenge = new byte[8];
        random.nextBytes(clientChallenge);

        // the blob: version, reserved, time stamp, client challenge, reserved, target information, reserved
        byte[] blob = new byte[28 + targetInfo.length + 4];
        // The two version bytes are 1; bytes 2-7, 24-27 and the last four stay zero.
        blob[0] = 1;
        blob[1] = 1;
        // Time in 100-nanosecond units since 1601: at Unix time 0 ms this is 11644473600000 ×
        // 10000 = 116444736000000000.
        putLong(blob, 8, (System.currentTimeMillis() + WINDOWS_EPOCH_OFFSET) * 10000L);
        System.arraycopy(clientChallenge, 0, blob, 16, 8);
        System.arraycopy(targetInfo, 0, blob, 28, targetInfo.length);
        // The 16-byte proof covers the server challenge followed by the blob; the NT response is
        // the proof with the blob appended.
        byte[] ntProof = hmacMd5(ntowf, concat(serverChallenge, blob));
        byte[] ntResponse = concat(ntProof, blob);
        // LMv2 response: 16 HMAC bytes over both challenges, then the 8-byte client challenge, 24
        // bytes in all.
        byte[] lmResponse = concat(hmacMd5(ntowf, concat(serverChallenge, clientChallenge)), clientChallenge);

        byte[] domainBytes = domain.getBytes(StandardCharsets.UTF_16LE);
        byte[] userBytes = user.getBytes(StandardCharsets.UTF_16LE);
        byte[] hostBytes = new byte[0];
        // The payload starts after a 64-byte header: signature, type, six 8-byte buffer fields and
        // the flags at 60.
        int offset = 64;
        byte[] message = new byte[offset + lmResponse.length + ntResponse.length + domainBytes.length
                + userBytes.length + hostBytes.length];
        System.arraycopy(SIGNATURE, 0, message, 0, 8);
        putInt(message, 8, 3);
        // Each call returns the next free offset, so the payloads follow one another: lmResponse
        // takes bytes 64-87 and ntResponse starts at 88.
        offset = putBuffer(message, 12, offset, lmResponse);
        offset = putBuffer(message, 20, offset, ntResponse);
        offset = putBuffer(message, 28, offset, domainBytes);
        offset = putBuffer(message, 36, offset, userBytes);
        offset = putBuffer(message, 44, offset, hostBytes);
        // The session key buffer is empty and points at the end of the payload.
        putBuffer(message, 52, offset, new byte[0]);
        // The server's target-info bit is echoed back, and REQUEST_TARGET is no longer set.
        putInt(message, 60, NEGOTIATE_UNICODE | NEGOTIATE_NTLM | NEGOTIATE_ALWAYS_SIGN
                | NEGOTIATE_EXTENDED_SESSION_SECURITY | (flags & NEGOTIATE_TARGET_INFO) | NEGOTIATE_128);
        return message;
    }

    /** Writes a security buffer (length, room, offset) at the field and its bytes at the offset. */
    private static int putBuffer(byte[] message, int field, int offset, byte[] data) {
        // Length and maximum length are written as the same value.
        putShort(message, field, data.length);
        putShort(message, field + 2, data.length);
        putInt(message, field + 4, offset);
        System.arraycopy(data, 0, message, offset, data.length);
        return offset + data.length;
    }

    private static byte[] md4(byte[] data) {
        BlockDigest2 digest = new BlockDigest2();
        digest.update(data, 0, data.length);
        return digest.digest();
    }

    /**
     * A missing HmacMD5 algorithm or a rejected key becomes an unchecked IllegalStateException.
     */
    private static byte[] hmacMd5(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, "HmacMD5"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static void putShort(byte[] b, int at, int value) {
        // Low byte first; each cast keeps 8 bits, so 0x1234 is written as 0x34, then 0x12.
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
    }

    private static void putInt(byte[] b, int at, int value) {
        putShort(b, at, value);
        putShort(b, at + 2, value >> 16);
    }

    private static void putLong(byte[] b, int at, long value) {
        putInt(b, at, (int) value);
        // The unsigned shift takes the high 32 bits as they are.
        putInt(b, at + 4, (int) (value >>> 32));
    }

    private static int getShort(byte[] b, int at) {
        // Masking with 0xFF stops sign extension, so the bytes 0xFE 0xFF read as 65534, not -2.
        return (b[at] & 0xFF) | ((b[at + 1] & 0xFF) << 8);
    }

    /**
     * When bit 31 is set the result is negative, which is why the target-info offset is tested
     * against 0.
     */
    private static int getInt(byte[] b, int at) {
        return getShort(b, at) | (getShort(b, at + 2) << 16);
    }
}
