package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.NoSuchElementException;

/**
 * Walks the document nodes that an XPath iterator selects, from a copy of the iterator, so that
 * the iterator itself does not move; reset starts again from a fresh copy.
 */
public class XPathNodeEnumerator implements IEnumerator<Object>
{
	private final XPathNodeIterator source;
	private XPathNodeIterator iterator;
	private boolean moved;
	private boolean more;

	public XPathNodeEnumerator(XPathNodeIterator source)
	{
		this.source = source;
		reset();
	}

	@Override
	public boolean hasNext()
	{
		if (!moved) {
			more = iterator.moveNext();
			moved = true;
		}
		return more;
	}

	@Override
	public Object next()
	{
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		moved = false;
		return ((XmlNodeHolder) iterator.getCurrent()).getNode();
	}

	@Override
	public void reset()
	{
		iterator = source.deepClone();
		moved = false;
	}
}
