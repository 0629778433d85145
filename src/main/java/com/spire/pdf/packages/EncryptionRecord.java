/*
 * Holds a name, two ints, a CurveSpec, a payload FieldElement2, a Permutation, a ByteBuffer4 and
 * an array of FieldElement2 segments, plus resources passed to the superclass and read back
 * through getAttributes. One constructor stores ready-made objects. The other decodes each field
 * from bytes, building the CurveSpec first because the payload and every segment are decoded
 * against it. The getters after getPayloadSize return the same values as the plain getters under
 * other names.
 */
package com.spire.pdf.packages;

public class EncryptionRecord extends ContentHolder2 {
    private String name;
    private int version;
    private int revision;
    private CurveSpec header;
    private FieldElement2 payload;
    private Permutation trailer;
    private ByteBuffer4 signature;
    private FieldElement2[] segments;

    /**
     * Stores every argument by reference; the segments array is kept as given, not copied.
     */
    public EncryptionRecord(String name, int keyId, int backendVersion, CurveSpec spec, FieldElement2 payload, Permutation trailer,
                            ByteBuffer4 signature, FieldElement2[] segments, com.spire.pdf.packages.ResourceHolder resources) {
        super(true, resources);
        this.name = name;
        this.version = keyId;
        this.revision = backendVersion;
        this.header = spec;
        this.payload = payload;
        this.trailer = trailer;
        this.signature = signature;
        this.segments = segments;
    }

    public EncryptionRecord(String name, int keyId, int backendVersion, byte[] encodedSpec, byte[] encodedPayload, byte[] encodedTrailer,
                            byte[] encodedSignature, byte[][] encodedSegments, com.spire.pdf.packages.ResourceHolder resources) {
        super(true, resources);
        this.name = name;
        this.version = keyId;
        this.revision = backendVersion;
        // Must run before the payload and segment decoding, which take this header as their spec.
        this.header = new CurveSpec(encodedSpec);
        this.payload = new FieldElement2(this.header, encodedPayload);
        this.trailer = new Permutation(encodedTrailer);
        this.signature = new ByteBuffer4(encodedSignature);
        this.segments = new FieldElement2[encodedSegments.length];
        // index is bumped inside the body and next catches up to it afterwards, so the loop visits
        // 0 to length minus one exactly once each; an empty outer array gives an empty segments
        // array.
        for (int next = 0, index = 0; next < encodedSegments.length; next = index) {
            FieldElement2 key = new FieldElement2(this.header, encodedSegments[index]);
            this.segments[index++] = key;
        }
    }

    public String getName() {
        return name;
    }

    public CurveSpec getHeader() {
        return header;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns the internal array itself, so a caller's writes to it change this record.
     */
    public FieldElement2[] getSegments() {
        return segments;
    }

    public FieldElement2 getPayload() {
        return payload;
    }

    public int getRevision() {
        return revision;
    }

    public Permutation getTrailer() {
        return trailer;
    }

    public ByteBuffer4 getSignature() {
        return signature;
    }

    /**
     * If the first constructor was given a null payload, this throws NullPointerException.
     */
    public int getPayloadSize() {
        return payload.getSize();
    }

    /** The code length: the same as {@link #getVersion()}, as the public key's block gives it. */
    public int getOffset() {
        return version;
    }

    /** The code dimension: the same as {@link #getRevision()}. */
    public int getDataLength() {
        return revision;
    }

    /** The number of errors the code corrects: the degree of the payload polynomial. */
    public int getLength() {
        return getPayloadSize();
    }

    /** The parameters that the key goes with. */
    public com.spire.pdf.packages.ResourceHolder getAttributes() {
        return getContent();
    }
}
