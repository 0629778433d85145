/*
 * Keeps a second list of cumulative offsets derived from a base index, where an entry's length
 * counts only when the owning table reports a span at that position. Insert, update and removal
 * callbacks from the attached table only mark the offsets stale, and the next getCumulative call
 * rebuilds them under a lock. attachTo must run before getCumulative, because the rebuild reads
 * the owner's span table.
 */
package com.spire.pdf.packages;

public class CumulativeIndex extends LocaTable implements ItemRemovedListener, com.spire.pdf.packages.ItemInsertedListener, com.spire.pdf.packages.ItemUpdatedListener
{


	private ObservableTable owner;
	private LocaTable base;
	private Object lock = new Object();
	/**
	 * Starts true so that the first read computes the offsets.
	 */
	private boolean stale = true;
	private LongList cumulative;
	/**
	 * Entry i gets the running sum of the lengths of earlier entries that have spans, where a
	 * length is the unsigned 32-bit difference of base entries i+1 and i. Example: base
	 * [0,10,25,40] with spans only at 0 and 2 gives [0,10,10,25].
	 */
	private void recomputeIfStale()
	{
	  if (stale)
	  {
	    synchronized (lock)
	    {
	      // Checked again inside the lock so that a thread which waited does not rebuild a second
	      // time.
	      if (stale)
	      {
	        long offset = 0;
	        for (int i = 0; i < cumulative.count(); i++)
	        {
	          cumulative.setAt(i, offset);
	          if (owner.getSpanTable().hasSpan(i))
	          {
	            cumulative.setAt(i, offset);
	            long start = base.getCumulative().getAt(i);
	            // Add the unsigned 32-bit length of this entry.
	            offset = (offset & 0xffffffffL) + ((base.getCumulative().getAt(i + 1) & 0xffffffffL) - (start & 0xffffffffL) & 0xffffffffL);
	          }
	        }
	        stale = false;
	      }
	    }
	  }
	}

	public CumulativeIndex(LocaTable index) 
	{
	  super(index.getSource());
	  // Sized like the base list and filled with zeros; the real values are written on the first
	  // rebuild.
	  this.cumulative =  new LongList(index.getCumulative().count());
	  for (int i = 0; i < index.getCumulative().count(); i++)
	  {
	    cumulative.appendInt(0);
	  }
	  this.base = index;
	}

	@Override
	public LongList getCumulative()
	{
	  recomputeIfStale();
	  return cumulative;
	}

	public void attachTo(ObservableTable table)
	{
	  this.owner = table;
	  table.getListeners().removalListeners.addRemovalListener(this);
	  table.getListeners().insertListeners.addInsertListener(this);
	  table.getListeners().updateListeners.addUpdateListener(this);
	}

	@Override
	public void onRemoved(Object sender) 
	{
	  stale = true;
	}

	@Override
	public void onInserted(Object sender,ChangeEvent args)
	{
		stale = true;
	}

	@Override
	public void onUpdated(Object sender,ChangeEvent args)
	{
		stale = true;
	}

}
