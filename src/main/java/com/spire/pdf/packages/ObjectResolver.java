package com.spire.pdf.packages;

public class ObjectResolver extends ObjectResolverBase
{

    public ObjectResolver(PropertyNode key)
    {
        super(key);
    }

    public PermissionSet getPrimaryItem()
    {
        return getOrCreate(ListKind.PRIMARY, ObjectArray.create()).getValue();
    }

    public CssLength getSecondaryItem()
    {
        return getOrCreate(ListKind.SECONDARY, LengthSequence.createDefault()).getValue()
                .getValue();
    }

    public ItemC getTertiaryItem()
    {
        return getOrCreate(ListKind.TERTIARY, NameList2.createDefault()).getValue();
    }

    public CssLength getQuaternaryItem()
    {
        return getOrCreate(ListKind.QUATERNARY, ItemFactoryD.create()).getValue()
                .getValue();
    }
}
