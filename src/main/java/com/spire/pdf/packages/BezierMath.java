/*
 * Static curve helpers: real roots of linear, quadratic and cubic polynomials, subdivision and
 * point evaluation of cubic Bezier curves, and cubic outlines of circles and ellipses. cubicRoots
 * builds on solveQuadratic, which falls back to solveLinear, and both apply EPSILON as a relative
 * tolerance. A curve travels as a flat float[8] of four x,y pairs. circleCurves builds its arcs as
 * quadratics and turns them into that form through quadToCubic. Both shape methods return an
 * ArrayList with one array per arc, each starting where the previous one ends.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Curve helpers: root solving, curve subdivision and approximation of
 * circles and ellipses with cubic Bezier curves.
 */
public abstract class BezierMath implements PatternSource {

    /**
     * Small tolerance value.
     */
    public static final float TINY = 3.5527137e-15f;

    /**
     * tan(pi/8), used for the circle approximation.
     */
    private static final float TAN_PI_8 = 0.41421357f;

    /**
     * Relative tolerance used by the root solvers.
     */
    public static final float EPSILON = 1.4210855e-14f;

    /**
     * sqrt(1/2), used for the circle approximation.
     */
    private static final float SQRT_HALF = 0.70710677f;

    private static final int MAX_ITERATIONS = 1000;

