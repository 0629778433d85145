/*
 * Runs a two-step self-check of a MAC. Each step keys a DefaultMac, feeds it a stored byte array,
 * takes a 4-byte output and compares it with a stored expected digest. The first step uses
 * firstKey over secondKey, and the second uses firstIv as the key, with an IV, over secondIv.
 * getKind reports the outcome as a ResultRecord whose message starts with getKindName, and main
 * prints that record.
 */
package com.spire.pdf.packages;

public class KeyVerifier implements ObjectKind {
    public static byte[] firstKey = ByteCodec4.encodeStringToBytes(StringCipher.decode(""));

    public static byte[] firstIv = ByteCodec4.encodeStringToBytes(ResourceBuilder.xorDecode(""));
    public static byte[] secondKey = ByteCodec4.encodeStringToBytes(StringCipher.decode(""));

    public static byte[] secondIv = ByteCodec4.encodeStringToBytes(ResourceBuilder.xorDecode(""));
    public static byte[] firstDigest = ByteCodec4.encodeStringToBytes(StringCipher.decode(""));

    public static byte[] secondDigest = ByteCodec4.encodeStringToBytes(ResourceBuilder.xorDecode(""));
    public static void main(String[] args) {
        KeyVerifier isKey = new KeyVerifier();
        CheckResult result = isKey.getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName() {
        return ResourceBuilder.xorDecode("");
    }

    @Override
    public CheckResult getKind() {
        MacAlgorithm skipfish = new DefaultMac();
        KeyParameter key = new KeyParameter(firstKey);
        skipfish.init(key);
        skipfish.update(secondKey, 0, secondKey.length);
        // tmp holds 4 bytes, so doFinal writes a 4-byte result into it for comparison with
        // firstDigest.
        byte[] tmp = new byte[4];
        skipfish.doFinal(tmp, 0);
        // the 4-byte MAC of the sample data has to match the expected digest
        if (!ArrayUtils.areEqual(tmp, firstDigest)) {
            // On a mismatch the message carries both the expected and the computed bytes, so a
            // failure shows both values.
            return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(ResourceBuilder.xorDecode("")).append(new String(ByteCodec4.encodeToBytes(firstDigest))).append(StringCipher.decode("")).append(new String(ByteCodec4.encodeToBytes(tmp))).toString());
        }

        // The same MAC object is initialised again with new parameters rather than replaced, and
        // this step wraps the key together with an IV.
        key = new KeyParameter(firstIv);
        skipfish.init(new ParametersWithIV(key, ByteCodec4.encodeStringToBytes(ResourceBuilder.xorDecode(""))));
        skipfish.update(secondIv, 0, secondIv.length);
        tmp = new byte[4];
        skipfish.doFinal(tmp, 0);
        if (!ArrayUtils.areEqual(tmp, secondDigest)) {
            return new ResultRecord(false, new StringBuilder().insert(0, getKindName()).append(StringCipher.decode("")).append(new String(ByteCodec4.encodeToBytes(secondDigest))).append(ResourceBuilder.xorDecode("")).append(new String(ByteCodec4.encodeToBytes(tmp))).toString());
        }

        // Reached only when both 4-byte results match their stored digests.
        return new ResultRecord(true, new StringBuilder().insert(0, getKindName()).append(StringCipher.decode("")).toString());
    }
}
