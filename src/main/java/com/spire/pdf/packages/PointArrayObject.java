package com.spire.pdf.packages;

public final class PointArrayObject extends PointsContentObject{

	public PointArrayObject(){}
	
	public PointArrayObject(Point2[] points, IntRect bounds)
	{
		this.points = points;
		this.bounds = bounds;

	}
	
	@Override
	public int getObjectType()
	{
		 return 6;
	}
	
	@Override
	public void render(PdfContentProcessor contentProcessor, ContentContext contentContext, int createDoc)
            throws PdfException9
    {
        // pass in the points to the content processor.
        contentProcessor.addLinePoints(points);

        // do the normal render call.
        super.render( contentProcessor,  contentContext,  createDoc);
    }
}
