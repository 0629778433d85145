/*
 * Builds a map from string keys to long values. The key and value classes go to the base map. The
 * constructor then makes fourteen put calls: an empty-string key maps to 0, and thirteen decoded
 * keys map to 1 through 13, alternating between two decoders.
 */
package com.spire.pdf.packages;

final public class FlagValueMap extends TypeMapBase
{

	public FlagValueMap(Class keyType, Class valueType) {
		super(keyType, valueType);
        put( "", (long) 0 );
        put( FieldInfo2.unscramble(""), (long)1 );
        put( ExceptionText.decodeString(""), (long)2);
        put( FieldInfo2.unscramble(""), (long)3);
        put( ExceptionText.decodeString(""), (long)4);
        put( FieldInfo2.unscramble(""), (long)5);
        put( ExceptionText.decodeString(""), (long)6);
        put( FieldInfo2.unscramble(""), (long)7);
        put( ExceptionText.decodeString(""), (long)8);
        put( FieldInfo2.unscramble(""), (long)9);
        put( ExceptionText.decodeString(""), (long)10);
        put( FieldInfo2.unscramble(""), (long)11);
        put( ExceptionText.decodeString(""), (long)12);
        put( FieldInfo2.unscramble(""), (long)13);

	}

}