    /**
     * Returns the number of roots for at^2 + bt + c = 0;
     */
    public static int solveQuadratic(float a, float b, float c, float[] roots)
    {
        // A discriminant within EPSILON times b squared of zero counts as one double root,
        // -b/(2a). Otherwise q = -(b + sign(b)·√d) gives the roots 2c/q and q/(2a), which avoids
        // subtracting nearly equal values. Example: a = 1, b = -3, c = 2 gives d = 1 and q = 4, so
        // the roots are 1 and 2. The roots are not sorted, and the roots array needs two slots.
        int numRoots = 1;
        if (a != 0f) {
            float d = (b * b) - (4.0f * a * c);
            if (Math.abs(d) <= (EPSILON * b * b)) {
                roots[0] = -b / (2f * a);
            } else if (d < 0f) {
                numRoots = 0;
			} else {
				d = -(BezierMath.copySign((float) Math.sqrt(d), b) + b);
		        roots[0] = 2f * c / d;
		        roots[1] = d / (2f * a);
		        numRoots = 2;
			}
        } else { 
    		numRoots = solveLinear(b, c, roots);
        }
        return numRoots;
    }
    /**
     * When a and b are both zero, every t satisfies 0 = 0, and this is reported as the single root
     * 0. When a is zero and b is not, there is no root. Example: a = 2, b = -4 gives t = 2.
     */
    public static int solveLinear(float a, float b, float[] roots) {
        int numRoots = 0;
        if (a == 0) {
            if (b == 0) {
                roots[0] = 0f;
                numRoots = 1;
            }
        } else {
            roots[0] = -b / a;
            numRoots = 1;
        }
        return numRoots;
    }
    /**
     * Finds the roots of at^3 + bt^2 + ct + d = 0 in [0, 1] and returns their count.
     */
    public static int cubicRoots(float a, float b, float c, float d,
    	float[] roots) 
    {
		// Finds the turning points from the derivative 3at² + 2bt + c, which splits [0, 1] into at
		// most three pieces on which the cubic is monotone. Each piece yields at most one root, in
		// order of increasing t, so roots needs three slots.
		float[] after = new float[2];
		int num = BezierMath.solveQuadratic(3f * a, 2f * b, c, after);
		
		float[] pointH = new float[4];
		float[] tList =  new float[4];
		tList[0] = 0f;
		pointH[0] = d;
		int numPoints = 1;
			
		switch(num) {
			case 1:
				// Only turning points strictly inside (0, 1) split the range; the ends at 0 and 1
				// are added separately.
				if (after[0] > 0f && after[0] < 1f) {
					tList[numPoints] = after[0];
					pointH[numPoints++] = ((a * after[0] + b) * after[0] + c) * after[0] + d;
				}
				break;
				
			case 2:
				// Sorting keeps tList ascending, so neighbouring entries bound consecutive pieces.
				if (after[0] > after[1]) {
					float tmp = after[0];
					after[0] = after[1];
					after[1] = tmp;
				}
				if (after[0] > 0f && after[0] < 1f) {
					tList[numPoints] = after[0];
					pointH[numPoints++] = ((a * after[0] + b) * after[0] + c) * after[0] + d;
				}
				if (after[1] > 0f && after[1] < 1f) {
					tList[numPoints] = after[1];
					pointH[numPoints++] = ((a * after[1] + b) * after[1] + c) * after[1] + d;
				}
				break;
			case 0:
			default:
				break;
		}// switch
		
		tList[numPoints] = 1f;
		pointH[numPoints] = a + b + c + d;
		numPoints+=1;
				
		int numResults = 0;
		
		// i advances inside the body because a root found at a piece's right end also skips the
		// next piece, which begins at that same t.
		for (int i = 0; i < numPoints-1;) {
			float yVal_i = pointH[i];
			float tVal_i = tList[i];
			float yVal_j = pointH[i+1];
			float tVal_j = tList[i+1];
			
			// When both ends lie strictly on the same side of zero, a monotone piece cannot cross
			// zero. An end value of exactly zero falls through to the checks below.
			if (yVal_i < 0 && yVal_j < 0) {
				i++;
				continue;
			}
			
			if (yVal_i > 0 && yVal_j > 0) {
				i++;
				continue;
			}
			
			float tLower, yLower, yHigher, tHigher;
			// Orients the bracket so that yLower ≤ 0 ≤ yHigher, whichever way t runs.
			if (yVal_i > yVal_j) {
				yHigher = yVal_i;
				tHigher = tVal_i;
				yLower = yVal_j;
				tLower = tVal_j;
			} else {
				yHigher = yVal_j;
				tHigher = tVal_j;
				yLower = yVal_i;
				tLower = tVal_i;
			}
			
			// When the lower end's value is negligible next to the higher end's, that end's t is
			// taken as the root.
			if (-yLower < EPSILON * yHigher) {
				roots[numResults++] = tLower;
				i++;
				continue;
			}
			
			// When the higher end's value is negligible and that end is the piece's right end, the
			// next piece starts at the same t, so it is skipped to avoid reporting the root twice.
			if (yHigher < -EPSILON * yLower) {
				roots[numResults++] = tHigher;
				i += tHigher == tVal_j ? 2 : 1;
				continue;
			}
			
			// False-position search between the bracketing values.
			float yTol =  EPSILON * (yHigher - yLower);
			
			int count = 0;
			while (count < 20) {
				// False position: with f = |yLower|/(yHigher − yLower), t moves from tLower by
				// 0.99·f + 0.005 of the bracket, which keeps it strictly inside. Example: a = b =
				// 0, c = 1, d = -0.5 brackets -0.5 at t = 0 and 0.5 at t = 1. Then f = 0.5 gives t
				// = 0.5, where y = 0.
				float t = (tHigher - tLower) * (float) (Math.abs(yLower / (yHigher - yLower)) * 99.0f + 0.5) / 100.0f + tLower;
				float y = ((a * t + b) * t + c) * t + d;
				
				if (Math.abs(y) < yTol) {
					roots[numResults++] = t;
					break;
				}
				
				// The new point replaces the end with the same sign, so the bracket keeps its sign
				// change.
				if (y < 0f) {
					yLower = y;
					tLower = t;
				} else {
					yHigher = y;
					tHigher = t;
				}
				count++;
			}
			
			// After twenty steps without reaching yTol, the bracket's midpoint is used as the
			// root.
			if (count == 20) {
				roots[numResults++] = (tLower + tHigher) / 2f;
			}
			i++;
		}
        return numResults;
    }

