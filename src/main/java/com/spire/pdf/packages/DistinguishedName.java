package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An X.500 distinguished name: the sequence of its relative distinguished names (RDNs), read
 * from or written as its ASN.1 form, and shown as text through a name style (by default the
 * object-name style, whose string form lists the RDNs last first).
 */
public class DistinguishedName extends Asn1Base {

    private static final ObjectNameTable DEFAULT_STYLE = new ObjectNameTable();

    private final BaseNameCodec style;
    private final ElementSequence4[] rdns;

    private DistinguishedName(BaseNameCodec style, SequenceReader sequence) {
        this.style = style;
        this.rdns = new ElementSequence4[sequence.size()];
        for (int i = 0; i != rdns.length; i++) {
            rdns[i] = ElementSequence4.fromObject(sequence.getObjectAt(i));
        }
    }

    /** A name of the given RDNs, shown through the given style. */
    public DistinguishedName(BaseNameCodec style, ElementSequence4[] rdns) {
        this.style = style;
        this.rdns = rdns.clone();
    }

    /** Parses the text form of a name with the default style. */
    public DistinguishedName(String name) {
        this.style = null;
        this.rdns = DEFAULT_STYLE.parseNamesReversed(name);
    }

    public static DistinguishedName getInstance(Object obj) {
        if (obj instanceof DistinguishedName) {
            return (DistinguishedName) obj;
        }
        if (obj == null) {
            return null;
        }
        return new DistinguishedName(null, SequenceReader.getInstance(obj));
    }

    /** The same as {@link #getInstance(Object)}. */
    public static DistinguishedName fromObject(Object obj) {
        return getInstance(obj);
    }

    public static DistinguishedName getInstance(TaggedObject obj, boolean explicit) {
        // a name is a CHOICE, so its tagging is always explicit
        return getInstance(SequenceReader.getInstance(obj, true));
    }

    public static DistinguishedName getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static DistinguishedName fromBytes(byte[] encoded) {
        return getInstance(encoded);
    }

    public static DistinguishedName fromEncoded(byte[] encoded) {
        return getInstance(encoded);
    }

    public static DistinguishedName parse(byte[] encoded) {
        return getInstance(encoded);
    }

    /** A name read from its encoding, shown through the given style. */
    public static DistinguishedName parseWithTable(BaseNameCodec style, byte[] encoded) {
        return fromValue(style, SequenceReader.getInstance(encoded));
    }

    /** A name read from its ASN.1 value, shown through the given style. */
    public static DistinguishedName fromValue(BaseNameCodec style, Asn1Encodable value) {
        if (value instanceof DistinguishedName) {
            return new DistinguishedName(style, SequenceReader.getInstance(((DistinguishedName) value).toPrimitive()));
        }
        return value == null ? null : new DistinguishedName(style, SequenceReader.getInstance(value));
    }

    public ElementSequence4[] getRdns() {
        return rdns.clone();
    }

    public ElementSequence4[] getElements() {
        return getRdns();
    }

    public ElementSequence4[] toArray() {
        return getRdns();
    }

    public byte[] encode(String encoding) throws IOException {
        return getEncoded(encoding);
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(rdns);
    }

    @Override
    public String toString() {
        Object given = style;
        ObjectNameTable format = given instanceof ObjectNameTable ? (ObjectNameTable) given : DEFAULT_STYLE;
        return format.formatNameList(this);
    }
}
