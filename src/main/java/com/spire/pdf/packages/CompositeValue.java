package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The ASN.1 EXTERNAL type (X.690 8.18, universal tag 8): an optional direct reference (an object
 * identifier), an optional indirect reference (an integer), an optional data value descriptor,
 * and the external content, tagged with its encoding (0 a single ASN.1 type, 1 octet aligned,
 * 2 arbitrary bits).
 */
public class CompositeValue extends AsnObject {
    private final ObjectIdentifier2 directReference;
    private final Asn1Integer indirectReference;
    private final AsnObject dataValueDescriptor;
    private final int encoding;
    private final AsnObject externalContent;

    public CompositeValue(ObjectIdentifier2 directReference, Asn1Integer indirectReference,
            AsnObject dataValueDescriptor, int encoding, AsnObject externalContent) {
        if (encoding < 0 || encoding > 2) {
            throw new IllegalArgumentException("invalid encoding value: " + encoding);
        }
        this.directReference = directReference;
        this.indirectReference = indirectReference;
        this.dataValueDescriptor = dataValueDescriptor;
        this.encoding = encoding;
        this.externalContent = externalContent;
    }

    /** The direct reference, or null. */
    public ObjectIdentifier2 getAlgorithm() {
        return this.directReference;
    }

    /** The indirect reference, or null. */
    public Asn1Integer getTimestamp() {
        return this.indirectReference;
    }

    /** The data value descriptor, or null. */
    public AsnObject getParameters() {
        return this.dataValueDescriptor;
    }

    /** The encoding the external content is tagged with. */
    public int getLength() {
        return this.encoding;
    }

    /** The external content. */
    public AsnObject getPayload() {
        return this.externalContent;
    }

    private byte[] contents() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (this.directReference != null) {
            out.write(this.directReference.getEncoded("DER"));
        }
        if (this.indirectReference != null) {
            out.write(this.indirectReference.getEncoded());
        }
        if (this.dataValueDescriptor != null) {
            out.write(this.dataValueDescriptor.getEncoded());
        }
        byte[] content = this.externalContent.getEncoded("DER");
        ByteArrayOutputStream tagged = new ByteArrayOutputStream();
        DerWriter writer = new DerWriter(tagged);
        writer.writeTagged(0xA0, this.encoding, content);
        out.write(tagged.toByteArray());
        return out.toByteArray();
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(0x28, contents());
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength() throws IOException {
        int length = contents().length;
        return 1 + LengthUtils.lengthFieldSize(length) + length;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        if (!(other instanceof CompositeValue)) {
            return false;
        }
        try {
            return Arrays.equals(contents(), ((CompositeValue) other).contents());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            return Arrays.hashCode(contents());
        } catch (IOException e) {
            return 0;
        }
    }
}
