/*
 * Moves up to three optional parts between tagged-sequence form and fields. getInstance passes
 * null or an existing instance through and parses a sequence by tag number, and toPrimitive writes
 * back only the parts that are set, in tag order 0, 1, 2. Both the public constructor and the
 * parser run checkEntries on the tag-2 sequence, so an instance never holds one of the wrong size.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An ASN.1 sequence of up to three parts, each optional and explicitly tagged: [0] and [1] a
 * UTF8String each, and [2] a sequence of one to six entries.
 */
public class UriBuilder extends Asn1Base {
    /**
     * Upper bound used by checkEntries; together with its lower bound of one, the tag-2 sequence
     * may hold 1 to 6 entries.
     */
    private static final int MAX_ENTRIES = 6;

    private TextString namedCurveOid;
    private TextString publicKeyData;
    private SequenceReader extensions;

    /**
     * Any part may be null and is then left out of the encoding; a non-null extensions sequence of
     * size 0 or of 7 or more throws IllegalArgumentException before any field is set.
     */
    public UriBuilder(TextString namedCurveOid, TextString publicKeyData, SequenceReader extensions) {
        if (extensions != null) {
            checkEntries(extensions);
        }
        this.namedCurveOid = namedCurveOid;
        this.publicKeyData = publicKeyData;
        this.extensions = extensions;
    }

    /**
     * Each element may arrive as a TaggedObject or an Asn1Wrapper and is routed by its tag number
     * alone. Element order is not checked, so a repeated tag overwrites the earlier part; an
     * untagged element or a tag other than 0, 1 or 2 throws.
     */
    private UriBuilder(SequenceReader seq) {
        for (int i = 0; i < seq.size(); i++) {
            Asn1Encodable item = seq.getObjectAt(i);
            int tag;
            AsnObject inner;
            if (item instanceof TaggedObject) {
                tag = ((TaggedObject) item).getTag();
                inner = ((TaggedObject) item).getObject();
            } else if (item instanceof Asn1Wrapper) {
                tag = ((Asn1Wrapper) item).getTag();
                inner = ((Asn1Wrapper) item).getObject();
            } else {
                throw new IllegalArgumentException("unknown element in sequence: " + item.getClass().getName());
            }
            switch (tag) {
                case 0:
                    this.namedCurveOid = TextString.fromObject(inner);
                    break;
                case 1:
                    this.publicKeyData = TextString.fromObject(inner);
                    break;
                case 2:
                    this.extensions = SequenceReader.getInstance(inner);
                    checkEntries(this.extensions);
                    break;
                default:
                    throw new IllegalArgumentException("illegal tag: " + tag);
            }
        }
    }

    /**
     * For example, sizes 0 and 7 throw, while 1 and 6 pass.
     */
    private static void checkEntries(SequenceReader entries) {
        if (entries.size() < 1 || entries.size() > MAX_ENTRIES) {
            throw new IllegalArgumentException("sequence must hold 1 to " + MAX_ENTRIES + " entries");
        }
    }

    /**
     * Null comes back as null and any type other than these two throws IllegalArgumentException.
     */
    public static UriBuilder getInstance(Object obj) {
        if (obj == null || obj instanceof UriBuilder) {
            return (UriBuilder) obj;
        }
        if (obj instanceof SequenceReader) {
            return new UriBuilder((SequenceReader) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public TextString getNamedCurveOid() {
        return this.namedCurveOid;
    }

    public TextString getPublicKeyData() {
        return this.publicKeyData;
    }

    public SequenceReader getExtensions() {
        return this.extensions;
    }

    /**
     * Each present part is wrapped with the explicit flag set, so it keeps its own tag inside;
     * with all three parts null the result is an empty sequence.
     */
    @Override
    public AsnObject toPrimitive() {
        List<Asn1Encodable> items = new ArrayList<Asn1Encodable>();
        if (this.namedCurveOid != null) {
            items.add(new Asn1Wrapper(true, 0, this.namedCurveOid));
        }
        if (this.publicKeyData != null) {
            items.add(new Asn1Wrapper(true, 1, this.publicKeyData));
        }
        if (this.extensions != null) {
            items.add(new Asn1Wrapper(true, 2, this.extensions));
        }
        return new CachedSequence(items.toArray(new Asn1Encodable[0]));
    }
}
