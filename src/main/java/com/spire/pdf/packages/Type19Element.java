/*
 * Maps the ASN.1 NULL that a confirmation carries to one shared instance: getInstance passes null
 * or an existing instance through, turns any Asn1Null into that instance, and rejects anything
 * else.
 */
package com.spire.pdf.packages;

/**
 * The confirmation of the certificate management protocol (RFC 4210, 5.3.17):
 * <pre>
 * PKIConfirmContent ::= NULL
 * </pre>
 */
public class Type19Element extends Asn1Base {
    private static final Type19Element INSTANCE = new Type19Element();

    private Type19Element() {
    }

    public static Type19Element getInstance(Object obj) {
        if (obj == null || obj instanceof Type19Element) {
            return (Type19Element) obj;
        }
        if (obj instanceof Asn1Null) {
            return INSTANCE;
        }
        // The exception's message is the rejected object's class name.
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    @Override
    public AsnObject toPrimitive() {
        return Asn1Null.INSTANCE;
    }
}
