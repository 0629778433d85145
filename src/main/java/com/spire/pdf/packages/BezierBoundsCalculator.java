/*
 * Computes the axis-aligned bounding box of one cubic Bezier segment. computeBounds resets
 * rootCount, then addExtremaRoots finds, for x and for y, each curve parameter t in [0, 1] where
 * that coordinate's derivative is zero and stores it in roots through addRoot. sampleCurve
 * evaluates the curve at those parameters and adds both end points, and boundingBox takes the
 * minimum and maximum over that point list. Every computeBounds call rewrites roots and rootCount,
 * so one instance keeps state between these steps. getBounds feeds a ColorOperation's curve into
 * computeBounds, or returns EMPTY.Clone() for null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class BezierBoundsCalculator
{

	/**
	 * Four slots are enough because each axis yields a quadratic with at most two roots.
	 */
	private double[] roots = new double[4];

	/**
	 * Number of valid entries at the front of roots.
	 */
	private int rootCount;

	// Value of one coordinate of the cubic Bezier curve with control values a, b, c, d
	// at the parameter e in [0.0 - 1.0].
	private static double bezierValue(double a, double b,
			double c, double d, double e)
	{
		// Expanded polynomial form of the Bezier. For a=0, b=0, c=1, d=1 at e=0.5:
		// x=(1-3)*0.125=-0.25, y=3*0.25=0.75, aa=0, so the result is 0.5.
		double x = (d - 3D * c + 3D * b - a) *
				Math.pow(e, 3D);
		double y = (3D * c - 6D * b + 3D * a) *
				Math.pow(e, 2D);
		double aa = (3D * b - 3D * a) * e;
		return x + y + aa + a;
	}

	private PdfRectangle2 boundingBox(ArrayList aPointList)
	{
		// Starting at the opposite extremes lets the first point set all four bounds. The list
		// from sampleCurve holds at least the two end points.
		float minX = Float.MAX_VALUE;
		float minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;

		Iterator templateVar = aPointList.iterator();
		while (templateVar.hasNext())
		{
			Point4 point = (Point4)templateVar.next();

			minX = Math.min(point.getX(), minX);
			minY = Math.min(point.getY(), minY);
			maxX = Math.max(point.getX(), maxX);
			maxY = Math.max(point.getY(), maxY);
		}

		return new PdfRectangle2(minX, minY, maxX - minX, maxY -
				minY);
	}

	/**
	 * Keeps only parameters inside the segment; values outside [0, 1] lie on the curve's
	 * extension.
	 */
	private void addRoot(double root)
	{
		if (root < 0.0 || 1.0 < root)
		{
			return;
		}

		roots[rootCount] = root;
		rootCount++;
	}

	private static double quadraticRoot(double a, double b, double c,
			boolean isPlus)
	{
		// Quadratic formula; a must be nonzero, which addQuadraticRoots checks before calling.
		return (-b +
				(isPlus
						? 1D
						: -1D) * Math
				.sqrt(discriminant(a, b, c))) /
				(2D * a);
	}

	/**
	 * An extremum of either coordinate can widen the box, so roots for both axes go into the same
	 * array.
	 */
	private void addExtremaRoots(Point4 aP0, Point4 aP1, Point4 aP2,
			Point4 aP3)
	{
		//for X and Y coordinates
		double α, β, γ;

		// α, β, γ (X - coordinate)
		α = cubicCoefficientA(aP0.getX(), aP1.getX(), aP2.getX(), aP3.getX());
		// These are the coefficients of the derivative 3(d-3c+3b-a)t² + 6(c-2b+a)t + 3(b-a), whose
		// zeros mark the extrema.
		β = coefficientB(aP0.getX(), aP1.getX(), aP2.getX());
		γ = coefficientC(aP0.getX(), aP1.getX());
		addQuadraticRoots(α, β, γ);

		//α, β, γ (Y - coordinate)
		α = cubicCoefficientA(aP0.getY(), aP1.getY(), aP2.getY(), aP3.getY());
		β = coefficientB(aP0.getY(), aP1.getY(), aP2.getY());
		γ = coefficientC(aP0.getY(), aP1.getY());
		addQuadraticRoots(α, β, γ);

	}

	private void addQuadraticRoots(double α, double β, double γ)
	{
		// A negative discriminant means no real zero, so this axis is extreme only at the end
		// points. When α is 0 the discriminant is β², so the linear case always gets past this
		// test.
		double d = discriminant(α, β, γ);
		if (d < 0.0)
		{
			return;
		}

		// If β is also 0 the derivative is constant and there is no interior extremum.
		if (α == 0.0)
		{
			//no square term! This is a linear function
			if (β != 0.0)
			{
				addRoot(-γ / β);
			}
		}
		else
		{
			// A zero discriminant gives one double root, so it is added only once.
			if (d == 0.0)
			{
				addRoot(quadraticRoot(α, β, γ, true));
			}
			else
			{
				addRoot(quadraticRoot(α, β, γ, true));
				addRoot(quadraticRoot(α, β, γ, false));
			}
		}
	}

	private static double discriminant(double α, double β, double γ)
	{
		return Math.pow(β, 2D) - 4D * α * γ;
	}

	private static double coefficientC(double a, double b)
	{
		return 3D * b - 3D * a;
	}

	private static double coefficientB(double a, double b, double c)
	{
		return 6D * c - 12D * b + 6D * a;
	}

	private static double cubicCoefficientA(double a, double b,
			double c, double d)
	{
		return 3D * d - 9D * c + 9D * b - 3D * a;
	}

	private ArrayList sampleCurve(Point4 aP0, Point4 aP1,
			Point4 aP2, Point4 aP3)
	{
		ArrayList list = new ArrayList();
		// The end points are always candidates because the box can be bounded there.
		msArrayList.add(list, aP0);
		msArrayList.add(list, aP3);
		for (int i = 0; i < rootCount; i++)
		{
			double t = roots[i];
			double x = bezierValue(aP0.getX(), aP1.getX(), aP2.getX(),
					aP3.getX(), t);
			double y = bezierValue(aP0.getY(), aP1.getY(), aP2.getY(),
					aP3.getY(), t);
			Point4 p = new Point4((float)x, (float)y);
			msArrayList.add(list, p);
		}

		return list;
	}

	public PdfRectangle2 computeBounds(Point4 aP0, Point4 aP1,
			Point4 aP2, Point4 aP3)
	{
		PdfRectangle2 result;
		// A segment whose four points coincide gets a zero-size rectangle at that point, and root
		// finding is skipped.
		if (Point4.isSamePoint(aP0, aP1) && Point4.isSamePoint(aP0, aP2) && Point4.isSamePoint(aP0, aP3))
		{
			result = new PdfRectangle2(aP0, new SizeVector());
		}
		else
		{
			// Clears roots left from the previous call.
			rootCount = 0;
			addExtremaRoots(aP0, aP1, aP2, aP3);
			ArrayList list = sampleCurve(aP0, aP1, aP2, aP3);
			result = boundingBox(list);
		}

		return result;
	}

	public PdfRectangle2 getBounds(ColorOperation op)
	{
		PdfRectangle2 result;
		if (op == null)
		{
			result = PdfRectangle2.EMPTY.Clone();
		}
		else
		{
			CubicBezier3 c = op.getCurve();
			result = computeBounds(c.getStartPoint(), c
					.getFirstHandle(), c.getSecondHandle(),
					c.getEndPoint());
		}

		return result;
	}

}
