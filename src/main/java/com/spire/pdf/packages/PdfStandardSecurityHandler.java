/*
 * Password-based PDF encryption handler that derives file and per-object keys and encrypts or
 * decrypts object data. For 40- and 128-bit keys it uses MD5 and RC4 (optionally AES per object);
 * for 256-bit keys it uses SHA-256 and Rijndael with one shared file key. When writing, callers
 * set passwords, key size and permissions, then ensureKeysComputed lazily builds the stored values
 * that fillEncryptionDict writes. When reading, the PdfDocumentWriter2 constructor has
 * loadEncryptionDict copy the stored values, and verifyPasswordKey tests a password against them.
 * keyPrepared and dirty record whether the stored values still match the settings, and rc4Box is
 * instance state rewritten by every RC4 call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Security.Cryptography.MD5CryptoServiceProvider;
import com.spire.ms.System.Security.Cryptography.Rijndael;
import com.spire.ms.System.Security.Cryptography.SHA256Managed;
import com.spire.pdf.security.PdfEncryptionKeySize;
import com.spire.pdf.security.PdfPermissionsFlags;

import java.security.SecureRandom;
import java.util.EnumSet;

/**
 * Mutable handler for one document; Cloneable so duplicate can start from a field-by-field copy
 * made by cloneInternal.
 */
public class PdfStandardSecurityHandler implements Cloneable {
    /**
     * Byte count of a 40-bit key. getKeyLength returns it, and encryptObjectData uses it to choose
     * the short-key object-key path.
     */
    private static final int KEY_LENGTH_40_BYTES = 5;
    private static final int HASH_BYTES = 32;
    /**
     * Extra MD5 passes that computeEncryptionKey and computeOwnerKey apply above revision 2.
     */
    private static final int MD5_REPEAT_COUNT = 50;
    private static final int AES_BLOCK_BYTES = 16;
    private static final int KEY_LENGTH_128_BYTES = 16;
    /**
     * ~3 clears only the two lowest bits, e.g. 0xFFFFF0C7 & ~3 = 0xFFFFF0C4.
     */
    private static final int PERMISSION_RESERVED_MASK = ~3;
    private static final byte ALL_PERMISSION_BYTE = (byte)~0;
    /**
     * Building a value makes one plain RC4 pass plus 19 with the key XORed by 1..19. Reversing one
     * makes 20 passes with XOR 19 down to 0.
     */
    private static final int RC4_ROUNDS = 20;
    public static final byte SALT_LENGTH = 8;
    /**
     * Room for the three object-number bytes and two zero bytes appended to a 5-byte key;
     * deriveObjectKey also adds it to the key length when it trims a digest.
     */
    private static final int OBJECT_KEY_EXTRA_LENGTH = 5;
    /**
     * -3904 is 0xFFFFF0C0, so ORing it sets bits 6, 7 and 12 through 31. loadEncryptionDict masks
     * with its complement, 0xF3F, to recover the flags.
     */
    private static final int PERMISSION_SET_BITS = -3904;
    private static final int REVISION_2 = 2;
    /**
     * 0xFFF keeps the low 12 bits, e.g. 0xFFFFF0C4 & 4095 = 0x0C4 = 196.
     */
    private static final int PERMISSION_12_BIT_MASK = 4095;
    private static final int BYTE_VALUE_RANGE = 256;
    private static final int REVISION_3 = 3;
    /**
     * Static, so every handler shares one 32-byte filler. It is appended to short passwords, and
     * decodePasswordBytes searches for its first two bytes.
     */
    private static byte[] padding;
    private static final int PAD_LENGTH = 32;
    /**
     * Lock for replacing the shared padding from any instance.
     */
    private static Object SYNC_LOCK = new Object();
    private static byte[] EMPTY_BYTES = {0x73, 0x41, 0x6C, 0x54}; // "sAlT", which an AES object key adds

    /**
     * 256-bit only: encryptionKey encrypted under a key from the owner password and ownerSalt. It
     * is loaded for version 5 or built by buildOwnerKeyCipher, and deriveKey decrypts it when only
     * ownerSalt is set.
     */
    private byte[] ownerKeyCipher;
    /**
     * 256-entry RC4 permutation. initRc4State rebuilds it at the start of every rc4Transform, so
     * results depend only on key and data, but all RC4 calls on one handler share the array.
     */
    private byte[] rc4Box;
    /**
     * True once ensureKeysComputed has built, or loadEncryptionDict has loaded, the stored values.
     * The setters for passwords, key size and permissions clear it, so the next getOwnerKey,
     * getUserKey or 40/128-bit encryptObjectData rebuilds them.
     */
    private boolean keyPrepared;
    private int version;
    /**
     * MD5-derived file key for 40/128-bit modes, set by computeEncryptionKey. checkOwnerPassword
     * also keeps its owner-derived RC4 key here briefly and then nulls it.
     */
    private byte[] keyBuffer;
    /**
     * Set whenever passwords, key size or permissions change; only loadEncryptionDict clears it.
     */
    private boolean dirty;
    private boolean encryptionEnabled;
    /**
     * Integer permission form. It is written to and read from the dictionary, and hashed as four
     * little-endian bytes into the file key and the Perms block.
     */
    private int permissionBits;
    private EnumSet<PdfPermissionsFlags> permissionFlags;
    private SHA256Managed sha256Provider;
    /**
     * 256-bit file key: either random from generateRandomKey or recovered by deriveKey. It is used
     * unchanged for every object.
     */
    private PdfArray2 filterDict; private byte[] encryptionKey;
    private String userPassword = ""; private byte[] userKey;
    /**
     * Both 16-byte salts split the same way: bytes 0..7 feed the validation hash and bytes 8..15
     * feed the key-encryption hash.
     */
    private byte[] ownerSalt; private byte[] keySalt;
    /**
     * Revision read by loadEncryptionDict. 0 means nothing was loaded, and getRevision then infers
     * 2 or 3 from the key size.
     */
    private int loadedRevision;
    private String ownerPassword = "";

    /**
     * Defaults for creating a new encrypted file. setPermissions already sees the field
     * initializers (empty passwords, 128-bit key), so permissionBits become the plain flag bits
     * masked to 12 bits for revision 3. If creating the MD5 provider fails, md5Provider stays
     * null, and the password setters and key computation later throw
     * UnsupportedOperationException.
     */
    public PdfStandardSecurityHandler(){
        setPadding(TextState.PAD_BYTES);
        setRc4State(new byte[256]);
        setEncryptionEnabled(true);
        setPermissions(PdfPermissionsFlags.getDefaultPermissions());

        try {
            md5Provider = new MD5CryptoServiceProvider();
        } catch (Exception ex) {
        }
    }

    /**
     * Sets up the same defaults, then lets the resolver's encrypt dictionary, if any, overwrite
     * them. metadataEncryptionUsed becomes true whenever a dictionary exists, whether or not it
     * has EncryptMetadata.
     */
    public PdfStandardSecurityHandler(PdfDocumentWriter2 resolver) throws Exception {
        setPadding(TextState.PAD_BYTES);
        setRc4State(new byte[256]);
        setEncryptionEnabled(true);
        // Only a starting value: loadEncryptionDict replaces both permissionBits and
        // permissionFlags.
        setPermissions(EnumSet.of(PdfPermissionsFlags.Default));
        try {
            md5Provider = new MD5CryptoServiceProvider();
        } catch (Exception ex) {
        }
        this.resolver = resolver;
        encryptionDict = resolver.getEncryptDict();
        if (encryptionDict != null) {
            loadEncryptionDict(encryptionDict);
            if (encryptionDict.hasKey("EncryptMetadata"))
                setMetadataEncrypted(TypeUtil.cast(encryptionDict.get("EncryptMetadata"), PdfBoolean.class).getValue());
            metadataEncryptionUsed = true;
        }
    }
    /**
     * ownerHash is the value checkUserPassword compares against and getOwnerKey returns. It holds
     * 32 bytes from computeUserValue for 40/128-bit modes, or 48 bytes (hash plus two 8-byte
     * salts) for 256 bits. permsCipher is the encrypted 16-byte block from buildPermsBlock or the
     * loaded Perms entry.
     */
    private byte[] ownerHash; private byte[] permsCipher;

