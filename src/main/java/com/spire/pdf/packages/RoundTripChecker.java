/*
 * Checks that three fixed encodings survive a parse and re-encode cycle. Each sample is
 * Base64-decoded when the class loads, read through ParserStream into an AlgorithmOctetSequence,
 * written back through DerOutput and compared byte by byte with the input. Problems go to the
 * reportError and report methods inherited from CipherConfig, and main hands a new instance to
 * runChecker.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class RoundTripChecker extends CipherConfig
{
    public static byte[] sampleDataA = Base64Codec2.decode(ErrorStrings2.decodeString(""));

    public static byte[] sampleDataB = Base64Codec2.decode(MergeableValue.decodeString(""));

    public static byte[] sampleDataC = Base64Codec2.decode(ErrorStrings2.decodeString(""));

    public static void main(String[] args)
    {
        runChecker(new RoundTripChecker());
    }

    @Override
    public void runChecks()
    {
        // Samples are checked in the fixed order A, B, C under ids 0, 1 and 2, which label every
        // message.
        checkRoundTrip(0, sampleDataA);

        checkRoundTrip(1, sampleDataB);

        checkRoundTrip(2, sampleDataC);
    }

    private void checkRoundTrip(int id, byte[] data)
    {
        ByteArrayInputStream bIn = new ByteArrayInputStream(data);
        ParserStream aIn = new ParserStream(bIn);

        AlgorithmOctetSequence aid = null;

        try
        {
            aid = AlgorithmOctetSequence.getInstance(aIn.readObject());
        }
        catch (Exception e)
        {
            reportError(MergeableValue.decodeString("") + id
                    + ErrorStrings2.decodeString("") + e.toString(), e);
        }

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerOutput aOut = new DerOutput(bOut);

        try
        {
            aOut.writeObject(aid);
        }
        catch (Exception e)
        {
            reportError(MergeableValue.decodeString("") + id
                    + ErrorStrings2.decodeString("") + e.toString(), e);
        }

        byte[] bs = bOut.toByteArray();

        // When the lengths differ, the output is parsed again, and both lengths and dumps of both
        // structures are reported, separated by the value of a system property.
        if (bs.length != data.length)
        {
            try
            {
                ByteArrayInputStream bIn2 = new ByteArrayInputStream(bs);
                ParserStream aIn2 = new ParserStream(bIn2);

                AsnObject obj = aIn2.readObject();

                report(MergeableValue.decodeString("") + id
                        + ErrorStrings2.decodeString("") + data.length
                        + System.getProperty(MergeableValue.decodeString("")) + Asn1Dumper.dumpObject(aid.toPrimitive()) + ErrorStrings2.decodeString("") + bs.length
                        + System.getProperty(MergeableValue.decodeString("")) + Asn1Dumper.dumpObject(obj));
            }
            catch (Exception e)
            {
                report(ErrorStrings2.decodeString("") + id
                        + MergeableValue.decodeString("") + e.toString());
            }
        }

        // Reports once per differing position, so a single sample can produce several reports.
        for (int i = 0; i != bs.length; i++)
        {
            if (bs[i] != data[i])
            {
                report(ErrorStrings2.decodeString("") + id + MergeableValue.decodeString(""));
            }
        }
    }

    @Override
    public String getDescription()
    {
        return ErrorStrings2.decodeString("");
    }
}