    /**
     * Returns eight zeros unless points holds exactly four x,y pairs and 0 ≤ t ≤ 1. Example: t =
     * 0.5 on (0,0), (0,1), (1,1), (1,0) gives the first half (0,0), (0,0.5), (0.25,0.75),
     * (0.5,0.75).
     */
    public static float[] subdivideCurve(float[] points, float t, boolean firstHalf)
    {
		float[] newCurve;
		
		if (points.length != 8 || t < 0 || t > 1) {
			newCurve = new float[8];
		} else {
			float x1 = points[0];
			float y1 = points[1];
			float x2 = points[2];
			float y2 = points[3];
			float x3 = points[4];
			float y3 = points[5];
			float x4 = points[6];
			float y4 = points[7];
			
			// de Casteljau subdivision at t
			float x5 = interpolate(x1, x2, t);		
			// Each y call passes the pair reversed with 1 − t. This yields the same value as
			// interpolate(y1, y2, t), because both branches of interpolate compute a + (b − a)·t.
			float y5 = interpolate(y2, y1, (1f - t));
			float x7 = interpolate(x2, x3, t);
			float y7 = interpolate(y3, y2, (1f - t));
			float x6 = interpolate(x5, x7, t);		
			float y6 = interpolate(y7, y5, (1f - t));
			float x9 = interpolate(x3, x4, t);		
			float y9 = interpolate(y4, y3, (1f - t));
			float x8 = interpolate(x7, x9, t);		
			float y8 = interpolate(y9, y7, (1f - t));
			float x10 = interpolate(x6, x8, t);	
			float y10 = interpolate(y8, y6, (1f - t));
			
			newCurve = firstHalf
			    ? new float[] { x1, y1, x5, y5, x6, y6, x10, y10 }
			    : new float[] { x10, y10, x8,  y8,  x9,  y9,  x4,  y4 };
		}
		return newCurve;
	}
	/**
	 * Any t outside [0, 1] returns 0 rather than a clamped value. Example: interpolate(4, 2, 0.25)
	 * = 2·0.75 + 2 = 3.5, the same as 4 + (2 − 4)·0.25.
	 */
	public static float interpolate(float a, float b, float t) {
		
		if ((t < 0 ) || (t > 1))
			return 0;
			
		if (a > b)
			return (a - b) * (1.0f - t) + b;
			
		return (b - a) * t + a;
	
	}
    /**
     * scale is not range-checked, so values outside [0, 1] extrapolate along the line.
     */
    public static Point4 lerpPoint(Point4 pLeft, Point4 pRight, float scale) {
  		
  		Point4 interPoint = new Point4();
  		interPoint.setX(pLeft.getX() + (pRight.getX() - pLeft.getX()) * scale);
  		interPoint.setY(pLeft.getY() + (pRight.getY() - pLeft.getY()) * scale);
  		
  		return interPoint;

    }

    /**
     * Returns the offset between the two points, taken in the first quadrant,
     * rotated by the given angle in degrees.
     */
    public static Point4 rotatedOffset(Point4 from, Point4 to, float degrees) {
        // The absolute differences discard direction, so angle lies in [0°, 90°]. When dx is zero
        // and dy is not, the division gives infinity and atan yields 90°. Example: from (0,0) to
        // (3,4) with degrees = 90 gives angle ≈ 53.13° and length 5, so the result is (-4, 3).
        double dx = Math.abs(from.getX() - to.getX());
        double angle = Math.atan(Math.abs(from.getY() - to.getY()) / dx) * 180.0 / Math.PI;
        double length = Math.sqrt(Math.pow(FloatMath.toDouble(from.getX() - to.getX()), 2.0)
                + Math.pow(FloatMath.toDouble(from.getY() - to.getY()), 2.0));
        double x = Math.cos((degrees + angle) * Math.PI / 180.0) * length;
        double y = Math.sin((angle + degrees) * Math.PI / 180.0) * length;
        return new Point4((float) x, (float) y);
    }


