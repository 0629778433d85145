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
     * @param namingAuthority    the authority that names the professions, or null
     * @param professionItems    the professions, as directory strings
     * @param professionOids     identifiers of the professions, or null
     * @param registrationNumber the registration number, as a printable string, or null
     * @param addProfessionInfo  further information, or null
     */
    public Asn1Entry(UrlAccessor namingAuthority, Asn1Encodable[] professionItems,
            ObjectIdentifier2[] professionOids, Asn1Encodable registrationNumber, Asn1Octets addProfessionInfo) {
        this.namingAuthority = namingAuthority;
        this.professionItems = new CachedSequence(professionItems);
        if (professionOids != null) {
            this.professionOids = new CachedSequence(professionOids);
        }
        this.registrationNumber = registrationNumber;
        this.addProfessionInfo = addProfessionInfo;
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

    public UrlAccessor getNamingAuthority() {
        return namingAuthority;
    }

    public Asn1Encodable[] getProfessionItems() {
        Asn1Encodable[] items = new Asn1Encodable[professionItems.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = professionItems.getObjectAt(i);
        }
        return items;
    }

    /** The profession identifiers; none if the entry has none. */
    public ObjectIdentifier2[] getProfessionOids() {
        if (professionOids == null) {
            return new ObjectIdentifier2[0];
        }
        ObjectIdentifier2[] oids = new ObjectIdentifier2[professionOids.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = ObjectIdentifier2.getInstance(professionOids.getObjectAt(i));
        }
        return oids;
    }

    public Asn1Encodable getRegistrationNumber() {
        return registrationNumber;
    }

    public Asn1Octets getAddProfessionInfo() {
        return addProfessionInfo;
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
