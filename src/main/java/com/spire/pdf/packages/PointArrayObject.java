package com.spire.pdf.packages;

public final class PointArrayObject extends ContentNodeBase {

	public PointArrayObject(){}
	
	public PointArrayObject(Point7[] points, IntRect bounds)
	{
		this.items = points;
		this.context = bounds;

	}
	
	@Override
	public int getNodeType()
	{
		 return 6;
	}
	
	@Override
	public void render(PdfContentProcessor contentProcessor, ContentContext contentContext, int createDoc)
            throws PdfException9
    {
        // pass in the points to the content processor.
        contentProcessor.addLinePoints(items);

        // do the normal render call.
        super.render( contentProcessor,  contentContext,  createDoc);
    }
}