	/**
	 * Three rounds of lerpPoint collapse the four points to one, so t = 0 gives p1 and t = 1 gives
	 * p4.
	 */
	public static Point4 bezierPoint(Point4 p1, Point4 p2, 
		Point4 p3, Point4 p4, float t)
	{	
		Point4 result = new Point4();

		Point4 A = lerpPoint(p1,p2,t);
		Point4 B = lerpPoint(p2,p3,t);
		Point4 C = lerpPoint(p3,p4,t);
		
		Point4 D = lerpPoint(A,B,t);
		Point4 E = lerpPoint(B,C,t);
		
		result = lerpPoint(D,E,t);

		return result;
	}
	@Override
	public ShadingPattern2 createPattern(float id) {
		ArrayBase2.sortRangeOnly(ArrayBase2.asVector(new float[3]), 0, 0);

		float[] range = {0.0f, 1.0f};

		return null;
	}
	/**
	 * Gives num1's magnitude the sign of num2, counting num2 = 0 as positive. Examples:
	 * copySign(3, -2) = -3 and copySign(-3, 5) = 3.
	 */
	public static float copySign(float num1, float num2) {
		if (num2 < 0) {
			if (num1 < 0) {
				return num1;
			} else {
				return -num1;
			}
		} else {
			if (num1 > 0) {
				return num1;
			} else {
				return -num1;
			}
		}
	}
	/**
	 * Builds eight 45° arcs. Each is a quadratic whose control point is where its end tangents
	 * meet, r·tan(π/8) from the axis point, and quadToCubic raises it to a cubic. The path starts
	 * at (ox + r, oy), passes (ox, oy − r), (ox − r, oy) and (ox, oy + r), then returns to its
	 * start. xyz can be reused because quadToCubic writes into a new array.
	 */
	public static ArrayList circleCurves(float radius, float ox, float oy) {
		float[] xyz = new float[6];
		float[] pts;
		
		xyz[0] = (ox + radius);
		xyz[1] = (oy);
		xyz[2] = (radius + ox);
		xyz[3] = (-TAN_PI_8 * radius + oy);
		xyz[4] = (ox + SQRT_HALF * radius);
		xyz[5] = (oy + -SQRT_HALF * radius);

		pts = quadToCubic(xyz);
		ArrayList curveList = new ArrayList();
		msArrayList.add(curveList,pts);

		xyz[0] = (ox + SQRT_HALF * radius);
		xyz[1] = (oy + -SQRT_HALF * radius);
		xyz[2] = (ox + TAN_PI_8 * radius);
		xyz[3] = (oy + -radius);
		xyz[4] = (ox);
		xyz[5] = (oy + -radius);
		
		pts = BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);

		
		xyz[0] = (ox);
		xyz[1] = (oy + -radius);
		xyz[2] = (ox - TAN_PI_8 * radius);
		xyz[3] = (oy + -radius);
		xyz[4] = (ox - SQRT_HALF * radius);
		xyz[5] = (oy + -SQRT_HALF * radius);
		
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);
		  
		xyz[0] = (ox + -SQRT_HALF * radius);
		xyz[1] = (oy + -SQRT_HALF * radius);
		xyz[2] = (ox + -radius);
		xyz[3] = (oy - TAN_PI_8 * radius);
		xyz[4] = (ox + -radius);
		xyz[5] = (oy);
		  
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);

		xyz[0] = (ox + -radius);
		xyz[1] = (oy);
		xyz[2] = (ox + -radius);
		xyz[3] = (oy + TAN_PI_8 * radius);
		xyz[4] = (ox + -SQRT_HALF * radius);
		xyz[5] = (oy + SQRT_HALF * radius);
		  
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);

		xyz[0] = (ox + -SQRT_HALF * radius);
		xyz[1] = (oy + SQRT_HALF * radius);
		xyz[2] = (ox - TAN_PI_8 * radius);
		xyz[3] = (oy + radius);
		xyz[4] = (ox);
		xyz[5] = (oy + radius);
		  
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);


		
		xyz[0] = (ox);
		xyz[1] = (oy + radius);
		xyz[2] = (ox + TAN_PI_8 * radius);
		xyz[3] = (oy + radius);
		xyz[4] = (ox + SQRT_HALF * radius);
		xyz[5] = (oy + SQRT_HALF * radius);
		  
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);

		xyz[0] = (ox + SQRT_HALF * radius);
		xyz[1] = (oy + SQRT_HALF * radius);
		xyz[2] = (radius + ox);
		xyz[3] = (oy +  TAN_PI_8 * radius);
		xyz[4] = (ox + radius);
		xyz[5] = (oy);
		  
		pts =   BezierMath.quadToCubic(xyz);
		msArrayList.add(curveList,pts);

		return curveList;
	}
	     
     /**
      * Builds four quarter arcs of the ellipse inscribed in the box, with control handles
      * 0.5522848, about 4(√2 − 1)/3, of each half-axis long. The path starts at the left middle
      * and goes to the top (y = arcTop), the right and the bottom. Example: box (0, 0, 4, 2) gives
      * the first curve (0,1), (0,0.448), (0.895,0), (2,0).
      */
     public static ArrayList ellipseCurves(float arcLeft, float arcTop, float arcWidth, float arcHeight) {
        	
		float centerX = arcWidth / 2.0f + arcLeft;
		float centerY = arcHeight / 2.0f + arcTop;

		float arcHalfwidth = arcWidth / 2.0f , arcHalfheight = arcHeight / 2.0f;
		float arcControlX = (arcHalfwidth * 0.5522848f),
			arcControlY = (0.5522848f * arcHalfheight);
	
		float arcRightSide = centerX + arcHalfwidth, arcBottomSide = centerY + arcHalfheight;
		
		float subpaths[][] = new float[4][8];
				
		subpaths[0][0] = centerX + -arcHalfwidth;
		subpaths[0][1] = centerY;
		
		subpaths[0][2] = centerX + -arcHalfwidth;
		subpaths[0][3] = centerY + -arcControlY;
		
		subpaths[0][4] = centerX + -arcControlX;
		subpaths[0][5] = centerY + -arcHalfheight;
		
		subpaths[0][6] = centerX;
		subpaths[0][7] = centerY + -arcHalfheight;

		subpaths[1][0] = centerX;
		subpaths[1][1] = centerY + -arcHalfheight;
		
		subpaths[1][2] = centerX + arcControlX;
		subpaths[1][3] = centerY + -arcHalfheight;
		
		subpaths[1][4] = arcRightSide;
		subpaths[1][5] = centerY + -arcControlY;
		
		subpaths[1][6] = arcRightSide;
		subpaths[1][7] = centerY;

		subpaths[2][0] = arcRightSide;
		subpaths[2][1] = centerY;
		
		subpaths[2][2] = arcRightSide;
		subpaths[2][3] = centerY + arcControlY;
		
		subpaths[2][4] = centerX + arcControlX;
		subpaths[2][5] = arcBottomSide;
		
		subpaths[2][6] = centerX;
		subpaths[2][7] = arcBottomSide;

		subpaths[3][0] = centerX;
		subpaths[3][1] = arcBottomSide;
		
		subpaths[3][2] = centerX + -arcControlX;
		subpaths[3][3] = arcBottomSide;
		
		subpaths[3][4] = centerX + -arcHalfwidth;
		subpaths[3][5] = arcControlY + centerY;
		
		subpaths[3][6] = centerX + -arcHalfwidth;
		subpaths[3][7] = centerY;
	
        ArrayList circleEllipseCurves = new ArrayList();	
        msArrayList.add(circleEllipseCurves, subpaths[0]);
        msArrayList.add(circleEllipseCurves, subpaths[1]); 
        msArrayList.add(circleEllipseCurves, subpaths[2]);
        msArrayList.add(circleEllipseCurves, subpaths[3]);
		return circleEllipseCurves;
	}//ellipseCurves()
	/**
	 * Raises the quadratic [x0,y0,x1,y1,x2,y2] to a cubic: each inner control lies two thirds of
	 * the way from its end toward the quadratic's control. Any other input length gives an empty
	 * array. Example: (0,0), (3,3), (6,0) becomes (0,0), (2,2), (4,2), (6,0).
	 */
	public static float[] quadToCubic(float[] srcPts) {
		float[] subpath;
		
		if (srcPts.length != 6) {
			subpath = new float[0];
		} else {
			subpath = new float[8];
		
			subpath[0] = srcPts[0];
			subpath[1] = srcPts[1];

			subpath[2] = srcPts[0] * 0.33333334f + srcPts[2] * 0.6666667f;
			subpath[3] = srcPts[1] * 0.33333334f + srcPts[3] * 0.6666667f;

			subpath[4] = srcPts[2] * 0.6666667f + srcPts[4] * 0.33333334f;
			subpath[5] = srcPts[3] * 0.6666667f + srcPts[5] * 0.33333334f;

			subpath[6] = srcPts[4];
			subpath[7] = srcPts[5];
		}
		return subpath;
	}
    
}//class BezierMath
