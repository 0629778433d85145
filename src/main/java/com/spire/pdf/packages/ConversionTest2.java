/*
 * Exercises ProcurationSyntax by building it with different optional parts absent and checking
 * each getter three times: on the object as built, on a copy from fromObject, and on one rebuilt
 * from its encoded ASN.1 bytes. It also checks that fromObject maps null to null and rejects an
 * unrelated object with IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ConversionTest2 extends AssertionHelper
{
    /**
     * Compares string, text, general name and option in turn with the expected values, any of
     * which may be null.
     */
    private void verifyEntries(ProcurationSyntax profileByName, String providers, TextString text, GeneralName generalName, OptionAType strings1) {
        this.assertNullableStringEquals(ArgumentMessages.unscramble(""), providers, profileByName.getString());
        this.assertNullableObjectEquals(TestStrings.unscramble(""), text, profileByName.getText());
        this.assertNullableObjectEquals(ArgumentMessages.unscramble(""), generalName, profileByName.getGeneralName());
        this.assertNullableObjectEquals(TestStrings.unscramble(""), strings1, profileByName.getOption());
    }

    private void verifyAll(ProcurationSyntax profileByName, String providers, TextString text, GeneralName generalName, OptionAType strings1) throws IOException {
        this.verifyEntries(profileByName, providers, text, generalName, strings1);
        // The second check uses fromObject on an existing instance, and the third encodes that
        // copy and parses it back, so the encoding must keep every field.
        ProcurationSyntax profileByName2 = ProcurationSyntax.fromObject(profileByName);
        this.verifyEntries(profileByName2, providers, text, generalName, strings1);
        // The cast assumes the parser reads the encoding back as a sequence.
        ProcurationSyntax profileByName3 = ProcurationSyntax.fromObject((SequenceReader)new ParserStream(profileByName2.toAsn1Object().getEncoded()).readObject());
        this.verifyEntries(profileByName3, providers, text, generalName, strings1);
    }

    @Override
    public void runTest() throws Exception {
        String s = ArgumentMessages.unscramble("");
        TextString tS = new TextString(TestStrings.unscramble(""));
        GeneralName generalName = new GeneralName(new Asn1Holder2(ArgumentMessages.unscramble("")));
        OptionAType strings1 = new OptionAType(new ObjectSequence2(new GeneralName(new Asn1Holder2(TestStrings.unscramble("")))), new IntegerValue(1L));
        // A constructor taking a GeneralName leaves the option null and one taking an OptionAType
        // leaves the general name null, which the expected arguments mirror; the last two cases
        // drop the string and then the text.
        this.verifyAll(new ProcurationSyntax(s, tS, generalName), s, tS, generalName, null);
        this.verifyAll(new ProcurationSyntax(s, tS, strings1), s, tS, null, strings1);
        this.verifyAll(new ProcurationSyntax(null, tS, strings1), null, tS, null, strings1);
        this.verifyAll(new ProcurationSyntax(s, null, strings1), s, null, null, strings1);
        if (ProcurationSyntax.fromObject(null) != null) {
            this.fail(ArgumentMessages.unscramble(""));
        }
        // Reaching fail means fromObject accepted a plain Object; only IllegalArgumentException
        // counts as a pass.
        try {
            ProcurationSyntax.fromObject(new Object());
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
        ConversionTest2.runTest(new ConversionTest2());
    }
}
