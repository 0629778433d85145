/*
 * Holds an ASN.1 sequence of a request name, an algorithm sequence and, optionally, general-name
 * extensions. Parsing reads elements 0 and 1, and element 2 only when the sequence has more than
 * two. Encoding writes the same order and leaves the third element out when it is null, so a
 * parsed value encodes back to the same layout.
 */
package com.spire.pdf.packages;

public class SignedEnvelope extends Asn1Base {
    private RequestInformation name;
    private AlgorithmSequence algorithm;
    private GeneralName extensions;

    /**
     * isExplicit chooses how SequenceReader unwraps the tagged object before the result is parsed
     * as an envelope.
     */
    public static SignedEnvelope fromTagged(
            TaggedObject obj,
            boolean isExplicit) {
        return fromObject(SequenceReader.getTagged(obj, isExplicit));
    }

    /**
     * Needs at least two elements: element 0 must be readable as RequestInformation and element 1
     * as AlgorithmSequence.
     */
    private SignedEnvelope(
            SequenceReader seq) {
        name = RequestInformation.getInstance(seq.getElement(0));
        algorithm = AlgorithmSequence.getInstance(seq.getElement(1));

        if (seq.size() > 2) {
            extensions = GeneralName.getInstance(seq.getElement(2));
        }
    }

    public SignedEnvelope(
            RequestInformation lang,
            AlgorithmSequence algID) {
        // Leaving extensions null means toAsn1Object writes a two-element sequence.
        this(lang, algID, null);
    }

    public SignedEnvelope(
            RequestInformation lang,
            AlgorithmSequence algID,
            GeneralName ext) {
        this.name = lang;
        this.algorithm = algID;
        this.extensions = ext;
    }

    /**
     * Return a SignedEnvelope from the given object.
     *
     * @param obj the object we want converted.
     * @return a SignedEnvelope instance, or null if the object is null.
     */
    public static SignedEnvelope fromObject(Object obj) {
        if (obj instanceof SignedEnvelope) {
            return (SignedEnvelope) obj;
        } else if (obj != null) {
            return new SignedEnvelope(SequenceReader.fromObject(obj));
        }

        return null;
    }

    public RequestInformation getName() {
        return name;
    }

    public AlgorithmSequence getAlgorithm() {
        return algorithm;
    }

    public GeneralName getExtensions() {
        return extensions;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();

        v.add(name);
        v.add(algorithm);
        // The order must match the parsing constructor, which takes position 2 as the extensions.
        if (extensions != null) {
            v.add(extensions);
        }

        return new CachedSequence(v);
    }

    @Override
    public String toString() {
        // The extensions line is added only when extensions are present.
        return new StringBuilder().insert(0, ErrorContextException.decodeLiteral("")).append(name).append(SignatureBuilder3.decodeString("")).append(algorithm).append("\n").append(extensions != null ? new StringBuilder().insert(0, ErrorContextException.decodeLiteral("")).append(extensions).append("\n").toString() : "").append(SignatureBuilder3.decodeString("")).toString();
    }
}
