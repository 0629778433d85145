/*
 * A type map preloaded at construction with four string keys mapped to the codes 0 to 3 in order.
 */
package com.spire.pdf.packages;

public final class TypePairMap extends TypeMapBase
{
    public TypePairMap(Class<?> keyType, Class<?> valueType)
    {
        super(keyType, valueType);

        put(SignatureCodec.xorDecode(""), 0L);
        put(ErrorMessages3.decodeString(""), 1L);
        put(SignatureCodec.xorDecode(""), 2L);
        put(ErrorMessages3.decodeString(""), 3L);
    }
}
