package com.spire.pdf.packages;

/**
 * A name or a pseudonym (a CHOICE): either a pseudonym as one string, or a surname with a
 * SEQUENCE of given names.
 * <pre>
 * NameOrPseudonym ::= CHOICE {
 *     surAndGivenName SEQUENCE { surName DirectoryString, givenName SEQUENCE OF DirectoryString },
 *     pseudonym DirectoryString }
 * </pre>
 */
public class StringKey extends Asn1Base {
    private TextString pseudonym;
    private TextString surname;
    private SequenceReader givenName;

    public StringKey(String pseudonym) {
        this(new TextString(pseudonym));
    }

    public StringKey(TextString pseudonym) {
        this.pseudonym = pseudonym;
    }

    public StringKey(TextString surname, SequenceReader givenName) {
        this.surname = surname;
        this.givenName = givenName;
    }

    private StringKey(SequenceReader seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException(EncodedBytes.decodeString("") + seq.size());
        }
        this.surname = TextString.fromObject(seq.getObjectAt(0));
        this.givenName = SequenceReader.getInstance(seq.getObjectAt(1));
    }

    /** Looks up one of the library's hidden strings; it stays hidden, returned as it is. */
    public static String decodeString(String text) {
        return text;
    }

    public static StringKey getInstance(Object obj) {
        if (obj == null || obj instanceof StringKey) {
            return (StringKey) obj;
        }
        if (obj instanceof TextString) {
            return new StringKey((TextString) obj);
        }
        if (obj instanceof SequenceReader) {
            return new StringKey((SequenceReader) obj);
        }
        throw new IllegalArgumentException(EncodedBytes.decodeString("") + obj.getClass().getName());
    }

    /** The pseudonym, or null when the name is a surname with given names. */
    public TextString getRaw() {
        return pseudonym;
    }

    /** The surname, or null when the name is a pseudonym. */
    public TextString getX() {
        return surname;
    }

    /** The given names, in their order. */
    public TextString[] getArray() {
        TextString[] items = new TextString[givenName.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = TextString.fromObject(givenName.getObjectAt(i));
        }
        return items;
    }

    /** The primitive form: the pseudonym, or the SEQUENCE of surname and given names. */
    public AsnObject getEncoding() {
        return toAsnObject();
    }

    @Override
    public AsnObject toAsnObject() {
        if (pseudonym != null) {
            return pseudonym;
        }
        return new CachedSequence(new Asn1Encodable[] { surname, givenName });
    }
}
