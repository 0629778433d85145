package com.spire.pdf.packages;

public class RangePair extends Content
{
    private VersionValue first;
    private VersionValue second;

    public RangePair( Token3 point, Token3 color )
    {
        super(point);
        TypeHandler handler = ServiceLocator.getHandler(TypeUtil.typeInfoOf(VersionValue.class));
        VersionValue[] firstHolder = {first};
        boolean failed = handler.containsAll( point, firstHolder);
        failed = !failed;
        first = firstHolder[0];
        if (failed)
        {
            try {
                throw new ChainException(point);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        VersionValue[] secondHolder = {second};
        failed = handler.containsAll( color, secondHolder);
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

    public RangePair( VersionValue first, VersionValue second )
    {
        super(Token3.empty());
        this.first = first;
        this.second = second;
    }

    public static RangePair createDefault()
    {
        return new RangePair( VersionValue.MIN_VALUE, VersionValue.ZERO);
    }

    public VersionValue getFirst()
    {
        return first;
    }

    public VersionValue getSecond()
    {
        return second;
    }

    @Override
    public String describe()
    {
        TypeHandler handler = ServiceLocator.getHandler( ObjectUtils.typeInfoOf(VersionValue.class ) );
        return StringUtils2.format(ObjectIndex.decodeString( "" ), handler.nameOf(first), handler.nameOf(second));
    }
}
