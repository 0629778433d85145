package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * Base class for node iterators that keep track of their current position.
 */
abstract public class AbstractNodeIterator extends XPathNodeIterator {
	private Context2 source;
	private int position;

	public AbstractNodeIterator(Context2 source) {
		this.source = source;
	}

	public AbstractNodeIterator(AbstractNodeIterator other) {
		this.source = other.source;
		this.position = other.position;
	}

	/**
	 * Returns the node after the current one without moving this iterator.
	 * 
	 * @return Node at next position, null if no node
	 */
	public XPathNavigator peekNext() {
		XPathNodeIterator iterator = deepClone();
		return iterator.moveNext() ? iterator.getCurrent() : null;
	}

	/**
	 * Allow subclass to set the current position.
	 * 
	 * @param position The new position
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Moves the underlying node set forward.
	 * 
	 * @return true if more nodes available
	 */
	abstract public boolean canAdvance();

	/**
	 * Returns the current position, counted from the end when the iterator is reversed.
	 * 
	 * @return effective position, at least 1 when reversed
	 */
	public int getEffectiveCount() {
		int count = 1;
		if (isReversed()) {
			int remaining = getCount() - getCurrentPosition() + 1;
			if (remaining >= 1) {
				count = remaining;
			}
		} else {
			count = getCurrentPosition();
		}
		return count;
	}

	public Context2 getSource() {
		return this.source;
	}

	/**
	 * Replaces the source this iterator works on.
	 */
	public void setSource(Context2 newSource) {
		this.source = newSource;
	}

	@Override
	public int getCurrentPosition() {
		return this.position;
	}

	@Override
	public boolean moveNext() {
		if (!canAdvance()) {
			return false;
		}
		this.position++;
		return true;
	}

	public boolean isReversed() {
		return false;
	}

	@Override
	public String toString() {
		if (getCurrent() != null) {
			return StringUtils2.concatObjects(TypeRegistry4.getName(NodeTypeValues.class, getCurrent().getNodeType()), "",
					Integer.valueOf(getCurrentPosition()), ErrorStrings2.decode(""), getCurrent().getName(),
					EncodedStrings.decode(""), getCurrent().getValue());
		} else {
			return StringUtils2.concatObjects(ObjectUtils.getType(this).toString(), "", Integer.valueOf(getCurrentPosition()),
					"");
		}
	}
}
