package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * Sequence of a version, a set, a KeyValueSequence, two optional
 * implicitly tagged sets ([0] and [1]) and a trailing set.
 *
 * @see Asn1Base
 * @see PdfNameTable2
 */
public class SignerInfo extends Asn1Base implements PdfNameTable2 {

    private IntegerValue version;
    private Asn1Set transientValues;
    private KeyValueSequence transientCount;
    private Asn1Set firstTagged;
    private Asn1Set secondTagged;
    private Asn1Set trailing;

    /**
     * Direct initialize fields constructor
     *
     * @param version        the version
     * @param enumerator     the first set
     * @param transientCount the key value sequence
     * @param firstTagged    the set tagged [0]
     * @param secondTagged   the set tagged [1]
     * @param trailing       the trailing set
     */
    public SignerInfo(IntegerValue version,
                      Asn1Set enumerator,
                      KeyValueSequence transientCount,
                      Asn1Set firstTagged,
                      Asn1Set secondTagged,
                      Asn1Set trailing) {
        this.version = version;
        transientValues = enumerator;
        this.transientCount = transientCount;
        this.firstTagged = firstTagged;
        this.secondTagged = secondTagged;
        this.trailing = trailing;
    }

    /**
     * Reads the fields from a sequence
     *
     * @param sequenceReader sequence to read the fields from
     */
    public SignerInfo(SequenceReader sequenceReader) {
        Enumeration e = sequenceReader.getElements();

        version = (IntegerValue) e.nextElement();
        transientValues = (Asn1Set) e.nextElement();
        transientCount = KeyValueSequence.getInstance(e.nextElement());

        while (e.hasMoreElements()) {
            AsnObject next = (AsnObject) e.nextElement();

            if (next instanceof TaggedObject) {
                TaggedObject tagO = (TaggedObject) next;

                switch (tagO.getTag()) {
                    case 0:
                        firstTagged = Asn1Set.getTagged(tagO, false);
                        break;

                    case 1:
                        secondTagged = Asn1Set.getTagged(tagO, false);
                        break;

                    default:
                        throw new IllegalArgumentException(SignerMessageDecoder.decodeString("") + tagO.getTag());
                }
                continue;
            }

            trailing = (Asn1Set) next;
        }
    }

    /**
     * Get signer info
     *
     * @param data a SignerInfo, or an object readable as a sequence
     * @return signer info, or null when data is null
     */
    public static SignerInfo fromObject(Object data) {
        if (data instanceof SignerInfo)
            return (SignerInfo) data;
        else if (data != null)
            return new SignerInfo(SequenceReader.fromObject(data));

        return null;
    }

    public Asn1Set getFirstTagged() {
        return firstTagged;
    }

    public Asn1Set getTransientValues() {
        return transientValues;
    }

    /**
     * Get classified object
     *
     * @return sequence of all value sub objects; tagged sets only when present
     */
    @Override
    public AsnObject toPrimitive() {
        ObjectList objectList = new ObjectList();

        objectList.add(version);
        objectList.add(transientValues);
        objectList.add(transientCount);
        if (firstTagged != null)
            objectList.add(new Asn1Wrapper(false, 0, firstTagged));

        if (secondTagged != null)
            objectList.add(new Asn1Wrapper(false, 1, secondTagged));

        objectList.add(trailing);

        return new Asn1Integer3(objectList);
    }

    /**
     * Returns the version.
     *
     * @return The version number.
     */
    public IntegerValue getVersion() {
        return version;
    }

    public Asn1Set getSecondTagged() {
        return secondTagged;
    }

    public KeyValueSequence getTransientCount() {
        return transientCount;
    }

    public Asn1Set getTrailing() {
        return trailing;
    }
}
