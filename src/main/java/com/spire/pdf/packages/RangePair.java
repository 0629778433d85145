/*
 * Holds two DecimalValue bounds, either given directly or parsed from two tokens through the
 * DecimalValue converter from ServiceLocator. describe formats the converter's names for both.
 */
package com.spire.pdf.packages;

public class RangePair extends Content
{
    private DecimalValue first;
    private DecimalValue second;

    public RangePair( Token3 point, Token3 color )
    {
        super(point);
        BaseConverter<DecimalValue> handler = ServiceLocator.getHandler(TypeUtil.typeInfoOf(DecimalValue.class));
        // The holder starts with the field, which is still null at this point, and tryParseToken
        // writes its parsed value into that slot.
        DecimalValue[] firstHolder = {first};
        boolean failed = handler.tryParseToken( point, firstHolder);
        failed = !failed;
        first = firstHolder[0];
        // A failed parse is printed rather than thrown, so construction goes on and the field
        // keeps whatever the handler left in the holder.
        if (failed)
        {
            try {
                throw new ChainException(point);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        DecimalValue[] secondHolder = {second};
        failed = handler.tryParseToken( color, secondHolder);
        failed = !failed;
        second = secondHolder[0];
        if (failed)
        {
            try {
                throw new ChainException(color);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

    }

    public RangePair( DecimalValue first, DecimalValue second )
    {
        super(Token3.empty());
        this.first = first;
        this.second = second;
    }

    public static RangePair createDefault()
    {
        return new RangePair( DecimalValue.MIN_VALUE, DecimalValue.ZERO);
    }

    public DecimalValue getFirst()
    {
        return first;
    }

    public DecimalValue getSecond()
    {
        return second;
    }

    @Override
    public String describe()
    {
        // The converter is looked up again here, so describe works the same for objects built from
        // plain values as for those parsed from tokens.
        BaseConverter<DecimalValue> handler = ServiceLocator.getHandler( ObjectUtils.typeInfoOf(DecimalValue.class ) );
        return StringUtils2.format(ObjectIndex.decodeString( "" ), handler.nameOf(first), handler.nameOf(second));
    }
}
