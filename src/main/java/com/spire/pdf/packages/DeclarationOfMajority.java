package com.spire.pdf.packages;

/**
 * A declaration of majority, a certificate attribute of the German signature profile
 * (Common PKI, ISIS-MTT):
 * <pre>
 * DeclarationOfMajority ::= CHOICE {
 *     notYoungerThan   [0] IMPLICIT INTEGER,
 *     fullAgeAtCountry [1] IMPLICIT SEQUENCE { fullAge BOOLEAN DEFAULT TRUE, country PrintableString },
 *     dateOfBirth      [2] IMPLICIT GeneralizedTime }
 * </pre>
 * kept as the tagged object of the choice made.
 */
public class DeclarationOfMajority extends Asn1Base {
    public static final int NOT_YOUNGER_THAN = 0;
    public static final int DATE_OF_BIRTH = 2;

    private final TaggedObject declaration;

    /** The holder is not younger than the given age. */
    public DeclarationOfMajority(int notYoungerThan) {
        this.declaration = new Asn1Wrapper(false, NOT_YOUNGER_THAN, new IntegerValue(notYoungerThan));
    }

    /** The holder was born on the given date. */
    public DeclarationOfMajority(DateValue dateOfBirth) {
        this.declaration = new Asn1Wrapper(false, DATE_OF_BIRTH, dateOfBirth);
    }

    private DeclarationOfMajority(TaggedObject declaration) {
        if (declaration.getTagNo() > DATE_OF_BIRTH) {
            throw new IllegalArgumentException("bad tag number: " + declaration.getTagNo());
        }
        this.declaration = declaration;
    }

    public static DeclarationOfMajority getInstance(Object obj) {
        if (obj == null || obj instanceof DeclarationOfMajority) {
            return (DeclarationOfMajority) obj;
        }
        if (obj instanceof TaggedObject) {
            return new DeclarationOfMajority((TaggedObject) obj);
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /** Which choice the declaration makes: its tag number. */
    public int getType() {
        return declaration.getTagNo();
    }

    /** The age the holder is not younger than, or -1 where the declaration is of another kind. */
    public int notYoungerThan() {
        if (getType() != NOT_YOUNGER_THAN) {
            return -1;
        }
        return IntegerValue.getInstance(declaration, false).getValue().intValue();
    }

    /** The holder's date of birth, or null where the declaration is of another kind. */
    public DateValue getDateOfBirth() {
        if (getType() != DATE_OF_BIRTH) {
            return null;
        }
        return DateValue.getInstance(declaration, false);
    }

    @Override
    public AsnObject toASN1Primitive() {
        return declaration;
    }
}
