/*
 * Registers three named constants, valued 0, 1 and 2, in a type map built for the two given
 * classes.
 */
package com.spire.pdf.packages;

public final class ClassPairIndex extends TypeMapBase {

    public ClassPairIndex(Class type1, Class type2) {
        super(type1, type2);
        addConstant(MatrixKeySpec.unscramble(""), 0L);
        addConstant(FileUtil.decodeString(""), 1L);
        addConstant(MatrixKeySpec.unscramble(""), 2L);
    }

}
