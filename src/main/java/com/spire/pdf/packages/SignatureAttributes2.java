/*
 * Declares the signature attribute codecs, and fixed selections of them, as interface constants
 * that are initialized together when the interface is first used. The first ten codecs each
 * receive a tag from 1 to 10 in declaration order, plus a name string from one of two decryptors.
 * The last three codecs are built without arguments. The arrays below group these codecs for
 * callers that need a particular attribute set.
 */
package com.spire.pdf.packages;

public interface SignatureAttributes2 extends AttributeKeys {

    TaggedCodec SIGNING_TIME = new TaggedCodec(1, StringUtils3.decryptString(""));
    DigestCodec MESSAGE_DIGEST = new DigestCodec(2, CastException.decryptString(""));
    TwoByteIntegerCodec SIGNING_CERTIFICATE = new TwoByteIntegerCodec(3, StringUtils3.decryptString(""));
    IntegerArrayConverter CONTENT_TYPE = new IntegerArrayConverter(4, CastException.decryptString(""));
    PdfValueEncoder SIGNATURE_POLICY = new PdfValueEncoder(5, StringUtils3.decryptString(""));
    FixedWidthCodec SIGNATURE_TIMESTAMP = new TaggedCodec(6, CastException.decryptString(""));
    FixedWidthCodec SIGNER_LOCATION = new TaggedCodec(7, StringUtils3.decryptString(""));
    FixedWidthCodec SIGNER_NAME = new TwoByteIntegerCodec(8, CastException.decryptString(""));
    FixedWidthCodec REASON = new IntegerArrayConverter(9, StringUtils3.decryptString(""));
    FixedWidthCodec CONTACT_INFO = new PdfValueEncoder(10, CastException.decryptString(""));
    FixedWidthCodec CHAIN_ATTRIBUTE = new FloatArrayHandler();
    FixedWidthCodec REVOCATION_ATTRIBUTE = new NullCodec();
    FixedWidthCodec PAGE_ATTRIBUTE = new RawCodec();

    /**
     * Holds twelve codecs; PAGE_ATTRIBUTE is not among them.
     */
    FixedWidthCodec[] ALL_ATTRIBUTES = new FixedWidthCodec[]{
            SIGNING_TIME, MESSAGE_DIGEST, SIGNING_CERTIFICATE, CONTENT_TYPE, SIGNATURE_POLICY,
            SIGNATURE_TIMESTAMP, SIGNER_LOCATION, SIGNER_NAME, REASON, CONTACT_INFO,
            CHAIN_ATTRIBUTE, REVOCATION_ATTRIBUTE
    };

    /**
     * Shares the ALL_ATTRIBUTES array object rather than copying it, as DEFAULT_ALIAS also does,
     * so a change to one element shows through all three names.
     */
    FixedWidthCodec[] DEFAULT_ATTRIBUTES = ALL_ATTRIBUTES;

    FixedWidthCodec[] CONTENT_TYPE_ONLY = new FixedWidthCodec[]{CONTENT_TYPE};

    FixedWidthCodec[] CERTIFICATE_ONLY = new FixedWidthCodec[]{SIGNING_CERTIFICATE};

    FixedWidthCodec[] CERTIFICATE_AND_CONTENT = new FixedWidthCodec[]{SIGNING_CERTIFICATE, CONTENT_TYPE};

    FixedWidthCodec[] DIGEST_ONLY = new FixedWidthCodec[]{MESSAGE_DIGEST};

    FixedWidthCodec[] DEFAULT_ALIAS = DEFAULT_ATTRIBUTES;

    /**
     * Holds the same two codecs as CERTIFICATE_AND_CONTENT, but in a separate array object.
     */
    FixedWidthCodec[] CERTIFICATE_AND_CONTENT_ALT = new FixedWidthCodec[]{SIGNING_CERTIFICATE, CONTENT_TYPE};

    FixedWidthCodec[] POLICY_ONLY = new FixedWidthCodec[]{SIGNATURE_POLICY};

    FixedWidthCodec[] CERTIFICATE_AND_TIME = new FixedWidthCodec[]{SIGNING_CERTIFICATE, SIGNING_TIME};

    FixedWidthCodec[] TIME_ONLY = new FixedWidthCodec[]{SIGNING_TIME};

    /**
     * Null rather than an empty array, so users must check for null before iterating.
     */
    FixedWidthCodec[] NO_ATTRIBUTES = null;
}
