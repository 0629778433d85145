/*
 * Registers two decoded names against the values 0 and 1 in the base type map.
 */
package com.spire.pdf.packages;

public final class BooleanTypeMap extends TypeMapBase
{
    public BooleanTypeMap( Class keyCls, Class valCls )
    {
        super( keyCls, valCls );

        addEntry(TextCodec3.unscramble(""), 0L);
        addEntry(FloatMatrix.unscramble(""), 1L);
    }
}
