package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Items wrapped for a reader: the adapters of a child's items, or the operators of a content
 * stream whose processor was given wrapped content (its form XObjects are processed as
 * wrapped content as well).
 */
public class WrappedItemList extends ItemList5 implements ItemSource
{
    private ChildNodeReader source;
    private ArrayList items;

    public WrappedItemList(PdfChild child, ItemLocation location)
    {
        this.source = new ChildNodeReader(child.getNode());
        this.items = wrapItems(child, location);
    }

    /** The operators of the content, in order, marked as wrapped content. */
    public WrappedItemList(ItemList5 content)
    {
        for (int i = 1; i <= content.count(); i++)
        {
            add(content.get(i));
        }
    }

    private static ArrayList wrapItems(PdfChild child, ItemLocation location)
    {
        ArrayList items = new ArrayList();
        for (ContentItem item : (Iterable<ContentItem>) child.getItems())
        {
            if (item instanceof SimpleItem)
            {
                msArrayList.add(items, new SimpleItemAdapter((SimpleItem) item, location));
            }
            else if (item instanceof CompositeItem)
            {
                msArrayList.add(items, new CompositeItemAdapter((CompositeItem) item, location));
            }
            else if (item instanceof ConvertibleItem)
            {
                // Convert to a simple item carrying the same label and content.
                SimpleItem i = new SimpleItem();
                i.setLabel(item.getLabel());
                i.setContent(TypeUtil.castTo(item, ConvertibleItem.class).getContent());
                msArrayList.add(items, new SimpleItemAdapter(i, location));
            }
        }
        return items;
    }

    @Override
    public ArrayList getItems()
    {
        return items;
    }

    @Override
    public NodeReader getSource()
    {
        return this.source;
    }
}
