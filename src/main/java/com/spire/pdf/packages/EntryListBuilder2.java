/*
 * Supplies the LIST kind of SegmentContainer, whose content is a RangeSpec. createEmpty hands out
 * a blank instance through the private constructor, and buildContent turns the collected tokens
 * into a RangeSpec.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class EntryListBuilder2 extends SegmentContainer<RangeSpec> {
    private EntryListBuilder2(){}

    public EntryListBuilder2(RangeSpec flags) {
        super(ListKind.LIST, flags);
    }

    public EntryListBuilder2(Token3 source, IGenericList<Token3> items) {
        super(ListKind.LIST, source, items);
    }

    public static EntryListBuilder2 createDefault() {
        return new EntryListBuilder2(RangeSpec.create());
    }

    @Override
    public SegmentContainer<RangeSpec> createEmpty() {
        return new EntryListBuilder2();
    }

    @Override
    public RangeSpec buildContent(IGenericList<Token3> items) {
        // An empty token list is reported through a ColorTokenException that names the source
        // token; the exception is printed, and building then continues with the empty list.
        if(items.size() == 0) {
            try {
                throw new ColorTokenException(getSource());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }
        return new RangeSpec(items);
    }
}
