package com.spire.pdf.packages;

/**
 * Additional information about a certificate's subject, given as text (a directory string,
 * here a UTF8String); encoded as that string itself.
 */
public class DerValue extends Asn1Base {
    private final TextString information;

    public DerValue(String information) {
        this(new TextString(information));
    }

    private DerValue(TextString information) {
        this.information = information;
    }

    /** The value that the object is or encodes; an object of any other kind is refused. */
    public static DerValue getInstance(Object obj) {
        if (obj instanceof DerValue) {
            return (DerValue) obj;
        }
        if (obj != null) {
            return new DerValue(TextString.fromObject(obj));
        }
        return null;
    }

    /** The information, as the directory string that carries it. */
    public TextString getText() {
        return information;
    }

    @Override
    public AsnObject toPrimitive() {
        return information;
    }
}
