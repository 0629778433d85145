/*
 * Builds a fixed map whose keys come alternately from SignerBuilder and StringDecoder2, with Long
 * values from 1 to 23 that leave out 13, 15 and 18.
 */
package com.spire.pdf.packages;

public final class TypeRegistry5 extends TypeMapBase {

    public TypeRegistry5(Class keyType, Class valueType) {
        super(keyType, valueType);
        // Twenty puts follow in the order shown, and value 8 is inserted second, out of numeric
        // order.
        put(SignerBuilder.decodeString(""), 1l);
        put(StringDecoder2.decodeString(""), 8l);
        put(SignerBuilder.decodeString(""), 2l);
        put(StringDecoder2.decodeString(""), 3l);
        put(SignerBuilder.decodeString(""), 4l);
        put(StringDecoder2.decodeString(""), 5l);
        put(SignerBuilder.decodeString(""), 6l);
        put(StringDecoder2.decodeString(""), 7l);
        put(SignerBuilder.decodeString(""), 9l);
        put(StringDecoder2.decodeString(""), 10l);
        put(SignerBuilder.decodeString(""), 11l);
        put(StringDecoder2.decodeString(""), 12l);
        put(SignerBuilder.decodeString(""), 14l);
        put(StringDecoder2.decodeString(""), 16l);
        put(SignerBuilder.decodeString(""), 17l);
        put(StringDecoder2.decodeString(""), 19l);
        put(SignerBuilder.decodeString(""), 20l);
        put(StringDecoder2.decodeString(""), 21l);
        put(SignerBuilder.decodeString(""), 22l);
        put(StringDecoder2.decodeString(""), 23l);
    }
}
