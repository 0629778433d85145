/*
 * Holds a 4×4 float matrix that multiplies a point as a row vector, with translation in m30..m32
 * and a divisor column in m03..m33, plus typeFlags marking the non-trivial parts. transformPoint
 * and concatenate branch on typeFlags to skip zero terms. Any method that changes elements must
 * therefore keep the flags in step, either by calling updateFlags or by setting bits directly as
 * translate does. Factory methods build projection and offset matrices. rotate, translate and
 * concatenate change the matrix in place, and transformRectangle returns the bounds of a
 * rectangle's mapped corners.
 */
package com.spire.pdf.packages;

public class TransformMatrix
{
	/**
	 * The transformPoint switch reads only the low three bits (TRANSLATE, SCALE and AFFINE), while
	 * PERSPECTIVE and W_SCALE only decide whether a divisor is computed.
	 */
	private static final int IDENTITY = 0;
	private static final int PERSPECTIVE = 8;
	private static final int TRANSLATE = 1;
	private static final int SCALE = 2;
	private static final int AFFINE = 4;
	private static final int W_SCALE = 16;
	/**
	 * Element mRC is in row R and column C, so a point (x, y, z, 1) times the matrix gets m30..m32
	 * added, and m03..m33 form the divisor.
	 */
	private float m00, m01, m02, m03;
	private float m10, m11, m12, m13;
	private float m20, m21, m22, m23;
	private float m30, m31, m32, m33;
	// Bit set of TRANSLATE, SCALE, AFFINE, PERSPECTIVE and W_SCALE for the non-trivial parts
	private int typeFlags;

	/**
	 * Creates the <code>TransformMatrix</code> initialized to the identity
	 * transform matrix.
	 */
	public TransformMatrix()
	{
		// Only the diagonal is set; the other elements and typeFlags default to zero, which
		// already means IDENTITY.
		m33 = m22 = m11 = m00 = 1.0F;
	}

	/**
	 * Creates a new <code>TransformMatrix</code> with the 
	 * specified matrix.
	 *
	 * @param	m00		the specifies the m00 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m01		the specifies the m01 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m02		the specifies the m02 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m03		the specifies the m03 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m10		the specifies the m10 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m11		the specifies the m11 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m12		the specifies the m12 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m13		the specifies the m13 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m20		the specifies the m20 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m21		the specifies the m21 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m22		the specifies the m22 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m23		the specifies the m23 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m30		the specifies the m30 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m31		the specifies the m31 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m32		the specifies the m32 element of the 
	 * 					<code>TransformMatrix</code>
	 * @param	m33		the specifies the m33 element of the 
	 * 					<code>TransformMatrix</code>
	 */
	public TransformMatrix(float m00, float m01, float m02, float m03, 
		float m10, float m11, float m12, float m13, 
		float m20, float m21, float m22, float m23, 
		float m30, float m31, float m32, float m33)
	{
		this.m00 = m00; this.m01 = m01; this.m02 = m02; this.m03 = m03;
		this.m10 = m10; this.m11 = m11; this.m12 = m12; this.m13 = m13;
		this.m20 = m20; this.m21 = m21; this.m22 = m22; this.m23 = m23;
		this.m30 = m30; this.m31 = m31; this.m32 = m32; this.m33 = m33;
		// Classifies the sixteen given values so the fast paths in transformPoint and concatenate
		// see the right bits.
		updateFlags();
	}

	/**
	 * Builds a matrix whose row 2 shifts x and y by (target + camera) / cameraZ and whose m23 is 1
	 * / cameraZ; only the target's x and y are read. For camera (2, 4, 2) and target (6, 0), the
	 * offset is (8, 4) and scaleFactor is 0.5, so row 2 becomes (4, 2, 0, 0.5). A zero cameraZ
	 * makes scaleFactor infinite by float division.
	 */
	public static TransformMatrix fromProjection(Point3 cameraPosition, Point4 targetPosition)
	{
		float cameraX = cameraPosition.getX();
		float cameraY = cameraPosition.getY();
		float projZ = cameraPosition.getZ();

		float targetX = targetPosition.getX();
		float targetY = targetPosition.getY();

		float offsetX = targetX + cameraX;
		float offsetY = targetY + cameraY;
		float scaleFactor = 1.0F / projZ;

		int xToW = 0;
		int yToW = 0;
		int zToW = 0;
		float wToW = 1.0F;

		float shiftX = scaleFactor * offsetX;
		float shiftY = scaleFactor * offsetY;
		int shiftZ = 0;

		return new TransformMatrix(
			1, 0, 0, xToW,
			0, 1, 0, yToW,
			shiftX, shiftY, shiftZ, scaleFactor,
			0, 0, 0, wToW);
	}

