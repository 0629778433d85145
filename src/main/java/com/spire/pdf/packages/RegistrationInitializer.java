/*
 * Registers entries for RegisteredClass with an InfoWriter: two put calls, then addEntries with
 * one key and two values.
 */
package com.spire.pdf.packages;

public class RegistrationInitializer extends RegistrarBase {

    /**
     * The fully qualified class name, used as the prefix of each value below.
     */
    private static final String ownerName = RegisteredClass.class.getName();

    @Override
    public void register(InfoWriter writer) {
        // Each insert(0, a).append(b) chain yields a followed by b.
        writer.put(ChangeTracker2.decodeXor(""),
                  new StringBuilder().insert(0, ownerName).append(StringDecoderA.decodeString("")).toString());
        writer.put(new StringBuilder().insert(0, ChangeTracker2.decodeXor("")).append(PdfNameTable2.keySuffix).toString(),
                  StringDecoderA.decodeString(""));
        addEntries(writer, ChangeTracker2.decodeXor(""), new StringBuilder().insert(0, ownerName).append(StringDecoderA.decodeString("")).toString(), new StringBuilder().insert(0, ownerName).append(ChangeTracker2.decodeXor("")).toString());
    }
}
