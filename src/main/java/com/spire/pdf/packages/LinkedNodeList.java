/*
 * Presents the child nodes of one head node as an indexed, enumerable collection, without keeping
 * any copy of them. The count, lookups and the enumerator all follow the first-child and
 * next-sibling links each time, so they reflect the children present at that moment. Each count or
 * lookup takes time proportional to the number of children.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

import java.util.NoSuchElementException;

public class LinkedNodeList extends IndexedCollection
{

    private XmlNode2 head;

    public LinkedNodeList(XmlNode2 head)
    {
        this.head = head;
    }

    @Override
    public int getCount()
    {
        // Counts by walking the full sibling chain; a head with no children gives 0.
        int i = 0;
        XmlNode2 curNode = head.getFirstChild();
        while (curNode != null)
        {
            i++;
            curNode = curNode.getNextSibling();
        }
        return i;
    }

    @Override
    public XmlNode2 getItem(int index)
    {
        // A negative index, or one at or past the end, returns null rather than throwing; with
        // three children, index 2 returns the last child.
        if (index >= 0)
        {
            XmlNode2 curNode = head.getFirstChild();
            while (curNode != null)
            {
                if (index == 0)
                {
                    return curNode;
                }
                index--;
                curNode = curNode.getNextSibling();
            }
        }
        return null;
    }

    @Override
    public IGenericEnumerator<XmlNode2> iterator()
    {
        // walks the children of the head node, first to last
        return new IGenericEnumerator<XmlNode2>()
        {
            // The first child is read when the enumerator is created, and each later sibling is
            // read only when the enumerator advances.
            private XmlNode2 next = head.getFirstChild();

            @Override
            public boolean hasNext()
            {
                return next != null;
            }

            @Override
            public XmlNode2 next()
            {
                XmlNode2 node = next;
                if (node == null)
                {
                    // Calling next after the last child throws, as Iterator requires.
                    throw new NoSuchElementException();
                }
                next = node.getNextSibling();
                return node;
            }

            @Override
            public void reset()
            {
                // reset reads the head's current first child again, so a restarted walk sees any
                // children added or removed since.
                next = head.getFirstChild();
            }
        };
    }

    @Override
    public IGenericEnumerator<XmlNode2> getEnumerator()
    {
        return null;
    }


}
