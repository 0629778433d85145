package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The third message of the NTLM authentication protocol (MS-NLMP 2.2.1.3), the answer to the
 * server's challenge: the user, the domain and the workstation, and the LM and NT responses that
 * prove the password. Where the challenge asks for extended session security the responses are
 * the NTLM2 session responses, else the NTLMv1 ones.
 */
public class EncryptedDocument extends MessageBase {

    private static final int NEGOTIATE_UNICODE = 0x00000001;
    private static final int NEGOTIATE_EXTENDED_SESSION_SECURITY = 0x00080000;
    private static final int HEADER_SIZE = 64;
    /** The text that the two halves of the LM key encrypt (MS-NLMP 3.3.1). */
    private static final byte[] LM_MAGIC = {'K', 'G', 'S', '!', '@', '#', '$', '%'};

    private final CryptoHeader challenge;
    private String userName = "";
    private String password = "";
    private String domain = "";

    public EncryptedDocument(CryptoHeader challenge) {
        super(3);
        this.challenge = challenge;
        setFlags(challenge.getFlags());
    }

    /** The name of the user who answers. */
    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    /** The user's password, from which the responses are made. */
    public void setOwnerPassword(String password) {
        this.password = password == null ? "" : password;
    }

    /** The domain of the user. */
    public void setUserPassword(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    @Override
    public byte[] getBytes() {
        boolean unicode = (getFlags() & NEGOTIATE_UNICODE) != 0;
        byte[] domainBytes = encodeText(this.domain.toUpperCase(Locale.ROOT), unicode);
        byte[] userBytes = encodeText(this.userName, unicode);
        byte[] hostBytes = new byte[0];

        byte[] serverChallenge = this.challenge.getKey();
        byte[] ntHash = ntHash(this.password);
        byte[] lmResponse;
        byte[] ntResponse;
        if ((getFlags() & NEGOTIATE_EXTENDED_SESSION_SECURITY) != 0) {
            byte[] clientNonce = new byte[8];
            new SecureRandom().nextBytes(clientNonce);
            lmResponse = new byte[24];
            System.arraycopy(clientNonce, 0, lmResponse, 0, 8);
            byte[] sessionHash = md5(serverChallenge, clientNonce);
            byte[] sessionChallenge = new byte[8];
            System.arraycopy(sessionHash, 0, sessionChallenge, 0, 8);
            ntResponse = desl(ntHash, sessionChallenge);
        } else {
            lmResponse = desl(lmHash(this.password), serverChallenge);
            ntResponse = desl(ntHash, serverChallenge);
        }

        int size = HEADER_SIZE + domainBytes.length + userBytes.length + hostBytes.length
                + lmResponse.length + ntResponse.length;
        byte[] bytes = createHeader(size);
        int offset = HEADER_SIZE;
        offset = putField(bytes, 28, domainBytes, offset);
        offset = putField(bytes, 36, userBytes, offset);
        offset = putField(bytes, 44, hostBytes, offset);
        offset = putField(bytes, 12, lmResponse, offset);
        offset = putField(bytes, 20, ntResponse, offset);
        putField(bytes, 52, new byte[0], offset);
        putInt(bytes, 60, getFlags());
        return bytes;
    }

    /** Writes a field's length, room and offset at the position, and its bytes at the offset. */
    private static int putField(byte[] message, int position, byte[] value, int offset) {
        putShort(message, position, value.length);
        putShort(message, position + 2, value.length);
        putInt(message, position + 4, offset);
        System.arraycopy(value, 0, message, offset, value.length);
        return offset + value.length;
    }

    private static void putShort(byte[] bytes, int position, int value) {
        bytes[position] = (byte) value;
        bytes[position + 1] = (byte) (value >> 8);
    }

    private static void putInt(byte[] bytes, int position, int value) {
        putShort(bytes, position, value);
        putShort(bytes, position + 2, value >> 16);
    }

    private static byte[] encodeText(String text, boolean unicode) {
        return text.getBytes(Charset.forName(unicode ? "UTF-16LE" : "US-ASCII"));
    }

    /** MD4 of the password in UTF-16LE. */
    private static byte[] ntHash(String password) {
        byte[] text = encodeText(password, true);
        BlockDigest2 md4 = new BlockDigest2();
        md4.update(text, 0, text.length);
        return md4.digest().clone();
    }

    /** The password in upper case, cut or padded to 14 bytes, its halves as DES keys. */
    private static byte[] lmHash(String password) {
        byte[] key = new byte[14];
        byte[] text = encodeText(password.toUpperCase(Locale.ROOT), false);
        System.arraycopy(text, 0, key, 0, Math.min(text.length, key.length));
        byte[] hash = new byte[16];
        System.arraycopy(des(key, 0, LM_MAGIC), 0, hash, 0, 8);
        System.arraycopy(des(key, 7, LM_MAGIC), 0, hash, 8, 8);
        return hash;
    }

    /** The 16-byte key, padded to 21 bytes, as three DES keys that each encrypt the data. */
    private static byte[] desl(byte[] key16, byte[] data) {
        byte[] key = new byte[21];
        System.arraycopy(key16, 0, key, 0, 16);
        byte[] result = new byte[24];
        for (int i = 0; i < 3; i++) {
            System.arraycopy(des(key, i * 7, data), 0, result, i * 8, 8);
        }
        return result;
    }

    /** DES of eight bytes with the seven key bytes at the offset, spread to eight. */
    private static byte[] des(byte[] key7, int offset, byte[] data) {
        byte[] key = new byte[8];
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            int value = 0;
            for (int b = 0; b < 7; b++, bits++) {
                int bit = (key7[offset + bits / 8] >> (7 - bits % 8)) & 1;
                value = (value << 1) | bit;
            }
            key[i] = (byte) (value << 1);
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return cipher.doFinal(data, 0, 8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] first, byte[] second) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(first);
            md5.update(second);
            return md5.digest();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
