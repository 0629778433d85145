/*
 * Runs known-answer checks on a MAC: for each index it keys the MAC with KEYS[i], feeds INPUTS[i],
 * finalizes, and compares the output with EXPECTED_DIGESTS[i]. The first mismatch returns a
 * failing ResultRecord naming that index; otherwise a success record is returned, which main
 * prints.
 */
package com.spire.pdf.packages;

/**
 * Self-test that checks MAC outputs against known vectors.
 */
public class SelfTest implements ObjectKind {

    /**
     * Parallel with INPUTS and EXPECTED_DIGESTS by index; the loop is bounded by INPUTS.length
     * alone, so all three arrays must keep the same length.
     */
    public static final String[] KEYS = {
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode("")
    };

    public static final String[] EXPECTED_DIGESTS = {
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode("")
    };

    public static final String[] INPUTS = {
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode(""),
        Block2.decode(""),
        StreamStrings.decode("")
    };

    public static void main(String[] args) {
        CheckResult result = new SelfTest().getKind();
        System.out.println(result);
    }

    @Override
    public String getKindName() {
        return StreamStrings.decode("");
    }

    @Override
    public CheckResult getKind() {
        ByteSink hmac = new ByteSink(new DefaultObject());
        // One output buffer sized to the MAC length is reused for every vector, since doFinal
        // overwrites it from offset 0.
        byte[] result = new byte[hmac.getMacSize()];
        int i = 0;

        while (i < INPUTS.length) {
            byte[] data = INPUTS[i].getBytes();
            // Inputs passing this prefix check are converted from the text after their first two
            // characters by ByteCodec4 instead of the platform default charset.
            if (INPUTS[i].startsWith("")) {
                data = ByteCodec4.encodeStringToBytes(INPUTS[i].substring(2));
            }

            hmac.init(new KeyParameter(ByteCodec4.encodeStringToBytes(KEYS[i])));
            hmac.update(data, 0, data.length);
            hmac.doFinal(result, 0);

            if (!ArrayUtils.areEqual(result, ByteCodec4.encodeStringToBytes(EXPECTED_DIGESTS[i]))) {
                return new ResultRecord(false,
                    new StringBuilder().insert(0, getKindName())
                        .append(Block2.decode(""))
                        .append(i)
                        .append(StreamStrings.decode(""))
                        .toString());
            }
            i++;
        }

        return new ResultRecord(true,
            new StringBuilder().insert(0, getKindName())
                .append(Block2.decode(""))
                .toString());
    }
}
