/*
 * Turns an ASN.1 sequence into the three optional naming-authority fields and back. Parsing sorts
 * each element into a field by its runtime type; encoding writes the fields that are set in a
 * fixed order. getInstance is the entry point for raw input, and its private constructor does the
 * parsing.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The naming authority of a profession entry (TestParameters), as ISIS-MTT gives it:
 * <pre>
 * NamingAuthority ::= SEQUENCE {
 *      namingAuthorityId   OBJECT IDENTIFIER OPTIONAL,
 *      namingAuthorityUrl  IA5String OPTIONAL,
 *      namingAuthorityText DirectoryString(SIZE(1..128)) OPTIONAL }
 * </pre>
 */
public class EndpointInfo extends Asn1Base {
    private ObjectIdentifier2 identifier;
    private String url;
    private TextString text;

    public EndpointInfo(ObjectIdentifier2 identifier, String url, TextString text) {
        this.identifier = identifier;
        this.url = url;
        this.text = text;
    }

    private EndpointInfo(SequenceReader seq) {
        // More than three elements throws, with the count as the message; zero to three are
        // accepted.
        if (seq.size() > 3) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        Enumeration items = seq.elements();
        while (items.hasMoreElements()) {
            // Elements are matched by type, not position, so a repeated type overwrites the
            // earlier value. Anything that is not an identifier or ASCII string goes to
            // TextString.fromObject.
            Object item = items.nextElement();
            if (item instanceof ObjectIdentifier2) {
                this.identifier = (ObjectIdentifier2) item;
            } else if (item instanceof AsciiString) {
                this.url = ((AsciiString) item).getString();
            } else {
                this.text = TextString.fromObject(item);
            }
        }
    }

    public static EndpointInfo getInstance(Object obj) {
        // Null comes back as null, and an instance comes back as itself.
        if (obj == null || obj instanceof EndpointInfo) {
            return (EndpointInfo) obj;
        }
        if (obj instanceof SequenceReader) {
            return new EndpointInfo((SequenceReader) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    public static EndpointInfo getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    @Override
    public AsnObject toPrimitive() {
        // Fields are written in schema order (identifier, URL, text), skipping nulls, so all three
        // null gives an empty sequence.
        ObjectList v = new ObjectList();
        if (identifier != null) {
            v.add(identifier);
        }
        if (url != null) {
            v.add(new AsciiString(url, true));
        }
        if (text != null) {
            v.add(text);
        }
        return new CachedSequence(v);
    }
}
