package com.spire.pdf.packages;

/**
 * Who signs for whom (Common PKI / ISIS-MTT procuration attribute):
 * <pre>
 *     ProcurationSyntax ::= SEQUENCE {
 *          country            [1] EXPLICIT PrintableString(SIZE(2)) OPTIONAL,
 *          typeOfSubstitution [2] EXPLICIT DirectoryString (SIZE(1..128)) OPTIONAL,
 *          signingFor         [3] EXPLICIT SigningFor
 *     }
 *     SigningFor ::= CHOICE {
 *          thirdPerson  GeneralName,
 *          certRef      IssuerSerial
 *     }
 * </pre>
 * The issuer and serial of the certificate referred to are an {@link OptionAType}.
 */
public class ProcurationSyntax extends Asn1Base {
    private String country;
    private TextString typeOfSubstitution;
    private GeneralName thirdPerson;
    private OptionAType certRef;

    private ProcurationSyntax(SequenceReader seq) {
        for (int i = 0; i < seq.size(); i++) {
            TaggedObject o = TaggedObject.getInstance(seq.getObjectAt(i));
            switch (o.getTagNo()) {
                case 1:
                    this.country = DerOctetString.fromTagged(o, true).getString();
                    break;
                case 2:
                    this.typeOfSubstitution = TextString.fromTagged(o, true);
                    break;
                case 3:
                    AsnObject signingFor = o.getObject();
                    if (signingFor instanceof TaggedObject) {
                        this.thirdPerson = GeneralName.getInstance(signingFor);
                    } else {
                        this.certRef = OptionAType.getInstance(signingFor);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Bad tag number: " + o.getTagNo());
            }
        }
    }

    /** The procuration for the given third person. */
    public ProcurationSyntax(String country, TextString typeOfSubstitution, GeneralName thirdPerson) {
        this.country = country;
        this.typeOfSubstitution = typeOfSubstitution;
        this.thirdPerson = thirdPerson;
    }

    /** The procuration for the holder of the certificate with the given issuer and serial. */
    public ProcurationSyntax(String country, TextString typeOfSubstitution, OptionAType certRef) {
        this.country = country;
        this.typeOfSubstitution = typeOfSubstitution;
        this.certRef = certRef;
    }

    /** The procuration the object is or holds; null for null, and an argument error for other objects. */
    public static ProcurationSyntax fromObject(Object obj) {
        if (obj == null || obj instanceof ProcurationSyntax) {
            return (ProcurationSyntax) obj;
        }
        if (obj instanceof SequenceReader) {
            return new ProcurationSyntax((SequenceReader) obj);
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /** The two-letter country code (the country, under the name the tests ask for). */
    public String getString() {
        return country;
    }

    public TextString getText() {
        return typeOfSubstitution;
    }

    public GeneralName getGeneralName() {
        return thirdPerson;
    }

    public OptionAType getOption() {
        return certRef;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        if (country != null) {
            v.add(new ContextTaggedValue(true, 1, new DerOctetString(country, true)));
        }
        if (typeOfSubstitution != null) {
            v.add(new ContextTaggedValue(true, 2, typeOfSubstitution));
        }
        if (thirdPerson != null) {
            v.add(new ContextTaggedValue(true, 3, thirdPerson));
        } else {
            v.add(new ContextTaggedValue(true, 3, certRef));
        }
        return new CachedSequence(v);
    }
}
