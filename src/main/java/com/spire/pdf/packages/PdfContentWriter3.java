/*
 * Collects extensions in an ExtensionGenerator and forwards name, subject and serial-number
 * settings to the delegate builder. createReader then turns the delegate's build result into a
 * SignedEnvelope under the given algorithm identifier, wrapped in a CertBlock inside a
 * PrivateKeyContainer. Extensions added through writeTo count only if written before createReader,
 * because they are pushed to the delegate at that point.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public abstract class PdfContentWriter3 {

    private final ExtensionGenerator streamWriter;
    private final ResourceMap resourceMap;
    public final StringDecoderE delegate;

    public PdfContentWriter3(StringDecoderE delegate) {
        this.streamWriter = new ExtensionGenerator();
        this.resourceMap = new ResourceMap();
        this.delegate = delegate;
    }

    // Walks the string from the end, XOR-ing characters alternately with two keys.
    public static String decode(Object input) {
        String s = (String) input;
        int length = s.length();
        char[] result = new char[length];

        int j = length - 1;
        while (j >= 0) {
            char c1 = s.charAt(j);
            int next = j - 1;
            result[j] = (char) (c1 ^ 0x4c);
            if (next < 0) {
                break;
            }
            // Steps back two places per pass; the break above stops the loop after index 0 when
            // the length is odd.
            j = next - 1;
            result[next] = (char) (s.charAt(next) ^ 0x1f);
        }
        return (new String(result));
    }

    public PrivateKeyContainer createReader(AlgorithmSequence algId) throws GeneratorException {
        // The delegate's context is set only when at least one extension was written, so with no
        // writeTo calls it is left as it was.
        if (!streamWriter.isEmpty()) {
            delegate.setContext(streamWriter.generate());
        }
        SignedEnvelope envelope = new SignedEnvelope(delegate.build(), algId);
        return new PrivateKeyContainer(new CertBlock(PdfConstants3.DEFAULT_TYPE, envelope));
    }

    public void addHandler(GeneralName special) {
        delegate.setSubjectName(special);
    }

    public void removeHandler(GeneralName special) {
        delegate.setExtraName(special);
    }

    public void addFilter(ObjectSequence2 strings) {
        delegate.setSubject(strings);
    }

    public void removeFilter(ObjectSequence2 strings) {
        delegate.setExtra(strings);
    }

    public void writeTo(ObjectIdentifier2 label, boolean isTagged, Asn1Encodable object) throws GeneratorException {
        try {
            // The label, the isTagged flag and the object go straight to the generator, which
            // later supplies the context for createReader.
            streamWriter.addExtension(label, isTagged, object);
        } catch (IOException e) {
            // The IOException is kept as the cause, and its message is appended to the fixed
            // prefix.
            throw new GeneratorException(ChainedException.decodeString("") + e.getMessage(), e);
        }
    }

    public void setOptions(GeneralName options) {
        delegate.setIssuerName(options);
    }

    public void setSeed(BigInteger seed) {
        delegate.setSerialNumber(seed);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decrypt(String value) {
        return value;
    }
}
