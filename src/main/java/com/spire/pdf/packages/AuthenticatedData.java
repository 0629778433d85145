/*
 * Converts a tagged ASN.1 sequence to and from these fields. One constructor takes the parts
 * directly and derives the version from the [0] dictionary. The other walks a SequenceReader,
 * taking the optional tagged [0] to [3] elements only when present. toASN1Object writes the fields
 * back in the same order, with the same tags and the same false flag. getInstance is the parsing
 * entry point and accepts an existing instance, a sequence reader or a tagged object.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * CMS authenticated data (RFC 5652, 9.1): version, originator info [0], recipient infos, MAC
 * algorithm, digest algorithm [1], the content, authenticated attributes [2], the MAC and
 * unauthenticated attributes [3].
 */
public class AuthenticatedData
        extends Asn1Base {

    /**
     * Computed by detectVersion when the object is built from parts, but kept as read when parsed.
     */
    private IntegerValue version;

    private AlgorithmIdentifier2 issuerUniqueId;

    private AlgorithmIdentifier2 issuer;

    private CertBlock validity;

    private Asn1Set subject;

    private Asn1Octets publicKey;

    private PdfDictionary2 extensions;

    private Asn1Set subjectUniqueId;

    private Asn1Set optionalTail;

    public AuthenticatedData(
            PdfDictionary2 extensions,
            Asn1Set subject,
            AlgorithmIdentifier2 issuer,
            AlgorithmIdentifier2 issuerUniqueId,
            CertBlock validity,
            Asn1Set subjectUniqueId,
            Asn1Octets publicKey,
            Asn1Set optionalTail) {
        // Throws when exactly one of issuerUniqueId and subjectUniqueId is given; both null or
        // both set passes.
        if ((issuerUniqueId != null || subjectUniqueId != null)
                && (issuerUniqueId == null || subjectUniqueId == null)) {
            throw new IllegalArgumentException(DefaultStrings.decodeString(""));
        }
        // The version comes from the tagged entries of extensions; null extensions give 0.
        this.version = new IntegerValue(detectVersion(extensions));
        this.extensions = extensions;
        this.issuer = issuer;
        this.issuerUniqueId = issuerUniqueId;
        this.subject = subject;
        this.validity = validity;
        this.subjectUniqueId = subjectUniqueId;
        this.publicKey = publicKey;
        this.optionalTail = optionalTail;
    }

    public AuthenticatedData(SequenceReader paramSequenceReader) {
        // i is the index of the element last read; each optional element advances it only when
        // present.
        int i = 0;
        version = (IntegerValue) paramSequenceReader.getElementAt(i);
        Asn1Encodable localASN1Encodable = paramSequenceReader.getElementAt(++i);
        // A tagged element here is the optional [0] part; otherwise the element already is subject
        // and i stays put.
        if ((localASN1Encodable instanceof TaggedObject)) {
            extensions = PdfDictionary2.fromTagged((TaggedObject) localASN1Encodable, false);
            localASN1Encodable = paramSequenceReader.getElementAt(++i);
        }
        subject = Asn1Set.fromObject(localASN1Encodable);
        issuer = AlgorithmIdentifier2.fromObject(paramSequenceReader.getElementAt(++i));
        localASN1Encodable = paramSequenceReader.getElementAt(++i);
        // A tagged element after issuer is the optional [1] part; otherwise it is validity.
        if ((localASN1Encodable instanceof TaggedObject)) {
            issuerUniqueId = AlgorithmIdentifier2.fromTagged((TaggedObject) localASN1Encodable, false);
            localASN1Encodable = paramSequenceReader.getElementAt(++i);
        }
        validity = CertBlock.fromObject(localASN1Encodable);
        // Reads the element after validity and then moves i past it, so that i names the next
        // unread element whichever branch runs.
        localASN1Encodable = paramSequenceReader.getElementAt(++i);
        ++i;
        if ((localASN1Encodable instanceof TaggedObject)) {
            subjectUniqueId = Asn1Set.getTagged((TaggedObject) localASN1Encodable, false);
            // Here the [2] part was present, so publicKey is the element at i, and i moves past
            // it. With no optional parts, the order is version 0, subject 1, issuer 2, validity 3
            // and publicKey 4, and i ends at 5. With [2] at 4, publicKey is at 5 and i ends at 6.
            localASN1Encodable = paramSequenceReader.getElementAt(i++);
        }
        publicKey = Asn1Octets.fromObject(localASN1Encodable);
        // Any element left after publicKey is taken as the tagged [3] set; the cast throws
        // ClassCastException if it is not tagged.
        if (paramSequenceReader.size() > i) {
            optionalTail = Asn1Set.getTagged((TaggedObject) paramSequenceReader.getElementAt(i), false);
        }
    }

    public static AuthenticatedData getInstance(TaggedObject paramTaggedObject, boolean paramBoolean) {
        // Unwraps the sequence from the tagged object, passing the boolean on to
        // SequenceReader.fromTagged, then parses it through getInstance(Object).
        return getInstance(SequenceReader.fromTagged(paramTaggedObject, paramBoolean));
    }

    // Derives the version number from the tagged entries present in the dictionary.
    public static int detectVersion(PdfDictionary2 paramEOD) {
        // The count starts at 0, which is also the result for null. In getSequence, tag 2 sets 1
        // and scanning goes on, while tag 3 sets 3 and stops the scan. Then any tag 1 in
        // getOptionalSequence sets 3. For example, tags [2] give 1, [2, 3] give 3, and [2] with an
        // optional [1] give 3.
        int i = 0;
        if (paramEOD != null) {
            Enumeration localIterator = paramEOD.getSequence().getElements();
            while (localIterator.hasMoreElements()) {
                Object localObject = localIterator.nextElement();
                if (((localObject instanceof TaggedObject)) && (((TaggedObject) localObject).getTag() == 2)) {
                    i = 1;
                } else {
                    if ((!(localObject instanceof TaggedObject)) || (((TaggedObject) localObject).getTag() != 3)) {
                        continue;
                    }
                    i = 3;
                    break;
                }
            }
            if (paramEOD.getOptionalSequence() != null) {
                localIterator = paramEOD.getOptionalSequence().getElements();
                while (localIterator.hasMoreElements()) {
                    Object localObject = localIterator.nextElement();
                    if (((localObject instanceof TaggedObject)) && (((TaggedObject) localObject).getTag() == 1)) {
                        i = 3;
                        break;
                    }
                }
            }
        }
        return i;
    }

    public static AuthenticatedData getInstance(Object paramObject) {
        // null comes back as null, and an existing instance is returned as the same object.
        if ((paramObject == null) || ((paramObject instanceof AuthenticatedData))) {
            return (AuthenticatedData) paramObject;
        }
        if ((paramObject instanceof SequenceReader)) {
            return new AuthenticatedData((SequenceReader) paramObject);
        }
        // Any other type fails with a message that ends with the class name of the argument.
        throw new IllegalArgumentException(new StringBuilder().insert(0, WriterSettings.decodeString("")).append(paramObject.getClass().getName()).toString());
    }

    public AlgorithmIdentifier2 getIssuerUniqueId() {
        return issuerUniqueId;
    }

    public Asn1Set getOptionalTail() {
        return optionalTail;
    }

    public Asn1Set getSubjectUniqueId() {
        return subjectUniqueId;
    }

    public AlgorithmIdentifier2 getIssuer() {
        return issuer;
    }

    public PdfDictionary2 getExtensions() {
        return extensions;
    }

    public CertBlock getValidity() {
        return validity;
    }

    @Override
    public AsnObject toASN1Object() {
        // Elements are added in the order the parser reads them, and optional ones only when
        // non-null, so parsing the output again yields the same fields and version.
        ObjectList localASN1EncodableVector = new ObjectList();
        localASN1EncodableVector.add(version);
        if (extensions != null) {
            localASN1EncodableVector.add(new Asn1Wrapper(false, 0, extensions));
        }
        localASN1EncodableVector.add(subject);
        localASN1EncodableVector.add(issuer);
        if (issuerUniqueId != null) {
            localASN1EncodableVector.add(new Asn1Wrapper(false, 1, issuerUniqueId));
        }
        localASN1EncodableVector.add(validity);
        if (subjectUniqueId != null) {
            localASN1EncodableVector.add(new Asn1Wrapper(false, 2, subjectUniqueId));
        }
        localASN1EncodableVector.add(publicKey);
        if (optionalTail != null) {
            localASN1EncodableVector.add(new Asn1Wrapper(false, 3, optionalTail));
        }
        return new Asn1Integer3(localASN1EncodableVector);
    }

    public IntegerValue getVersion() {
        return version;
    }

    public Asn1Set getSubject() {
        return subject;
    }

    public Asn1Octets getPublicKey() {
        return publicKey;
    }
}
