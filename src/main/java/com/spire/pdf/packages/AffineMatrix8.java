/*
 * Holds a 2D affine transform as six floats, with x' = m00*x + m01*y + m02 and y' = m10*x + m11*y
 * + m12, plus a bit-set form code that lets point mapping and combining skip zero terms. The
 * constructors, the rotate-by-swap helpers and the general products recompute the form from the
 * values through updateType; translate, setScale, scale and the special product cases update it
 * case by case. transformPoint reads only the terms the form names, so each change to the values
 * must leave the form matching them. With order 0 (translate, setScale, rotate, multiplyInPlace) a
 * new step acts on points before the current transform; with a nonzero order (setTranslation,
 * scale, rotateBy, concatenate) it acts after.
 */
package com.spire.pdf.packages;

public class AffineMatrix8 {

	/**
	 * Marks typeCache as not tracking the form; it is set whenever the scale or off-diagonal bit
	 * is present.
	 */
	private static final int UNKNOWN_TYPE = -1;
	public static final int NONE_TYPE = 0;
	public static final int TRANSLATE_BIT = 1;
	public static final int SCALE_BIT = 2;
	/**
	 * Evaluates to 6: the scale bit plus the off-diagonal bit, a full linear part with no
	 * translation.
	 */
	public static final int SCALE_ROTATE_BITS = SCALE_BIT | (TRANSLATE_BIT << 2);
	private static final int SCALE_FLAG = 2; 
	private static final int ONE_FLAG = 1;
	public static final int FLAG_4 = 4;
	public static final int FLAG_8= 8;
	public static final int FLAG_16 = 16;
	public static final int FLAG_24 = 24;
	public static final int FLAG_32 = 32;
	public static final int FLAG_64 = 64;
	private static final int ROTATE_FLAG = 4;
	private static final int IDENTITY_TYPE = 0;

	// The form after a quarter turn, by the form before: the diagonal and off-diagonal terms swap places.
	private static int[] TYPE_TRANSITIONS = {4, 5, 4, 5, 2, 3, 6, 7};

	 // Bit set of the matrix form: 1 = translation, 2 = scale on the diagonal, 4 = off-diagonal terms.
	 private int type;
	 /**
	  * Equals type only for forms 0 and 1 and is -1 otherwise; OR with the translation bit leaves
	  * -1 unchanged, so an unknown value stays unknown.
	  */
	 private int typeCache;

	 /**
	  * Named by row then column of the 2x3 matrix: m0j feed the output x and m1j the output y,
	  * with m02 and m12 as the offsets.
	  */
	 private float m00;
	 private float m10;
	 private float m01;
	 private float m11;
	 private float m02;
	 private float m12;



	/**
	 * The other four terms start at zero and type at 0, which already matches the identity.
	 */
	public AffineMatrix8() {
		m00 = 1;
		m11 = 1;
	}

	/**
	 * Takes the values in the order toArray returns them, then derives the form from them, so any
	 * six values give a consistent form.
	 */
	public AffineMatrix8(float m00, float m10, float m01, float m11, float m02, float m12) {
		this.m00 = m00;
		this.m10 = m10;
		this.m01 = m01;
		this.m11 = m11;
		this.m02 = m02;
		this.m12 = m12;
		updateType();
	}

	/**
	 * Reads elements 0 to 5 in the same order as the six-value constructor.
	 */
	public AffineMatrix8(Matrix5 matrix) {
		float[] elements = matrix.getElements();
		m00 = elements[0];
		m10 = elements[1];
		m01 = elements[2];
		m11 = elements[3];
		m02 = elements[4];
		// The vertical offset is stored with the opposite sign.
		m12 = -elements[5];
		updateType();
	}

	/**
	 * Maps each output (x', y') to (y', -x'), offsets included, so the quarter turn acts after the
	 * current transform; a point that mapped to (1, 0) now maps to (0, -1). The form is recomputed
	 * because diagonal and off-diagonal terms trade places.
	 */
	private void rotate270() {
		float tmp = m00;
		m00 = m10;
		m10 = -tmp;
		tmp = m01;
		m01 = m11;
		m11 = -tmp;
		tmp = m02;
		m02 = m12;
		m12 = -tmp;
		updateType();
	}

	/**
	 * Moves the source centre to the origin before any other step, then scales and moves to the
	 * destination centre after. For src (0,0,10,20) and dst (100,100,20,40): corner (0,0) goes to
	 * (-5,-10), then (-10,-20), then (100,100). A source of zero width or height divides by zero.
	 */
	public static AffineMatrix8 rectToRect(PdfRectangle2 src, PdfRectangle2 dst) {
		AffineMatrix8 mat = new AffineMatrix8();
		mat.translate(-(src.getX() + src.getWidth() / 2), -(src.getY() + src.getHeight() / 2));
		mat.scale(dst.getWidth() / src.getWidth(), dst.getHeight() / src.getHeight(), 1);
		mat.setTranslation(dst.getX() + dst.getWidth() / 2, dst.getY() + dst.getHeight() / 2, 1);
		return mat;
	}

