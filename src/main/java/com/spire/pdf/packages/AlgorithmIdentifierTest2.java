/*
 * Self-test for IdentifierWithParameters. It checks that the identifier and parameters survive
 * getInstance and an encode-then-parse round trip, both without parameters and with a
 * VersionedEntries value. It also checks that getInstance maps null to null and rejects a plain
 * Object with IllegalArgumentException. main hands the test to runTest.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class AlgorithmIdentifierTest2 extends SelfTestBase {
	
	/**
	 * The same field check runs three times: on the given object, on what getInstance returns for
	 * it, and on the object parsed back from derived's encoded bytes. A loss at any stage
	 * therefore fails the test.
	 */
	private void verifyRoundTrip(IdentifierWithParameters algID, ObjectIdentifier2 oid, Asn1Encodable parameters)
	        throws IOException
	    {
	        verifyFields(algID, oid, parameters);
	
	        IdentifierWithParameters derived = IdentifierWithParameters.getInstance(algID);
	
	        verifyFields(derived, oid, parameters);
	
	        ParserStream aIn = new ParserStream(derived.toPrimitive().getEncoded());
	
	        IdentifierWithParameters anAlgID = IdentifierWithParameters.getInstance((SequenceReader) aIn.readObject());
	
	        verifyFields(anAlgID, oid, parameters);
	    }

    /**
     * When parameters are expected they are compared with equals. When none are expected, the
     * object must report null, so an empty parameter object would still fail.
     */
    private void verifyFields(IdentifierWithParameters algId, ObjectIdentifier2 oid, Asn1Encodable parameters)
        throws IOException
    {
        if (!algId.getIdentifier().equals(oid))
        {
            fail(KeyConverter3.decode(""));
        }

        if (parameters != null)
        {
            if (!algId.getParameters().equals(parameters))
            {
                fail(ResourceStrings2.decodeString(""));
            }
        }
        else
        {
            if (algId.getParameters() != null)
            {
                fail(KeyConverter3.decode(""));
            }
        }
    }

    @Override
    public void performTest()
        throws Exception
    {
        IdentifierWithParameters algId = new IdentifierWithParameters(Asn1Choice.DEFAULT_OID);

        verifyRoundTrip(algId, Asn1Choice.DEFAULT_OID, null);

        ObjectIdentifier2 oid = new ObjectIdentifier2("");
        VersionedEntries parameters = new VersionedEntries(oid);

        algId = new IdentifierWithParameters(Asn1Choice.DEFAULT_OID, parameters);

        verifyRoundTrip(algId, Asn1Choice.DEFAULT_OID, parameters);

        if (IdentifierWithParameters.getInstance(null) != null)
        {
            fail(KeyConverter3.decode(""));
        }

        // fail is reached only if getInstance returns normally. An IllegalArgumentException skips
        // it and is caught as the passing outcome.
        try
        {
            IdentifierWithParameters.getInstance(new Object());
        	fail(ResourceStrings2.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }
    }

    @Override
    public String getName()
    {
        return ResourceStrings2.decodeString("");
    }
	
	public static void main(String [] args){
		runTest(new AlgorithmIdentifierTest2());
	}


}
