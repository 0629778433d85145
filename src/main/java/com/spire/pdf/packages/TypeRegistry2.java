/*
 * Registers three named constants, mapped to 0, 1 and 2, in a TypeMapBase for the given type pair.
 */
package com.spire.pdf.packages;

public final class TypeRegistry2 extends TypeMapBase
{
    public TypeRegistry2(Class genericType, Class t) {
        super(genericType, t);
        addConstant("", 0L);
        addConstant(StringDecoderB6.decodeString(""), 1L);
        addConstant(SignatureRequestBuilder.decodeString(""), 2L);
    }
}
