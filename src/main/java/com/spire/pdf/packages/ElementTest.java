package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The probe of the declaration of majority (DeclarationOfMajority): each kind it is made as
 * keeps its values, taken through getInstance and through its encoding read back; getInstance
 * gives null for null and refuses an object of another kind.
 */
public class ElementTest extends AssertionHelper {

    private void checkValues(DeclarationOfMajority decl, int type, DateValue dateOfBirth, int notYoungerThan) {
        assertIntEquals("type", type, decl.getType());
        assertNullableObjectEquals("dateOfBirth", dateOfBirth, decl.getDateOfBirth());
        if (notYoungerThan != -1 && notYoungerThan != decl.notYoungerThan()) {
            fail("notYoungerThan mismatch");
        }
    }

    private void checkConstruction(DeclarationOfMajority decl, int type, DateValue dateOfBirth, int notYoungerThan) throws IOException {
        checkValues(decl, type, dateOfBirth, notYoungerThan);
        decl = DeclarationOfMajority.getInstance(decl);
        checkValues(decl, type, dateOfBirth, notYoungerThan);
        TaggedObject info = (TaggedObject) new ParserStream(decl.toASN1Primitive().getEncoded()).readObject();
        decl = DeclarationOfMajority.getInstance(info);
        checkValues(decl, type, dateOfBirth, notYoungerThan);
    }

    @Override
    public void runTest() throws Exception {
        DateValue dateOfBirth = new DateValue2("20070315173729Z");
        checkConstruction(new DeclarationOfMajority(dateOfBirth), DeclarationOfMajority.DATE_OF_BIRTH, dateOfBirth, -1);
        checkConstruction(new DeclarationOfMajority(6), DeclarationOfMajority.NOT_YOUNGER_THAN, null, 6);

        if (DeclarationOfMajority.getInstance(null) != null) {
            fail("null getInstance() failed.");
        }
        try {
            DeclarationOfMajority.getInstance(new Object());
            fail("getInstance() failed to detect bad object.");
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Override
    public String getName() {
        return "DeclarationOfMajority";
    }
}
