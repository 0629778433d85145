/*
 * Registers name-to-class-name pairs with an InfoWriter. The calls come in pairs: one key from
 * KeyNameDecoder and one from AliasNameDecoder, each given a fully qualified class name in this
 * package as a string. In some pairs both keys point at the same class, in others at two different
 * classes.
 */
package com.spire.pdf.packages;

public class ObjectRegistrar extends BaseCodec {
    /**
     * Registrations run in this fixed order; how InfoWriter.register treats a key given more than
     * once depends on that method, not on this class.
     */
    @Override
    public void process(InfoWriter _writer) {
        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.PN");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.PN");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.PN");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.oO");

        // Here the key is built by putting a decoded prefix before the timesBaseFont name, not by
        // using a decoded name alone.
        _writer.register(new StringBuilder().insert(0, KeyNameDecoder.decode("")).append(StandardFonts.timesBaseFont).toString(),
                "com.spire.pdf.packages.oO");

        // Same pattern with the timesBoldFont name, but mapped to a different class name from the
        // base-font key above.
        _writer.register(new StringBuilder()
                .insert(0, AliasNameDecoder.decode(""))
                .append(StandardFonts.timesBoldFont).toString(), "com.spire.pdf.packages.PN");

        // From here on the pattern is plain again: a KeyNameDecoder key and then an
        // AliasNameDecoder key, each followed by its class name.
        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.YN");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.YN");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.Jo");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.VM");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.nn");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.aN");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.xn");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.xn");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.LO");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.Mn");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.Po");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.to");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.WN");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.WN");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.SO");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.Ro");


        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.Nn");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.SM");


        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.wM");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.wM");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.aM");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.yn");

        _writer.register(KeyNameDecoder.decode(""), "com.spire.pdf.packages.KO");

        _writer.register(AliasNameDecoder.decode(""),
                "com.spire.pdf.packages.qm");
    }
}
