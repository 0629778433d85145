/*
 * Gives indexed access to XML nodes from an XPath node iterator by pulling them lazily from the
 * object returned by iterator.deepClone() into a cache, so earlier nodes are not read again. Items
 * load on demand through getItem. Only after that cursor runs out does iteration switch from the
 * source iterator to the cache.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class CachedNodeEnumerator extends NodeEnumeratorBase
{
    private EventSource2 owner;
    private XPathNodeIterator sourceIterator;
    private boolean atEnd;
    private XPathNodeIterator cursor;
    private ArrayList cache;
    private boolean cacheComplete;

    public CachedNodeEnumerator(EventSource2 owner, XPathNodeIterator iterator)
    {
        if (owner == null)
        {
            throw new com.spire.ms.System.Exception(PrimitiveType.decodeString(""));
        }
        this.owner = owner;
        this.sourceIterator = iterator;
        this.cursor = iterator.deepClone();
        this.cache = new ArrayList();
    }

    @Override
    public int getCount()
    {
        return this.cursor.getCount();
    }

    @Override
    public XmlNode getItem(int index)
    {
        if (index < 0)
            return null;
        if (index >= this.cache.size())
        {
            // Reads forward until the cursor's position reaches index + 1, appending each node to
            // the cache. For example, with 2 cached nodes and index 4, three more nodes are read
            // and the fifth cached node is returned. If the cursor runs out first, cacheComplete
            // is set and the result is null.
            int target = index + 1;
            while (this.cursor.getCurrentPosition() < target)
            {
                if (!this.cursor.moveNext())
                {
                    this.cacheComplete = true;
                    return null;
                }

                XmlNodeHolder wrapper = (XmlNodeHolder) this.cursor.getCurrent();
                this.cache.addItem(wrapper.getNode());
            }
            return (XmlNode)this.cache.get_Item(target - 1);
        }
        return (XmlNode)this.cache.get_Item(index);
    }

    @Override
    public IEnumerator iterator()
    {
        if (this.cacheComplete)
        {
            return new CollectionIterator(this.cache);
        }
        return new XPathNodeEnumerator(this.sourceIterator);
    }
}
