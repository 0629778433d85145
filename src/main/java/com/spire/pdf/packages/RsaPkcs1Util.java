/*
 * Builds and checks PKCS#1 blocks around two raw calls on the given RSA object, cXf and NYf. The
 * v1.5 methods lay out 00 02, random padding, 00, message for encryption, and 00 01, FF padding,
 * 00, DigestInfo for signatures; the OAEP methods mask a data block and a seed with mgf1.
 * encryptPkcs1v15, encryptOaep and verifyPkcs1 pass blocks through cXf, while signPkcs1,
 * decryptPkcs1 and decryptOaep use NYf. Each block has its leading zeros stripped before the raw
 * call, and each result is left-padded back to the block size, the value of DBA divided by 8.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.SHA256;
import com.spire.ms.System.Security.Cryptography.SHA384;
import com.spire.ms.System.Security.Cryptography.SHA512;

/**
 * RSA PKCS#1 utility methods for the v1.5 and OAEP padding schemes.
 */
public final class RsaPkcs1Util {
	// the hash of the empty label, lHash of RFC 8017 7.1.1 (FIPS 180-4 digests of no bytes)
	private static byte[] sha1DigestInfo = new byte[]{
			(byte) 0xda, 0x39, (byte) 0xa3, (byte) 0xee, 0x5e, 0x6b, 0x4b, 0x0d,
			0x32, 0x55, (byte) 0xbf, (byte) 0xef, (byte) 0x95, 0x60, 0x18, (byte) 0x90,
			(byte) 0xaf, (byte) 0xd8, 0x07, 0x09};
	private static byte[] sha256DigestInfo = new byte[]{
			(byte) 0xe3, (byte) 0xb0, (byte) 0xc4, 0x42, (byte) 0x98, (byte) 0xfc, 0x1c, 0x14,
			(byte) 0x9a, (byte) 0xfb, (byte) 0xf4, (byte) 0xc8, (byte) 0x99, 0x6f, (byte) 0xb9, 0x24,
			0x27, (byte) 0xae, 0x41, (byte) 0xe4, 0x64, (byte) 0x9b, (byte) 0x93, 0x4c,
			(byte) 0xa4, (byte) 0x95, (byte) 0x99, 0x1b, 0x78, 0x52, (byte) 0xb8, 0x55};
	private static byte[] sha384DigestInfo = new byte[]{
			0x38, (byte) 0xb0, 0x60, (byte) 0xa7, 0x51, (byte) 0xac, (byte) 0x96, 0x38,
			0x4c, (byte) 0xd9, 0x32, 0x7e, (byte) 0xb1, (byte) 0xb1, (byte) 0xe3, 0x6a,
			0x21, (byte) 0xfd, (byte) 0xb7, 0x11, 0x14, (byte) 0xbe, 0x07, 0x43,
			0x4c, 0x0c, (byte) 0xc7, (byte) 0xbf, 0x63, (byte) 0xf6, (byte) 0xe1, (byte) 0xda,
			0x27, 0x4e, (byte) 0xde, (byte) 0xbf, (byte) 0xe7, 0x6f, 0x65, (byte) 0xfb,
			(byte) 0xd5, 0x1a, (byte) 0xd2, (byte) 0xf1, 0x48, (byte) 0x98, (byte) 0xb9, 0x5b};
	private static byte[] sha512DigestInfo = new byte[]{
			(byte) 0xcf, (byte) 0x83, (byte) 0xe1, 0x35, 0x7e, (byte) 0xef, (byte) 0xb8, (byte) 0xbd,
			(byte) 0xf1, 0x54, 0x28, 0x50, (byte) 0xd6, 0x6d, (byte) 0x80, 0x07,
			(byte) 0xd6, 0x20, (byte) 0xe4, 0x05, 0x0b, 0x57, 0x15, (byte) 0xdc,
			(byte) 0x83, (byte) 0xf4, (byte) 0xa9, 0x21, (byte) 0xd3, 0x6c, (byte) 0xe9, (byte) 0xce,
			0x47, (byte) 0xd0, (byte) 0xd1, 0x3c, 0x5d, (byte) 0x85, (byte) 0xf2, (byte) 0xb0,
			(byte) 0xff, (byte) 0x83, 0x18, (byte) 0xd2, (byte) 0x87, 0x7e, (byte) 0xec, 0x2f,
			0x63, (byte) 0xb9, 0x31, (byte) 0xbd, 0x47, 0x41, 0x7a, (byte) 0x81,
			(byte) 0xa5, 0x38, 0x32, 0x7a, (byte) 0xf9, 0x27, (byte) 0xda, 0x3e};