	/**
	 * Recomputes typeFlags from scratch. Any non-zero m03..m23 sets PERSPECTIVE, and m33 other
	 * than 1 sets W_SCALE. Any non-zero off-diagonal element of the upper 3×3 sets AFFINE, plus
	 * SCALE unless the whole diagonal is zero. Otherwise SCALE is set only when a diagonal element
	 * differs from 1. For example, m01 = 0.6 with m00 = 0.8 gives SCALE | AFFINE.
	 */
	private void updateFlags()
	{
		typeFlags = 0;
		boolean translateFlag = (m30 != 0 || m31 != 0 || m32 != 0);
		if (translateFlag)
		{
			typeFlags |= 0x1;
		}
		boolean perspectiveFlag = (m03 != 0 || m13 != 0 || m23 != 0);
		if (perspectiveFlag)
		{
			typeFlags |= 8;
		}
		boolean wScaleFlag = (m33 != 1);
		if (wScaleFlag)
		{
			typeFlags |= 16;
		}
		boolean scaleFlag = ((m00 != 1.0f) || (m11 != 1.0f) || (m22 != 1.0f));
		if (((m10 != 0.0f) || (m20 != 0.0f) ||
				(m01 != 0.0f) || (m21 != 0.0f) ||
				(m02 != 0.0f) || (m12 != 0.0f)))
		{
			if (((m00 == 0.0f) && (m11 == 0.0f) && (m22 == 0.0f)))
			{
				typeFlags |= AFFINE;
			}
			else
			{
				typeFlags |= SCALE | AFFINE;
			}
		}
		else if (scaleFlag)
		{
			typeFlags |= SCALE;
		}
		if (typeFlags == 0)
		{
			typeFlags = IDENTITY;
		}
	}

	/**
	 * Returns a matrix whose only change from identity is m20 and m21, set to half the cosine and
	 * sine of π minus AngleUtils.toRadians(angle). For angle 0 that gives about (-0.5, 0). These
	 * elements lie in the upper 3×3, so updateFlags marks them SCALE | AFFINE rather than
	 * TRANSLATE.
	 */
	public static TransformMatrix fromAngleOffset(float angle)
	{
		float x = (float)(3.141592653589793D - AngleUtils.toRadians(angle));
		float cosX = (float)Math.cos(x);
		float sinX = (float)Math.sin(x);

		float distX = 0.5F * cosX;
		float distY = 0.5F * sinX;

		return new TransformMatrix(1, 0, 0, 0, 0, 1, 0, 0, distX, distY, 0, 0, 0, 0, 0, 1);
	}

	/**
	 * Sets this transform matrix to the identity.
	 */
	public void reset()
	{
		// Clears typeFlags directly, which matches what updateFlags would compute for the
		// identity.
		m33 = m22 = m11 = m00 = 1;
		m03 = m13 = m23 =
		m30 = m31 = m32 =
		m10 = m20 =
		m01 = m21 =
		m02 = m12 = 0;
		typeFlags = 0;
	}

