/*
 * Registers nine entries with the InfoWriter passed to process, each pairing a decoded key with a
 * value built from the SignatureProvider class name plus a decoded suffix.
 */
package com.spire.pdf.packages;

public class ComponentRegistrar
    extends BaseRegistrar
{
    /**
     * Computed once when the class loads, so every value written in process starts with the same
     * class name.
     */
    private static final String targetClassName = SignatureProvider.class.getName();

    @Override
    public void process(
        final InfoWriter dispatcher)
    {
        // The keys and suffixes are decoded again on each call to process rather than cached, and
        // the entries are put in the order written.
        dispatcher.put(CodePageEncoding2.decodeString(""),      targetClassName + Extension.decodeString(""));

        dispatcher.put(CodePageEncoding2.decodeString(""),    targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""), targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),       targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),       targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),   targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),       targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),    targetClassName + Extension.decodeString(""));
        dispatcher.put(CodePageEncoding2.decodeString(""),      targetClassName + Extension.decodeString(""));

    }
}
