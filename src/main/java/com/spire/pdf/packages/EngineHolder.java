/*
 * Keeps one cipher provider in a final field, next to three integer mode constants numbered zero
 * to two.
 */
package com.spire.pdf.packages;

/**
 * Engine holder
 */
public final class EngineHolder {
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;

    /**
     * Engine
     */
    public final CipherProvider engine;

    /**
     * Constructor
     *
     * @param engine engine
     */
    public EngineHolder(CipherProvider engine) {
        this.engine = engine;
    }

}
