package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An ASN.1 structure that points at a resource: a sequence of an optional
 * algorithm identifier, an optional URL (IA5String) and an optional parameter
 * (UTF8String). Each part is told apart by its type, so any of them may be left out.
 */
public class UrlAccessor extends Asn1Base {
    private ObjectIdentifier2 algorithm;
    private String url;
    private TextString parameter;

    public UrlAccessor(ObjectIdentifier2 algorithm, String url, TextString parameter) {
        this.algorithm = algorithm;
        this.url = url;
        this.parameter = parameter;
    }

    private UrlAccessor(SequenceReader seq) {
        for (int i = 0; i < seq.size(); i++) {
            Asn1Encodable item = seq.getObjectAt(i);
            if (item instanceof ObjectIdentifier2) {
                this.algorithm = (ObjectIdentifier2) item;
            } else if (item instanceof AsciiString) {
                this.url = ((AsciiString) item).getString();
            } else if (item instanceof TextString) {
                this.parameter = (TextString) item;
            } else {
                throw new IllegalArgumentException("unknown element in sequence: " + item.getClass().getName());
            }
        }
    }

    public static UrlAccessor getInstance(Object obj) {
        if (obj == null || obj instanceof UrlAccessor) {
            return (UrlAccessor) obj;
        }
        if (obj instanceof SequenceReader) {
            return new UrlAccessor((SequenceReader) obj);
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /** The structure held in a tagged object, explicitly tagged or in place of the sequence tag. */
    public static UrlAccessor getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.fromTagged(obj, explicit));
    }

    public ObjectIdentifier2 getAlgorithm() {
        return this.algorithm;
    }

    public String getUrl() {
        return this.url;
    }

    public TextString getParameter() {
        return this.parameter;
    }

    /** The structure in its primitive (DER sequence) form. */
    public AsnObject getSignedData() {
        return toPrimitive();
    }

    @Override
    public AsnObject toPrimitive() {
        List<Asn1Encodable> items = new ArrayList<Asn1Encodable>();
        if (this.algorithm != null) {
            items.add(this.algorithm);
        }
        if (this.url != null) {
            items.add(new AsciiString(this.url, true));
        }
        if (this.parameter != null) {
            items.add(this.parameter);
        }
        return new CachedSequence(items.toArray(new Asn1Encodable[0]));
    }
}
