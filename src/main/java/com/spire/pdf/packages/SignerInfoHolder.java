/*
 * Holds a sequence of four or five ASN.1 elements: an algorithm identifier, a paired item, two
 * DateValue elements and an optional ContextSource fifth. getInstance returns an existing instance
 * unchanged, null for null, and otherwise reads a SequenceReader by position. toAsnObject rebuilds
 * the sequence in the same order, leaving out the fifth element when it is absent, so parsing and
 * rebuilding keep the element order.
 */
package com.spire.pdf.packages;

public class SignerInfoHolder extends Asn1Base
{
    private AlgorithmIdentifier2 digestAlgorithm;
    private PairedItem signatureAlgorithm;
    private DateValue issuer;
    private DateValue serialNumber;
    private ContextSource extensions;
    
    private SignerInfoHolder(final SequenceReader sequenceReader) {
        this.digestAlgorithm = AlgorithmIdentifier2.getInstance(sequenceReader.getObjectAt(0));
        this.signatureAlgorithm = PairedItem.getInstance(sequenceReader.getObjectAt(1));
        this.issuer = DateValue.getInstance(sequenceReader.getObjectAt(2));
        this.serialNumber = DateValue.getInstance(sequenceReader.getObjectAt(3));
        // The fifth element is optional; any elements after it are ignored.
        if (sequenceReader.size() > 4) {
            this.extensions = ContextSource.getInstance(sequenceReader.getObjectAt(4));
        }
    }
    
    public static SignerInfoHolder getInstance(final Object o) {
        // An instance is returned as it is, with no copy made.
        if (o instanceof SignerInfoHolder) {
            return (SignerInfoHolder)o;
        }
        if (o != null) {
            return new SignerInfoHolder(SequenceReader.getInstance(o));
        }
        return null;
    }
    
    public DateValue getIssuer() {
        return this.issuer;
    }
    
    public PairedItem getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }
    
    @Override
    public AsnObject toAsnObject() {
        final ObjectList list = new ObjectList();
        list.add(this.digestAlgorithm);
        list.add(this.signatureAlgorithm);
        list.add(this.issuer);
        list.add(this.serialNumber);
        // Adding the fifth element only when present keeps a four-element input at four elements.
        if (this.extensions != null) {
            list.add(this.extensions);
        }
        return new CachedSequence(list);
    }
    
    public AlgorithmIdentifier2 getDigestAlgorithm() {
        return this.digestAlgorithm;
    }
    
    public ContextSource getExtensions() {
        return this.extensions;
    }
    
    public DateValue getSerialNumber() {
        return this.serialNumber;
    }
}
