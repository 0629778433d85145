/*
 * Converts between the six-value affine form (Matrix5) and a 3x3 double matrix (Matrix3), and
 * tests values against a fixed 1E-4 tolerance. It also splits a transform's scale out of its
 * rotation. decomposeMatrix passes the linear part to decomposeScale, which returns a two-element
 * array on success. It returns a three-element fallback when no sign combination fits, and
 * decomposeMatrix then retries with the off-diagonal terms swapped.
 */
package com.spire.pdf.packages;

public class MatrixUtils
{
  /**
   * Transform matrix to a matrix (double[][]) representation
   */
  public static Matrix3 toMatrix(Matrix5 matrix){
      // The six values fill the rows a b 0 / c d 0 / e f 1, so the translation sits in the bottom
      // row.
      float[] e = matrix.getValues();
      return new Matrix3(new double[][]{
          {(double) e[0],(double) e[1],        0},
          {(double) e[2],(double) e[3],        0},
          {(double) e[4],(double) e[5],        1}});
  }

  /**
   * Transform matrix to get the translate x
   */
  public static float getTranslateX(Matrix5 matrix)
  {
      float[] mValues = matrix.getValues();
      // The translation is zeroed before decomposing, so only the linear part reaches the singular
      // value decomposition.
      Matrix5 matrix5 = new Matrix5(mValues[0],mValues[1],mValues[2],mValues[3],0,0);
      Matrix3 matrix3 = toMatrix(matrix5);
      SingularValueDecomposition svd = new SingularValueDecomposition(matrix3);
      double[] w = svd.getSingularValues();
      return (float)w[2];
  }

  private static boolean isWithin(float v1, float v2, float tolerance)
  {
      return v1 >= v2 - tolerance && v1 <= v2 + tolerance;
  }

  public static boolean isIdentityMatrix(Matrix5 matrix)
  {
      // A null matrix counts as identity. Otherwise each of the six values must be within 1E-4 of
      // the identity value.
      boolean identityMatrix = true;
      if(matrix != null)
      {
          float[] E = matrix.getValues();
          identityMatrix = isNearOne(E[0]) && isNearZero(E[1]) && isNearZero(E[2])
                  && isNearOne(E[3]) && isNearZero(E[4]) && isNearZero(E[5]);
      }
      return identityMatrix;
  }

  private static boolean isValidDecomposition(float sx, float sy, float[] E)
  {
    boolean result = false;
    // Comparing with 0 also matches -0f, so negative zero is normalised to 0f before dividing.
    float m22 = E[3] == 0 ? 0f : E[3];
    float m12 = E[2] == 0 ? 0f : E[2];
    float m11 = E[0] == 0 ? 0f : E[0];
    float m21 = E[1] == 0 ? 0f : E[1];
    // Checks that dividing each column by its scale gives a rotation: m22/sy ≈ m11/sx (cosine),
    // m12/sy ≈ -(m21/sx) (sine), and the two sine terms differ in sign. For a 90° turn, E =
    // [0,1,-1,0] with sx = sy = 1 gives ky = -1 and _ky = 1, so the check passes.
    float kx = m22 / sy;
    float ky = m12 / sy;
    float _kx = m11 / sx;
    float _ky = m21 / sx;
    result  =  isWithin(kx, _kx, 1E-4f)
              && isWithin(ky, -_ky, 1E-4f)
              && Math.signum(ky)-Math.signum(_ky) !=0;

      return result;
  }
  /**
   * Transform double[][] to a matrix
   */
  public static Matrix5 fromMatrix(Matrix3 matrix){
      double[][] data = matrix.getData();
      return new Matrix5((float)data[0][0],(float)data[0][1],
              (float)data[1][0],(float)data[1][1],
              (float)data[2][0],(float)data[2][1]
      );
  }

  /**
   * Transform the source points in place
   */
  public static void transformPoints(AffineMatrix3 transform, Point[] points)
  {
      if (points != null)
      {
          // One PointD is reused as both the source and the target of the transform, and each
          // result is copied back into the caller's Point.
          PointD point = new PointD();
          for (Point item : points)
          {
              point.setLocation(item.getX(), item.getY());
              transform.transform(point, point);
              item.setLocation(point.getX(), point.getY());
          }
      }
      else
  	      throw new NullValueException(ErrorTextDecoder.decodeString(""));

      // An empty array passes through the loop unchanged and then raises ArgumentException.
      if (points.length < 1)
      {
          throw new ArgumentException(ArgumentTextDecoder.decodeString(""));
      }
  }

  public static boolean isNearOne(double v)
  {
      return v >= 1f - 1E-4f && v <= 1f + 1E-4f;
  }
  /**
   * Get  scale from a float[4] array
   */
  public static float[] decomposeScale(float[] E)
  {
      float[] scale;

      float sx, sy;
      float m22 = E[3];
      float m12 = E[2];
      float m11 = E[0];
      float m21 = E[1];
      // With no off-diagonal terms, the diagonal is already the scale, signs included.
      if (m21 == 0f && m12 == 0f)
      {
          scale = new float[]{m11, m22};
      }
      else
      {
          // sy is the length of (E[2],E[3]) and sx the length of (E[0],E[1]). For E = [0,2,-3,0],
          // sx = 2 and sy = 3.
          sy = (float) Math.sqrt(m12 * m12 + m22 * m22);
          sx = (float) Math.sqrt(m11 * m11 + m21 * m21);
          float sx_sign = Math.signum(m11);
          float sy_sign = Math.signum(m22);
          // The diagonal signs are tried first, but only when both diagonal values are nonzero.
          // The example above has a zero diagonal, so it falls through to the plain (2,3) check,
          // where ky = -1 and _ky = 1, and it returns {2,3}.
          if (sx_sign != 0 && sy_sign != 0 && isValidDecomposition(sx * sx_sign, sy * sy_sign, E))
          {
              scale = new float[]{sx * sx_sign, sy * sy_sign};
          }
          else
          {
              if (!isValidDecomposition(sx, sy, E))
              {
                  if (isValidDecomposition(-sx, sy, E))
                  {
                      sx = -sx;
                  }
                  else if (isValidDecomposition(sx, -sy, E))
                  {
                      sy = -sy;
                  }
                  else if (isValidDecomposition(-sx, -sy, E))
                  {
                      sx = -sx;
                      sy = -sy;
                  }
                  else
                  {
                      // The three-element array signals failure while still carrying the diagonal
                      // as a rough scale.
                      return new float[]{E[0], E[3], 0};
                  }
              }
              scale = new float[]{sx, sy};
          }
      }
      return scale;
  }

  /**
   * Get scale from a transform matrix
   */
  public static float[] decomposeMatrix(Matrix5 matrix)
  {
      float[] E = matrix.getValues();
      float[] scale = decomposeScale(new float[]{E[0], E[1], E[2], E[3]});
      // A length other than 2 means no sign combination fit, so the transposed linear part is
      // tried.
      if (scale.length != 2){
      scale = decomposeScale(new float[]{E[0], E[2], E[1], E[3]});
      }
      return scale;
  }

  public static boolean isNearZero(double v)
  {
      return v >= -1E-4f && v <= +1E-4f;
  }

  /**
   * Get inversion matrix from a matrix
   */
  public static Matrix5 invertMatrix(Matrix5 source)
  {
      SingularValueDecomposition d = new SingularValueDecomposition(MatrixUtils.toMatrix(source));
      return MatrixUtils.fromMatrix(d.getS());
  }
}
