/*
 * Exercises DocumentSecurityInfo. runTests builds it from six values, then builds it again with
 * each of the last five set to null in turn. It also checks that getInstance returns null for null
 * and throws IllegalArgumentException for an unrelated object. Every case goes through
 * verifyWithCopies, which checks the getters on the original, on a getInstance copy and on an
 * instance read back from its encoded bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public class ColorSpaceTest extends AssertionHelper
{
    @Override
    public void runTests() throws Exception
    {
        StringKey strKey = new StringKey(PdfDocumentReader2.decodeString(""));
        BigInteger bigInt = BigInteger.valueOf(10);
        DateValue date = new DateValue(TextCodecAlt.decodeString(""));
        TextString text = new TextString(PdfDocumentReader2.decodeString(""));
        String string = "";
        TextString time = new TextString(TextCodecAlt.decodeString(""));
        
        DocumentSecurityInfo obj = new DocumentSecurityInfo(strKey, bigInt, date, text, string, time);
        verifyWithCopies(obj, strKey, bigInt, date, text, string, time);

        // strKey, the first argument, is the only one never set to null.
        verifyWithCopies(new DocumentSecurityInfo(strKey, null, date, text, string, time), strKey, null, date, text, string, time);

        verifyWithCopies(new DocumentSecurityInfo(strKey, bigInt, null, text, string, time), strKey, bigInt, null, text, string, time);

        verifyWithCopies(new DocumentSecurityInfo(strKey, bigInt, date, null, string, time), strKey, bigInt, date, null, string, time);

        verifyWithCopies(new DocumentSecurityInfo(strKey, bigInt, date, text, null, time), strKey, bigInt, date, text, null, time);

        verifyWithCopies(new DocumentSecurityInfo(strKey, bigInt, date, text, string, null), strKey, bigInt, date, text, string, null);

        if (null != DocumentSecurityInfo.getInstance(null)) {
            fail(PdfDocumentReader2.decodeString(""));
        }

        // The call has to throw IllegalArgumentException; reaching fail means getInstance accepted
        // an arbitrary Object.
        try {
        	DocumentSecurityInfo.getInstance(new Object());
            fail(TextCodecAlt.decodeString(""));
        }catch(IllegalArgumentException ex) {
        	// expected
        }
    }

    /**
     * Pairs each argument with one getter: algId with getAlgorithm, num with getSerialNumber, date
     * with getDetails, string with getNotBefore, list with getLabel and cert with getNotAfter.
     */
    private void verifyParams(DocumentSecurityInfo obj, StringKey algId, BigInteger num, DateValue date, 
    		TextString string, String list, TextString cert)
    {
        assertObjectEquals(PdfDocumentReader2.decodeString(""), algId, obj.getAlgorithm());
        assertBigIntegerEquals(TextCodecAlt.decodeString(""), num, obj.getSerialNumber());
        assertNullableObjectEquals(PdfDocumentReader2.decodeString(""), date, obj.getDetails());
        assertNullableObjectEquals(TextCodecAlt.decodeString(""), string, obj.getNotBefore());
        assertNullableStringEquals(PdfDocumentReader2.decodeString(""), list, obj.getLabel());
        assertNullableObjectEquals(TextCodecAlt.decodeString(""), cert, obj.getNotAfter());
    }

    private void verifyWithCopies(DocumentSecurityInfo obj, StringKey algId, BigInteger serialNum, DateValue date,
    		TextString text, String str, TextString tName) throws IOException
    {
        verifyParams(obj, algId, serialNum, date, text, str, tName);

        // getInstance given an existing DocumentSecurityInfo has to yield the same six values.
        DocumentSecurityInfo docsobj = DocumentSecurityInfo.getInstance(obj);
        verifyParams(docsobj, algId, serialNum, date, text, str, tName);

        // Round-trip through the encoded form
        byte[] arr = docsobj.toPrimitive().getEncoded();
        // readObject has to return a SequenceReader or the cast throws ClassCastException.
        SequenceReader sequence = (SequenceReader)new ParserStream(arr).readObject();
        docsobj = DocumentSecurityInfo.getInstance(sequence);
        verifyParams(docsobj, algId, serialNum, date, text, str, tName);
    }
    
    public static void main(String arg[])
    {
    	ColorSpaceTest test = new ColorSpaceTest();
        runTest(test);
    }

    @Override
    public String getName()
    {
        return TextCodecAlt.decodeString("");
    }
}
