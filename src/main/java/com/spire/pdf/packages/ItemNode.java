/*
 * LengthTracker specialization whose constructors pass straight to the base class and whose
 * factory produces RenderTargetAdapter items.
 */
package com.spire.pdf.packages;

public class ItemNode extends LengthTracker<RenderTargetAdapter>{

	  public ItemNode()
		    {

		    }

		    public ItemNode(AnnotationSettings extent, int count, boolean copy)
		    {
		    	super(extent, count, copy);
		    }

		    public ItemNode(RenderTargetAdapter source)
		    {
		    	super(source);
		    }

		    @Override
		    public RenderTargetAdapter createItem(AnnotationSettings x)
		    {
		        // Each item wraps the given settings with the fixed arguments 0 and true.
		        return new RenderTargetAdapter(x, 0, true);
		    }
}
