/*
 * Flattens a source iterator through a mapper: each source node becomes a sub-iterator via
 * mapper.select, and canAdvance merges these by comparing node positions. current supplies
 * getCurrent, peeked holds the next sub-iterator from the source, and pending keeps set-aside
 * sub-iterators sorted by NodeIteratorComparers.byPosition. The copy constructor deep-clones every
 * iterator but shares the mapper.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class UnionNodeIterator2
	extends AbstractNodeIterator
{
	private AbstractNodeIterator source3;

	private AbstractNodeIterator current;

	private Node2 mapper;

	private SortedList pending;

	private boolean finished;

	private AbstractNodeIterator peeked;

	private UnionNodeIterator2(UnionNodeIterator2 that)
	{
		super(that);
		source3 = (AbstractNodeIterator)that.source3
			.deepClone();
		if (that.current != null)
			current = (AbstractNodeIterator)
				that.current.deepClone();
		mapper = that.mapper;
		if (that.pending != null)
			pending = (SortedList)that.pending
				.deepClone();
		finished = that.finished;
		if (that.peeked != null)
			peeked = (AbstractNodeIterator)
				that.peeked.deepClone();
	}

	public UnionNodeIterator2(
		AbstractNodeIterator source, Node2 mapper)
	{
		super(source.getSource());
		source3 = source;
		this.mapper = mapper;
	}

	@Override
	public XPathNodeIterator deepClone()
	{
		return new UnionNodeIterator2(this);
	}
	
	@Override
	public XPathNavigator getCurrent()
	{
		return getCurrentPosition() == 0 ? null :
			current.getCurrent();
	}

	@Override
	public boolean canAdvance()
	{
		if (finished)
			return false;

		if (current == null)
		{
			if (!source3.moveNext())
				return false;

			current = mapper.select(source3);
			pending = new SortedList(NodeIteratorComparers.byPosition);
		}

		// When current runs dry, the last pending entry resumes first, then peeked, and only then
		// a new selection from the source. An exhausted source marks the iterator finished.
		while (!current.moveNext())
		{
			if (pending.size() > 0)
			{
				int lastIndex = pending.size() - 1;
				current = (AbstractNodeIterator)
					pending.getByIndex(lastIndex);
				pending.removeAt(lastIndex);
				break;
			}
			else if (peeked != null)
			{
				current = peeked;
				peeked = null;
				break;
			}
			else if (!source3.moveNext())
			{
				finished = true;
				return false;
			}
			else
			{
				current = mapper.select(source3);
			}
		}

		// Keep the current iterator ahead of the others in document order.
		for (boolean running = true; running;)
		{
			running = false;

			if (peeked == null)
			{
				boolean done = false;
				// peeked is null on entry, so the first pass pulls a selection from the source. An
				// empty selection is replaced by the next one, and peeked is cleared when the
				// source runs out.
				do
				{
					done = peeked == null ||
						!peeked.moveNext();
					if (!done)
						break;

					if (source3.moveNext())
						peeked = mapper.select(source3);
					else
						break;
				} while (true);

				if (done)
					peeked = null;
			}

			if (peeked != null)
			{
				// Result 2 moves peeked past its node and, if the insert grew pending, swaps it
				// for the last-sorting entry. Result 1 parks current in pending and takes over
				// peeked. Any other result ends the loop.
				switch (current.getCurrent()
					.comparePosition(peeked.getCurrent()))
				{
					case 2:
						if (peeked.moveNext())
						{
							int oldCount = pending.size();
							pending.set_Item(peeked, peeked);
							if (oldCount != pending.size())
							{
								peeked = (AbstractNodeIterator)
									pending.getByIndex(oldCount);
								pending.removeAt(oldCount);
							}
						}
						else
						{
							peeked = null;
						}
						running = true;
						break;
					case 1:
						pending.set_Item(current, current);
						current = peeked;
						peeked = null;
						running = true;
						break;
				}
			}
		}

		return true;
	}
}
