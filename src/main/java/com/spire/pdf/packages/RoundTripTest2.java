/*
 * Checks that two embedded encoded samples survive a parse-and-rewrite cycle byte for byte. Each
 * sample is decoded by Base64Codec2 when the object is built. It is then read through ParserStream
 * into a TripleSequence, written back with DerOutput, and compared with the input. getKind runs
 * the primary sample first and runs the fallback only if that succeeds. main prints the resulting
 * CheckResult.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class RoundTripTest2
        implements ObjectKind
{
    /**
     * Both fields are decoded in their initializers, so the bytes are ready before getKind runs.
     */
    public byte[] primaryData = Base64Codec2.decode(StringResolverB.decode(""));

    public byte[] fallbackData = Base64Codec2.decode(KeyConverter.decodeText(""));

    public static void main(
            String[] args)
    {
        RoundTripTest2 test = new RoundTripTest2();
        CheckResult result = test.getKind();

        System.out.println(result);
    }

    @Override
    public String getKindName()
    {
        return StringResolverB.decode("");
    }

    @Override
    public CheckResult getKind()
    {
        CheckResult result = verifyRoundTrip(KeyConverter.decodeText(""), primaryData);

        // A primary failure is returned as it is, and the fallback is not checked.
        if (result.isSuccessful())
        {
            result = verifyRoundTrip(StringResolverB.decode(""), fallbackData);
        }

        return result;
    }

    public CheckResult verifyRoundTrip(
            String which,
            byte[] data)
    {
        try
        {
            //
            // read data
            //
            ByteArrayInputStream bIn = new ByteArrayInputStream(data);
            ParserStream aIn = new ParserStream(bIn);

            // readObject's result is cast to SequenceReader; any other type throws
            // ClassCastException, which the catch below reports as a failure.
            TripleSequence o = new TripleSequence((SequenceReader) aIn.readObject());

            //
            // write data
            //
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            DerOutput aOut = new DerOutput(bOut);

            aOut.writeObject(o.toPrimitive());

            byte[] bsOut = bOut.toByteArray();

            //
            // check result
            //
            if (bsOut.length != data.length)
            {
                // The length check comes first, so the byte loop below can never index past the
                // end of bsOut.
                return new ResultRecord(false, getKindName() + KeyConverter.decodeText("") + which
                        + StringResolverB.decode(""));
            }

            for (int i = 0; i != data.length; i++)
            {
                if (bsOut[i] != data[i])
                {
                    return new ResultRecord(false, getKindName() + KeyConverter.decodeText("") + which
                            + StringResolverB.decode(""));
                }
            }
        }
        catch (Exception e)
        {
            // Any exception during parsing, casting or writing becomes a failed result carrying
            // the exception text, instead of propagating.
            return new ResultRecord(false, getKindName() + KeyConverter.decodeText("") + which + " " + e.toString());
        }

        // Success is reached only when lengths and all bytes match.
        return new ResultRecord(true, getKindName() + StringResolverB.decode(""));
    }
}
