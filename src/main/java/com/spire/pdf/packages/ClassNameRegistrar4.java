/*
 * Registers three entries with an InfoWriter. Each value is the fully qualified name of
 * RegisteredImplementation followed by a decoded suffix.
 */
package com.spire.pdf.packages;

public class ClassNameRegistrar4 extends BaseRegistrar {
    private static final String className;

    public ClassNameRegistrar4() {
    }

    @Override
    public void process(InfoWriter infoReg) {
        infoReg.register(GammaTables.xorReverseString(""), new StringBuilder().insert(0, className).append(OverflowException.unscramble("")).toString());
        infoReg.register(GammaTables.xorReverseString(""), new StringBuilder().insert(0, className).append(OverflowException.unscramble("")).toString());
        infoReg.register(GammaTables.xorReverseString(""), new StringBuilder().insert(0, className).append(OverflowException.unscramble("")).toString());
    }

    static {
        // Captured once at class initialization, so every process call reuses the same name
        // string.
        className = RegisteredImplementation.class.getName();
    }
}
