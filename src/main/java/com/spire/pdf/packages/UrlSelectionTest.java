/*
 * Test for UrlSelection: performTest builds one entry holding a general name and a url accessor.
 * checkWrapped then confirms that the name and the entry survive direct use, getInstance and an
 * encode-and-parse round trip. Finally getInstance is checked on null and on an unrelated Object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Tests UrlSelection
 */
public class UrlSelectionTest
    extends AssertionHelper
{

    public static void main(
        String[]    args)
    {
        runTest(new UrlSelectionTest());
    }

    @Override
    public String getName()
    {
        return CipherHolder.decodeString("");
    }

    private void checkWrapped(UrlSelection select, GeneralName holder, SequenceReader value)
        throws IOException
    {
        // Direct object
        checkSingle(select, holder, value);

        // Object obtained through getInstance
        UrlSelection selectionObj = UrlSelection.getInstance(select);
        checkSingle(selectionObj, holder, value);

        // Serialization round trip
        byte[]  enc     = selectionObj.toPrimitive().getEncoded();
        ParserStream asn1In = new ParserStream(enc);

        // The encoded bytes must parse back as a SequenceReader, or this cast throws before
        // checkSingle runs.
        checkSingle(UrlSelection.getInstance((SequenceReader) asn1In.readObject()), holder, value);
    }

    private void checkSingle(UrlSelection select, GeneralName holder, SequenceReader value)
    {
        assertObjectEquals(CipherHolder.decodeString(""), holder, select.getGeneralName());

        TaggedSequence4[] uris = select.getEntries();
        // The selection must hold exactly one entry, and it must equal the first element of value;
        // zero entries or several entries fail.
        if (uris.length != 1 || !uris[0].equals(value.getObjectAt(0)))
        {
            fail(StringDecoder2.decodeString(""));
        }
    }

    @Override
    public void performTest()
        throws Exception
    {
        GeneralName gn1 = new GeneralName(new DistinguishedName(StringDecoder2.decodeString("")));
         
        CachedSequence value = new CachedSequence(
                   new TaggedSequence4(gn1, 
                    new UrlAccessor(new ObjectIdentifier2(CipherHolder.decodeString("")), "url", 
                        new TextString(StringDecoder2.decodeString(""))),new Asn1Entry[0]
                    )                                     
            	);

        // Check methods
        checkWrapped(new UrlSelection(gn1, value), gn1, value);

        // getInstance(null) must return null rather than throw.
        if (UrlSelection.getInstance(null) != null)
        {
            fail(CipherHolder.decodeString(""));
        }

        try
        {
            UrlSelection.getInstance(new Object());
            // Reaching fail means getInstance accepted the plain Object; only
            // IllegalArgumentException is caught as the expected outcome.
            fail(StringDecoder2.decodeString(""));
        }
        catch (IllegalArgumentException e)
        {
            // expected
        }

    }
}