	public TransformMatrix copy()
	{
		TransformMatrix t = new TransformMatrix(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
		// The constructor already recomputed the flags, and they are then overwritten with this
		// matrix's bits, so the copy always carries exactly the same flags.
		t.typeFlags = this.typeFlags;
		return t;
	}

	/** A copy of this matrix, as {@link #copy()} gives it. */
	public TransformMatrix cloneMatrix()
	{
		return copy();
	}

	/** The bounds of the rectangle's corners, taken in the plane z = 0, after this transform. */
	public PdfRectangle2 transformRectangle(PdfRectangle2 rect)
	{
		// Corners are visited top-left, top-right, bottom-right, bottom-left. Starting the bounds
		// at ±infinity lets the first corner set them; top ends as the smallest y and bottom as
		// the largest.
		float[] xs = {rect.getLeft(), rect.getRight(), rect.getRight(), rect.getLeft()};
		float[] ys = {rect.getTop(), rect.getTop(), rect.getBottom(), rect.getBottom()};
		float left = Float.POSITIVE_INFINITY;
		float top = Float.POSITIVE_INFINITY;
		float right = Float.NEGATIVE_INFINITY;
		float bottom = Float.NEGATIVE_INFINITY;
		for (int i = 0; i < 4; i++)
		{
			Point3 p = transformPoint(new Point3(xs[i], ys[i], 0));
			left = Math.min(left, p.getX());
			right = Math.max(right, p.getX());
			top = Math.min(top, p.getY());
			bottom = Math.max(bottom, p.getY());
		}
		return PdfRectangle2.fromEdges(left, top, right, bottom);
	}

	/**
	 * The first argument drives rotateZ and the second rotateY; the y rotation runs first, and a
	 * zero angle skips its step.
	 */
	public void rotate(float x, float y)
	{
		if (y != 0)
		{
			rotateY(y);
		}
		if (x != 0)
		{
			rotateZ(x);
		}
	}

	/**
	 * Works on a copy, so the argument is never changed. The divisor rz is 1 unless PERSPECTIVE or
	 * W_SCALE is set, in which case it is the point dotted with column 3 plus m33. A zero rz
	 * returns the point unchanged. Otherwise the low three bits pick a case using only the terms
	 * they mark, and every coordinate is divided by rz. For example, SCALE with diagonal (2, 1, 1)
	 * maps (3, 1, 1) to (6, 1, 1).
	 */
	public Point3 transformPoint(Point3 point)
	{
		int flags = typeFlags;
		Point3 out = new Point3(point.getX(), point.getY(), point.getZ());
		float x = out.getX();
		float y = out.getY();
		float z5 = out.getZ();

		float rz;
		if ((flags & (PERSPECTIVE | W_SCALE)) == 0)
		{
			rz = 1;
		}
		else
		{
			rz = m03 * x + m13 * y + m23 * z5 + m33;
		}

		if (rz == 0)
		{
			out = new Point3(x, y, z5);
		}
		else
		{
			switch (flags & 7)
			{
			case IDENTITY:
				break;

			case TRANSLATE:
				out = new Point3(x + m30, y + m31, z5 + m32);
				break;

			case AFFINE:
				out = new Point3(m10 * y + m20 * z5, x * m01 + z5 * m21, x * m02 + y * m12);
				break;

			case TRANSLATE + AFFINE:
				out = new Point3(m10 * y + m20 * z5 + m30, x * m01 + z5 * m21 + m31, x * m02 + y * m12 + m32);
				break;

			case SCALE:
				out = new Point3(m00 * x, m11 * y, m22 * z5);
				break;

			case TRANSLATE + SCALE:
				out = new Point3(m00 * x + m30, m11 * y + m31, m22 * z5 + m32);
				break;

			case SCALE + AFFINE:
				out = new Point3(m00 * x + m10 * y + m20 * z5, m01 * x + m11 * y + m21 * z5, x * m02 + y * m12 + m22 * z5);
				break;

			case TRANSLATE + SCALE + AFFINE:
				out = new Point3(m00 * x + m10 * y + m20 * z5 + m30, m01 * x + m11 * y + m21 * z5 + m31, x * m02 + y * m12 + m22 * z5 + m32);
				break;

			default:
				reportInvalidOp();
				break;
			}
			out.setX(out.getX() / rz);
			out.setY(out.getY() / rz);
			out.setZ(out.getZ() / rz);
		}
		return out;
	}

	/**
	 * Transforms every element of the array in place.
	 */
	public void transformPoints(Point3[] ps)
	{
		transformRange(ps, 0, ps.length);
	}

	/**
	 * Replaces elements from offset onward in place. end is clamped to the array length, so offset
	 * 2 and length 10 on a five-element array transform indices 2 to 4. i and offset advance
	 * together, with offset as the loop bound.
	 */
	public void transformRange(Point3[] ps, int offset, int length)
	{
		int end = offset + length;
		if (end > ps.length)
		{
			end = ps.length;
		}
		for (int i = offset; offset < end; i++)
		{
			ps[i] = transformPoint(ps[i]);
			offset++;
		}
	}

	/**
	 * Multiplies this matrix on the left of m in place, so a point is carried through this
	 * transform and then through m; a null m changes nothing. Row 3 is recomputed as row 3 times m
	 * when this matrix has TRANSLATE or W_SCALE, and otherwise is copied from m. Rows 0 to 2 are
	 * then rebuilt by the case for this matrix's SCALE and AFFINE bits.
	 */
	public void concatenate(TransformMatrix m)
	{
		if (m == null)
		{
			return;
		}

		int t1 = this.typeFlags;
		int t2 = m.typeFlags;

		float c00 = m.m00;
		float c10 = m.m10;
		float c20 = m.m20;
		float c30 = m.m30;

		float c01 = m.m01;
		float c11 = m.m11;
		float c21 = m.m21;
		float c31 = m.m31;

		float c02 = m.m02;
		float c12 = m.m12;
		float c22 = m.m22;
		float c32 = m.m32;

		float c03 = m.m03;
		float c13 = m.m13;
		float c23 = m.m23;
		float c33 = m.m33;

		if ((t1 & (TRANSLATE | W_SCALE)) != 0)
		{
			float a11 = m30;
			float a21 = m31;
			float a31 = m32;
			float a41 = m33;
			m30 = a11 * c00 + a21 * c10 + a31 * c20 + a41 * c30;
			m31 = a11 * c01 + a21 * c11 + a31 * c21 + a41 * c31;
			m32 = a11 * c02 + a21 * c12 + a31 * c22 + a41 * c32;
			m33 = a11 * c03 + a21 * c13 + a31 * c23 + a41 * c33;
		}
		else
		{
			m30 = c30;
			m31 = c31;
			m32 = c32;
			m33 = c33;
		}

		// Only the SCALE and AFFINE bits select a case, so the PERSPECTIVE cases are never reached
		switch (t1 & (SCALE | AFFINE))
		{
		// With neither SCALE nor AFFINE, rows 0 to 2 are taken from m, m's flags are OR-ed in, and
		// the method returns before updateFlags runs.
		case IDENTITY:
			m00 = c00;
			m01 = c01;
			m02 = c02;
			m03 = c03;
			m10 = c10;
			m11 = c11;
			m12 = c12;
			m13 = c13;
			m20 = c20;
			m21 = c21;
			m22 = c22;
			m23 = c23;
			typeFlags |= t2;
			return;

		case AFFINE:
			float a10 = m00; float a11 = m01; float a12 = m02;
			m00 = a11 * c10 + a12 * c20;
			m01 = a11 * c11 + a12 * c21;
			m02 = a11 * c12 + a12 * c22;
			m03 = a11 * c13 + a12 * c23;
			a10 = m10; a12 = this.m12;
			m10 = a10 * c00 + a12 * c20;
			m11 = a10 * c01 + a12 * c21;
			m12 = a10 * c02 + a12 * c22;
			m13 = a10 * c03 + a12 * c23;
			a10 = m20; a11 = m21; a12 = m22;
			m20 = a10 * c00 + a11 * c10;
			m21 = a10 * c01 + a11 * c11;
			m22 = a10 * c02 + a11 * c12;
			m23 = a10 * c03 + a11 * c13;
			break;

		// Each of rows 0 to 2 becomes that row's first three elements times m, for example new m00
		// = m00·c00 + m01·c10 + m02·c20.
		case SCALE + AFFINE:
			a10 = m00; a11 = m01; a12 = m02;
			m00 = a10 * c00 + a11 * c10 + a12 * c20;
			m01 = a10 * c01 + a11 * c11 + a12 * c21;
			m02 = a10 * c02 + a11 * c12 + a12 * c22;
			m03 = a10 * c03 + a11 * c13 + a12 * c23;
			a10 = m10; a11 = this.m11; a12 = this.m12;
			m10 = a10 * c00 + a11 * c10 + a12 * c20;
			m11 = a10 * c01 + a11 * c11 + a12 * c21;
			m12 = a10 * c02 + a11 * c12 + a12 * c22;
			m13 = a10 * c03 + a11 * c13 + a12 * c23;
			a10 = m20; a11 = m21; a12 = this.m22;
			m20 = a10 * c00 + a11 * c10 + a12 * c20;
			m21 = a10 * c01 + a11 * c11 + a12 * c21;
			m22 = a10 * c02 + a11 * c12 + a12 * c22;
			m23 = a10 * c03 + a11 * c13 + a12 * c23;
			break;

		// Only this matrix's diagonal is read, so row r becomes m's row r scaled by this matrix's
		// diagonal element r; m00 = 2 doubles m's row 0.
		case SCALE:
			a10 = m00;
			m00 = a10 * c00;
			m01 = a10 * c01;
			m02 = a10 * c02;
			m03 = a10 * c03;
			a10 = this.m11;
			m10 = a10 * c10;
			m11 = a10 * c11;
			m12 = a10 * c12;
			m13 = a10 * c13;
			a10 = this.m22;
			m20 = a10 * c20;
			m21 = a10 * c21;
			m22 = a10 * c22;
			m23 = a10 * c23;
			break;

		case AFFINE + PERSPECTIVE:
			a11 = m01;
			a12 = m02;
			float a13 = m03;
			m00 = a11 * c10 + a12 * c20 + a13 * c30;
			m01 = a11 * c11 + a12 * c21 + a13 * c31;
			m02 = a11 * c12 + a12 * c22 + a13 * c32;
			m03 = a11 * c13 + a12 * c23 + a13 * c33;
			a10 = m10;
			a12 = this.m12;
			a13 = this.m13;
			m10 = a12 * c20 + a10 * c00 + a13 * c30;
			m11 = a10 * c01 + a12 * c21 + a13 * c31;
			m12 = a10 * c02 + a12 * c22 + a13 * c32;
			m13 = a10 * c03 + a12 * c23 + a13 * c33;
			a10 = m20;
			a11 = m21;
			a13 = this.m23;
			m20 = a10 * c00 + a11 * c10 + a13 * c30;
			m21 = a10 * c01 + a11 * c11 + a13 * c31;
			m22 = a10 * c02 + a11 * c12 + a13 * c32;
			m23 = a10 * c03 + a11 * c13 + a13 * c33;
			break;

		case SCALE + PERSPECTIVE:
			a10 = m00; a12 = m03;
			m00 = a10 * c00 + a12 * c30;
			m01 = a10 * c01 + a12 * c31;
			m02 = a10 * c02 + a12 * c32;
			m03 = a10 * c03 + a12 * c33;
			a10 = m11; a12 = m13;
			m10 = a10 * c10 + a12 * c30;
			m11 = a10 * c11 + a12 * c31;
			m12 = a10 * c12 + a12 * c32;
			m13 = a10 * c13 + a12 * c33;
			a10 = m22; a12 = m23;
			m20 = a10 * c20 + a12 * c30;
			m21 = a10 * c21 + a12 * c31;
			m22 = a10 * c22 + a12 * c32;
			m23 = a10 * c23 + a12 * c33;
			break;

		case AFFINE + SCALE + PERSPECTIVE:
			a10 = m00; a11 = m01; a12 = m02; a13 = m03;
			m00 = a10 * c00 + a11 * c10 + a12 * c20 + a13 * c30;
			m01 = a10 * c01 + a11 * c11 + a12 * c21 + a13 * c31;
			m02 = a10 * c02 + a11 * c12 + a12 * c22 + a13 * c32;
			m03 = a10 * c03 + a11 * c13 + a12 * c23 + a13 * c33;
			a10 = m10; a11 = this.m11; a12 = this.m12; a13 = this.m13;
			m10 = a10 * c00 + a11 * c10 + a12 * c20 + a13 * c30;
			m11 = a10 * c01 + a11 * c11 + a12 * c21 + a13 * c31;
			m12 = a10 * c02 + a11 * c12 + a12 * c22 + a13 * c32;
			m13 = a10 * c03 + a11 * c13 + a12 * c23 + a13 * c33;
			a10 = m20; a11 = m21; a12 = this.m22; a13 = this.m23;
			m20 = a10 * c00 + a11 * c10 + a12 * c20 + a13 * c30;
			m21 = a10 * c01 + a11 * c11 + a12 * c21 + a13 * c31;
			m22 = a10 * c02 + a11 * c12 + a12 * c22 + a13 * c32;
			m23 = a10 * c03 + a11 * c13 + a12 * c23 + a13 * c33;
			break;

		default:
			reportInvalidOp();
			break;
		}
		// Every case except IDENTITY reaches this point, so the flags match the new elements.
		updateFlags();
	}

	/**
	 * Adds to the current translation when TRANSLATE is set and otherwise overwrites m30..m32. The
	 * bit is set without updateFlags, so even a zero translation marks TRANSLATE.
	 */
	public void translate(float x, float y, float z)
	{
		if ((typeFlags & TRANSLATE) == TRANSLATE)
		{
			m30 += x;
			m31 += y;
			m32 += z;
		}
		else
		{
			m30 = x;
			m31 = y;
			m32 = z;
			typeFlags |= TRANSLATE;
		}
	}

	/**
	 * Mixes columns 0 and 2 of every row with the sine and cosine, computed in double and stored
	 * as float, then recomputes the flags. When the cosine is exactly 1, nothing changes,
	 * including the flags.
	 */
	private void rotateY(float r)
	{
		double angle = AngleUtils.toRadians(r);

		double sin = Math.sin(angle);
		double cos = Math.cos(angle);

		if (cos != 1.0D)
		{
			float c00 = m00;
			float c02 = m02;

			m00 = (float)((double)c00 * cos + (double)c02 * sin);
			m02 = (float)((double)c02 * cos + -sin * (double)c00);

			float c10 = m10;
			float c12 = m12;

			m10 = (float)((double)c10 * cos + (double)c12 * sin);
			m12 = (float)((double)c12 * cos + -sin * (double)c10);

			float c20 = m20;
			float c22 = m22;

			m20 = (float)((double)c20 * cos + (double)c22 * sin);
			m22 = (float)((double)c22 * cos + -sin * (double)c20);

			float c30 = m30;
			float c32 = m32;

			m30 = (float)((double)c30 * cos + (double)c32 * sin);
			m32 = (float)((double)c32 * cos + -sin * (double)c30);
			updateFlags();
		}
	}

	/**
	 * Same pattern over columns 1 and 2, with the sine term's sign reversed; column 0 is never
	 * touched.
	 */
	private void rotateZ(float r)
	{
		double angle = AngleUtils.toRadians(r);

		double sin = Math.sin(angle);
		double cos = Math.cos(angle);

		if (cos != 1.0D)
		{
			float c01 = m01;
			float c02 = m02;
			m01 = (float)((double)c01 * cos - (double)c02 * sin);
			m02 = (float)((double)c02 * cos + (double)c01 * sin);
			
			float c11 = m11;
			float c12 = m12;
			m11 = (float)((double)c11 * cos - (double)c12 * sin);
			m12 = (float)((double)c12 * cos + (double)c11 * sin);
			
			float c21 = m21;
			float c22 = m22;
			m21 = (float)((double)c21 * cos - (double)c22 * sin);
			m22 = (float)((double)c22 * cos + (double)c21 * sin);
			
			float c31 = m31;
			float c32 = m32;
			m31 = (float)((double)c31 * cos - (double)c32 * sin);
			m32 = (float)((double)c32 * cos + (double)c31 * sin);
			updateFlags();
		}
	}

	/**
	 * Prints the stack trace of a locally thrown exception and returns normally, so the caller
	 * goes on with the values it already has.
	 */
	private void reportInvalidOp()
	{
		try
		{
			throw new Exception(MatrixMessages.decode(""));
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}
}