    private RsaPkcs1Util() {
    }

    /**
     * Expects a non-empty array and always keeps at least one byte: {0,0,5} becomes {5}, {0,0}
     * becomes {0}, and an array with no leading zero is returned as it is.
     */
    public static byte[] stripLeadingZeros(byte[] input) {
        int i = 0;
        // The loop leaves i one past the first nonzero byte, or at the length if every byte is
        // zero, hence the decrement.
        while ((input[i++] == 0) && (i < input.length)) {}
        i--;

        if (i > 0) {
            byte[] stripped = new byte[input.length - i];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(input), i, ArrayBase2.asVector(stripped), 0, stripped.length);
            input = stripped;
        }

        return input;
    }

    public static byte[] encryptPkcs1v15(com.spire.ms.System.Security.Cryptography.RSA rsa, RandomNumberGenerator rng, byte[] input) {
        // Inputs longer than the block size minus 11 are rejected, leaving room for 00, 02, at
        // least 8 padding bytes and the 00 separator.
        int modulusSize = rsa.DBA() / 8;

        if (input.length > modulusSize - 11)
            throw new CryptoException(PackBitsCodec.unmask(""));

        // After the length check this is always the second argument: for a 128-byte block and a
        // 20-byte input, 105 padding bytes fill indexes 2 to 106, index 107 stays 0, and the input
        // fills 108 to 127.
        int paddingSize = Math.max(8, modulusSize - input.length - 3);
        byte[] padding = new byte[paddingSize];
        // The padding bytes come from bUG on the given generator; index 0 and the separator keep
        // the zero they got when the array was created.
        rng.bUG(padding);

        byte[] padded = new byte[modulusSize];
        padded[1] = 0x02;

        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(padding), 0, ArrayBase2.asVector(padded), 2, paddingSize);
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(input), 0, ArrayBase2.asVector(padded), modulusSize - input.length, input.length);

        // Since byte 1 is 0x02, stripping removes exactly byte 0, and leftPad restores the result
        // to the full block width.
        byte[] encrypted = rawPrivateOp(rsa, stripLeadingZeros(padded));
        return leftPad(encrypted, modulusSize);
    }

    /**
     * Forwards to cXf; both encrypt methods use it.
     */
    public static byte[] rawPrivateOp(com.spire.ms.System.Security.Cryptography.RSA rsa, byte[] input) {
        return rsa.cXf(input);
    }

    /**
     * Returns true when the raw result equals the full encoded DigestInfo block; with relaxed set,
     * it also accepts 00 01 FF... 00 followed directly by the bare hash.
     */
    public static boolean verifyPkcs1(com.spire.ms.System.Security.Cryptography.RSA rsa, HashAlgorithm hash, byte[] expectedHash, byte[] signature, boolean relaxed) {
        int modulusSize = rsa.DBA() >> 3;

        byte[] decrypted = rawPrivateVerify(rsa, stripLeadingZeros(signature));
        decrypted = leftPad(decrypted, modulusSize);

        byte[] encoded = encodeDigestInfo(hash, expectedHash, modulusSize);
        boolean valid = bytesEqual(encoded, decrypted);

        if (!valid && relaxed)
        {
            if ((decrypted[0] != 0) || (decrypted[1] != 1))
                return false;

            int i = 2;
            // With a 128-byte block and a 20-byte hash, indexes 2 to 106 must be FF, index 107
            // must be 0, and indexes 108 to 127 hold the hash.
            for (; (i < decrypted.length - (expectedHash.length + 1)); i++) {
                if (decrypted[i] != (byte) 0xFF)
                    return false;
            }

            if (decrypted[i++] != 0)
                return false;

            // recover the signed hash
            byte[] originalHash = new byte[expectedHash.length];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(decrypted), i, ArrayBase2.asVector(originalHash), 0, originalHash.length);

            // compare
            return bytesEqual(originalHash, expectedHash);
        }

        return valid;
    }

    /**
     * OAEP encoding where hashLen is the value of nAB divided by 8; input longer than the block
     * size minus 2*hashLen minus 2 is rejected.
     */
    public static byte[] encryptOaep(com.spire.ms.System.Security.Cryptography.RSA rsa, HashAlgorithm hash, RandomNumberGenerator rng, byte[] input) {
        int octetSize = rsa.DBA() / 8;
        int hashLen = hash.nAB() / 8;

        if (input.length > octetSize - 2 * hashLen - 2)
            throw new CryptoException(PackBitsCodec.unmask(""));

        // The prefix is the per-hash table from digestPrefix and sits at the start of the data
        // block.
        byte[] dash = digestPrefix(hash);
        // Create 'data block' of form: hash' || k-hLen-mLen-1 zeroes || 0x01 || M
        byte[] mgfOut = new byte[dash.length + octetSize - input.length - hashLen * 2 - 2 + 1 + input.length];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(dash), 0, ArrayBase2.asVector(mgfOut), 0, dash.length);
        // With a prefix of hashLen bytes, the block is octetSize - hashLen - 1 long: a 128-byte
        // block, 20-byte hash and 10-byte input give 107 bytes, with 0x01 at index 96 and the
        // input at 97 to 106.
        mgfOut[dash.length + octetSize - input.length - hashLen * 2 - 2] = 0x01;
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(input), 0, ArrayBase2.asVector(mgfOut), mgfOut.length - input.length, input.length);

        // Generate a random seed
        byte[] seed = new byte[hashLen];
        // The seed is hashLen bytes filled by mvG.
        rng.mvG(seed);

        // Generate a mask and apply to the data block
        byte[] dbMask = mgf1(hash, seed, octetSize - hashLen - 1);
        // xorBytes takes its length from mgfOut, so the mask must be at least as long; both are
        // octetSize - hashLen - 1 when the prefix is hashLen bytes.
        byte[] maskedDb = xorBytes(mgfOut, dbMask);

        // Generate a mask for the random seed & apply
        seed = xorBytes(seed, mgf1(hash, maskedDb, hashLen));
        // Combine seed & masked data block
        byte[] result = new byte[1 + seed.length + maskedDb.length];
        // Byte 0 stays zero, and the masked seed and then the masked block fill the remaining
        // octetSize - 1 bytes.
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(seed), 0, ArrayBase2.asVector(result), 1, seed.length);
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(maskedDb), 0, ArrayBase2.asVector(result), 1 + seed.length, maskedDb.length);

        byte[] input0 = stripLeadingZeros(result);
        byte[] encrypted = rawPrivateOp(rsa, input0);
        return leftPad(encrypted, octetSize);
    }

    /**
     * Forwards to NYf; signPkcs1 uses it.
     */
    public static byte[] rawPublicEncrypt(com.spire.ms.System.Security.Cryptography.RSA rsa, byte[] input) {
        return rsa.NYf(input);
    }

    public static boolean verifySignature(com.spire.ms.System.Security.Cryptography.RSA rsa, HashAlgorithm hash, byte[] hashValue, byte[] signature) {
        return verifyPkcs1(rsa, hash, hashValue, signature, false);
    }

    /**
     * The bytes from ByteConverter2.intToBytes are reversed in place and then left-padded to
     * octetCount; mgf1 uses this for its 4-byte block counter.
     */
    public static byte[] integerToOctets(int value, int octetCount) {
        byte[] b = ByteConverter2.intToBytes(value);
        ArrayUtils4.reverseByteRange(b, 0, b.length);

        return leftPad(b, octetCount);
    }

    /**
     * Also forwards to NYf; both decrypt methods use it.
     */
    public static byte[] rawPublicOp(com.spire.ms.System.Security.Cryptography.RSA rsa, byte[] input) {
        return rsa.NYf(input);
    }

    /**
     * Picks a fixed table by hash class for the four SHA types; any other hash gets whatever oCB
     * returns for a null array.
     */
    private static byte[] digestPrefix(HashAlgorithm digest) {
        if (digest instanceof SHA1)
            return sha1DigestInfo;
        else if (digest instanceof SHA256)
            return sha256DigestInfo;
        else if (digest instanceof SHA384)
            return sha384DigestInfo;
        else if (digest instanceof SHA512)
            return sha512DigestInfo;

        return digest.oCB((byte[]) null);
    }

    /**
     * Arrays of different lengths are unequal; otherwise the loop stops at the first differing
     * byte.
     */
    private static boolean bytesEqual(byte[] a, byte[] b) {
        boolean equal = a.length == b.length;

        if (equal) {
            for (int i = 0; i < a.length; i++) {
                if (a[i] != b[i]) {
                    equal = false;
                    break;
                }
            }
        }

        return equal;
    }

    /**
     * Returns the message from a 00 02, padding, 00, message block, or null when the first two
     * bytes are anything else; inputs longer than the block, and blocks under 11 bytes, throw
     * instead.
     */
    public static byte[] decryptPkcs1(com.spire.ms.System.Security.Cryptography.RSA rsa, byte[] input) {
        int modulusSize = rsa.DBA() >> 3;

        if (modulusSize < 11 || input.length > modulusSize)
            throw new CryptoException(StreamStrings.decodeString(""));

        byte[] decrypted = rawPublicOp(rsa, stripLeadingZeros(input));
        decrypted = leftPad(decrypted, modulusSize);

        byte[] output = null;
        int count;

        if ((decrypted[0] == 0) && (decrypted[1] == 2)) {
            // find the zero separator after the padding
            for (count = 10; (count < decrypted.length && decrypted[count] != (byte) 0); count++) {
            }

            if (decrypted[count] != 0)
                return null;

            // If the separator is at index 107 in a 128-byte block, count becomes 108 and the
            // message is bytes 108 to 127.
            count++;    // skip over data

            output = new byte[decrypted.length - count];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(decrypted), count, ArrayBase2.asVector(output), 0, output.length);
        }

        return output;
    }

    /**
     * Right-aligns array in a new zero-filled array of size bytes; it requires array.length <=
     * size, and an equal length yields a copy.
     */
    public static byte[] leftPad(byte[] array, int size) {
        byte[] padded = new byte[size];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(array), 0, ArrayBase2.asVector(padded), padded.length - array.length, array.length);

        return padded;
    }

    /**
     * The result has a's length, so b must be at least as long, and any extra bytes of b are
     * ignored.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length];
        for (int i = 0, j = 0; i < result.length; ++i, ++j) {
            result[i] = (byte) ((a[i] & 0xff) ^ (b[j] & 0xff));
        }
        return result;
    }

    /**
     * Forwards to cXf; verifyPkcs1 uses it.
     */
    public static byte[] rawPrivateVerify(com.spire.ms.System.Security.Cryptography.RSA rsa, byte[] input) {
        return rsa.cXf(input);
    }

    /**
     * The input must be exactly one block long, and the block must hold at least 2*hashLen + 2
     * bytes.
     */
    public static byte[] decryptOaep(com.spire.ms.System.Security.Cryptography.RSA rsa, HashAlgorithm hash, byte[] input) {
        int octetSize = rsa.DBA() / 8;
        int hashLen = hash.nAB() / 8;

        if (octetSize < 2 * hashLen + 2 || input.length != octetSize)
            throw new CryptoException(StreamStrings.decodeString(""));

        byte[] decrypted = rawPublicOp(rsa, stripLeadingZeros(input));
        decrypted = leftPad(decrypted, octetSize);

        byte[] seed = new byte[hashLen];
        // Byte 0 is skipped; the next hashLen bytes are the masked seed and the rest is the masked
        // data block.
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(decrypted), 1, ArrayBase2.asVector(seed), 0, seed.length);

        byte[] dbMask = new byte[decrypted.length - hashLen - 1];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(decrypted), decrypted.length - dbMask.length, ArrayBase2.asVector(dbMask), 0, dbMask.length);

        // Unmasking runs in the reverse order of encryptOaep: the seed mask comes from the masked
        // block, and then the block mask comes from the recovered seed.
        byte[] mask = mgf1(hash, dbMask, hashLen);
        seed = xorBytes(seed, mask);
        mask = mgf1(hash, seed, decrypted.length - hashLen - 1);
        byte[] mgfOutput = xorBytes(dbMask, mask);

        byte[] dash = digestPrefix(hash);
        byte[] systemInput = new byte[dash.length];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(mgfOutput), 0, ArrayBase2.asVector(systemInput), 0, systemInput.length);

        // The prefix comparison is done here, but its result only takes effect in the final
        // return.
        boolean dashCheck = bytesEqual(dash, systemInput);
        int padIndex = dash.length;

        // Skips the run of zeros after the prefix; the first nonzero byte must be 0x01, and the
        // message follows it.
        while (mgfOutput[padIndex] == 0)
            ++padIndex;

        byte[] message = new byte[mgfOutput.length - padIndex - 1];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(mgfOutput), padIndex + 1, ArrayBase2.asVector(message), 0, message.length);

        // The leading zero byte, the matching prefix and the 0x01 marker are all checked together
        // here, so any failure yields null after the message has already been copied.
        return (decrypted[0] != 0 || !dashCheck || mgfOutput[padIndex] != 1) ? null : message;
    }

    /**
     * Encodes the digest as a padded DigestInfo block of width DBA()>>3, strips its leading zero,
     * runs the block through NYf and left-pads the result.
     */
    public static byte[] signPkcs1(com.spire.ms.System.Security.Cryptography.RSA rsa, HashAlgorithm hash, byte[] digest) {
        int octetSize = rsa.DBA() >> 3;
        byte[] input0 = stripLeadingZeros(encodeDigestInfo(hash, digest, octetSize));
        byte[] result = rawPublicEncrypt(rsa, input0);
        return leftPad(result, octetSize);
    }

    /**
     * hash must be exactly nAB()>>3 bytes long, or a CryptoException naming the digest is thrown.
     */
    public static byte[] encodeDigestInfo(HashAlgorithm digest, byte[] hash, int size) {
        byte[] mustBeHash = hash;

        if (hash.length != (digest.nAB() >> 3)) {
            throw new CryptoException(PackBitsCodec.unmask("") + digest.toString());
        }

        // When an OID is found for the digest's toString, the hash is wrapped as DER SEQUENCE {
        // SEQUENCE { OID, NULL }, OCTET STRING hash }; otherwise the bare hash is padded.
        String oid = AlgorithmOids2.lookupOid(digest.toString());

        if (oid != null) {
            DerNode2 algID = new DerNode2((byte) 0x30);
            algID.add(new DerNode2(AlgorithmOids2.encodeOid(oid)));
            algID.add(new DerNode2((byte) 5));
            DerNode2 derHash = new DerNode2((byte) 0x04, mustBeHash);

            DerNode2 digestInfo = new DerNode2((byte) 0x30);
            digestInfo.add(algID);
            digestInfo.add(derHash);
            byte[] mustBeHashold = digestInfo.getEncoded();

            // Copies the hash over the last hash.length bytes of the encoding, where the OCTET
            // STRING content ends.
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(hash), 0, ArrayBase2.asVector(mustBeHashold), mustBeHashold.length - hash.length, hash.length);

            mustBeHash = mustBeHashold;
        }

        // The padding is at least 8 bytes: for size 128 and a 35-byte DigestInfo it is 90, making
        // the block exactly 128 bytes, while content longer than size minus 11 makes the block
        // longer than size.
        int paddingSize = Math.max(8, size - mustBeHash.length - 3);
        byte[] padded = new byte[mustBeHash.length + paddingSize + 3];
        padded[0] = 0x00;
        padded[1] = 0x01;

        // 0xFF padding
        for (int i = 2; i < paddingSize + 2; i++) {
            padded[i] = (byte) 0xFF;
        }

        // Index 2 + paddingSize keeps its zero and acts as the separator before the content.
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(mustBeHash), 0, ArrayBase2.asVector(padded), 3 + paddingSize, mustBeHash.length);

        return padded;
    }

    /**
     * Concatenates hashes of seed followed by the counter 0, 1, 2 and so on, then truncates:
     * length 107 with a 20-byte hash needs 6 blocks, or 120 bytes, cut to 107, and length 0
     * returns an empty array.
     */
    public static byte[] mgf1(HashAlgorithm hash, byte[] seed, int length) {
        if (length < 0)
            throw new OverflowException2();

        int seedLength = seed.length;
        int hashSize = hash.nAB() >> 3;

        // Rounds length divided by hashSize up to whole hash blocks.
        long maskCount = length / hashSize;

        if ((length % hashSize) != 0)
            maskCount++;

        int maskSize = ((int) maskCount) * hashSize;
        byte[] mask = new byte[maskSize];
        byte[] maskInput = new byte[seedLength + 4];

        int maskOffset = 0;
        for (int i = 0; i < maskCount; i++, maskOffset += hashSize) {
            byte[] c = integerToOctets(i, 4);

            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(seed), 0, ArrayBase2.asVector(maskInput), 0, seedLength);
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(c), 0, ArrayBase2.asVector(maskInput), seedLength, 4);
            byte[] maskGen = hash.oCB(maskInput);
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(maskGen), 0, ArrayBase2.asVector(mask), maskOffset, hashSize);
        }

        byte[] output = new byte[length];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(mask), 0, ArrayBase2.asVector(output), 0, output.length);

        return output;
    }
}
