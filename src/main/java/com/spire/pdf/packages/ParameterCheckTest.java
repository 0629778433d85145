/*
 * Tests that a parameter object keeps its identity, values, types, label and stream through three
 * forms: as built, after fromObject, and after encoding and reparsing. One run has every field
 * set, and four more each set one optional field to null. It also checks that fromObject maps null
 * to null and rejects a plain Object with IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ParameterCheckTest extends AssertionHelper
{
    @Override
    public void runTests() throws Exception {
        EndpointInfo sid = new EndpointInfo(new ObjectIdentifier2(EncodedTextTable.decodeString("")), "url", new TextString(EncodedStrings.decodeString("")));
        TextString[] values =
        {
            new TextString(EncodedTextTable.decodeString(""))
        };
        ObjectIdentifier2[] types =
        {
            new ObjectIdentifier2(EncodedStrings.decodeString(""))
        };
        String   label      = EncodedTextTable.decodeString("");
        // A 20-byte all-zero stream is enough, since only equality is compared.
        ByteStream2 stream     = new ByteStream2(new byte[20]);

        verifyRoundTrip(new TestParameters(sid, values, types, label, stream), sid, values, types, label, stream);
        // Each following call nulls exactly one field, in turn the identity, types, label and
        // stream, to show each is optional on every path.
        verifyRoundTrip(new TestParameters(null, values, types, label, stream), null, values, types, label, stream);
        verifyRoundTrip(new TestParameters(sid, values, null, label, stream), sid, values, null, label, stream);
        verifyRoundTrip(new TestParameters(sid, values, types, null, stream), sid, values, types, null, stream);
        verifyRoundTrip(new TestParameters(sid, values, types, label, null), sid, values, types, label, null);

        // A null argument must give null back, not an exception.
        if ( TestParameters.fromObject(null) != null )
            fail(EncodedStrings.decodeString(""));


        // The test passes only if fromObject throws IllegalArgumentException for an unrelated
        // type; reaching fail means it was accepted.
        try
        {
            TestParameters.fromObject(new Object());
            fail(EncodedTextTable.decodeString(""));
        }
        catch ( IllegalArgumentException e )
        {
        }
    }

    private void verifyArguments(
        TestParameters params,
        EndpointInfo   sid,
        TextString[]   values,
        ObjectIdentifier2[]   types,
        String    label,
        ByteStream2  stream)
    {
        assertNullableObjectEquals(EncodedStrings.decodeString(""), sid, params.getIdentity());

        // Values are never null in these runs, so only their first element is compared, without a
        // null-tolerant check.
        assertObjectEquals(EncodedTextTable.decodeString(""), values[0], params.getValues()[0]);

        // Types are compared only when supplied, because a null array has no first element to
        // read.
        if ( types != null )
        {
            assertNullableObjectEquals(EncodedStrings.decodeString(""), types[0], params.getTypes()[0]);
        }

        assertNullableStringEquals(EncodedTextTable.decodeString(""), label, params.getLabel());

        assertNullableObjectEquals(EncodedStrings.decodeString(""), stream, params.getStream());
    }

    private void verifyRoundTrip(
            TestParameters params,
            EndpointInfo   sid,
            TextString[]   values,
            ObjectIdentifier2[]   types,
            String    label,
            ByteStream2  stream)
        throws IOException
    {
        verifyArguments(params, sid, values, types, label, stream);

        // Converting an instance that is already the right type must keep every field.
        params = TestParameters.fromObject(params);

        verifyArguments(params, sid, values, types, label, stream);

        // Encodes to bytes and parses them back, so encoding and decoding are checked together.
        ParserStream reader = new ParserStream(params.getEncoding().getBytes());

        params = TestParameters.fromObject(reader.readObject());

        verifyArguments(params, sid, values, types, label, stream);
    }

    @Override
    public String getName()
    {
        return EncodedStrings.decodeString("");
    }

    public static void main(
        String[]    args)
    {
        // Prints the test's kind rather than running the tests.
        System.out.println(new ParameterCheckTest().getKind());
    }
}