    /**
     * Compares the first 32 bytes of userKey with SHA-256 over the UTF-8 password, the validation
     * half of userKey's trailing salt and all 48 bytes of ownerHash. Both arrays must hold 48
     * bytes, as loadEncryptionDict gives them for revision 5. Because keySalt is set here, the
     * final deriveKey takes its keySalt branch, and it runs whether or not the comparison
     * succeeded.
     */
    private boolean checkOwnerPassword256(String password) {
        boolean isPassValid = false;
        byte[] userKeySalt = new byte[8];
        byte[] userKeyEncSalt = new byte[8];
        byte[] userKeyHandled = new byte[HASH_BYTES];
        keySalt = new byte[16];
        byte[] uValue = new byte[48];
        System.arraycopy(ownerHash, 0, uValue, 0, 48);

        int i = 0;
        byte[] passwordBytes = CodePageEncoding.utf8Bom().encodeString(password);
        System.arraycopy(userKey, 0, userKeyHandled, 0, userKeyHandled.length);
        // Bytes 32..47 of userKey are the salt pair appended by buildUserValidation.
        System.arraycopy(userKey, HASH_BYTES, keySalt, 0, AES_BLOCK_BYTES);
        System.arraycopy(keySalt, 0, userKeySalt, 0, userKeySalt.length);
        System.arraycopy(keySalt, userKeySalt.length, userKeyEncSalt, 0, userKeyEncSalt.length);

        byte[] userKeyToCheck = new byte[passwordBytes.length + userKeySalt.length + uValue.length];
        System.arraycopy(passwordBytes, 0, userKeyToCheck, 0, passwordBytes.length);
        System.arraycopy(userKeySalt, 0, userKeyToCheck, passwordBytes.length, userKeySalt.length);
        System.arraycopy(uValue, 0, userKeyToCheck, passwordBytes.length + userKeySalt.length, uValue.length);

        byte[] userKeyModified = getSha256Provider().oCB(userKeyToCheck);

        // i reaches the length only when all 32 bytes match; an early mismatch breaks out with i
        // smaller.
        if (userKeyModified.length == userKeyHandled.length) {
            while (i < userKeyModified.length) {
                if (userKeyModified[i] != userKeyHandled[i]) {
                    break;
                }
                i++;
            }
            if (i == userKeyModified.length)
                isPassValid = true;
        }
        // got intermediate key
        deriveKey(password);
        return isPassValid;
    }

    /**
     * Builds the 48-byte 256-bit validation value: SHA-256 of the UTF-8 user password, 8 fresh
     * random salt bytes and all 48 bytes of ownerHash, followed by both 8-byte halves of the new
     * keySalt (32 + 8 + 8 = 48). ownerHash must already hold buildOwnerHash256's result.
     */
    private byte[] buildUserValidation() {
        byte[] userKeySalt = new byte[8];
        byte[] userKeyEncSalt = new byte[8];
        keySalt = new byte[16];
        // Kept in the field because buildUserKeyCipher later needs the second half.
        random.nextBytes(keySalt);
        byte[] passwordBytes = CodePageEncoding.utf8Bom().encodeString(userPassword);
        System.arraycopy(keySalt, 0, userKeySalt, 0, SALT_LENGTH);
        System.arraycopy(keySalt, SALT_LENGTH, userKeyEncSalt, 0, SALT_LENGTH);
        byte[] userKeyModified = new byte[passwordBytes.length+userKeySalt.length+ownerHash.length];
        System.arraycopy(passwordBytes, 0, userKeyModified, 0, passwordBytes.length);
        System.arraycopy(userKeySalt, 0, userKeyModified, passwordBytes.length, userKeySalt.length);
        System.arraycopy(ownerHash, 0, userKeyModified, passwordBytes.length + userKeySalt.length, ownerHash.length);
        byte[] hash2B = getSha256Provider().oCB(userKeyModified);

        int lHash1 = hash2B.length; int lVS = userKeySalt.length; int lKS = userKeyEncSalt.length;
        byte[] uValue = new byte[lHash1 + lVS + lKS];
        System.arraycopy(hash2B, 0, uValue, 0, lHash1);
        System.arraycopy(userKeySalt, 0, uValue, lHash1, lVS); // 32
        System.arraycopy(userKeyEncSalt, 0, uValue, lHash1 + lVS, lKS); //40
        return uValue;
    }

    /**
     * Fresh random 32-byte file key. It must exist before buildOwnerKeyCipher, buildUserKeyCipher
     * and buildPermsBlock encrypt or use it.
     */
    private void generateRandomKey() {
        encryptionKey = new byte[32];
        random.nextBytes(encryptionKey);
    }

    /**
     * 256-bit objects share the one file key with no per-object mixing; data must start with its
     * 16-byte IV, as aesDecrypt expects.
     */
    private byte[] decryptWithKey(byte[] data) {
        return aesDecrypt(data, encryptionKey);
    }

