/*
 * Holds an ASN.1 structure with a required name plus optional reasons and an optional issuer list.
 * It is parsed from a sequence or built from parts, and encoded back as a sequence. Encoding
 * writes the name first, then only the optional fields that are set. Parsing assigns each later
 * element by its type: tagged objects go to reasons, and anything else goes to the issuer
 * sequence.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DistributionPoint2 extends Asn1Base
{
    private ExtensionSequence name;
    private TaggedChoice4 reasons;
    private SequenceReader crlIssuer;
    
    /**
     * A null name throws IllegalArgumentException; reasons and issuers may be null and are then
     * left out of the encoding.
     */
    public DistributionPoint2(final ExtensionSequence distributionPointName, final TaggedChoice4 reasons, final GeneralName[] cRLIssuer) {
        if (distributionPointName == null) {
            throw new IllegalArgumentException(DistributionMessages.decode(""));
        }
        this.name = distributionPointName;
        this.reasons = reasons;
        if (cRLIssuer != null) {
            this.crlIssuer = new CachedSequence(cRLIssuer);
        }
    }
    
    private DistributionPoint2(final SequenceReader sequenceReader) {
        final Enumeration objects = sequenceReader.getObjects();
        // The first element is always read as the name, so an empty sequence fails here.
        name = ExtensionSequence.getInstance(objects.nextElement());
        while (objects.hasMoreElements()) {
            final Object nextElement = objects.nextElement();
            if (nextElement instanceof TaggedObject || nextElement instanceof TaggedChoice4) {
                reasons = TaggedChoice4.getInstance(nextElement);
            }
            else {
                crlIssuer = SequenceReader.getInstance(nextElement);
            }
        }
    }
    
    /**
     * Returns the same object when it is already this type and null for null; otherwise it parses
     * the object as a sequence.
     */
    public static DistributionPoint2 getInstance(final Object o) {
        if (o instanceof DistributionPoint2) {
            return (DistributionPoint2)o;
        }
        if (o != null) {
            return new DistributionPoint2(SequenceReader.getInstance(o));
        }
        return null;
    }
    
    private void addOptional(final ObjectList objectList, final Asn1Encodable asn1Encodable) {
        if (asn1Encodable != null) {
            objectList.add(asn1Encodable);
        }
    }
    
    public ExtensionSequence getDistributionPointName() {
        return name;
    }
    
    public TaggedChoice4 getReasons() {
        return reasons;
    }
    
    @Override
    public AsnObject toASN1Primitive() {
        final ObjectList objectList = new ObjectList();
        objectList.add(name);
        addOptional(objectList, reasons);
        addOptional(objectList, crlIssuer);
        return new CachedSequence(objectList);
    }
    
    public TaggedChoice4 getReasonBits() {
        return reasons;
    }
    
    /**
     * Returns null when no issuer sequence is present; otherwise it converts each element, in
     * order, to a GeneralName.
     */
    public GeneralName[] getCRLIssuer() {
        GeneralName[] array;
        if (crlIssuer == null) {
            array = null;
        }
        else {
            array = new GeneralName[crlIssuer.size()];
            int i = 0;
            int n = 0;
            while (i != array.length) {
                final GeneralName fromObject = GeneralName.getInstance(crlIssuer.getObjectAt(n));
                n = i + 1;
                array[i] = fromObject;
                i = n;
            }
        }
        return array;
    }
}
