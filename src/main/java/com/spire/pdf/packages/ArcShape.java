/*
 * Models an arc by its bounding rectangle and two points that mark where the arc begins and ends.
 * createArc turns those points into angles around the rectangle's centre. It then passes start and
 * sweep angles, with the bounds, to a new PdfRectangle. readFrom puts both points into a byte
 * buffer ahead of the inherited fields, and write parses them back in the same order, end point
 * first, before handing the rest to RectRecord.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ArcShape
	extends RectRecord
{
    public Point7 startPoint;
    public Point7 endPoint;
    
	public ArcShape()
	{		
		super();
	}
	
    public ArcShape(IntRect bounds, Point7 startPt, Point7 endPt)
    {
        super(bounds);
        this.startPoint = startPt;
        this.endPoint = endPt;
    }
	
    private final float angleTo(Point7 pt)
    {
        double cx = this.bounds.getCenterX();
        double cy = this.bounds.getCenterY();
	    // Scaling dx by the height and dy by the width treats the ellipse as a circle; the negated
	    // angle is shifted into 0 to 360, so a point right of centre gives 0 and one straight
	    // above it, at a smaller y, gives 90.
	    double dx = (pt.x - cx) * this.bounds.getHeight();
	    double dy = (pt.y - cy) * this.bounds.getWidth();
	    double dist = Math.sqrt(dx * dx + dy * dy);
        float angle = (float) -(Math.atan2(dy / dist, dx / dist) * 180 / Math.PI);
        return angle < 0 ? angle + 360 : angle;
    }
    
    public final PdfRectangle createArc(int type, int initState)
    { 
        float start = this.angleTo( this.startPoint );
        float sweep = this.angleTo( this.endPoint );
        
        // Type 2 keeps the end angle at or below the start, giving a negative sweep; any other
        // type gives a non-negative one. For start 350 and end 10, a type other than 2 turns 10
        // into 370 and the sweep is 20.
        if(type == 2) 
        {
            if(sweep > start)
            {
                sweep -= 360;
            }
        }
        else
        { 
            if(sweep < start)
            {
                sweep += 360;
            }
        }
        
        sweep = sweep - start;
        // Equal start and end angles yield a full 360 sweep rather than an empty arc.
        sweep = (Math.abs(sweep) < 0.00001D) ? 360 : sweep;
        
        return new PdfRectangle(this.bounds, start, sweep, initState );
    }
	
	@Override
	public int getBodyLength()
	{
		return super.getBodyLength() + 8;
	}
	
	@Override
	public int readFrom(byte[] buf, int start)
	{
		// Each point takes four bytes: end point at start, start point at start+4, inherited data
		// at start+8, matching the 8 extra bytes in getBodyLength.
		int next = start + 4;
		ByteCodec2.writePoint(buf, start, this.endPoint);
		ByteCodec2.writePoint(buf, next, this.startPoint);
		
		return super.readFrom(buf, next + 4);
	}
	
	@Override
	public void write(byte[] buf, int start, int limit)
		throws PdfException9, IOException
	{
		// Each point is stored y first, then x two bytes later.
		int x = ByteCodec2.readShort(buf, start + 2);
		int y = ByteCodec2.readShort(buf, start);
		this.endPoint = new Point7(x, y);
		
		start += 4;
		
		x = ByteCodec2.readShort(buf, start + 2);
		y = ByteCodec2.readShort(buf, start);
		this.startPoint = new Point7(x, y);
		
		start += 4;
		
		super.write(buf, start, limit);
	}
}
