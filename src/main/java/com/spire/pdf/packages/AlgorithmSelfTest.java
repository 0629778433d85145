/*
 * Checks a keyed byte-processing routine against fixed vectors and reports pass or fail as a
 * CheckResult. getKind runs each index through a ByteSink built on a BasicEncoder, with the key
 * from VECTORS_A and the input from VECTORS_B, and compares the output with EXPECTED_A, so the
 * three arrays are read in parallel. It then repeats vector 0 with a reset in between to confirm
 * that reset still gives the expected output. main runs the test and prints the result.
 */
package com.spire.pdf.packages;

public class AlgorithmSelfTest implements ObjectKind
{

    /**
     * Runs the self test and prints the result.
     *
     * @param  aParams  are the command line parameters - ignored.
     */
    public static void main(String[] aParams)
    {
        ObjectKind sgt = new AlgorithmSelfTest();
        CheckResult res = sgt.getKind();

        System.out.println(res);
    }

    /**
     * Return the name of the tested algorithm.
     *
     * @return the name of the tested algorithm.
     */
    @Override
    public String getKindName()
    {
        return FeedbackState.decode("");
    }

    @Override
    public CheckResult getKind()
    {
        ByteSink     dig = new ByteSink(new BasicEncoder());
        // A single output buffer of getOutputSize bytes is reused for every vector, and doFinal
        // fills it from offset 0.
        byte[] resBuf = new byte[dig.getOutputSize()];

        // The loop is bounded by the length of VECTORS_B, so VECTORS_A and EXPECTED_A need at
        // least as many entries; each array holds seven.
        for (int i = 0; i != VECTORS_B.length; i++)
        {
            byte[] m = VECTORS_B[i].getBytes();

            if (VECTORS_B[i].startsWith(""))
            {
                // In the prefixed case the first two characters are dropped and the rest is
                // converted by ByteCodec4 instead of taking the string's default-charset bytes.
                m = ByteCodec4.encodeStringToBytes(VECTORS_B[i].substring(2));
            }

            dig.init(
                new KeyParameter(ByteCodec4.encodeStringToBytes(VECTORS_A[i])));

            dig.update(m, 0, m.length);
            dig.doFinal(resBuf, 0);

            if (!ArrayUtils.areEqual(resBuf,
                ByteCodec4.encodeStringToBytes(EXPECTED_A[i])))
            {
                // Stops at the first mismatch and reports its index along with the encoded output
                // that was produced.
                return new ResultRecord(false,
                    getKindName() + StringResources.decode("") + i
                        + FeedbackState.decode("")
                        + new String(ByteCodec4.encodeToBytes(resBuf)));
            }
        }

        byte[] m = VECTORS_B[0].getBytes();

        if (VECTORS_B[0].startsWith(""))
        {
            m = ByteCodec4.encodeStringToBytes(VECTORS_B[0].substring(2));
        }

        dig.init(new KeyParameter(ByteCodec4.encodeStringToBytes(VECTORS_A[0])));

        dig.update(m, 0, m.length);
        dig.doFinal(resBuf, 0);

        // No new init follows the reset, so this rerun passes only if reset keeps the key that
        // init set.
        dig.reset(); // reset
        dig.update(m, 0, m.length);
        dig.doFinal(resBuf, 0);

        if (!ArrayUtils.areEqual(resBuf,
            ByteCodec4.encodeStringToBytes(EXPECTED_A[0])))
        {
            return new ResultRecord(false,
                getKindName() + StringResources.decode("") + 0
                    + FeedbackState.decode(""));
        }
        return new ResultRecord(true, getKindName() + StringResources.decode(""));
    }

    public static final String[] VECTORS_A =
    {
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode("") };

    public static final String[] EXPECTED_A =
    {
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode("") };

    public static final String[] VECTORS_B =
    {
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""),
        StringResources.decode(""),
        FeedbackState.decode(""), };
}
