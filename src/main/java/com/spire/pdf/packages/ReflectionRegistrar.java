/*
 * Registers three entries with the engine. Each value is the handler class's fully qualified name
 * followed by a decoded suffix, and each key is decoded by KeyDecoder.
 */
package com.spire.pdf.packages;

public class ReflectionRegistrar extends PdfOperatorBase {

    /**
     * The name comes from the class literal, so it follows the class if it is renamed or moved.
     */
    private static final String handlerClassName = RegisteredHandler.class.getName();

    @Override
    public void process(InfoWriter engine) {
        // Inserting at position 0 of an empty builder acts the same as appending.
        StringBuilder sb = new StringBuilder().insert(0, handlerClassName).append(ByteStreamReader.xorDecode(""));
        engine.Sc(KeyDecoder.decode(""), sb.toString());
        sb = new StringBuilder().insert(0, handlerClassName).append(ByteStreamReader.xorDecode(""));
        engine.Sc(KeyDecoder.decode(""), sb.toString());
        sb = new StringBuilder().insert(0, handlerClassName).append(ByteStreamReader.xorDecode(""));
        engine.Sc(KeyDecoder.decode(""), sb.toString());
    }
}
