/*
 * Wraps a four-element ASN.1 sequence of version, algorithm identifier, parameter block and octet
 * data. It is built either from a parsed sequence or from parts. getInstance accepts an existing
 * instance, null, or anything SequenceReader can read. toASN1Object writes the elements back in
 * the order they are read, so a parsed value round-trips.
 */
package com.spire.pdf.packages;

public class PdfParser extends Asn1Base {
    private IntegerValue version;
    private AlgorithmIdentifier2 algorithm;
    private CertBlock params;
    private Asn1Octets data;

    /**
     * Elements are taken by position 0 to 3; element 0 must already be an IntegerValue or the cast
     * fails.
     */
    private PdfParser(SequenceReader seq) {
        this.version = (IntegerValue)seq.getObjectAt(0);
        this.algorithm = AlgorithmIdentifier2.fromObject(seq.getObjectAt(1));
        this.params = CertBlock.getInstance(seq.getObjectAt(2));
        this.data = Asn1Octets.getInstance(seq.getObjectAt(3));
    }

    public PdfParser(AlgorithmIdentifier2 algorithm, CertBlock params, byte[] data) {
        // A value built from parts always gets version 0.
        this.version = new IntegerValue(0L);
        this.algorithm = algorithm;
        this.params = params;
        // The raw bytes are wrapped as an octet object, so getData and toASN1Object treat both
        // constructors alike.
        this.data = new ByteStream2(data);
    }

    public static PdfParser getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    public static PdfParser getInstance(Object obj) {
        if(obj instanceof PdfParser) {
            return (PdfParser)obj;
        } else {
            // A null argument gives null instead of a parse error.
            return obj != null?new PdfParser(SequenceReader.getInstance(obj)):null;
        }
    }

    public IntegerValue getVersion() {
        return this.version;
    }

    public AlgorithmIdentifier2 getAlgorithm() {
        return this.algorithm;
    }

    /**
     * Returns the bytes held inside the octet object, not the wrapper.
     */
    public byte[] getData() {
        return this.data.getOctets();
    }

    public CertBlock getParams() {
        return this.params;
    }

    @Override
    public AsnObject toASN1Object() {
        ObjectList v = new ObjectList();
        v.add(this.version);
        v.add(this.algorithm);
        v.add(this.params);
        v.add(this.data);
        return new Asn1Integer3(v);
    }
}
