/*
 * Keeps an input source and a flag, and hands both to a new ExifSerializer on each createContext
 * call.
 */
package com.spire.pdf.packages;

public class TransformWrapper extends StringDecoder21 {
    private final InputSource source;
    private final boolean enabled;

    /**
     * The flag is left false.
     */
    public TransformWrapper(InputSource source) {
        this(source, false);
    }

    public TransformWrapper(InputSource source, boolean b2Native) {
        this.source = source;
        this.enabled = b2Native;
    }

    @Override
    public ExifSerializer createContext() {
        return new ExifSerializer(source, enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public InputSource getSource() {
        return source;
    }
}
