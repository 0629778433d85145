/*
 * Self-test for UriBuilder, started from main through the inherited runTest. performTest builds
 * objects from combinations of three optional parts: a named-curve identifier, public key data and
 * an extension sequence. checkAll verifies each object three ways: as built, after getInstance,
 * and after encoding and parsing back. It then checks rejection: getInstance on null must return
 * null. getInstance on an arbitrary Object, the constructor given a longer extension sequence, and
 * wrapped sequences passed to getInstance must all throw IllegalArgumentException. Any other
 * outcome calls the inherited fail.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class UriTest extends CipherConfig

{
   private void checkAll(

    UriBuilder       data,
    TextString namedCurveOid,
    TextString publicKeyData,
    SequenceReader  extensions)
    throws IOException
{
    checkFields(data, namedCurveOid, publicKeyData, extensions);

    // Create a new one through getInstance and check it is the same
    UriBuilder baseCopy = UriBuilder.getInstance(data);
    checkFields(baseCopy, namedCurveOid, publicKeyData, extensions);

    // Re-read it from its encoded form and check it is the same
    ParserStream aIn = new ParserStream(baseCopy.toPrimitive().getEncoded());
    UriBuilder secondCopy = UriBuilder.getInstance((SequenceReader)aIn.readObject());
    checkFields(secondCopy, namedCurveOid, publicKeyData, extensions);
}


	    private void checkFields(

	    UriBuilder       data,
	    TextString  curveOid,
	    TextString  keyData,
	    SequenceReader   extensions)
	{

		// Each of the three parts follows one rule: an expected value must equal the getter's
		// result, and an expected null requires the getter to return null as well.
		if (curveOid != null) {
			if (!curveOid.equals(data.getNamedCurveOid())) {
			    fail(ExceptionMessages
				    .decodeString(""));
			}
		} else {
			if (data.getNamedCurveOid() != null) {
			    fail(StringTableD
				    .decodeString(""));
			}
		}
		if (keyData != null) {
			if (!keyData.equals(data.getPublicKeyData())) {
			    fail(ExceptionMessages
				    .decodeString(""));
			}
		} else {
			if (data.getPublicKeyData() != null) {
			    fail(StringTableD
				    .decodeString(""));
			}
		}
		if (extensions != null) {
			if (!extensions.equals(data.getExtensions())) {
			    fail(ExceptionMessages
				    .decodeString(""));
			}
		} else {
			if (data.getExtensions() != null) {
			    fail(StringTableD
				    .decodeString(""));
			}
		}
	}

		
    public static void main(

    String[]    args)
    {
    	runTest(new UriTest());
    }

	
    @Override
    public   void performTest() throws Exception

    {
        TextString namedCurveOid;
        TextString publicKeyData;
        SequenceReader extensions;

        // NamedCurveOid tag

        namedCurveOid = new TextString(ExceptionMessages.decodeString(""));

        // Covers curve identifier only, public key only, and both together, all without
        // extensions.
        checkAll(new UriBuilder(namedCurveOid, null, null),
                                    namedCurveOid, null, null);
        
        //  PublicKeyData tag
        
        publicKeyData = new TextString(StringTableD.decodeString(""));

        checkAll(new UriBuilder(null, publicKeyData, null),
                                    null, publicKeyData, null);

        checkAll(new UriBuilder(namedCurveOid, publicKeyData, null),
                                    namedCurveOid, publicKeyData, null);
        
        // A two-entry sequence serves as the valid extension value for the remaining combinations.
        ObjectList seq = new ObjectList();
        
        seq.add(new TextString(ExceptionMessages.decodeString("")));
        seq.add(new TextString(StringTableD.decodeString("")));
        
        CachedSequence extSeq = new CachedSequence(seq);

        checkAll(new UriBuilder(null, null, extSeq),
                                    null, null, extSeq);
        
        checkAll(new UriBuilder(namedCurveOid, null, extSeq),
                                    namedCurveOid, null, extSeq);

        checkAll(new UriBuilder(namedCurveOid, publicKeyData, extSeq),
                                    namedCurveOid, publicKeyData, extSeq);

        // Null input must give null rather than an exception.
        if (UriBuilder.getInstance(null) != null)
        {
        	fail(ExceptionMessages.decodeString(""));
        }
        try
        {
            // Reaching fail means no IllegalArgumentException was thrown, which counts as a test
            // failure.
            UriBuilder.getInstance(new Object());
            fail(StringTableD.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }

        // try some wrong shapes
        seq = new ObjectList();

        // Seven entries in total; the constructor is expected to reject this shape.
        seq.add(new TextString(ExceptionMessages.decodeString("")));
        seq.add(new TextString(StringTableD.decodeString("")));

        seq.add(new TextString(ExceptionMessages.decodeString("")));
        seq.add(new TextString(StringTableD.decodeString("")));

        seq.add(new TextString(ExceptionMessages.decodeString("")));
        seq.add(new TextString(StringTableD.decodeString("")));

        seq.add(new TextString(ExceptionMessages.decodeString("")));

        extSeq = new CachedSequence(seq);
      
        try
        {
            new UriBuilder(null, null, extSeq);
            fail(StringTableD.decodeString(""));
        }
        catch(IllegalArgumentException e)
        {
             // expected
        }

        // The extension sequence is wrapped in Asn1Wrapper with 2 and then with 5, each inside a
        // one-element sequence, and getInstance must reject both.
        Asn1Wrapper dudExt = new Asn1Wrapper(2, extSeq);

        try
        {
        	 
            UriBuilder.getInstance(new CachedSequence(dudExt));
            fail(ExceptionMessages.decodeString(""));
        }
        catch(IllegalArgumentException e)
        {
             // expected
        }

        dudExt = new Asn1Wrapper(5, extSeq);

        try
        {
             
             UriBuilder.getInstance(new CachedSequence(dudExt));
             fail(StringTableD.decodeString(""));
        }
        catch(IllegalArgumentException e)
        {
             // expected
        }
    }

 
    @Override
    public  String getName()

    {
        return StringTableD.decodeString("");
    }
}
