/*
 * Combines the SummaryInfo base collection with a delegate chosen by nestingDepth. Depth 1 gets
 * DefaultStructureFactory, depth 2 gets SectionFactory, and any other depth throws
 * IllegalArgumentException. Item counts add the base and delegate counts, and reset clears both.
 * findPosition runs the base first, then passes the delegate a slice of the buffer starting where
 * the base stopped.
 */
package com.spire.pdf.packages;

public class SelectableCollection extends BaseCollection<SummaryInfo>  {

	private final CollectionDelegate<?,?> delegate;


    public SelectableCollection()
    {
        delegate = new DefaultStructureFactory();
    }

    public SelectableCollection(AnnotationSettings settings, boolean strict)
    {
		super(settings,strict);
		
        // nestingDepth is read only after the super constructor has run with settings and strict.
        switch (nestingDepth)
        {
            case 1:
                delegate = new DefaultStructureFactory(settings, getConfig(),strict);
                break;
            case 2:
                delegate = new SectionFactory(settings,getConfig(), strict);
                break;
            default:
                throw new IllegalArgumentException(FieldInfo2.unscramble("") + nestingDepth + Strings2.decode(""));
        }
	}
	
	public SelectableCollection (SummaryInfo info) {
		this(info.getSettings(), SummaryInfo.isStrict(info));
	}
	

	@Override
	public SummaryInfo createChild(AnnotationSettings settings) {
		// Each child gets the given settings, 0 and false, whatever this collection was built
		// with.
		return new SummaryInfo(settings, 0, false) ;
	}

	@Override
	public int countItems() {
		return super.countItems() + delegate.countItems();
	}

	
	@Override
	public void reset() {
		super.reset();
		delegate.reset();
	}

   
    @Override
    public int findPosition(ByteBuffer3 target)
    {
        int relPos = super.findPosition(target);
        // The delegate's result is returned as it is, without relPos added to it.
        target = target.slice(relPos);
        return delegate.findPosition(target);
	}
	
    @Override
    public boolean isFull()
    {
        return super.isFull();
    }

}
