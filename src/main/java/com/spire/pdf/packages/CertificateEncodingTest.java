/*
 * Self-test that checks structure builders and a DER writer against fixed byte sequences. Each
 * test fills a builder with fixed values (dates given in milliseconds, small integers, fixed names
 * and identifiers), builds the structure, writes it with a DerWriter and requires the output to
 * equal one of the expected arrays byte for byte. It then parses that same expected array with a
 * ParserStream and re-encodes the parsed object, requiring identical bytes again. runTest calls
 * the four tests one after another, main hands a new instance to runSelfTest, and every mismatch
 * is reported through fail.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class CertificateEncodingTest extends SelfTestBase
{
    /**
     * Reference encodings, decoded from Base64 when the instance is constructed. Comparisons
     * against them are exact, so any change to the values, the order of setter or add calls, or
     * the encoder's output makes the matching test fail.
     */
    private byte[] expectedCertBytes = Base64Codec2.decode(StringDecoder.decodeString(""));
    private byte[] expectedRequestExtBytes = Base64Codec2.decode(ErrorMessages10.decodeString(""));
    private byte[] expectedRequestBytes = Base64Codec2.decode(StringDecoder.decodeString(""));
    private byte[] expectedCrlBytes = Base64Codec2.decode(ErrorMessages10.decodeString(""));

    /*
     * Builds a structure with fixed values, then checks its encoding
     * and the re-encoding of the expected bytes.
     */
    private void testCertificateEncoding() throws IOException
    {
        // Every field gets a constant so that the built structure, and therefore its encoding, is
        // the same on every run.
        ResourceBuilder cG = new ResourceBuilder();

        // Dates are milliseconds since the Java epoch: 1000 and 12000 are 1 and 12 seconds after
        // it; any other instant would change the expected bytes.
        Date date1 = new Date(1000);
        Date date2 = new Date(12000);

        cG.setCounter(new IntegerValue(1L));
        cG.setMetaA(new Asn1Time(date1));
        cG.setMetaB(new Asn1Time(date2));
        cG.setPrimaryKey(new DistinguishedName(StringDecoder.decodeString("")));
        cG.setSecondaryKey(new DistinguishedName(ErrorMessages10.decodeString("")));
        cG.setPolicy(new NameValuePair2(PdfNameTable2.SIGNATURE_ALGORITHM_OID, Asn1Null.INSTANCE));
        // DsaParameters is built from the small integers 1 and 2, giving a fixed parameter value
        // rather than real key material.
        cG.setFormat(new AlgorithmPair2(new NameValuePair2(PdfNameTable2.KEY_ALGORITHM_OID, Asn1Null.INSTANCE),
                new DsaParameters(BigInteger.valueOf(1), BigInteger.valueOf(2))));

        SequenceReader c = cG.build();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // The writer streams into bOut; toByteArray below takes the complete encoding after the
        // single writeEncodable call.
        DerWriter aOut = new DerWriter(bOut);

        aOut.writeEncodable(c);

        //
        // check encoded against original
        //
        byte[] enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedCertBytes))
        {
            fail(StringDecoder.decodeString(""));
        }

        // Second half of the check: parsing the expected bytes and writing them back tests the
        // parser and writer together, independently of the builder.
        ParserStream aIn = new ParserStream(new ByteArrayInputStream(expectedCertBytes));

        AsnObject obj = aIn.readObject();

        // A fresh output stream is needed because the old one still holds the first encoding;
        // writing into it would append, and the comparison could never match.
        bOut = new ByteArrayOutputStream();
        aOut = new DerWriter(bOut);

        aOut.writeEncodable(obj);

        //
        // check re-encoding
        //
        enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedCertBytes))
        {
            fail(ErrorMessages10.decodeString(""));
        }
    }

    /*
     * Builds a structure with extensions and checks its encoding, then adds
     * two entries and checks the extensions of each.
     */
    private void testCrlEncoding() throws IOException
    {
        // The structure here carries entries and an extension block; its first encoding is
        // compared with expectedCrlBytes, and after more entries are appended it is rebuilt to
        // check per-entry extensions.
        ContentComposer cG = new ContentComposer();

        cG.setPageInfo(new DistinguishedName(StringDecoder.decodeString("")));

        // Entry with id 1, time 1000 ms and the number 10; the loop further down expects entry 1
        // to report 10 under ROTATION_EXTENSION.
        cG.appendIndexedEntry(new IntegerValue(1L), new Asn1Time(new Date(1000)), 10
        );
        cG.setCropBoxRef(new Asn1Time(new Date(2000)));
        cG.setMediaBoxRef(new Asn1Time(new Date(500)));
        cG.setResourceRef(new NameValuePair2(PdfNameTable2.RESOURCE_OID, Asn1Null.INSTANCE));

        AlgorithmPair2 aid = new AlgorithmPair2(
            new NameValuePair2(DigestAlgorithms.DIGEST_OID, new EcdsaSignature(BigInteger.valueOf(1), BigInteger.valueOf(2))),
                         new IntegerValue(3L));

        // Four extensions are added; their order and boolean flags are part of the encoding that
        // is compared with expectedCrlBytes.
        ExtensionGenerator eGen = new ExtensionGenerator();

        // The value built by buildExtension uses the shared identifier aid, a single name and
        // serial 2.
        eGen.add(Extension.SIGNATURE_EXTENSION, true, buildExtension(
                aid, new DistinguishedName(ErrorMessages10.decodeString("")), 2));
        eGen.add(Extension.SAN_EXTENSION, false, new ObjectSequence2(
            new GeneralName(
                new DistinguishedName(StringDecoder.decodeString(""))
            )));
        eGen.add(Extension.KEY_USAGE_EXTENSION, false, new IntegerValue(1L));
        // The distribution point is created from an empty CachedSequence, so it carries no fields.
        eGen.add(Extension.ISSUING_DIST_EXTENSION, true, IssuingDistributionPoint.getInstance(new CachedSequence()));

        cG.setRotation(eGen.toContextSource());

        PageContent2 c = cG.build();

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter aOut = new DerWriter(bOut);

        aOut.writeEncodable(c);

        //
        // check encoded against original
        //
        byte[] enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedCrlBytes))
        {
            // On mismatch the actual encoding is printed as Base64, the same form as the expected
            // data, so the two can be compared before fail is called.
            System.out.println(new String(Base64Codec2.encode(bOut.toByteArray())));
            fail(ErrorMessages10.decodeString(""));
        }

        ParserStream aIn = new ParserStream(new ByteArrayInputStream(expectedCrlBytes));

        AsnObject obj = aIn.readObject();

        bOut = new ByteArrayOutputStream();
        aOut = new DerWriter(bOut);

        aOut.writeEncodable(obj);

        //
        // check re-encoding
        //
        enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedCrlBytes))
        {
            fail(StringDecoder.decodeString(""));
        }


        //
        // check the extensions of the added entries
        //
        cG.appendIndexedEntry(new IntegerValue(1L), new Asn1Time(new Date(1000)), 10
        );
        // Entry 2 gets the number 3 and a date of 2000 ms; the loop expects 3 under
        // ROTATION_EXTENSION and exactly 2000 ms under DATE_EXTENSION.
        cG.appendIndexedEntryWithFooter(new IntegerValue(2L), new Asn1Time(new Date(1000)), 3,
            new DateValue(new Date(2000)));
        // Rebuilt after the appends; this result is only checked field by field, never against the
        // expected bytes.
        c = cG.build();

        CertificateEntry[] entries = c.getCertificateArray();

        // Entries whose id is neither 1 nor 2 are skipped without any check.
        for (int i = 0; i != entries.length; i++)
        {
            CertificateEntry entry = entries[i];
            if (entry.getTypeId().equals(new IntegerValue(1L)))
            {
                PrefixType etime = PrefixType.getInstance(entry.getExtensions().getExtension(Extension.ROTATION_EXTENSION).toAsn1Object());
                if (etime.getValue().intValue() != 10)
                {
                    fail(ErrorMessages10.decodeString(""));
                }
            }
            else if (entry.getTypeId().equals(new IntegerValue(2L)))
            {
                ContextSource ext = entry.getExtensions();
                PrefixType etime = PrefixType.getInstance(ext.getExtension(Extension.ROTATION_EXTENSION).toAsn1Object());
                if (etime.getValue().intValue() != 3)
                {
                    fail(StringDecoder.decodeString(""));
                }
                DateValue invtime = DateValue.getInstance(ext.getExtension(Extension.DATE_EXTENSION).toAsn1Object());

                try
                {
                    // getDate declares ParseException; it is caught so a parse problem is reported
                    // through fail with the exception as cause instead of escaping runTest.
                    if (!invtime.getDate().equals(new Date(2000)))
                    {
                        fail(ErrorMessages10.decodeString(""));
                    }
                }
                catch (ParseException e)
                {
                    fail(StringDecoder.decodeString(""), e);
                }
            }
        }
    }

    /*
     * Digests the encoded parameters of the given algorithm pair.
     */
    private static byte[] computeDigest(AlgorithmPair2 algId)
    {
        // Creates the digest, sizes the result buffer to its output length, feeds it the encoded
        // parameters of algId and writes the final value at offset 0. Because the input is fixed,
        // the result is too, which the exact byte comparison in testCertRequestWithExtensions
        // depends on.
        BlockCipher digest = new ChronologyRules();
        byte[] resBuf = new byte[digest.getDigestSize()];
        byte[] bytes = algId.getParameters().getBytes();

        digest.update(bytes, 0, bytes.length);
        digest.doFinal(resBuf, 0);

        return resBuf;
    }

    /**
     * First checks that build refuses to run while attributes are unset, then sets one attribute
     * and compares the encoding and its round trip with expectedRequestBytes.
     */
    private void testCertRequestEncoding()
            throws IOException
    {
        SignatureBuilder6 certReqBuilder = new SignatureBuilder6();
        Date date1 = new Date(1000);
        Date date2 = new Date(2000);

        certReqBuilder.setVersion(new IntegerValue(2L));
        certReqBuilder.setDigestAlgorithm(new Asn1Time(date1));
        certReqBuilder.setSignatureAlgorithm(new Asn1Time(date2));
        certReqBuilder.setIssuerName(new DistinguishedName(ErrorMessages10.decodeString("")));
        certReqBuilder.setCertificate(new NameValuePair2(PdfNameTable2.SIGNATURE_ALGORITHM_OID, Asn1Null.INSTANCE));
        certReqBuilder.setExtensions(
                new AlgorithmPair2(
                new NameValuePair2(DigestAlgorithms.DIGEST_OID,
                new EcdsaSignature(BigInteger.valueOf(1), BigInteger.valueOf(2))),
                                        new IntegerValue(3L)));


        try
        {
            // This build has no attributes yet and must throw IllegalStateException; if it
            // returns, the fail call directly after it reports that.
            certReqBuilder.build();
            fail(StringDecoder.decodeString(""));
        }
        catch (IllegalStateException e)
        {
            // Only an IllegalStateException with exactly the expected message counts as success;
            // any other message is reported with the exception as cause.
            if (!e.getMessage().equals(ErrorMessages10.decodeString("")))
            {
                fail(StringDecoder.decodeString(""), e);
            }
        }

        // Hashtable keeps no order of its own, so the Vector is the only ordered record of the
        // keys handed to AttributeTable2.
        Vector oids = new Vector();
        Hashtable attributes = new Hashtable();

        oids.addElement(KeyDescriptor.ALT_NAME_KEY);
        attributes.put(KeyDescriptor.ALT_NAME_KEY,
                        new KeyDescriptor(true, new ByteStream2(new ObjectSequence2(new GeneralName(
                                                new Asn1Holder2(ErrorMessages10.decodeString("")))))));

        // With attributes set, the build at the next step is expected to succeed.
        certReqBuilder.setAttributes(new AttributeTable2(oids, attributes));

        SequenceReader certReq = certReqBuilder.build();

        //
        // check encoded against original
        //
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter aOut = new DerWriter(bOut);

        aOut.writeEncodable(certReq);

        byte[] enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedRequestBytes))
        {

            fail(StringDecoder.decodeString(""));
        }

        ParserStream aIn = new ParserStream(new ByteArrayInputStream(expectedRequestBytes));

        AsnObject obj = aIn.readObject();

        //
        // check re-encoding
        //
        bOut = new ByteArrayOutputStream();
        aOut = new DerWriter(bOut);

        aOut.writeEncodable(obj);

        enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedRequestBytes))
        {
            fail(ErrorMessages10.decodeString(""));
        }
    }

    public static void main(
        String[]    args)
    {
        runSelfTest(new CertificateEncodingTest());
    }

    /**
     * Like testCertRequestEncoding but with signature bytes and three attributes, each derived
     * from the same identifier aid; the result is compared with expectedRequestExtBytes and then
     * round-tripped.
     */
    private void testCertRequestWithExtensions()
            throws IOException
    {
        SignatureBuilder6 pkcs10Builder = new SignatureBuilder6();
        Date date1 = new Date(1000);
        Date date2 = new Date(2000);

        pkcs10Builder.setVersion(new IntegerValue(2L));
        pkcs10Builder.setDigestAlgorithm(new Asn1Time(date1));
        pkcs10Builder.setSignatureAlgorithm(new Asn1Time(date2));
        pkcs10Builder.setIssuerName(new DistinguishedName(StringDecoder.decodeString("")));
        pkcs10Builder.setSignatureBytes(new DistinguishedName(ErrorMessages10.decodeString("")));
        pkcs10Builder.setCertificate(new NameValuePair2(PdfNameTable2.SIGNATURE_ALGORITHM_OID, Asn1Null.INSTANCE));

        AlgorithmPair2 aid = new AlgorithmPair2(
            new NameValuePair2(DigestAlgorithms.DIGEST_OID,
                new EcdsaSignature(BigInteger.valueOf(1), BigInteger.valueOf(2))),
                    new IntegerValue(3L));

        // The same aid instance also feeds buildExtension and computeDigest below, so all three
        // uses encode identical parameters.
        pkcs10Builder.setExtensions(aid);

        Vector oids = new Vector();
        Hashtable attributes = new Hashtable();

        // Keys are added in this order: textConstant19, textConstant02, textConstant03.
        oids.addElement(KeyDescriptor.textConstant19);
        oids.addElement(KeyDescriptor.textConstant02);
        oids.addElement(KeyDescriptor.textConstant03);

        attributes.put(KeyDescriptor.textConstant19, new KeyDescriptor(true, new ByteStream2(buildExtension(
                aid, new DistinguishedName(StringDecoder.decodeString("")), 2))));
        attributes.put(KeyDescriptor.textConstant02, new KeyDescriptor(true, new ByteStream2(new OctetStringValue(computeDigest(aid)))));
        // The third descriptor is the only one built with false; its value is KeyUsage2 with the
        // number 16.
        attributes.put(KeyDescriptor.textConstant03, new KeyDescriptor(false, new ByteStream2(new KeyUsage2(16))));

        pkcs10Builder.setAttributes(new AttributeTable2(oids, attributes));

        SequenceReader certReq = pkcs10Builder.build();

        //
        // check encoded against original
        //
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerWriter aOut = new DerWriter(bOut);

        aOut.writeEncodable(certReq);

        byte[] enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedRequestExtBytes))
        {

            fail(ErrorMessages10.decodeString(""));
        }

        ParserStream aIn = new ParserStream(new ByteArrayInputStream(expectedRequestExtBytes));

        AsnObject obj = aIn.readObject();

        //
        // check re-encoding
        //
        bOut = new ByteArrayOutputStream();
        aOut = new DerWriter(bOut);

        aOut.writeEncodable(obj);

        enc = bOut.toByteArray();

        if (!ArrayUtils.areEqual(enc, expectedRequestExtBytes))
        {
            fail(StringDecoder.decodeString(""));
        }
    }

    /**
     * Wraps the name in a GeneralName, puts that single name into a sequence and combines it with
     * the identifier and the serial as a BigInteger; both callers pass serial 2.
     */
    private PdfWriter buildExtension(
        AlgorithmPair2 dig,
        DistinguishedName    dn,
        int             serial)
    {
        GeneralName         gn = new GeneralName(dn);
        ObjectList vec = new ObjectList();

        vec.add(gn);

        return new PdfWriter(dig, ObjectSequence2.getInstance(new CachedSequence(vec)),
                        BigInteger.valueOf(serial));
    }

    /**
     * Runs the four tests in a fixed order; each creates its own builders, streams and writers.
     */
    @Override
    public void runTest()
            throws Exception
    {
        testCertificateEncoding();
        testCertRequestWithExtensions();
        testCertRequestEncoding();
        testCrlEncoding();
    }

    @Override
    public String getName()
    {
        return ErrorMessages10.decodeString("");
    }
}
