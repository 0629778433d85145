package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueKindList extends ListBase<ValueKind>
{
    private ValueKindList()
    {

    }

    /**
     * Constructor for ValueKindList.
     * 
     * @param oKind
     *              ValueKind
     */
    public ValueKindList( ValueKind oKind )
    {
        super( ListKind.VALUE, oKind );
    }

    /**
     * Constructor for ValueKindList.
     * 
     * @param oToken
     *            - Token3
     * @param children
     *            - IGenericList<Token3>
     */
    public ValueKindList( Token3 oToken, IGenericList<Token3> children )
    {
        super( ListKind.VALUE, oToken, children );
    }

    /**
     * Method createNone.
     * 
     * @return ValueKindList
     */
    public static ValueKindList createNone()
    {
        return new ValueKindList( ValueKind.None );
    }

    @Override
    public SegmentContainer<ItemWrapper<ValueKind>> createEmpty()
    {
        return new ValueKindList();

    }
}
