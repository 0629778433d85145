/*
 * Walks the navigator through the subtree below its start node in document order. It counts how
 * many levels below the start it is, so the walk ends when it climbs back to depth 0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

public class DepthNodeIterator extends NodeIteratorBase
{
    private int depth;
    private boolean atEnd;

    public DepthNodeIterator(AbstractNodeIterator clone) { super(clone); }

    private DepthNodeIterator(DepthNodeIterator other)
    {
        super(other, true);
        depth = other.depth;
    }

    @Override
    public boolean moveNextCore()
    {
        if (atEnd) { return false; }
        // At position 0 the start node itself is the result, so the navigator is not moved.
        if (getCurrentPosition() == 0) { return true; }
        if (navigator.moveToFirstChild()) {
            depth += 1;
            return true;
        } else {
            while (depth != 0) {
                if (navigator.moveToNext()) { return true; }
                // While depth is positive a parent must exist; failing to reach one throws an
                // exception that names the node.
                if (!navigator.moveToParent()) {
                    throw new PdfRuntimeException4(StringDecoderE
                        .decodeString
                            ("") +
                        ObjectUtils.describeNode(navigator));
                }
                depth -= 1;
            }
        }
        atEnd = true;
        return false;
    }

    @Override
    public XPathNodeIterator deepClone() { return new DepthNodeIterator(this); }
}