    /**
     * Compares the first length bytes, but only when both arrays have the same total length;
     * unequal lengths give false even if the prefixes agree. Two nulls compare equal and one null
     * does not. An array shorter than length raises IllegalArgumentException. checkUserPassword
     * passes 16 above revision 2, where only the first 16 bytes of the computed value are RC4
     * output.
     */
    private boolean equalsPrefix(byte[] array1, byte[] array2, int length) {
        if (array1 == null || array2 == null) {
            return array1 == array2;
        }

        if ((array1.length < length) || (array2.length < length)) {
            throw new IllegalArgumentException(Literals.decodeString(""));
        }

        if (array1.length == array2.length) {
            for (int i = 0, j = i; i < length; i = ++j) {
                if (array1[j] != array2[j]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Cuts a decrypted, padded password at the first spot where padding[0] is followed by
     * padding[1], then decodes that prefix with PdfString.fromLatin1Bytes. Example: "ab" plus 30
     * padding bytes cuts at 2 and yields "ab". With no such pair, all bytes are decoded.
     */
    private String decodePasswordBytes(byte[] data) {
        int zeroIndex = 0;
        int pairStart = data.length;
        for (int j = zeroIndex, k = j; j < pairStart; j = ++k) {
            // The k < pairStart - 1 test keeps the k + 1 lookahead inside the array.
            if (data[k] == padding[0] && k < pairStart - 1) {
                if (data[k + 1] == padding[1]) {
                    pairStart = k;
                    break;
                }
            }
        }

        return PdfString.fromLatin1Bytes(data, pairStart);
    }

    /**
     * Derives the file encryption key from the password and the stored encrypted key
     */
    private void deriveKey(String password) {
        // The intermediate key and the ciphertext to decrypt. Which pair is used depends on which
        // salt field is non-null, and keySalt is checked first.
        byte[] intermediateOwnerKey = null; byte[] ike = null;
        // User branch: SHA-256 over the password, the key half of keySalt and 48 bytes of
        // ownerHash unlocks userEncKey.
        if (keySalt != null) {
            byte[] vSalt = new byte[8];
            byte[] kSalt = new byte[8];
            byte[] passBytes = CodePageEncoding.utf8Bom().encodeString(password);
            byte[] accKey = new byte[48];
            System.arraycopy(ownerHash, 0, accKey, 0, 48);
            System.arraycopy(keySalt, 0, vSalt, 0, SALT_LENGTH);
            System.arraycopy(keySalt, SALT_LENGTH, kSalt, 0, SALT_LENGTH);
            byte[] passCheck = new byte[passBytes.length+vSalt.length+accKey.length];
            System.arraycopy(passBytes, 0, passCheck, 0, passBytes.length);
            System.arraycopy(kSalt, 0, passCheck, passBytes.length, kSalt.length);
            System.arraycopy(accKey, 0, passCheck, passBytes.length + vSalt.length, accKey.length);
            intermediateOwnerKey = getSha256Provider().oCB(passCheck);
            ike = userEncKey;
        } else if (ownerSalt != null){
            byte[] vSalt = new byte[8];
            byte[] kSalt = new byte[8];
            byte[] passBytes = CodePageEncoding.utf8Bom().encodeString(password);
            System.arraycopy(ownerSalt, 0, vSalt, 0, SALT_LENGTH);
            System.arraycopy(ownerSalt, SALT_LENGTH , kSalt, 0, SALT_LENGTH);
            byte[] passCheck = new byte[passBytes.length+kSalt.length];
            System.arraycopy(passBytes, 0, passCheck, 0, passBytes.length);
            System.arraycopy(kSalt, 0, passCheck, passBytes.length, kSalt.length);
            intermediateOwnerKey = getSha256Provider().oCB(passCheck);
            ike = ownerKeyCipher;
        }
        // The Rijndael setup matches the build methods except that the stream takes Ywf() instead
        // of rXf(), so the stored cipher turns back into encryptionKey.
        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        rijndael.IBA(intermediateOwnerKey);
        byte[] emptyIv = new byte[16]; // empty iv array filled with 0
        rijndael.kAB(emptyIv);
        rijndael.TYf(1);
        ByteArrayStream ms = new ByteArrayStream();
        CipherStream5 cs = new CipherStream5(ms, rijndael.Ywf(), 1);
        cs.write(ike, 0, ike.length);
        cs.close();
        ms.close();
        // Replaces the previous file key; encryptWithKey and decryptWithKey use it for every
        // object after this.
        encryptionKey = ms.toByteArray();
    }

    /**
     * RC4 over all of data, using every byte of key.
     */
    private byte[] rc4WithKey(byte[] data, byte[] key) {
        return rc4Transform(data, key, key.length);
    }

    /**
     * 256-bit keys go to checkUserPassword256. Otherwise the candidate's file key is computed from
     * the stored userKey and left in keyBuffer. The user value recomputed from it must match
     * ownerHash in full for revision 2, or on its first 16 bytes above that. keyBuffer keeps the
     * candidate key even on failure, which is why verifyPasswordKey clears it.
     */
    private boolean checkUserPassword(String password) {
        boolean isPassValid;
        if (keySize == PdfEncryptionKeySize.Key_256_Bit) {
            isPassValid = checkUserPassword256(password);
        } else {
            // With nothing loaded, ensureKeysComputed builds values from the current passwords so
            // the check has something to compare against.
            if (userKey == null) {
                ensureKeysComputed();
            }

            keyBuffer = computeEncryptionKey(password, userKey);

            byte[] temp = computeUserValue();
            isPassValid = getRevision() == 2 ? arraysEqual(temp, ownerHash) : equalsPrefix(temp, ownerHash, 16);
        }
        return isPassValid;
    }

    /**
     * For 40/128-bit keys, strips the RC4 layers that computeUserKeyFromOwner put on userKey,
     * using a key from the candidate. The padded password this reveals is accepted only if it
     * passes checkUserPassword. On success the revealed string is stored in ownerPassword and the
     * candidate in userPassword.
     */
    private boolean checkOwnerPassword(String password) {
        boolean isPassValid = false;

        if (keySize == PdfEncryptionKeySize.Key_256_Bit) {
            isPassValid = checkOwnerPassword256(password);
        } else {
            keyBuffer = computeOwnerKey(password);
            if (userKey == null) {
                ensureKeysComputed();
            }
            byte[] temp = userKey;
            if (getRevision() == REVISION_2) {
                temp = rc4WithKey(temp, keyBuffer);
            } else if (getRevision() > REVISION_2) {
                temp = userKey;
                // Undoes computeUserKeyFromOwner in reverse: round 0 XORs the key with 19, round
                // 18 with 1, and round 19 with 0, which is the plain key.
                for (int round = 0; round < RC4_ROUNDS; round++) {
                    byte binaryKey = (byte)(RC4_ROUNDS - round - 1);
                    byte[] key1 = xorWithByte(keyBuffer, binaryKey);

                    temp = rc4WithKey(temp, key1);
                }
            }
            // Cleared so the nested checkUserPassword fills keyBuffer with its own file key.
            keyBuffer = null;

            String userPassword = decodePasswordBytes(temp);
            if (checkUserPassword(userPassword)) {
                isPassValid = true;
                this.ownerPassword = userPassword;
                this.userPassword = password;
            }
        }
        return isPassValid;
    }

    /**
     * Encodes with getEncoder and forces exactly 32 bytes through padTo32Bytes.
     */
    private byte[] encodePassword(String source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        byte[] passwordBytes = getEncoder().encodeString(source);
        byte[] temp = padTo32Bytes(passwordBytes);
        return temp;
    }

    /**
     * Encrypts encryptionKey under SHA-256 of the UTF-8 user password, the key half of keySalt and
     * all of ownerHash, the same input deriveKey's keySalt branch rebuilds. It needs
     * buildUserValidation and generateRandomKey to have run first.
     */
    private byte[] buildUserKeyCipher() {
        byte[] vSalt = new byte[8];
        byte[] kSalt = new byte[8];
        byte[] passBytes = CodePageEncoding.utf8Bom().encodeString(userPassword);
        System.arraycopy(keySalt, 0, vSalt, 0, SALT_LENGTH);
        System.arraycopy(keySalt, SALT_LENGTH, kSalt, 0, SALT_LENGTH);
        byte[] passCheck = new byte[passBytes.length+vSalt.length+ownerHash.length];
        System.arraycopy(passBytes, 0, passCheck, 0, passBytes.length);
        System.arraycopy(kSalt, 0, passCheck, passBytes.length, vSalt.length);
        System.arraycopy(ownerHash, 0, passCheck, passBytes.length + vSalt.length, ownerHash.length);
        byte[] intermediateKey = getSha256Provider().oCB(passCheck);
        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        rijndael.IBA(intermediateKey);
        byte[] emptyIv = new byte[16]; // empty iv array filled with 0
        rijndael.kAB(emptyIv);
        rijndael.TYf(1);
        ByteArrayStream ms = new ByteArrayStream();
        CipherStream5 cs = new CipherStream5(ms, rijndael.rXf(), 1);
        cs.write(encryptionKey, 0, encryptionKey.length);
        cs.close();
        ms.close();
        byte[] ws = ms.toByteArray();
        return ws;
    }

    /**
     * Returns the static array shared by all handlers, not a copy.
     */
    public static byte[] getPadding() {
        return padding;
    }

    // Pad the password up to HASH_BYTES bytes
    private byte[] padTo32Bytes(byte[] passwordBytes) {
        if (passwordBytes == null) {
            throw new NullPointerException(CrossPairFinder.decodeString(""));
        }
        byte[] temp = new byte[HASH_BYTES];

        int len = passwordBytes.length;
        // Example: a 3-byte password keeps its bytes, then gets the first 29 padding bytes. A
        // 40-byte one keeps its first 32 bytes and gets no padding.
        if (len > 0) {
            System.arraycopy(passwordBytes, 0, temp, 0, Math.min(len, HASH_BYTES));
        }
        if (len < HASH_BYTES) {
            System.arraycopy(getPadding(), 0, temp, len, HASH_BYTES - len);
        }
        return temp;
    }

    /**
     * Both branches need keyBuffer. Revision 2 yields 32 RC4-encrypted padding bytes; later
     * revisions yield 16 encrypted bytes followed by 16 padding bytes.
     */
    private byte[] computeUserValue() {
        return getRevision() == 2 ? computeUserValueR2() : computeUserValueR3();
    }

    /**
     * Builds the 32-byte value kept in userKey: RC4 of the padded owner password under
     * computeOwnerKey's key. That key is derived from the user password, or from the owner
     * password when the user password is empty. Above revision 2, checkOwnerPassword must reverse
     * the extra passes in the opposite order.
     */
    private byte[] computeUserKeyFromOwner() {
        String userPassword = getUserPassword();
        if (userPassword != null && !"".equals(userPassword)) {
            userPassword = getUserPassword();
        } else {
            userPassword = getOwnerPassword();
        }
        byte[] keyBuffer = computeOwnerKey(userPassword);
        byte[] encodedPassword = encodePassword(getOwnerPassword());
        byte[] temp = rc4Transform(encodedPassword, keyBuffer, keyBuffer.length);

        int iteration = 0;
        if (getRevision() > 2) {
            // Starting at 1, (iteration & 255) < 20 runs iterations 1 through 19 and stops at 20,
            // so the key is XORed with 1..19.
            for (iteration = 1; (iteration & BYTE_VALUE_RANGE - 1) < RC4_ROUNDS; ++iteration) {
                byte iterationKey = (byte)iteration;

                byte[] keyBuffer2 = xorWithByte(keyBuffer, iterationKey);
                temp = rc4Transform(temp, keyBuffer2, keyBuffer2.length);
            }
        }
        return temp;
    }

    /**
     * Treats the first 16 bytes as the IV and the rest as ciphertext. Example: 48 bytes give a
     * 16-byte IV and 32 ciphertext bytes fed to update, then doFinal's output. Input shorter than
     * 16 bytes never fills the IV, so nothing is decrypted and an empty array comes back.
     */
    private byte[] aesDecrypt(byte[] data, byte[] key) {
        ByteArrayStream mem = new ByteArrayStream();

        {
            byte[] inIv = new byte[AES_BLOCK_BYTES];

            int dataOffset = 0; int dataLength = data.length;
            int copyLength = Math.min(inIv.length - 0, dataLength);
            System.arraycopy(data, dataOffset, inIv, 0, copyLength);
            dataLength -= copyLength;
            dataOffset += copyLength;

            if (dataOffset == inIv.length) {
                BlockCipherStream encStream = new BlockCipherStream(key, inIv, false);
                int updateLength = encStream.getUpdateOutputSize(dataLength);
                // A negative size is clamped to 0 so the array allocation below does not throw.
                if (updateLength < 0) {
                    updateLength = 0;
                }
                byte[] encData = new byte[updateLength];
                encStream.update(data, dataOffset, dataLength, encData, 0);
                mem.write(encData, 0, encData.length);

                encData = new byte[encStream.getOutputSize()];
                int realEncLength = encStream.doFinal(encData);

                // doFinal can write fewer bytes than getOutputSize reserved; only the written
                // bytes are kept.
                if (encData.length != realEncLength) {
                    byte[] realEnc = new byte[realEncLength];
                    System.arraycopy(encData, 0, realEnc, 0, realEncLength);
                    encData = realEnc;
                }
                mem.write(encData, 0, encData.length);
            }

            mem.close();
            return mem.toByteArray();
        }
    }

    /**
     * Builds the 48-byte 256-bit owner value: SHA-256 of the UTF-8 owner password and the first 8
     * bytes of a new random ownerSalt, followed by both salt halves. ownerSalt stays in the field
     * for buildOwnerKeyCipher.
     */
    private byte[] buildOwnerHash256() {
        byte[] ownerKeySalt = new byte[8];
        byte[] ownerKeyEncSalt = new byte[8];
        ownerSalt = new byte[16];
        random.nextBytes(ownerSalt);

        byte[] passwordBytes = CodePageEncoding.utf8Bom().encodeString(ownerPassword);
        System.arraycopy(ownerSalt, 0, ownerKeySalt, 0, SALT_LENGTH);
        System.arraycopy(ownerSalt, SALT_LENGTH, ownerKeyEncSalt, 0, SALT_LENGTH);

        byte[] okt = new byte[passwordBytes.length+ownerKeySalt.length];
        System.arraycopy(passwordBytes, 0, okt, 0, passwordBytes.length);
        System.arraycopy(ownerKeySalt, 0, okt, passwordBytes.length, ownerKeySalt.length);
        byte[] hash2B = getSha256Provider().oCB(okt);
        int lHash1 = hash2B.length; int lVS = ownerKeySalt.length; int lKS = ownerKeyEncSalt.length;
        byte[] oValue = new byte[lHash1+lVS+lKS];
        System.arraycopy(hash2B, 0, oValue, 0, lHash1);
        System.arraycopy(ownerKeySalt, 0, oValue, lHash1, lVS); // 32
        System.arraycopy(ownerKeyEncSalt, 0, oValue, lHash1+lVS, lKS); //40
        return oValue;
    }

    /**
     * Returns a new array with every byte XORed by factor, e.g. 0x10 ^ 0x03 = 0x13. The input is
     * left unchanged, and null throws NullPointerException.
     */
    private byte[] xorWithByte(byte[] data, byte factor) {
        if (data == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        byte[] result = new byte[data.length];
        for (int j = 0; j < data.length; j++) {
            byte a = data[j];
            byte elem = (byte)((a & BYTE_VALUE_RANGE - 1) ^
                    (factor & BYTE_VALUE_RANGE - 1));
            result[j] = elem;
        }
        return result;
    }

    // Compute U value for Rev. 2
    private byte[] computeUserValueR2() {
        if (getKeyBuffer() == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        String emptyString = "";

        byte[] emptyBytes = encodePassword(emptyString);
        return rc4WithKey(emptyBytes, getKeyBuffer());
    }

    // Compute the file encryption key
    private byte[] computeEncryptionKey(String userPassword, byte[] ownerKey) {
        if (userPassword == null) {
            throw new NullPointerException(CrossPairFinder.decodeString(""));
        }
        if (ownerKey == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        byte[] userPasswordEntry = encodePassword(userPassword);
        List digestSrc = new List<>();
        Byte[] array = new Byte[userPasswordEntry.length];
        for (int j = 0; j < userPasswordEntry.length; j++) {
            array[j] = userPasswordEntry[j];
        }
        digestSrc.addRange(array);
        digestSrc.addRange(ArrayUtil.box(ownerKey, null));

        byte P = (byte)permissionBits;
        byte P1 = (byte)(permissionBits >> 8);
        byte P2 = (byte)(permissionBits >> 16);
        byte P3 = (byte)(permissionBits >> 24);
        byte[] permissionBytes = new byte[] { P, P1, P2, P3 };
        digestSrc.addRange(ArrayUtil.box(permissionBytes, null));
        digestSrc.addRange(ArrayUtil.box(getDocumentId(), null));

        if (getRevision() > REVISION_3 && !isMetadataEncrypted()) {
            digestSrc.add(ALL_PERMISSION_BYTE);
            digestSrc.add(ALL_PERMISSION_BYTE);
            digestSrc.add(ALL_PERMISSION_BYTE);
            digestSrc.add(ALL_PERMISSION_BYTE);
        }
        byte[] digestInput = new byte[digestSrc.size()];
        for (int j = 0; j < digestSrc.size(); j++) {
            byte s = (Byte) digestSrc.get_Item(j);
            digestInput[j] = s;
        }
        // Only guards on md5Provider; the hashing below uses its own new instance.
        if (getMd5Provider() == null)
            throw new UnsupportedOperationException(CrossPairFinder.decodeString(""));

        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        md5.oCB(digestInput);

        if (getRevision() > REVISION_2) {
            for (int j = 0; j < MD5_REPEAT_COUNT; j++) {
                md5.oCB(java.util.Arrays.copyOf(md5.BGA(), getKeyLength()));
            }
        }
        setKeyBuffer(new byte[getKeyLength()]);
        System.arraycopy(md5.BGA(), 0, getKeyBuffer(), 0, getKeyBuffer().length);
        return getKeyBuffer();
    }

    // Compute U value for Rev. 3+
    private byte[] computeUserValueR3() {
        if (getKeyBuffer() == null) {
            throw new NullPointerException(CrossPairFinder.decodeString(""));
        }
        // Encrypt MD5 hash of the padding and document ID
        List ids = new List<>();
        ids.addRange(ArrayUtil.box(encodePassword(""), null));
        byte[] docId = getDocumentId();
        ids.addRange(ArrayUtil.box(docId, null));

        byte[] digestInput = new byte[ids.size()];
        for (int j = 0; j < ids.size(); j++) {
            byte s = (Byte) ids.get_Item(j);
            digestInput[j] = s;
        }
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        byte[] digest = md5.oCB(digestInput);
        byte[] digestPrefix = new byte[AES_BLOCK_BYTES];
        System.arraycopy(digest, 0, digestPrefix, 0, digestPrefix.length);

        byte[] userValue = rc4WithKey(digestPrefix, getKeyBuffer());

        getKeyBuffer();

        for (int round = 1; round < RC4_ROUNDS; round++) {
            byte roundKey = (byte)round;

            byte[] newKey = xorWithByte(getKeyBuffer(), roundKey);
            userValue = rc4Transform(userValue, newKey, newKey.length);
        }
        return padTo32Bytes(userValue);
    }

    /**
     * Builds 16 bytes: the permission bits low byte first, four 0xFF bytes, then eight fixed
     * bytes. It encrypts them under encryptionKey with a zero IV, so generateRandomKey must run
     * first.
     */
    private byte[] buildPermsBlock() {
        byte[] tempKey = new byte[AES_BLOCK_BYTES];
        byte P = (byte)this.permissionBits;
        byte P1 = (byte)(this.permissionBits >> 8);
        byte P2 = (byte)(this.permissionBits >> 16);
        byte P3 = (byte)(this.permissionBits >> 24);
        byte enc = (byte)-1;
        byte adb = 70; byte der = 97;
        byte[] permissionBytes = new byte[] { P, P1, P2, P3 };
        int i = 0;
        System.arraycopy(permissionBytes, 0, tempKey, i, permissionBytes.length);

        i += permissionBytes.length;
        // Byte offsets 4..7; the fixed tail then fills offsets 8..15.
        tempKey[i++] = enc;
        tempKey[i++] = enc;
        tempKey[i++] = enc;
        tempKey[i++] = enc;
        tempKey[i++] = adb; tempKey[i++] = der; tempKey[i++] = (byte)100; tempKey[i++] = (byte)98; tempKey[i++] = (byte)98;
        tempKey[i++] = (byte)98; tempKey[i++] = (byte)98; tempKey[i++] = (byte)98;

        // now crypt 16 bytes tempKey to get Perms
        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        rijndael.IBA(encryptionKey);
        byte[] emptyIv = new byte[16]; // empty iv array filled with 0
        rijndael.kAB(emptyIv);
        rijndael.TYf(1);
        ByteArrayStream ms = new ByteArrayStream();
        CipherStream5 cs = new CipherStream5(ms, rijndael.rXf(), 1);
        cs.write(tempKey, 0, tempKey.length);
        cs.close();
        ms.close();
        byte[] ws = ms.toByteArray();
        return ws;
    }

    /**
     * dict2 is new, so each containsKey test is false and every entry is added. Length is 32 for
     * 256-bit keys and 128 otherwise, and AuthEvent is DocOpen. dict2 is then nested in dict1.
     */
    private PdfDictionary5 buildStdCryptFilterDict() {
        PdfDictionary5 dict1 = new PdfDictionary5();
        PdfDictionary5 dict2 = new PdfDictionary5();
        if (!dict2.containsKey(new PdfName(""))) {
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                dict2.put(new PdfName(""), new PdfName(""));
            } else {
                dict2.put(new PdfName(""), new PdfName(""));
            }
        }
        if (!dict2.containsKey(new PdfName("AuthEvent"))) {
            dict2.put(new PdfName("AuthEvent"), new PdfName("DocOpen"));
        }
        if (!dict2.containsKey(new PdfName("Length"))) {
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                dict2.put(new PdfName("Length"), new PdfNumber2(HASH_BYTES));
            } else {
                dict2.put(new PdfName("Length"), new PdfNumber2(128));
            }

        }
        if (!dict1.containsKey(new PdfName(""))) {
            dict1.put(new PdfName(""), dict2);
        }
        return dict1;
    }

    /**
     * Compares the first 32 bytes of ownerHash with SHA-256 of the UTF-8 password and the first 8
     * bytes of ownerSalt. The second copy leaves ownerSalt holding ownerHash bytes 32..47.
     * deriveKey then uses the keySalt branch if an earlier call set keySalt, otherwise the
     * ownerSalt branch.
     */
    private boolean checkUserPassword256(String password) {
        boolean isPassValid = false;

        byte[] userKeyModified = new byte[HASH_BYTES];
        byte[] userKeySalt = new byte[8];
        byte[] userKeyEncSalt = new byte[8];
        ownerSalt = new byte[KEY_LENGTH_128_BYTES];
        byte[] passwordBytes = CodePageEncoding.utf8Bom().encodeString(password);
        System.arraycopy(ownerHash, 0, userKeyModified, 0, userKeyModified.length);
        System.arraycopy(ownerHash, 0, ownerSalt, 0, KEY_LENGTH_128_BYTES);
        System.arraycopy(ownerHash, 32, ownerSalt, 0, KEY_LENGTH_128_BYTES);
        System.arraycopy(ownerSalt, 0, userKeySalt, 0, userKeySalt.length);
        System.arraycopy(ownerSalt, userKeySalt.length, userKeyEncSalt, 0, userKeyEncSalt.length);

        byte[] userKeyToCheck = new byte[passwordBytes.length+userKeySalt.length];
        System.arraycopy(passwordBytes, 0, userKeyToCheck, 0, passwordBytes.length);
        System.arraycopy(userKeySalt, 0, userKeyToCheck, passwordBytes.length, userKeySalt.length);
        byte[] hash2B = getSha256Provider().oCB(userKeyToCheck);

        if (hash2B.length == userKeyModified.length) {
            int i = 0;
            while (i < hash2B.length) {
                if (hash2B[i] != userKeyModified[i])
                    break;
                i++;
            }
            if (i == hash2B.length)
                isPassValid = true;
        }
        // got intermediate key
        deriveKey(password);
        return isPassValid;
    }

    /**
     * Initialize the RC4 cipher
     */
    private void initRc4State(byte[] key, int length) {
        byte[] k = new byte[BYTE_VALUE_RANGE];

        // The key repeats cyclically over 256 slots using only its first length bytes; with length
        // 10, k[10] is key[0]. The state starts as the identity permutation.
        for (int i0 = 0; i0 < BYTE_VALUE_RANGE; i0++) {
            k[i0] = key[i0 % length];
            getRc4State()[i0] = (byte)i0;
        }

        int y = 0;

        for (int i2 = 0; i2 < BYTE_VALUE_RANGE; i2++) {
            // & 255 reads signed bytes as 0..255 so the index sum stays non-negative.
            y = ((y + ( getRc4State()[i2] & BYTE_VALUE_RANGE - 1) + ( k[i2] & BYTE_VALUE_RANGE - 1)) % BYTE_VALUE_RANGE);
            byte temp = getRc4State()[i2];
            getRc4State()[i2] = getRc4State()[y];
            getRc4State()[y] = temp;
        }
    }

    /**
     * Each call draws a new random 16-byte IV, so encrypting the same data twice gives different
     * bytes. The output is whatever update and doFinal produce.
     */
    private byte[] aesEncrypt(byte[] data, byte[] key) {
        ByteArrayStream mem = new ByteArrayStream();

        byte[] inIv = generateRandomIv();
        BlockCipherStream encStream = new BlockCipherStream(key, inIv, true);
        byte[] encData = new byte[encStream.getUpdateOutputSize(data.length)];

        encStream.update(data, 0, data.length, encData, 0);
        mem.write(encData, 0, encData.length);

        encData = new byte[encStream.getOutputSize()];
        encStream.doFinal(encData);
        mem.write(encData, 0, encData.length);

        mem.close();
        return mem.toByteArray();
    }

    private byte[] generateRandomIv() {
        byte[] iv = new byte[AES_BLOCK_BYTES];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Does nothing once keyPrepared is set. For 256 bits the order matters: ownerHash feeds
     * buildUserValidation, the random key must exist before three builders encrypt it, and the
     * salts set along the way feed the cipher builders.
     */
    private void ensureKeysComputed() {
        if (!keyPrepared) {
            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) { // prepare encrypting key
                ownerHash = buildOwnerHash256();
                userKey = buildUserValidation();
                generateRandomKey();
                ownerKeyCipher = buildOwnerKeyCipher();
                userEncKey = buildUserKeyCipher();
                permsCipher = buildPermsBlock();
            } else {
                if (getMd5Provider() == null) {
                    throw new UnsupportedOperationException(Literals.decodeString(""));
                }
                // userKey comes first because computeEncryptionKey hashes it, and computeUserValue
                // needs the keyBuffer set on the next line. Here the file key comes from the owner
                // password.
                userKey = computeUserKeyFromOwner();

                keyBuffer = computeEncryptionKey(getOwnerPassword(), userKey);

                ownerHash = computeUserValue();
            }
            keyPrepared = true;
        }
    }

    private byte[] encryptWithKey(byte[] data) {
        return aesEncrypt(data, encryptionKey);
    }

    /**
     * Changes the padding for every handler, including ones already configured.
     */
    public static void setPadding(byte[] value) {
        synchronized (SYNC_LOCK) {
            if (padding != value) {
                padding = value;
            }
        }
    }

    /**
     * Encrypt or decrypt data using RC4
     */
    private byte[] rc4Transform(byte[] data, byte[] key, int length) {
        byte[] result = new byte[data.length];
        initRc4State(key, length);
        int x = 0;
        int y = 0;

        // Because initRc4State reruns on each call, the same key and data always give the same
        // output, and a second pass with the same key restores the input.
        for (int i0 = 0; i0 < data.length; i0++) {
            x = (x + 1) % BYTE_VALUE_RANGE;
            y = ((getRc4State()[x] & BYTE_VALUE_RANGE - 1) + y) % BYTE_VALUE_RANGE;
            byte temp = getRc4State()[x];
            getRc4State()[x] = getRc4State()[y];
            getRc4State()[y] = temp;

            int index = ((getRc4State()[x] & BYTE_VALUE_RANGE - 1) + (getRc4State()[y] & BYTE_VALUE_RANGE - 1)) % BYTE_VALUE_RANGE;
            byte a = data[i0];
            byte b = getRc4State()[index];
            byte resultBt = (byte)((b & BYTE_VALUE_RANGE - 1) ^ (a & BYTE_VALUE_RANGE - 1));

            result[i0] = resultBt;
        }
        return result;
    }

    /**
     * Unlike computeEncryptionKey, each extra pass re-hashes the full previous result. fB() is
     * called on the provider after the key bytes are copied out.
     */
    private byte[] computeOwnerKey(String ownerPassword) {
        // Pad the owner password
        byte[] ownerPasswordEntry = encodePassword(ownerPassword);

        // Generate the initial key digest
        MD5CryptoServiceProvider md5 = new MD5CryptoServiceProvider();
        md5.oCB(ownerPasswordEntry);

        // Do additional iterations if using Rev. 3+
        if (getRevision() > 2) {
            for (int i = 0; i < MD5_REPEAT_COUNT; i++) {
                md5.oCB(md5.BGA());
            }
        }

        byte[] key = new byte[getKeyLength()];
        System.arraycopy(md5.BGA(), 0, key, 0, key.length);
        md5.fB();
        return key;
    }

    /**
     * Full-length equality; two nulls are equal and one null is not.
     */
    private boolean arraysEqual(byte[] array1, byte[] array2) {
        if (array1 == null || array2 == null) {
            return array1 == array2;
        }

        if (array1.length == array2.length) {
            for (int i = 0, j = i; i < array1.length; i = ++j) {
                if (array1[j] != array2[j])
                    return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Only inputs longer than 16 bytes are trimmed, to min(getKeyLength() + 5, 16). The 10-byte
     * input from a 5-byte key returns the whole 16-byte digest, and encryptObjectData then uses
     * only its first 10 bytes.
     */
    private byte[] deriveObjectKey(byte[] resultKey) {
        if (resultKey == null)
            throw new NullPointerException(CrossPairFinder.decodeString(""));
        int varLen = resultKey.length;
        MD5CryptoServiceProvider md5 = getMd5Provider();

        byte[] context1Hash = md5.oCB(resultKey);

        byte[] objectKey = context1Hash;
        if (varLen > 16) {
            int len = Math.min(getKeyLength() + OBJECT_KEY_EXTRA_LENGTH, 16);
            objectKey = new byte[len];
            System.arraycopy(context1Hash, 0, objectKey, 0, len);
        }
        return objectKey;
    }

    /**
     * Encrypts encryptionKey under SHA-256 of the UTF-8 owner password and the key half of
     * ownerSalt, which is the input deriveKey's ownerSalt branch rebuilds. It requires
     * buildOwnerHash256 and generateRandomKey to have run.
     */
    private byte[] buildOwnerKeyCipher() {
        byte[] vSalt = new byte[8];
        byte[] kSalt = new byte[8];
        byte[] passBytes = CodePageEncoding.utf8Bom().encodeString(ownerPassword);
        System.arraycopy(ownerSalt, 0, vSalt, 0, SALT_LENGTH);
        System.arraycopy(ownerSalt, SALT_LENGTH , kSalt, 0, SALT_LENGTH);
        byte[] passCheck = new byte[passBytes.length+kSalt.length];
        System.arraycopy(passBytes, 0, passCheck, 0, passBytes.length);
        System.arraycopy(kSalt, 0, passCheck, passBytes.length, kSalt.length);
        byte[] intermediateKey = getSha256Provider().oCB(passCheck);

        Rijndael rijndael = Rijndael.xY();
        rijndael.Zvc(1);
        rijndael.zcB(256);
        rijndael.IBA(intermediateKey);
        byte[] emptyIv = new byte[16]; // empty iv array filled with 0
        rijndael.kAB(emptyIv);
        rijndael.TYf(1);
        ByteArrayStream ms = new ByteArrayStream();
        CipherStream5 cs = new CipherStream5(ms, rijndael.rXf(), 1);
        cs.write(encryptionKey, 0, encryptionKey.length);
        cs.close();
        ms.close();
        byte[] ws = ms.toByteArray();
        return ws;
    }

    /**
     * Example with a distinct non-empty user password and flag bits 4: 4 | 0xFFFFF0C0 =
     * 0xFFFFF0C4, & ~3 leaves it, and above revision 2 it becomes 0xC4 = 196. With equal or empty
     * passwords the flag bits are kept as given before the 12-bit mask.
     */
    public void setPermissions(EnumSet<PdfPermissionsFlags> permissions) {
        dirty = true;
        permissionFlags = permissions;

        // with a distinct, non-empty user password the reserved bits are set and the low two bits cleared
        permissionBits = !getOwnerPassword().equals(getUserPassword()) && !getUserPassword().isEmpty()
                ? (PdfPermissionsFlags.toBits(permissionFlags) | PERMISSION_SET_BITS) & PERMISSION_RESERVED_MASK
                : PdfPermissionsFlags.toBits(permissionFlags);

        // above Rev. 2 only the low 12 bits are kept
        if (getRevision() > 2) {
            permissionBits &= PERMISSION_12_BIT_MASK;
        }

        keyPrepared = false;
    }

    /**
     * getOwnerKey and getUserKey run ensureKeysComputed, so calling this builds any missing
     * values. Length is getKeyLength() * 8: 40, 128 or 256. Revision and version read from a
     * loaded dictionary win over values derived from keySize.getValue(). The AES or 256-bit branch
     * adds crypt filter entries, and for 256 bits also both key ciphers and Perms.
     */
    public void fillEncryptionDict(PdfDictionary5 dict) {
        dict.putName("Filter", "Standard");
        dict.putInt("", permissionBits);
        dict.putObject("", new PdfString(getOwnerKey()));
        dict.putObject("", new PdfString(getUserKey()));
        dict.putInt("Length", getKeyLength() * 8);

        if (cryptMethod != CryptMethod.AES && getKeySize() != PdfEncryptionKeySize.Key_256_Bit) {
            if (loadedRevision > 0) {
                dict.putInt("", loadedRevision);
            } else {
                dict.putInt("", keySize.getValue() + 1);
            }

            if (version > 0) {
                dict.putInt("", version);
            } else {
                dict.putInt("", keySize.getValue());
            }
        } else {
            if (loadedRevision > 0) {
                dict.putInt("", loadedRevision);
            } else {
                dict.putInt("", keySize.getValue() + 2);
            }

            if (version > 0) {
                dict.putInt("", version);
            } else {
                dict.putInt("", keySize.getValue() + 2);
            }
            dict.putName("", "");
            dict.putName("StrF", "");
            dict.putObject("", new PdfDictionary5(buildStdCryptFilterDict()));

            if (getKeySize() == PdfEncryptionKeySize.Key_256_Bit) {
                dict.putObject("", new PdfString(ownerKeyCipher));
                dict.putObject("", new PdfString(userEncKey));
                dict.putObject("Perms", new PdfString(permsCipher));
            }
        }
        dict.setDirect(false);
    }

    private MD5CryptoServiceProvider md5Provider;

    public MD5CryptoServiceProvider getMd5Provider() {
        return md5Provider;
    }

    public int getPermissionBits() {
        return permissionBits;
    }

    public String getOwnerPassword() {
        return ownerPassword;
    }

    public EnumSet<PdfPermissionsFlags> getPermissionFlags() {
        return permissionFlags;
    }

    /**
     * cloneInternal gives a shallow copy; the setters below and the explicit array clones stop the
     * copy from sharing the mutable arrays. documentId, rc4Box, userKey and ownerHash must be
     * non-null, or clone() throws NullPointerException.
     */
    public PdfStandardSecurityHandler duplicate() {
        PdfStandardSecurityHandler sh = TypeUtil.cast(cloneInternal(),PdfStandardSecurityHandler.class);
        sh.setKeySize(keySize);
        sh.setOwnerPassword(getOwnerPassword());
        sh.setUserPassword(getUserPassword());
        sh.setPermissions(getPermissionFlags());

        sh.documentId = TypeUtil.cast(documentId.clone(),byte[].class);

        sh.rc4Box = TypeUtil.cast(rc4Box.clone(),byte[].class);
        sh.forcedRevision = forcedRevision;
        if (keyBuffer != null) {
            sh.keyBuffer = TypeUtil.cast(keyBuffer.clone(),byte[].class);
        }
        sh.rc4Box = TypeUtil.cast(rc4Box.clone(),byte[].class);
        sh.userKey = TypeUtil.cast(userKey.clone(),byte[].class);
        sh.ownerHash = TypeUtil.cast(ownerHash.clone(),byte[].class);
        // setPermissions cleared keyPrepared and set dirty on the copy, so both are restored from
        // this handler.
        sh.keyPrepared = keyPrepared;
        sh.dirty = dirty;
        return sh;
    }

    /**
     * Builds the stored values first if needed, then returns ownerHash itself, not a copy.
     */
    public byte[] getOwnerKey() {
        ensureKeysComputed();
        return ownerHash;
    }

    private PdfDictionary5 encryptionDict;

    public PdfEncryptionKeySize getKeySize() {
        return keySize;
    }

    public PdfDictionary5 getEncryptionDict() {
        return encryptionDict;
    }

    /**
     * For 40/128-bit keys a per-object key is derived from keyBuffer and the low three bytes of
     * objectNumber, low byte first. For 256-bit keys encryptionKey is used directly. encrypt
     * chooses the direction only for AES; RC4 is its own inverse. Null data throws
     * NullPointerException.
     */
    public byte[] encryptObjectData(long objectNumber, byte[] data, boolean encrypt) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        byte[] key;

        if (getKeySize() != PdfEncryptionKeySize.Key_256_Bit) {
            int keyLen = 0;

            ensureKeysComputed();

            // Example: object 300 (0x12C) appends 2C 01 00 00 00 to the 5-byte key. The MD5 of
            // those 10 bytes comes back whole, and keyLen 10 makes RC4 use its first 10 bytes.
            if (getKeyBuffer().length == KEY_LENGTH_40_BYTES) {
                byte[] key1 = new byte[getKeyBuffer().length + OBJECT_KEY_EXTRA_LENGTH];
                int zhi = 0;
                for (byte zhi1 : getKeyBuffer()) {
                    key1[zhi] = zhi1;
                    zhi++;
                }

                zhi = getKeyBuffer().length;
                key1[zhi++] = (byte)objectNumber;
                key1[zhi++] = (byte)(objectNumber >> 8);
                key1[zhi++] = (byte)(objectNumber >> 16);
                key1[zhi++] = 0;
                key1[zhi++] = 0;

                keyLen = key1.length;
                key = deriveObjectKey(key1);
            } else {
                byte[] key1 = new byte[5];
                MD5CryptoServiceProvider md5 = getMd5Provider();

                // Longer keys go through the provider in this order: keyBuffer, the five object
                // bytes, then EMPTY_BYTES when AES is used. The key is read from BGA() afterwards.
                md5.ym();

                key1[0] = (byte)objectNumber;
                key1[1] = (byte)(objectNumber >> 8);
                key1[2] = (byte)(objectNumber >> 16);
                key1[3] = 0;
                key1[4] = 0;
                md5.Kf(getKeyBuffer(), 0, getKeyBuffer().length, getKeyBuffer(), 0);
                md5.Kf(key1, 0, key1.length, key1, 0);
                if (getCryptMethod() == CryptMethod.AES) {
                    md5.Kf(EMPTY_BYTES, 0, EMPTY_BYTES.length, EMPTY_BYTES, 0);
                }
                md5.GF(key1, 0, 0);

                key = md5.BGA();
                keyLen = key.length;
            }
            // Caps the RC4 key length at the bytes actually available in key.
            keyLen = Math.min(keyLen, key.length);

            if (getCryptMethod() == CryptMethod.AES) {
                return encrypt ? aesEncrypt(data, key) : aesDecrypt(data, key);
            } else {
                return rc4Transform(data, key, keyLen);
            }
        } else { // 256-bit keys do not depend on the object number
            return encrypt ? encryptWithKey(data) : decryptWithKey(data);
        }
    }

    /**
     * Tries the password first as the user password, then as the owner password, with documentId
     * temporarily replaced by key's bytes. Success keeps the new ID and records the password in
     * ownerPassword or userPassword. Failure restores the old ID and nulls keyBuffer, which the
     * attempts overwrote.
     */
    public boolean verifyPasswordKey(String password, PdfString key) {
        if (password == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        if (key == null) {
            throw new NullPointerException("key");
        }
        boolean result = false;
        boolean passUpdated = false;
        byte[] tempKey = documentId;
        documentId = TypeUtil.cast(key.getBytes().clone(),byte[].class);
        if (checkUserPassword(password)) {
            result = true; passUpdated = true;
            ownerPassword = password;
        } else if (checkOwnerPassword(password)) {
            result = true; passUpdated = true;
            userPassword = password;
        } else {
            keyBuffer = null;
        }
        if (!passUpdated)
            documentId = tempKey;
        return result;
    }

    /**
     * Created lazily as the 16 bytes 0, 1, ..., 15 when none was set. The field itself is
     * returned, so callers share it.
     */
    public byte[] getDocumentId() {
        if (documentId == null) {
            documentId = new byte[16];

            for (int i = 0; i < 16; i++) {
                documentId[i] = (byte)i;
            }
        }
        return documentId;
    }

    public void setMetadataEncryptionUsed(boolean value) {
        metadataEncryptionUsed = value;
    }

    /**
     * 40-bit gives 5, 128-bit gives 16, and any other size gives 32.
     */
    public int getKeyLength() {
        return getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? KEY_LENGTH_40_BYTES : (getKeySize() == PdfEncryptionKeySize.Key_128_Bit ? 16 : HASH_BYTES);
    }

    /**
     * Only a changed password marks the handler dirty and forces the keys to be rebuilt. The MD5
     * provider check makes this fail early when key computation could not run.
     */
    public void setOwnerPassword(String password) {
        if (password == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        if (getMd5Provider() == null) {
            throw new UnsupportedOperationException(CrossPairFinder.decodeString(""));
        }
        if (!StringUtils2.equalsNullSafe(ownerPassword, password)) {
            dirty = true;
            ownerPassword = password;
            keyPrepared = false;
        }
    }

    public boolean verifyUserPassword(String password) {
        return checkUserPassword(password);
    }

    public boolean isMetadataEncrypted() {
        return encryptMetadataFlag;
    }

    private SecureRandom random = new SecureRandom();

    public void setKeyBuffer(byte[] value) {
        if (keyBuffer != value) {
            keyBuffer = value;
        }
    }

    public byte[] getKeyBuffer() {
        return keyBuffer;
    }

    /**
     * A loaded revision always wins. Otherwise 40-bit keys give 2 and every other size gives 3.
     */
    public int getRevision() {
        return loadedRevision == 0 ? (getKeySize() == PdfEncryptionKeySize.Key_40_Bit ? 2 : REVISION_3) : loadedRevision;
    }

    /**
     * Encryption is needed when permissions differ from the defaults or either password is
     * non-empty. It is never needed while encryptionEnabled is false.
     */
    public boolean isEncryptionApplicable() {
        boolean result = !PdfPermissionsFlags.isDefaultPermissions(getPermissionFlags()) || ownerPassword.length() > 0 || userPassword.length() > 0;
        if (!encryptionEnabled) { // force to avoid encryption
            result = false;
        }

        return result;
    }

    /**
     * The result is the trailer entry cast to PdfArray2; the array created first is discarded.
     */
    public PdfArray2 getCryptFilters() {
        PdfArray2 cryptFilters = new PdfArray2();
        cryptFilters = TypeUtil.cast(resolver.getTrailer().get(""), PdfArray2.class);

        return cryptFilters;
    }

    public boolean verifyOwnerPassword(String password) {
        return checkOwnerPassword(password);
    }

    public byte[] getRc4State() {
        return rc4Box;
    }

    public void setEncryptionDict(PdfDictionary5 value) {
        encryptionDict = value;
    }

    public void setRc4State(byte[] value) {
        if (rc4Box != value) {
            rc4Box = value;
        }
    }

    public CryptMethod getCryptMethod() {
        return cryptMethod;
    }

    private boolean metadataEncryptionUsed = false;

    public boolean isMetadataEncryptionUsed() {
        return metadataEncryptionUsed;
    }

    private int forcedRevision = 0;
    private PdfDocumentWriter2 resolver;
    public boolean isDirty() {
        return dirty;
    }

    private CryptMethod cryptMethod = CryptMethod.NONE;

    /**
     * Returns the code page 28591 encoder used to pad 40/128-bit passwords. The 256-bit paths use
     * UTF-8 instead.
     */
    public CodePageEncoding getEncoder() {
        return CodePageEncoding.forCodePage(28591);
    }

    /**
     * Only an actual change marks the handler dirty and invalidates the stored values.
     */
    public void setKeySize(PdfEncryptionKeySize value) {
        if (keySize != value) {
            keySize = value;
            dirty = true;
            keyPrepared = false;
        }
    }

    /**
     * Only an actual change marks the handler dirty and invalidates the stored values. A null
     * password throws NullPointerException, and a missing MD5 provider throws
     * UnsupportedOperationException.
     */
    public void setUserPassword(String password) {
        if (password == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }
        if (getMd5Provider() == null) {
            throw new UnsupportedOperationException(CrossPairFinder.decodeString(""));
        }
        if (!StringUtils2.equalsNullSafe(userPassword, password)) {
            dirty = true;
            userPassword = password;
            keyPrepared = false;
        }
    }

    public String getStandardFilterName() {
        return SecurityHandlerType.Standard.getName();
    }
    private byte[] documentId;
    private PdfEncryptionKeySize keySize = PdfEncryptionKeySize.Key_128_Bit;

    /**
     * Two-element array holding the same document-ID string twice.
     */
    public PdfArray2 buildCryptFilterMap() {
        PdfArray2 docIds = new PdfArray2();
        PdfString id = new PdfString(getDocumentId());
        docIds.add(id);
        docIds.add(id);
        return docIds;
    }

    public byte[] getUserKey() {
        ensureKeysComputed();
        return userKey;
    }

    public void setEncryptionEnabled(boolean value) {
        encryptionEnabled = value;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setCryptMethod(CryptMethod value) {
        cryptMethod = value;
    }

    private byte[] userEncKey; private boolean encryptMetadataFlag = true;
    public void setMetadataEncrypted(boolean value) {
        encryptMetadataFlag = value;
    }

    /**
     * Only the Standard filter is accepted; any other filter name raises PdfParseException that
     * includes the name. The stored values are copied only into fields that are still null: 48
     * bytes for revision 5, 32 otherwise. The key size is then recomputed from Length, or inferred
     * from the version.
     */
    public void loadEncryptionDict(PdfDictionary5 encDict) {
        if (encDict == null) {
            throw new NullPointerException(Literals.decodeString(""));
        }

        PdfName dictFilter = TypeUtil.cast(PdfDocumentWriter2.dereference(encDict.get("Filter")), PdfName.class);
        if ("Standard".equals(dictFilter.getName())) {
            this.permissionBits = encDict.getInt("");
            this.permissionFlags = PdfPermissionsFlags.getPermisionsFromValue(this.permissionBits &
                    ~PERMISSION_SET_BITS);
            keySize = PdfEncryptionKeySize.fromValue(encDict.getInt(""));
            loadedRevision = encDict.getInt("");
            this.version = encDict.getInt("");
            // A version of 4 must agree with a second integer entry, or parsing fails.
            if (version == 4 &&
                    version != encDict.getInt("")) {
                throw new PdfParseException(Literals.decodeString(""));
            }
            if (version == 5) {
                ownerKeyCipher = encDict.getString("").getBytes();
                userEncKey = encDict.getString("").getBytes();
                permsCipher = encDict.getString("Perms").getBytes();
            }

            if (ownerHash == null) {
                if (loadedRevision == 5) {
                    ownerHash = new byte[48];
                    System.arraycopy(encDict.getString("").getBytes(), 0, this.ownerHash, 0, 48);
                } else {
                    ownerHash = new byte[HASH_BYTES];
                    System.arraycopy(encDict.getString("").getBytes(), 0, this.ownerHash, 0, HASH_BYTES);
                }
            }

            if (userKey == null) {
                if (loadedRevision == 5) {
                    userKey = new byte[48];
                    System.arraycopy(encDict.getString("").getBytes(), 0, this.userKey, 0, 48);
                } else {
                    userKey = new byte[HASH_BYTES];
                    System.arraycopy(encDict.getString("").getBytes(), 0, this.userKey, 0, HASH_BYTES);
                }
            }

            int len;
            int len2;
            // Without a Length entry, version 1 implies 40 bits, version 2 implies 128, and
            // anything else implies 256.
            if (encDict.hasKey("Length")) {
                len = encDict.getInt("Length");
                len2 = len;
            } else if (version == 1) {
                len = 40;
                len2 = 40;
            } else if (version == 2) {
                len = 128;
                len2 = 128;
            } else {
                len = HASH_BYTES * 8;
                len2 = HASH_BYTES * 8;
            }
            // 128 bits selects RC4 below the threshold value 4. At exactly 4, AES or no method is
            // chosen by the name in the nested crypt-filter dictionary.
            if (len == 128 && encDict.getInt("") < 4) {
                keySize = PdfEncryptionKeySize.Key_128_Bit;
                cryptMethod = CryptMethod.NONE;
            } else if (len2 == 128 && encDict.getInt("") == 4) {
                keySize = PdfEncryptionKeySize.Key_128_Bit;
                Object a = encDict.get("");
                PdfDictionary5 dic = TypeUtil.cast(a, PdfDictionary5.class);
                a = dic.get("");
                dic = TypeUtil.cast(a, PdfDictionary5.class);
                a = dic.getOrDefault(new PdfName(""));
                PdfName aes = TypeUtil.cast(a, PdfName.class);
                if (!"".equals(aes.getName())) {
                    cryptMethod = CryptMethod.AES;
                } else
                    cryptMethod = CryptMethod.NONE;
            } else if (len2 == 40) {
                keySize = PdfEncryptionKeySize.Key_40_Bit;
            } else
                keySize = PdfEncryptionKeySize.Key_256_Bit;

            // Rejects lengths that do not match the chosen size. Example: Length 64 falls through
            // to 256-bit, and 64 ≠ 256 throws PdfParseException; Length 0 is accepted.
            if (!(len2 == 0 || ((keySize == PdfEncryptionKeySize.Key_40_Bit && len2 == 40) ||
                    (keySize == PdfEncryptionKeySize.Key_128_Bit && len2 == 128) ||
                    (keySize == PdfEncryptionKeySize.Key_256_Bit && len2 == 256)))) {
                throw new PdfParseException(CrossPairFinder.decodeString(""));
            }
            // Marks the loaded values as current so ensureKeysComputed will not overwrite them
            // with freshly generated ones.
            keyPrepared = true;
            dirty = false;
        } else {
            throw new PdfParseException(CrossPairFinder.decodeString("") + dictFilter.getName());
        }
    }

    /**
     * Created lazily. If construction throws, the field stays null and the callers' hash calls
     * then throw NullPointerException.
     */
    public SHA256Managed getSha256Provider() {
        if (sha256Provider == null) {
            try {
                sha256Provider = new SHA256Managed();
            } catch (Exception ex) {
            }

        }
        return sha256Provider;
    }

    /**
     * Shallow copy: arrays and other references are shared until duplicate replaces them.
     * CloneNotSupportedException becomes IllegalStateException.
     */
    public Object cloneInternal() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
