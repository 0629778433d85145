package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList
        extends ListBase<ConfigLock>
{

    private TokenList()
    {

    }

    public TokenList(
            ConfigLock val)
    {
        super(ListKind.SEQUENCE, val);
    }

    public TokenList(
            Token3 head, IGenericList<Token3> cons)
    {
        super(ListKind.SEQUENCE, head, cons);
    }

    public static TokenList createDefault()
    {
        return new TokenList(ConfigLock.None);
    }

    @Override
    public SegmentContainer<SequenceItem<ConfigLock>> createEmpty()
    {
        return new TokenList();
    }
}
