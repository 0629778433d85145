/*
 * Checks a keyed digest, built from ByteSink over Sha256Digest2, against known answers held in
 * three parallel string arrays. For each index it initializes with that key, feeds the input,
 * finishes into one buffer and compares the buffer with the expected entry. It returns a failing
 * ResultRecord at the first mismatch. A last pass checks that reset lets the same object give the
 * first answer again without a new init. main runs getKind and prints the result.
 */
package com.spire.pdf.packages;

public class CipherSelfTest implements ObjectKind
{

    /**
     * Entry i of inputs, keys and expected form one case, so all three arrays must keep the same
     * length and order; each has seven entries now.
     */
    public static final String[] inputs = new String[]
    {
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
    };

    public static final String[] keys = new String[]
    {
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
    };

    public static final String[] expected = new String[]
    {
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
        CommandQueryHelper.decodeString(""),
        SignatureAppearanceBuilder.decodeString(""),
    };

    public static void main(String[] args)
    {
        ObjectKind kindTest = new CipherSelfTest();
        CheckResult result = kindTest.getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName()
    {
        return CommandQueryHelper.decodeString("");
    }

    @Override
    public CheckResult getKind()
    {
        // The buffer is sized from the digest's own output size, so each doFinal fills it from
        // offset 0 and the whole buffer is compared.
        ByteSink mac = new ByteSink(new Sha256Digest2());
        byte[] resBuf = new byte[mac.outputSize()];

        for (int i = 0; i < inputs.length; i++)
        {
            byte[] input = inputs[i].getBytes();

            if (inputs[i].startsWith(""))
            {
                input = ByteCodec4.encodeStringToBytes(inputs[i].substring(2));
            }

            // Re-initializing with each case's key keeps the key and data of one case from
            // carrying into the next.
            mac.init(new KeyParameter(ByteCodec4.encodeStringToBytes(keys[i])));

            mac.update(input, 0, input.length);

            mac.doFinal(resBuf, 0);

            // The message carries the failing index and the computed output as ByteCodec4 renders
            // it, so the mismatch can be traced to one case.
            if (!ArrayUtils.areEqual(resBuf,
                ByteCodec4.encodeStringToBytes(expected[i])))
                return new ResultRecord(false, getKindName()
                    + SignatureAppearanceBuilder.decodeString("")
                    + i
                    + CommandQueryHelper.decodeString("")
                    + new String(ByteCodec4.encodeToBytes(resBuf)));
        }

        byte[] input = inputs[0].getBytes();

        if (inputs[0].startsWith(""))
        {
            input = ByteCodec4.encodeStringToBytes(inputs[0].substring(2));
        }

        mac.init(new KeyParameter(ByteCodec4.encodeStringToBytes(keys[0])));

        mac.update(input, 0, input.length);

        mac.doFinal(resBuf, 0);

        // No init follows reset, so this case passes only if reset clears the fed data while
        // keeping the key set at the earlier init.
        mac.reset();

        // reuse test

        mac.update(input, 0, input.length);

        mac.doFinal(resBuf, 0);

        if (!ArrayUtils.areEqual(resBuf,
            ByteCodec4.encodeStringToBytes(expected[0])))
        {
            return new ResultRecord(false, getKindName()
                + SignatureAppearanceBuilder.decodeString("")
                + 0
                + CommandQueryHelper.decodeString(""));
        }

        // Reached only when all indexed cases and the reuse case match.
        return new ResultRecord(true, getKindName()
            + SignatureAppearanceBuilder.decodeString(""));
    }
}
