package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class SegmentIterator implements NumericSink {
	
	public double x1;
    public double y1;
    public double x2;
    public double y2;
    public int step;
    public final AbstractSegment segment ;
    public AffineMatrix3 transform;
	
	public SegmentIterator(AbstractSegment l, AbstractSegment s, AffineMatrix3 at) {
		segment =l;
		this.x1 = s.getX1();
        this.y1 = s.getY1();
        this.x2 = s.getX2();
        this.y2 = s.getY2();
		this.transform = at;
	}

	@Override
	public int writeFloats(float[] v) {
		int type;
		if (isClosed()){
			throw new NoSuchElementException(Messages8.translate(SegmentStrings.decodeString("")));
		}
		if (step == 0) {
            type = 0;
            v[0] = (float)x1;
            v[1] = (float)y1;
        } else {
            type = 1;
            v[0] = (float)x2;
            v[1] = (float)y2;
        }
		if (transform != null) {
            transform.transform(v, 0, v, 0, 1);
        }
		return type;
	}

	@Override
	public int writeDoubles(double[] v) {
		int type;
		if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(VerificationException.decodeString("")));
        }
		if (step == 0) {
            type = 0;
            v[0] = x1;
            v[1] = y1;
        } else {
            type = 1;
            v[0] = x2;
            v[1] = y2;
        }
        if (transform != null) {
            transform.transform(v, 0, v, 0, 1);
        }
        return type;
	}

	@Override
	public int flush() {
		return 1;
	}

	 @Override
	 public boolean isClosed() {
	        return step > 1;
	    }

	@Override
	public void reset() {
		step++;

	}

}
