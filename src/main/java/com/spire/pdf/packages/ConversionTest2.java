package com.spire.pdf.packages;

import java.io.IOException;

public class ConversionTest2 extends AssertionHelper
{
    private void verifyEntries(ObjectIdentifier profileByName, String providers, TextString text, GeneralName generalName, OptionAType strings1) {
        this.assertNullableStringEquals(ArgumentMessages.unscramble(""), providers, profileByName.getString());
        this.assertNullableObjectEquals(TestStrings.unscramble(""), text, profileByName.getText());
        this.assertNullableObjectEquals(ArgumentMessages.unscramble(""), generalName, profileByName.getGeneralName());
        this.assertNullableObjectEquals(TestStrings.unscramble(""), strings1, profileByName.getOption());
    }

    private void verifyAll(ObjectIdentifier profileByName, String providers, TextString text, GeneralName generalName, OptionAType strings1) throws IOException {
        this.verifyEntries(profileByName, providers, text, generalName, strings1);
        ObjectIdentifier profileByName2 = ObjectIdentifier.fromObject(profileByName);
        this.verifyEntries(profileByName2, providers, text, generalName, strings1);
        ObjectIdentifier profileByName3 = ObjectIdentifier.fromObject((Asn1Sequence)new ParserStream(profileByName2.toAsn1Object().getEncoded()).readObject());
        this.verifyEntries(profileByName3, providers, text, generalName, strings1);
    }

    @Override
    public void runTest() throws Exception {
        String s = ArgumentMessages.unscramble("");
        TextString tS = new TextString(TestStrings.unscramble(""));
        GeneralName generalName = new GeneralName(new Asn1Holder2(ArgumentMessages.unscramble("")));
        OptionAType strings1 = new OptionAType(new ObjectSequence2(new GeneralName(new Asn1Holder2(TestStrings.unscramble("")))), new IntegerValue(1L));
        this.verifyAll(new ObjectIdentifier(s, tS, generalName), s, tS, generalName, null);
        this.verifyAll(new ObjectIdentifier(s, tS, strings1), s, tS, null, strings1);
        this.verifyAll(new ObjectIdentifier(null, tS, strings1), null, tS, null, strings1);
        this.verifyAll(new ObjectIdentifier(s, null, strings1), s, null, null, strings1);
        if (ObjectIdentifier.fromObject(null) != null) {
            this.fail(ArgumentMessages.unscramble(""));
        }
        try {
            ObjectIdentifier.fromObject(new Object());
            this.fail(TestStrings.unscramble(""));
        }
        catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Override
    public String getName() {
        return TestStrings.unscramble("");
    }

    public static void main(String[] args) {
        ConversionTest2.runMain(new ConversionTest2());
    }
}
