package com.spire.pdf.packages;

/**
 * The proof that the requester holds a private key (RFC 4211, POPOPrivKey): a choice of tagged
 * alternatives, such as the key itself in this message, a later challenge, or a MAC. The chosen
 * alternative is kept as it is tagged, so that it is written back unchanged.
 */
public class Asn1Collection extends Asn1Base {
    private final TaggedObject choice;

    private Asn1Collection(TaggedObject choice) {
        this.choice = choice;
    }

    public static Asn1Collection getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(TaggedObject.getTagged(obj, explicit));
    }

    public static Asn1Collection getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Collection) {
            return (Asn1Collection) obj;
        }
        return new Asn1Collection(TaggedObject.getInstance(obj));
    }

    @Override
    public AsnObject toPrimitive() {
        return this.choice;
    }
}
