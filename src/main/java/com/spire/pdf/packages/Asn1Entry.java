package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * One profession an admission grants:
 *
 * <pre>
 * SEQUENCE {
 *     namingAuthority     [0] EXPLICIT NamingAuthority OPTIONAL,
 *     professionItems     SEQUENCE OF DirectoryString,
 *     professionOIDs      SEQUENCE OF OBJECT IDENTIFIER OPTIONAL,
 *     registrationNumber  PrintableString OPTIONAL,
 *     addProfessionInfo   OCTET STRING OPTIONAL }
 * </pre>
 *
 * The profession items and the registration number are kept in whatever
 * string form they were given or read in.
 */
public class Asn1Entry extends Asn1Base {

    private UrlAccessor namingAuthority;
    private SequenceReader professionItems;
    private SequenceReader professionOids;
    private Asn1Encodable registrationNumber;
    private Asn1Octets addProfessionInfo;

    private Asn1Entry(SequenceReader seq) {
        if (seq.size() > 5) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        Enumeration e = seq.getObjects();
        Asn1Encodable o = (Asn1Encodable) e.nextElement();
        if (o instanceof TaggedObject) {
            TaggedObject tagged = (TaggedObject) o;
            if (tagged.getTagNumber() != 0) {
                throw new IllegalArgumentException(String.valueOf(tagged.getTagNumber()));
            }
            this.namingAuthority = UrlAccessor.getInstance(tagged, true);
            o = (Asn1Encodable) e.nextElement();
        }
        this.professionItems = SequenceReader.getInstance(o);
        while (e.hasMoreElements()) {
            o = (Asn1Encodable) e.nextElement();
            if (o instanceof SequenceReader && professionOids == null && registrationNumber == null
                    && addProfessionInfo == null) {
                this.professionOids = (SequenceReader) o;
            } else if (o instanceof Asn1Octets && addProfessionInfo == null) {
                this.addProfessionInfo = (Asn1Octets) o;
            } else if (!(o instanceof SequenceReader) && registrationNumber == null && addProfessionInfo == null) {
                this.registrationNumber = o;
            } else {
                throw new IllegalArgumentException(o.getClass().getName());
            }
        }
    }

    /**
     * The given object as a profession entry: itself if it is one, else read
     * from the sequence it is; null for null.
     *
     * @throws IllegalArgumentException if it is neither
     */
    public static Asn1Entry getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Entry) {
            return (Asn1Entry) obj;
        }
        if (obj instanceof SequenceReader) {
            return new Asn1Entry((SequenceReader) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        if (namingAuthority != null) {
            v.add(new Asn1Wrapper(true, 0, namingAuthority));
        }
        v.add(professionItems);
        if (professionOids != null) {
            v.add(professionOids);
        }
        if (registrationNumber != null) {
            v.add(registrationNumber);
        }
        if (addProfessionInfo != null) {
            v.add(addProfessionInfo);
        }
        return new CachedSequence(v);
    }
}