	/**
	 * Creates and catches an exception only to print its stack trace, so the caller carries on; an
	 * unknown form code leaves the matrix or point unchanged.
	 */
	private void reportError() {
		try {
			throw new Exception(PdfTextReader.xorTransform(""));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * A nonzero order adds the offset after the current transform. Forms without the translation
	 * bit hold zero offsets, so assigning equals adding. Example: form 2 with m00 = 2,
	 * setTranslation(3, 4, 1) gives offsets (3, 4), form 3, and (1, 1) maps to (5, 5).
	 */
	public void setTranslation(float x, float y, int relative) {
		if (relative == 0 ) {
			translate(x,y);
		} else {
			switch (type) {
				case IDENTITY_TYPE:
				case SCALE_FLAG:
				case FLAG_4:
				case SCALE_ROTATE_BITS:
					m02 = x;
					m12 = y;
					type |= TRANSLATE_BIT;
					typeCache |= TRANSLATE_BIT;
					break;
				case TRANSLATE_BIT:
				case 3:
				case 5:
				case 7:
					m02 += x;
					m12 += y;
					break;
				default:
					break;
			}
		}
	}

	public void reset() {
		m00 = 1;
		m11 = 1;
		m10 = 0;
		m01 = 0;
		m02 = 0;
		m12 = 0;
		type = IDENTITY_TYPE;
		typeCache = IDENTITY_TYPE;
	}

	/**
	 * Same order the six-value constructor takes.
	 */
	public float[] toArray() {
		return new float[]{ m00, m10, m01, m11, m02, m12 };

	}
	/**
	 * Corners go left-bottom, right-bottom, right-top, left-top, and each array slot is replaced
	 * by its mapped point.
	 */
	public Point4[] corners(PdfRectangle2 rect) {
		Point4[] points = {  new Point4(rect.getLeft(),rect.getBottom()),
				 new Point4(rect.getRight(),rect.getBottom()),
				 new Point4(rect.getRight(),rect.getTop()) , new Point4(rect.getLeft(),rect.getTop())};
		 transformPoints(points);
		return points;
	}

	public boolean isIdentity() {
		// Compares the values exactly and ignores the form code.
		return (m00 == 1 && m10 == 0 && m01 == 0 && m11 == 1 && m02 == 0 && m12 == 0);

	}
	/**
	 * Maps each output (x', y') to (-y', x'), offsets included, so (1, 0) becomes (0, 1); the form
	 * is recomputed afterwards.
	 */
	private void rotate90() {
		float tmp = m00;
		m00 = -m10;
		m10 = tmp;
		tmp = m01;
		m01 = -m11;
		m11 = tmp;
		tmp = m02;
		m02 = -m12;
		m12 = tmp;
		updateType();
	}

	/**
	 * Builds the map that sends the bounds' left-bottom corner to p1, a step of the bounds' width
	 * along x to p2 and a step of its height along y to p3. Example: bounds at (0,0) sized 10 by 5
	 * with p1 (1,1), p2 (21,1), p3 (1,11) give m00 = 2, m11 = 2, offsets (1,1), so (10,0) maps to
	 * (21,1). Zero width or height divides by zero.
	 */
	public static AffineMatrix8 fromPoints(PdfRectangle2 bounds, Point4[] points) {
		if (points == null) {
			throw new NullPointerException(PdfTextReader.xorTransform(""));
		}

		if (points.length != 3) {

			throw new IllegalArgumentException(LabelText.xorTransform(""));
		}

		Point4 p1 = points[0];
		Point4 p2 = points[1];
		Point4 p3 = points[2];

		float xp2 = (p2.getX() - p1.getX()) / bounds.getWidth();
		float yp2 = (p2.getY() - p1.getY()) / bounds.getWidth();
		float xp3 = (p3.getX() - p1.getX()) / bounds.getHeight();
		float yp3 = (p3.getY() - p1.getY()) / bounds.getHeight();
		float x0 = p1.getX() - (bounds.getLeft() * xp2 + bounds.getBottom() * xp3);
		float y0 = p1.getY() - (bounds.getLeft() * yp2 + bounds.getBottom() * yp3);

		return new AffineMatrix8(xp2, yp2, xp3, yp3, x0, y0);
	}

	private void updateType() {
		// Classifies by exact comparisons with 0 and 1, so a rounded value such as 0.9999999
		// counts as a scale. Off-diagonal-only forms (4, 5) need both diagonal terms exactly zero.
		if (m10 == 0 && m01 == 0) {
			if (m00 == 1 && m11 == 1) {

				if (m02 == 0 && m12 == 0) {
					type = IDENTITY_TYPE;
					typeCache = IDENTITY_TYPE;
				} else {
					type = TRANSLATE_BIT;
					typeCache = TRANSLATE_BIT;
				}
			} else {
				if (m02 == 0 && m12 == 0) {
					type = SCALE_FLAG;
					typeCache = UNKNOWN_TYPE;
				} else {
					type = 3;
					typeCache = UNKNOWN_TYPE;
				}
			}
		} else {
			if (m00 == 0 && m11 == 0) {
				if (m02 == 0 && m12 == 0) {
					type = FLAG_4;
					typeCache = UNKNOWN_TYPE;
				} else {
					type = 5;
					typeCache = UNKNOWN_TYPE;
				}
			} else {
				if (m02 == 0 && m12 == 0) {
					type = SCALE_ROTATE_BITS;
					typeCache = UNKNOWN_TYPE;
				} else {
					type = 7;
					typeCache = UNKNOWN_TYPE;
				}
			}
		}
	}

	public float getM11() {
		return m11;
	}

	/**
	 * The elements under the row-vector names (M11 M12 / M21 M22 / offsets), the order the six-value constructor takes.
	 * The row-vector M11, the horizontal scale, is getM00: getM11 above is the column name m11, the vertical scale.
	 */
	public float getM12() {
		return m10;
	}

	public float getM21() {
		return m01;
	}

	public float getM22() {
		return m11;
	}

	public float getOffsetX() {
		return m02;
	}

	public float getOffsetY() {
		return m12;
	}

	/** A transform that changes nothing is empty. */
	public boolean isEmpty() {
		return isIdentity();
	}

	/** Scales before the current transform. */
	public void scale(float x, float y) {
		scale(x, y, 0);
	}

	public void transformPoints(Point4[] points) {
		// Maps the whole array, replacing each element with a new point.
		transformPointsRange(points, 0, points.length);
	}

	public double determinant() {
		// Uses only the linear part; the offsets do not affect invertibility, and invert refuses a
		// result of exactly zero.
		return (m00 * m11 - m10 * m01);
	}

	/**
	 * Each step acts before the current transform, so a point is moved by -p, rotated, moved back
	 * by p and then mapped as before: p is the fixed point in input coordinates.
	 */
	public void rotateAround(float angle, Point4 p) {
		translate(p.getX(), p.getY());
		rotate(angle);
		translate(-p.getX(), -p.getY());
	}

	/**
	 * A nonzero order scales each output row (row 0 by x, row 1 by y), so offsets scale too; only
	 * terms the form marks nonzero are touched. Example: form 3 with m00 = 2 and m02 = 5, scale(3,
	 * 1, 1) gives m00 = 6, m02 = 15. Forms 0 and 1 gain the scale bit even when both factors are
	 * 1.
	 */
	public void scale(float x, float y, int relative) {
		if (relative == 0) {
			setScale(x,y);
		} else {
			if (type == TRANSLATE_BIT || type == IDENTITY_TYPE) {
				type |= SCALE_FLAG;
			}
			if ((type & FLAG_4) != 0) {
				m01 *= x;
				m10 *= y;
				if ((type & SCALE_FLAG) != 0) {
					m00 *= x;
					m11 *= y;
				}
			} else {
				m00 *= x;
				m11 *= y;
			}
			if ((type & TRANSLATE_BIT) != 0) {
				m02 *= x;
				m12 *= y;
			}
			typeCache = UNKNOWN_TYPE;
		}
	}

	public void transformPointsRange(Point4[] points, int offset, int len) {
		int t = type;
		int end = offset + len;

		// Clamps the end to the array, so a length past the end maps only the elements that exist.
		if (end > points.length) end = points.length;

		int count = offset;

		for (int i = offset; i < end; i++) {
			Point4 p1 = points[count];
			points[count] = transformPoint(p1);
			count++;
		}
	}

	/**
	 * Acts before the current transform: the offset grows by the linear part times (x, y), using
	 * only the terms the form marks. Example: form 3 with m00 = 2, m11 = 3 and offsets (1, 1),
	 * translate(1, 2) gives offsets (3, 7). When both offsets come out exactly zero, the
	 * translation bit is dropped.
	 */
	public void translate(float x, float y) {
		switch (type) {
			case IDENTITY_TYPE:
				m02 = x;
				m12 = y;

				if (x != 0 || y != 0) {
					type = TRANSLATE_BIT;
					typeCache = TRANSLATE_BIT;
				}

				break;
			case TRANSLATE_BIT:
				m02 += x;
				m12 += y;

				if (m02 == 0 && m12 == 0) {
					type = IDENTITY_TYPE;
					typeCache = IDENTITY_TYPE;
				}

				break;
			case SCALE_FLAG:
				m02 = m00 * x;
				m12 = m11 * y;
				if (m02 != 0.0 || m12 != 0.0) {
					type = 3;
					typeCache |= TRANSLATE_BIT;
				}
				break;
			case 3:
				m02 = m00 * x + m02;
				m12 = m11 * y + m12;
				if (m02 == 0.0 && m12 == 0.0) {
					type = SCALE_FLAG;
					// Decrementing turns a cached 1 into 0; an unknown -1 is left alone.
					if (typeCache != UNKNOWN_TYPE) --typeCache;
				}
				break;
			case FLAG_4:
				m02 = m01 * y;
				m12 = m10 * x;
				if (m02 != 0.0 || m12 != 0.0) {
					type = 5;
					typeCache |= TRANSLATE_BIT;
				}
				break;
			case 5:
				m02 = m01 * y + m02;
				m12 = m10 * x + m12;
				if (m02 == 0.0 && m12 == 0.0) {
					type = FLAG_4;
					if (typeCache != UNKNOWN_TYPE) --typeCache;
				}
				break;
			case SCALE_ROTATE_BITS:
				m02 = m00 * x + m01 * y;
				m12 = m10 * x + m11 * y;
				if (m02 != 0.0 || m12 != 0.0) {
					type = 7;
					typeCache |= TRANSLATE_BIT;
				}
				break;
			case 7:
				m02 = m00 * x + m01 * y + m02;
				m12 = m10 * x + m11 * y + m12;
				if (m02 == 0.0 && m12 == 0.0) {
					type = SCALE_ROTATE_BITS;
					if (typeCache != UNKNOWN_TYPE) --typeCache;
				}
				break;
			default:
				reportError();
				break;
		}
	}

	public float getM00() {
		return m00;
	}

	/**
	 * A nonzero order rotates the output, offsets included, after the current transform. Quarter
	 * and half turns use exact swaps without rounding; other angles go through sine and cosine,
	 * and a cosine of exactly 1 leaves the matrix as it is.
	 */
	public void rotateBy(float angle, int rel) {
		if (angle == 0) return;

		if (rel == 0) {
			rotate(angle);
			return;
		}

		if (angle == 90 || angle == -270) {
			rotate90();
		} else if (angle == -90 || angle == 270) {
			rotate270();
		} else if (angle == 180 || angle == -180) {
			rotate180();
		} else {
			double radius = AngleUtils.toRadians(angle);
			double sin = Math.sin(radius);
			double cos = Math.cos(radius);

			if (cos == 1.0) return;

			float xTemp = m00;
			float yTemp = m10;

			m00 = (float) (xTemp * cos - yTemp * sin);
			m10 = (float) (yTemp * cos + xTemp * sin);

			xTemp = m01;
			yTemp = m11;

			m01 = (float) (xTemp * cos - yTemp * sin);
			m11 = (float) (yTemp * cos + xTemp * sin);

			xTemp = m02;
			yTemp = m12;

			m02 = (float) (xTemp * cos - yTemp * sin);
			m12 = (float) (yTemp * cos + xTemp * sin);
			updateType();
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Compares the six values with ==, not the form codes.
		return obj instanceof AffineMatrix8 && sameValues(this, (AffineMatrix8) obj); 	
	}

	// Half of how much the bounds of a 168 x 115.25 box grow when rotated by the given angle.
	public Point4 boundsOffset(float rAngleDegrees) {
		float dWidth = 0;
		float dHeight = 0;
		float dOldWidth = 168;
		float dOldHeigth = 115.25f;

		// The angle is reduced modulo 360 before conversion. At 90 degrees the bounds truncate to
		// 115 by 168, giving (-26.5, 26.375).
		double dRadian = (rAngleDegrees % 360) * Math.PI / 180.0;
		double dCosSign = Math.cos(dRadian);
		double dSinSign = Math.sin(dRadian);

		float dBoundsWidth = 0;
		float dBoundsHeight = 0;
		dBoundsWidth = (int) Math.max(Math.abs(dOldWidth * dCosSign - dOldHeigth * dSinSign),
				Math.abs(dOldWidth * dCosSign + dOldHeigth * dSinSign));
		dBoundsHeight = (int) Math.max(Math.abs(dOldWidth * dSinSign - dOldHeigth * dCosSign),
				Math.abs(dOldWidth * dSinSign + dOldHeigth * dCosSign));

		dHeight = (dBoundsHeight - dOldHeigth) / 2;
		dWidth = (dBoundsWidth - dOldWidth) / 2;
		Point4 pntNewLocation = new Point4(dWidth, dHeight);
		return pntNewLocation;
	}

	@Override
	public int hashCode() {
		// Folds the six bit patterns with multiplier 31 in a long, then XORs its high and low
		// halves into an int.
		long hash = Float.floatToIntBits(m00);
		hash = hash * 31 + Float.floatToIntBits(m01);
		hash = hash * 31 + Float.floatToIntBits(m02);
		hash = hash * 31 + Float.floatToIntBits(m10);
		hash = hash * 31 + Float.floatToIntBits(m11);
		hash = hash * 31 + Float.floatToIntBits(m12);
		return (((int) hash) ^ ((int) (hash >> 32)));
	}

	public float getM10() {
		return m10;
	}

	public static boolean sameValues(AffineMatrix8 a1, AffineMatrix8 a2) {
		// Null handling rests on ObjectUtils.isEqual; past those checks the six values are
		// compared with ==.
		if (ObjectUtils.isEqual(a1, a2)) return true;

		if (ObjectUtils.isEqual(null, a1)) return false;

		if (ObjectUtils.isEqual(null, a2)) return false;

		return a1.m00 == a2.m00 && a1.m01 == a2.m01 && a1.m10 == a2.m10 && a1.m11 == a2.m11 &&

				(a1.m02 == a2.m02 && a1.m12 == a2.m12);
	}

	/**
	 * Acts before the current transform by scaling column 0 by x and column 1 by y, so offsets
	 * stay as they are. Forms 0 and 1 get the diagonal set directly because it was 1. Forms 2 and
	 * 3 drop the scale bit when the diagonal comes back to exactly 1, 1. Example: form 2 with 2, 4
	 * and setScale(0.5, 0.25) returns to form 0 with cache 0.
	 */
	public void setScale(float x, float y) {
		int t = this.type;
		if ((t & SCALE_FLAG) != 0) {
			m00 *= x;
			m11 *= y;
		}
		switch (t) {
			case IDENTITY_TYPE:
			case TRANSLATE_BIT:
				m00 = x;
				m11 = y;
				if (x != 1.0 || y != 1.0) {
					type = t | SCALE_FLAG;
					typeCache = UNKNOWN_TYPE;
				}
				break;
			case SCALE_FLAG:
			case 3:
				if (m00 != 1.0 || m11 != 1.0) {
					typeCache = UNKNOWN_TYPE;
				}
				else {
					type = t & TRANSLATE_BIT;
					typeCache = (type == IDENTITY_TYPE ? IDENTITY_TYPE : TRANSLATE_BIT);
				}
				break;
			case FLAG_4:
			case 5:
			case SCALE_ROTATE_BITS:
			case 7:
				// Off-diagonal forms scale m01 by y and m10 by x; if both reach zero, bit 4 is
				// cleared and the scale bit follows the diagonal.
				m01 *= y;
				m10 *= x;
				if (m01 == 0.0 && m10 == 0.0) {
					type = t & TRANSLATE_BIT;
					if (m00 != 1.0 || m11 != 1.0) {
						type |= SCALE_FLAG;
						typeCache = UNKNOWN_TYPE;
					} else {
						typeCache = (type == IDENTITY_TYPE ? IDENTITY_TYPE : TRANSLATE_BIT);
					}
				}
				break;
			default:
				reportError();
				break;
		}
	}

	public float getTx() {
		return m02;
	}

	/**
	 * Inverts the 2x2 part and sets the offset to minus that inverse times the old offset, in
	 * double before narrowing. Example: diagonal 2, 4 with offsets (6, 8) gives 0.5, 0.25 with
	 * offsets (-3, -2), so (8, 12) maps back to (1, 1).
	 */
	public AffineMatrix8 invert() {
		double det = determinant();
		if (det == 0) {
			throw new IllegalStateException(PdfTextReader.xorTransform(""));
		}

		return new AffineMatrix8((float) (m11 / det), (float) (-m10 / det), (float) (-m01 / det), (float) (m00 / det),

				(float) ((m01 * m12 - m02 * m11) / det), (float) ((-m00 * m12 + m10 * m02) / det));
	}


	/**
	 * Returns a new point and leaves the argument unchanged. Each case reads only the terms its
	 * form names, so form 4 ignores m00 and m11 even when they are nonzero.
	 */
	public Point4 transformPoint(Point4 p) {
		Point4 p1 = new Point4(p.getX(), p.getY());

		switch (type) {
			case IDENTITY_TYPE:
				break;
			case TRANSLATE_BIT:
				p1 = new Point4(p1.getX() + m02, p1.getY() + m12);
				break;
			case SCALE_FLAG:
				p1 = new Point4(m00 * p1.getX(), m11 * p1.getY());
				break;
			case 3:
				p1 = new Point4(m00 * p1.getX() + m02, m11 * p1.getY() + m12);
				break;
			case FLAG_4:
				p1 = new Point4(m01 * p1.getY(), m10 * p1.getX());
				break;
			case 5:
				p1 = new Point4(m01 * p1.getY() + m02, m10 * p1.getX() + m12);
				break;
			case SCALE_ROTATE_BITS:
				p1 = new Point4(m00 * p1.getX() + m01 * p1.getY(), m10 * p1.getX() + m11 * p1.getY());
				break;
			case 7:
				p1 = new Point4(m00 * p1.getX() + m01 * p1.getY() + m02, m10 * p1.getX() + m11 * p1.getY() + m12);
				break;
			default:
				reportError();
				break;
		}
		return p1;
	}

	public PdfRectangle2 transformRect(PdfRectangle2 rect) {
		// Maps only the left-bottom and right-top corners and passes those two to
		// RectFactory.fromPoints; mapBounds maps all four.
		return RectFactory.fromPoints(new Point4[]{transformPoint(new Point4(rect.getLeft(), rect.getBottom())),
				transformPoint(new Point4(rect.getRight(), rect.getTop()))});
	}

	/** The bounds of the rectangle with its four corners transformed. */
	public RectF2 mapBounds(RectF2 rect) {
		float[][] corners = {{rect.getX(), rect.getY()}, {rect.getX() + rect.getWidth(), rect.getY()},
				{rect.getX(), rect.getY() + rect.getHeight()}, {rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()}};
		// Starting the minima at the largest float and the maxima at its negation lets the first
		// corner set all four.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (float[] c : corners) {
			float x = m00 * c[0] + m01 * c[1] + m02;
			float y = m10 * c[0] + m11 * c[1] + m12;
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x);
			maxY = Math.max(maxY, y);
		}
		return new RectF2(minX, minY, maxX - minX, maxY - minY);
	}

	public Matrix5 toMatrix() {
		// Same order as the six-value constructor; the Matrix5 constructor negates element 5 on
		// the way in, while getTy is passed here as it stands.
		return new Matrix5(getM00(), getM10(), getM01(), getM11(), getTx(), getTy());
	}

	public float getM01() {
		return m01;
	}

	public float getTy() {
		return m12;
	}

	@Override
	public String toString() {
		// Formats the six values in constructor order.
		return StringUtils2.format(LabelText.xorTransform(""), m00, m10, m01, m11, m02, m12);
	}

	public static boolean isNullOrIdentity(AffineMatrix8 instance) {
		return instance == null || instance.isIdentity();
	}

	public static boolean notEquals(AffineMatrix8 left, AffineMatrix8 value) {
		return !sameValues(left, value);
	}

	/**
	 * Negating every term, offsets included, makes this a half turn after the current transform.
	 */
	private void rotate180() {
		m00 = -m00;
		m10 = -m10;
		m01 = -m01;
		m11 = -m11;
		m02 = -m02;
		m12 = -m12;
		updateType();
	}

	public static boolean equalsTransform(AffineMatrix8 m1, AffineMatrix8 m2) {
		return sameValues(m1, m2);
	}

	/**
	 * Replaces column 0 with minus column 1 and column 1 with column 0, so the quarter turn acts
	 * before the current transform and offsets stay. The form comes from TYPE_TRANSITIONS; if that
	 * gives a diagonal-only form and the diagonal is exactly 1, 1, the scale bit is dropped.
	 * Example: form 4 with m01 = -1 and m10 = 1 becomes the identity form 0.
	 */
	private void rotateMinus90() {
		float tmp = m00;
		m00 = -m01;
		m01 = tmp;
		tmp = m10;
		m10 = -m11;
		m11 = tmp;
		int mask = SCALE_FLAG | FLAG_4;
		int itmp = TYPE_TRANSITIONS[type];
		if ((itmp & mask) == SCALE_FLAG) {
			itmp = ((m00 == 1.0 && m11 == 1.0)
					? itmp - SCALE_FLAG
					: itmp);
		}
		type = itmp;
		typeCache = UNKNOWN_TYPE;
	}

	/**
	 * Sets this to this times matrix, so points pass through matrix first. From the identity form,
	 * only the terms the other's form marks are copied, along with both form codes.
	 */
	public void multiplyInPlace(AffineMatrix8 matrix) {
		int ntype = this.type;
		int mtype = matrix.type;
		if (ntype == IDENTITY_TYPE) {
			if ((mtype & (SCALE_FLAG | FLAG_4)) != 0) {
				m00 = matrix.m00;
				m11 = matrix.m11;
			}
			if ((mtype & FLAG_4) != 0) {
				m01 = matrix.m01;
				m10 = matrix.m10;
			}
			if ((mtype & TRANSLATE_BIT) != 0) {
				m02 = matrix.m02;
				m12 = matrix.m12;
			}
			type = mtype;
			typeCache = matrix.typeCache;
			return;
		}
		switch (mtype) {
			case IDENTITY_TYPE:
				return;
			// A pure translation or pure scale matrix reduces to translate or setScale, which
			// already act before the current transform.
			case TRANSLATE_BIT:
				translate(matrix.m02, matrix.m12);
				return;
			case SCALE_FLAG:
				setScale(matrix.m00, matrix.m11);
				return;
			// The other's offsets are zero here, so this offset is kept. XOR with 6 swaps the
			// scale and off-diagonal bits: 2 becomes 4, 3 becomes 5, 4 becomes 2 and 5 becomes 3.
			// Forms 6 and 7 keep their code.
			case FLAG_4:
				switch (ntype) {
					case TRANSLATE_BIT:
						m00 = 0.0f;
						m01 = matrix.m01;
						m10 = matrix.m10;
						m11 = 0.0f;
						type = 5;
						typeCache = UNKNOWN_TYPE;
						return;
					case SCALE_FLAG:
					case 3:
						m01 = m00 * matrix.m01;
						m00 = 0.0f;
						m10 = m11 * matrix.m10;
						m11 = 0.0f;
						type = ntype ^ SCALE_ROTATE_BITS;
						typeCache = UNKNOWN_TYPE;
						return;
					case FLAG_4:
					case 5:
						m00 = m01 * matrix.m10;
						m01 = 0.0f;
						m11 = m10 * matrix.m01;
						m10 = 0.0f;
						type = ntype ^ SCALE_ROTATE_BITS;
						typeCache = UNKNOWN_TYPE;
						return;
					case SCALE_ROTATE_BITS:
					case 7:
						float D_m01 = matrix.m01;
						float D_m10 = matrix.m10;
						float T_m00 = m00;
						m00 = m01 * D_m10;
						m01 = T_m00 * D_m01;
						T_m00 = m10;
						m10 = D_m10 * m11;
						m11 = D_m01 * T_m00;
						typeCache = UNKNOWN_TYPE;
						return;

					default:
						break;
				}
		}
		// Reached when the other matrix has form 3, 5, 6 or 7, or form 4 with an unlisted form
		// here.
		float D_m00 = matrix.m00;
		float D_m01 = matrix.m01;
		float D_m02 = matrix.m02;
		float D_m10 = matrix.m10;
		float D_m11 = matrix.m11;
		float D_m12 = matrix.m12;

		switch (ntype) {
			case TRANSLATE_BIT:
				m00 = D_m00;
				m01 = D_m01;
				m02 += D_m02;
				m10 = D_m10;
				m11 = D_m11;
				m12 += D_m12;
				type = mtype | TRANSLATE_BIT;
				typeCache = UNKNOWN_TYPE;
				return;
			case SCALE_FLAG:
			// Example: diagonal 2, 3 times a matrix with diagonal 4, 5 and offsets (1, 1) gives
			// diagonal 8, 15 and offsets (2, 3).
			case 3: {
				float T_m00 = m00;
				m00 = D_m00 * T_m00;
				m01 = D_m01 * T_m00;
				m02 = T_m00 * D_m02 + m02;
				float T_m11 = m11;
				m10 = D_m10 * T_m11;
				m11 = D_m11 * T_m11;
				m12 = T_m11 * D_m12 + m12;
				break;
			}
			case FLAG_4:
			case 5: {
				float T_m01 = m01;
				m00 = D_m10 * T_m01;
				m01 = D_m11 * T_m01;
				m02 = T_m01 * D_m12 + m02;
				float T_m10 = m10;
				m10 = D_m00 * T_m10;
				m11 = D_m01 * T_m10;
				m12 = T_m10 * D_m02 + m12;
				break;
			}
			case SCALE_ROTATE_BITS:
			case 7: {
				// Form 6 takes on the other's bits; form 7 already has all of them, and this case
				// returns without updateType.
				if (ntype == SCALE_ROTATE_BITS) {
					type = ntype | mtype;
				}
				float T_m00 = m00;
				float T_m01 = m01;
				m00 = D_m00 * T_m00 + D_m10 * T_m01;
				m01 = D_m01 * T_m00 + D_m11 * T_m01;
				m02 = T_m00 * D_m02 + m02 + T_m01 * D_m12;
				float T_m10 = m10;
				float T_m11 = m11;
				m10 = D_m00 * T_m10 + D_m10 * T_m11;
				m11 = D_m01 * T_m10 + D_m11 * T_m11;
				m12 = T_m10 * D_m02 + m12 + T_m11 * D_m12;
				typeCache = UNKNOWN_TYPE;
				return;
			}
			default:
				reportError();
				break;
		}
		// Forms 2 to 5 are reclassified from the values, since a product can zero or fill terms.
		updateType();
	}
	
	/** Multiplies by the matrix in the default order, as concatenate does with order 0. */
	public void multiply(AffineMatrix8 matrix) {
		concatenate(matrix, 0);
	}

	/**
	 * A nonzero order sets this to matrix times this, so matrix acts on the output, offsets
	 * included. A translation is added to the offsets, and a scale multiplies rows as scale does.
	 */
	public void concatenate(AffineMatrix8 matrix, int rel) {
		if (rel == 0) {
			multiplyInPlace(matrix);
			return;
		}
		int T_type = this.type;
		int D_type = matrix.type;

		switch (D_type) {
			case IDENTITY_TYPE:
				return;
			case TRANSLATE_BIT:
				switch (T_type) {
					case IDENTITY_TYPE:
					case SCALE_FLAG:
					case FLAG_4:
					case SCALE_ROTATE_BITS:
						m02 = matrix.m02;
						m12 = matrix.m12;
						type = T_type | TRANSLATE_BIT;
						typeCache |= TRANSLATE_BIT;
						return;
                    case TRANSLATE_BIT:
                    case 3:
                    case 5:
                    case 7:
						m02 += matrix.m02;
						m12 += matrix.m12;
						return;
                    default:
                        return;
                }
			case SCALE_FLAG:
				if (T_type == TRANSLATE_BIT || T_type == IDENTITY_TYPE) {
					type = T_type | SCALE_FLAG;
                }
				float D_m00 = matrix.m00;
				float D_m11 = matrix.m11;
				if ((T_type & FLAG_4) != 0) {
					m01 *= D_m00;
					m10 *= D_m11;
					if ((T_type & SCALE_FLAG) != 0) {
						m00 *= D_m00;
						m11 *= D_m11;
					}
				} else {
					m00 *= D_m00;
					m11 *= D_m11;
				}
				if ((T_type & TRANSLATE_BIT) != 0) {
					m02 *= D_m00;
					m12 *= D_m11;
				}
				typeCache = UNKNOWN_TYPE;
				return;
			// Forms 4 and 5 gain the scale bit and lose bit 4, forms 0 to 3 gain bit 4, and forms
			// 6 and 7 keep their code. Row 0 then becomes D01 times the old row 1, and row 1
			// becomes D10 times the old row 0.
			case FLAG_4:
				if (T_type == 5 || T_type == FLAG_4) {
					T_type |= SCALE_FLAG;
					type = T_type ^ FLAG_4;
                }
				if (T_type == TRANSLATE_BIT || T_type == IDENTITY_TYPE || T_type == 3 || T_type == SCALE_FLAG) {
					type = T_type ^ FLAG_4;
                }
				float D_m01 = matrix.m01;
				float D_m10 = matrix.m10;
				float tmp = m00;
				m00 = m10 * D_m01;
				m10 = tmp * D_m10;
				tmp = m01;
				m01 = m11 * D_m01;
				m11 = tmp * D_m10;
				tmp = m02;
				m02 = D_m01 * m12;
				m12 = tmp * D_m10;
				typeCache = UNKNOWN_TYPE;
				return;
			default:
				D_m00 = matrix.m00;
				float D_m10temp = matrix.m10;
				float D_m02temp = matrix.m02;
				D_m01 = matrix.m01;
				D_m11 = matrix.m11;
				float D_m12temp = matrix.m12;
				// The other's linear part also carries this offset. Example: this offset (1, 2)
				// with the other's diagonal 2, 2 and offset (3, 4) gives offset (5, 8), so (0, 0)
				// maps to (5, 8).
				if ((T_type & TRANSLATE_BIT) != 0) {
					float T_m02temp = m02;
					float T_m12temp = m12;
					D_m02temp = D_m02temp + T_m02temp * D_m00 + T_m12temp * D_m01;
					D_m12temp = D_m12temp + T_m02temp * D_m10temp + T_m12temp * D_m11;
				}
				switch (T_type) {
					case IDENTITY_TYPE:
					case TRANSLATE_BIT:
						m00 = D_m00;
						m10 = D_m10temp;
						m02 = D_m02temp;
						m01 = D_m01;
						m11 = D_m11;
						m12 = D_m12temp;
						type = T_type | D_type;
						typeCache = UNKNOWN_TYPE;
						return;
                    case SCALE_FLAG:
                    case 3: {
                        m02 = D_m02temp;
                        m12 = D_m12temp;
                        float mx_tem = m00;
                        m00 = mx_tem * D_m00;
                        m10 = mx_tem * D_m10temp;
                        float my_tem = m11;
                        m01 = my_tem * D_m01;
                        m11 = my_tem * D_m11;
                        break;
                    }
                    case FLAG_4:
                    case 5: {
                        m02 = D_m02temp;
                        m12 = D_m12temp;
                        float mx_tem = m10;
                        m00 = mx_tem * D_m01;
                        m10 = mx_tem * D_m11;
                        float my_tem = m01;
                        m01 = my_tem * D_m00;
                        m11 = my_tem * D_m10temp;
                        break;
                    }
                    case SCALE_ROTATE_BITS:
                    case 7: {
                        m02 = D_m02temp;
                        m12 = D_m12temp;
                        float mx_tem = m00;
                        float my_tem = m10;
                        m00 = mx_tem * D_m00 + my_tem * D_m01;
                        m10 = mx_tem * D_m10temp + my_tem * D_m11;
                        mx_tem = m01;
                        my_tem = m11;
                        m01 = mx_tem * D_m00 + my_tem * D_m01;
                        m11 = mx_tem * D_m10temp + my_tem * D_m11;
                        break;
                    }
                    default:
                        reportError();
                        break;
                }
				updateType();
				break;
		}
	}

	/**
	 * Acts before the current transform by mixing columns, so offsets stay. Example: rotate(90) on
	 * the identity gives form 4 with m01 = -1 and m10 = 1, mapping (1, 0) to (0, 1).
	 */
	public void rotate(float angle) {
		if (angle == 0) return;

		if (angle == 90 || angle == -270) {
			rotate90Fast();
		} else if (angle == -90 || angle == 270) {
			rotateMinus90();
		} else if (angle == 180 || angle == -180) {
			rotate180Fast();
		} else {
			double radius =AngleUtils.toRadians(angle);
			double sin = Math.sin(radius);
			double cos = Math.cos(radius);

			if (cos == 1.0)
				return;

			float tmp = m00;
			m00 = (float) (m00 * cos + m01 * sin);
			m01 = (float) (m01 * cos + -sin * tmp);
			tmp = m10;
			m10 = (float) (m10 * cos + m11 * sin);
			m11 = (float) (cos * m11 + -sin * tmp);

			updateType();
		}
	}

	/**
	 * Column 0 becomes column 1 and column 1 becomes minus column 0; the form rule is the one
	 * rotateMinus90 uses.
	 */
	private void rotate90Fast() {
		float tmp = m00;
		m00 = m01;
		m01 = -tmp;
		tmp = m10;
		m10 = m11;
		m11 = -tmp;
		int mask = (SCALE_FLAG | FLAG_4);
		int itmp = TYPE_TRANSITIONS[type];
		if ((itmp & mask) == SCALE_FLAG) {
			itmp = ((m00 == 1.0 && m11 == 1.0) ? itmp - SCALE_FLAG : itmp);
		}
		type = itmp;
		typeCache = UNKNOWN_TYPE;
	}

	/**
	 * Only the linear part is negated, since the turn acts before the offsets. Off-diagonal forms
	 * keep their code; otherwise the scale bit follows whether the diagonal is now exactly 1, 1,
	 * so the identity becomes form 2 with -1, -1.
	 */
	private void rotate180Fast() {
		m00 = -m00;
		m11 = -m11;
		int mask = FLAG_4;
		if ((type & mask) != 0) {
			m01 = -m01;
			m10 = -m10;
		} else if (m00 == 1.0 && m11 == 1.0) {
			type &= ~SCALE_FLAG;
		} else {
			type |= SCALE_FLAG;
		}
		typeCache = UNKNOWN_TYPE;
	}

	public AffineMatrix8 copy() {
		AffineMatrix8 matrix = new AffineMatrix8();
		matrix.m00 = m00;
		matrix.m10 = m10;
		matrix.m01 = m01;
		matrix.m11 = m11;
		matrix.m02 = m02;
		matrix.m12 = m12;
		// Copies the form codes directly rather than recomputing them from the values.
		matrix.type = this.type;
		matrix.typeCache = this.typeCache;
		return matrix;
	}

	/**
	 * A nonzero order works after the current transform: the output moves by -p, is rotated, then
	 * moves back by p, so p is the fixed point in output coordinates.
	 */
	public void rotateAroundPoint(float angle, Point4 rotPoint, int rel) {
		if (rel == 0) {
			rotateAround(angle, rotPoint);
		}
		else {
			setTranslation(-rotPoint.getX(), -rotPoint.getY(), 1);
			rotateBy(angle, 1);
			setTranslation(rotPoint.getX(), rotPoint.getY(), 1);
		}
	}
}
