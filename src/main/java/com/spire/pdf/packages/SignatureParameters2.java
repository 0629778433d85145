/*
 * An ASN.1 sequence of a leading integer, a set, a CertBlock, optional sets under implicit tags 0
 * and 1, and a final set. Built from parts, the integer is derived from what the sets hold and
 * from the CertBlock's OID; parsed through getInstance, it is read as stored. toPrimitive writes
 * the same order back, using BER tagging for an optional set that was BER-tagged or passed in as a
 * BerIndefiniteSequence.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class SignatureParameters2 extends Asn1Base {

    /**
     * Shared values for deriveAlgorithm's result; the tag-3 case builds its own 5 instead.
     */
    private static final IntegerValue codeOne = new IntegerValue(1L);
    private static final IntegerValue codeThree = new IntegerValue(3L);
    private static final IntegerValue codeFour = new IntegerValue(4L);
    private static final IntegerValue codeFive = new IntegerValue(5L);
    private IntegerValue algorithm;
    private Asn1Set firstParams;
    private CertBlock hashAlgorithm;
    private Asn1Set optionalParamsA;
    private Asn1Set optionalParamsB;
    private Asn1Set lastParams;
    /**
     * These record whether the [1] and [0] sets came in BER form, which decides between
     * BerTaggedObject and Asn1Wrapper in toPrimitive.
     */
    private boolean secondTagged;
    private boolean firstTagged;

    public SignatureParameters2(Asn1Set firstParams, CertBlock hashAlgorithm, Asn1Set optionalParamsA, Asn1Set optionalParamsB, Asn1Set lastParams) {
        // Derived first and from the arguments alone, so the fields assigned below play no part in
        // it.
        this.algorithm = this.deriveAlgorithm(hashAlgorithm.getAlgorithmOid(), optionalParamsA, optionalParamsB, lastParams);
        this.firstParams = firstParams;
        this.hashAlgorithm = hashAlgorithm;
        this.optionalParamsA = optionalParamsA;
        this.optionalParamsB = optionalParamsB;
        this.lastParams = lastParams;
        this.secondTagged = optionalParamsB instanceof BerIndefiniteSequence;
        this.firstTagged = optionalParamsA instanceof BerIndefiniteSequence;
    }

    private SignatureParameters2(SequenceReader sequence) {
        Enumeration elements = sequence.getElements();
        this.algorithm = IntegerValue.getInstance(elements.nextElement());
        this.firstParams = (Asn1Set)elements.nextElement();
        this.hashAlgorithm = CertBlock.getInstance(elements.nextElement());

        while(elements.hasMoreElements()) {
            AsnObject element = (AsnObject)elements.nextElement();
            if (element instanceof TaggedObject) {
                TaggedObject tagged = (TaggedObject)element;
                // Tag 0 fills optionalParamsA and tag 1 fills optionalParamsB, each read with the
                // false flag; any other tag is rejected, and an untagged element becomes
                // lastParams, with a later one replacing an earlier one.
                switch(tagged.getTag()) {
                    case 0:
                        this.firstTagged = tagged instanceof BerTaggedObject;
                        this.optionalParamsA = Asn1Set.getTagged(tagged, false);
                        break;
                    case 1:
                        this.secondTagged = tagged instanceof BerTaggedObject;
                        this.optionalParamsB = Asn1Set.getTagged(tagged, false);
                        break;
                    default:
                        throw new IllegalArgumentException(StringDecoder7.decodeString("") + tagged.getTag());
                }
            } else {
                this.lastParams = (Asn1Set)element;
            }
        }

    }

    /**
     * Stops at the first entry whose version is 3; an empty set gives false.
     */
    private boolean hasTypeThree(Asn1Set set) {
        Enumeration elements = set.getElements();

        SignedSequence entry;
        do {
            if (!elements.hasMoreElements()) {
                return false;
            }

            entry = SignedSequence.getInstance(elements.nextElement());
        } while(entry.getVersion().getValue().intValue() != 3);

        return true;
    }

    /**
     * Gives 5 if setA holds a tagged entry with tag 3 or setB holds any tagged entry; else 4 for a
     * tag-2 entry in setA; else 3 for a tag-1 entry in setA, a version-3 entry in setC or an OID
     * other than PdfConstants2.EXPECTED_OID; else 1. For example, null setA and setB, setC entries
     * of version 1 and the expected OID give 1, while a different OID gives 3.
     */
    private IntegerValue deriveAlgorithm(ObjectIdentifier2 oid, Asn1Set setA, Asn1Set setB, Asn1Set setC) {
        boolean hasTag2 = false;
        boolean hasTag1 = false;
        boolean hasTag3 = false;
        boolean hasTaggedInB = false;
        IntegerValue result;
        if (setA != null) {
            Enumeration elements = setA.getElements();

            while(elements.hasMoreElements()) {
                Object element = elements.nextElement();
                // Only tags 1, 2 and 3 are noted; untagged entries and other tags leave the flags
                // alone.
                if (element instanceof TaggedObject) {
                    TaggedObject tagged = TaggedObject.getInstance(element);
                    if (tagged.getTag() == 1) {
                        hasTag1 = true;
                    } else if (tagged.getTag() == 2) {
                        hasTag2 = true;
                    } else if (tagged.getTag() == 3) {
                        hasTag3 = true;
                    }
                }
            }
        }

        if (hasTag3) {
            result = new IntegerValue(5L);
        } else {
            if (setB != null) {
                Enumeration elements = setB.getElements();

                while(elements.hasMoreElements()) {
                    if (elements.nextElement() instanceof TaggedObject) {
                        hasTaggedInB = true;
                    }
                }
            }

            result = hasTaggedInB ? codeFive : (hasTag2 ? codeFour : (hasTag1 ? codeThree : (this.hasTypeThree(setC) ? codeThree : (!PdfConstants2.EXPECTED_OID.equals(oid) ? codeThree : codeOne))));
        }

        return result;
    }

    public static SignatureParameters2 getInstance(Object obj) {
        if (obj instanceof SignatureParameters2) {
            return (SignatureParameters2)obj;
        } else {
            // A null argument gives null rather than an exception.
            return obj != null ? new SignatureParameters2(SequenceReader.getInstance(obj)) : null;
        }
    }

    public Asn1Set getOptionalParamsA() {
        return this.optionalParamsA;
    }

    public CertBlock getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    public Asn1Set getFirstParams() {
        return this.firstParams;
    }

    @Override
    public AsnObject toPrimitive() {
        // The order matches what the parsing constructor reads: three fixed elements, optional [0]
        // and [1], then lastParams.
        ObjectList list = new ObjectList();
        list.add(this.algorithm);
        list.add(this.firstParams);
        list.add(this.hashAlgorithm);
        if (this.optionalParamsA != null) {
            if (this.firstTagged) {
                // The false flag mirrors the Asn1Set.getTagged(tagged, false) read in the parsing
                // constructor.
                list.add(new BerTaggedObject(false, 0, this.optionalParamsA));
            } else {
                list.add(new Asn1Wrapper(false, 0, this.optionalParamsA));
            }
        }

        if (this.optionalParamsB != null) {
            if (this.secondTagged) {
                list.add(new BerTaggedObject(false, 1, this.optionalParamsB));
            } else {
                list.add(new Asn1Wrapper(false, 1, this.optionalParamsB));
            }
        }

        list.add(this.lastParams);
        return new Asn1Integer3(list);
    }

    public IntegerValue getAlgorithm() {
        return this.algorithm;
    }

    public Asn1Set getOptionalParamsB() {
        return this.optionalParamsB;
    }

    public Asn1Set getLastParams() {
        return this.lastParams;
    }
}
