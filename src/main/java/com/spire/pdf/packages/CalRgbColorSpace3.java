/*
 * Builds a calibrated RGB color space from a PDF dictionary and converts three-component colors in
 * it to RGB. The constructor reads WhitePoint, BlackPoint, Gamma and Matrix, following an indirect
 * reference first, and keeps the field defaults for any absent entry. It then derives
 * whiteAdaptMatrix and whiteScale from the white point. toRgb combines all of these, and
 * multiplyMatrix does every matrix product.
 */
package com.spire.pdf.packages;

public class CalRgbColorSpace3 extends PdfColorSpace {
	public static PdfColorSpace DEVICE_RGB = new PdfColorSpace(ColorSpaceType.RGB);
	private static float[] XYZ_TO_RGB_MATRIX_A =new float[] { 0.400240F,-0.2263F, 0.0F, 0.7076F, 1.165320F, 0.0F, -0.080810F, 0.0457F, 0.918220F};
	private static float[] XYZ_ADAPT_MATRIX = new float[]{ 1.859936F, 0.361191F,0F, -1.129382F, 0.638812F, 0F, 0.219897F, -0.000006F, 1.089064F};
	private static float[] RGB_TO_XYZ_MATRIX = new float[]{ 3.24071F, -0.969258F, 0.0556352F,  -1.53726F, 1.87599F, -0.203996F, -0.498571F, 0.0415557F, 1.05707F };
	private static float[] RGB_TO_XYZ_MATRIX_ALT = new float[]{ 2.04148F, -0.969258F, 0.0134455F,  -0.564977F, 1.87599F, -0.118373F, -0.344713F, 0.0415557F, 1.01527F };
	
	/**
	 * toRgb returns this same array instance for input that does not have three components, so a
	 * caller writing into that result changes this field.
	 */
	public float[] blackPoint;
	public float[] whiteAdaptMatrix;
	public float[] whitePoint = new float[]{1f,1f,1f};
	public float[] whiteScale;
	public float[] gamma = new float[]{1f,1f,1f};
	/**
	 * Row-major 3x3 identity; toRgb multiplies the row vector (a, b, c) by it, so matrix[0],
	 * matrix[3] and matrix[6] feed the first output.
	 */
	public float[] matrix = new float[]{1f , 0f,0f, 0f , 1f,0f, 0f , 0f,1f};
	
	public CalRgbColorSpace3(PdfObject3 dict)
	{
		blackPoint = new float[]{0f,0f,0f};
		PdfObject3 calobj = ConformanceChecks.getEntry(dict, "WhitePoint");
                
        if (calobj instanceof PdfReference2)
        {            
        	calobj = CastHelper.cast(calobj, PdfReference2.class).getObject();
        }
        if(calobj !=null)
        {
        	// Reads exactly three numbers; any entries past the third are ignored, as they are for
        	// BlackPoint and Gamma.
        	int index = 0;
        	while (index < 3) 
            { 
        		PdfArray2 val = CastHelper.cast(calobj, PdfArray2.class);
        		PdfNumber2 num = CastHelper.cast(val.get(index), PdfNumber2.class);
        		float point = num.floatValue();
        		whitePoint[index ] = point; index++;
            }
        }
        calobj = ConformanceChecks.getEntry(dict, "BlackPoint");
        
        if (calobj instanceof PdfReference2)
        {            
        	calobj = CastHelper.cast(calobj, PdfReference2.class).getObject();
        } 
        if(calobj !=null)
        {
        	int index = 0;
        	while (index < 3) 
            { 
        		PdfArray2 val = CastHelper.cast(calobj, PdfArray2.class);
        		PdfNumber2 num = CastHelper.cast(val.get(index), PdfNumber2.class);
        		float point = num.floatValue();
        		blackPoint[index] = point; index++;
            }
        }
        
        calobj = ConformanceChecks.getEntry(dict, "Gamma");
        if (calobj instanceof PdfReference2)
        {            
        	calobj = CastHelper.cast(calobj, PdfReference2.class).getObject();
        } 
        if(calobj !=null)
        {
        	int index = 0;
        	while (index < 3) 
            { 
        		PdfArray2 val = CastHelper.cast(calobj, PdfArray2.class);
        		PdfNumber2 num = CastHelper.cast(val.get(index), PdfNumber2.class);
        		float point = num.floatValue();
        		gamma[index] = point; index++;
            }
        }
        
        
        calobj = ConformanceChecks.getEntry(dict, "Matrix");
        if (calobj instanceof PdfReference2)
        {            
        	calobj = CastHelper.cast(calobj, PdfReference2.class).getObject();
        } 
        if(calobj !=null)
        {
        	int index = 0;
        	// Nine numbers, kept in the row-major order that toRgb and multiplyMatrix expect.
        	while (index < 9) 
            { 
        		PdfArray2 val = CastHelper.cast(calobj, PdfArray2.class);
        		PdfNumber2 num = CastHelper.cast(val.get(index), PdfNumber2.class);
        		float point = num.floatValue();
        		matrix[index] = point; index++;
            }
        }
        
        // Chromatic adaptation from the dictionary's white point to the white point of full RGB white
        float[] sRgbWhitePoint = ConformanceChecks.rgbToXyz(new float[] { 255F,255.0F,255.0F });
        float[] sRgbLms = multiplyMatrix(whitePoint, XYZ_TO_RGB_MATRIX_A, 3);
        float[] whiteLms = multiplyMatrix(sRgbWhitePoint, XYZ_TO_RGB_MATRIX_A, 3);
        // Diagonal of per-component ratios; a zero in sRgbLms gives an infinite or NaN float ratio
        // rather than an exception.
        whiteAdaptMatrix = new float[] { whiteLms[0] / sRgbLms[0], 0.0f, 0.0f, 0.0f,
        					whiteLms[1] / sRgbLms[1], 0.0F, 0.0F, 0.0F, whiteLms[2] / sRgbLms[2] };
        										
        // The product is A, then the diagonal, then XYZ_ADAPT_MATRIX; a row vector multiplied by
        // the result passes through A first.
        whiteAdaptMatrix = multiplyMatrix(XYZ_TO_RGB_MATRIX_A, whiteAdaptMatrix, 3);
        whiteAdaptMatrix = multiplyMatrix(whiteAdaptMatrix, XYZ_ADAPT_MATRIX, 3);
        // Adapted white point, used to scale converted colors into [0, 1]
        whiteScale =  multiplyMatrix(whitePoint, whiteAdaptMatrix, 3);
		whiteScale = applyGamma(whiteScale);
	}
	/**
	 * Multiplies by RGB_TO_XYZ_MATRIX, clamps each value to [0, 1], then applies the sRGB transfer
	 * curve.
	 */
	private float[] applyGamma(float[] values) 
	{
		
			float[] srgb = multiplyMatrix(values, RGB_TO_XYZ_MATRIX, 3);
			int index6 = 0;
			while (index6 < srgb.length) {
 
				// Clamping first keeps Math.pow from getting a negative base, which would give NaN
				// with the fractional exponent.
				if (srgb[index6] < 0)
					srgb[index6] = 0;
				else if (srgb[index6] > 1)
					srgb[index6] = 1;

				if (srgb[index6] < 0.00392800) {
					srgb[index6] *= 12.92f;
				} else {
					// Example: 0.5 becomes 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.735, while 0.002 takes
					// the linear branch and becomes about 0.0258.
					srgb[index6] = (float)(1.0550 * Math.pow(srgb[index6], 1.0 / 2.4) - 0.0550);
				}
				index6++;
			}
			return srgb;
		} 

	public float[] convertToRgb(float[] values) {
		return new float[3];
	};

	@Override
	public ColorSpaceType getKind() {return ColorSpaceType.RGB;}

	@Override
	public int getComponentCount() { return 3; }

	@Override
	public float[] toRgb(float[] values) {
		float rgb[];
		if (values.length == 3) {
			// A negative component with a non-integer gamma gives NaN here.
			float a = (float) Math.pow(values[0], gamma[0]);
			float b = (float) Math.pow(values[1], gamma[1]);
			float c = (float) Math.pow(values[2], gamma[2]);
			// With the default gamma and identity matrix, (0.2, 0.4, 0.6) passes through unchanged
			// as x, y, z.
			float x = matrix[0] * a + matrix[3] * b + matrix[6] * c;
			float y = matrix[1] * a + matrix[4] * b + matrix[7] * c;
			float z = matrix[2] * a + matrix[5] * b + matrix[8] * c;
			float abc[] = new float[] { x, y, z };

			rgb = multiplyMatrix(abc, whiteAdaptMatrix, 3);
			rgb = applyGamma(rgb);
			// Only the upper bound is clamped after mapRange; applyGamma has already kept each
			// input non-negative.
			for (int k = 0; k < rgb.length; k++) {
				rgb[k] = MathUtil.mapRange(rgb[k], 0f, whiteScale[k], 0,
						1);

				if (rgb[k] > 1)
					rgb[k] = 1;
			}
			// Swap the first and third components
			if (rgb.length == 3) {
				float temp = rgb[0];
				rgb[0] = rgb[2];
				rgb[2] = temp;
			}
		} else {
			rgb = blackPoint;
		}
		return rgb;
	}

	public float[] convertFromRgb(float[] values) {
		return new float[3];
	};

	public float[] convertFromLab(float[] values) {
		return new float[3];
	};

	/**
	 * Treats m1 as rows of w1 values and m2 as row-major with w1 rows; result[j*cols+k] is the sum
	 * over t of m1[j*w1+t] · m2[t*cols+k]. A 3-element m1 with a 9-element m2 is a row vector
	 * times a 3x3 matrix.
	 */
	public float[] multiplyMatrix(float[] m1, float[] m2, int w1) {
		int cols = m2.length / w1;
		int rows = m1.length / w1;

		float[] result = new float[cols * rows];
		int i = 0, j = 0;
		while (j < rows) {
			int k = 0;
			int p = 0;
			while (k < cols) {
				int t = 0;
				int m1StartPos = j * w1;
				int index = i++;
				while (t < w1) {
					// Relies on Java zero-filling the new array; p moves down one row of m2 per
					// term.
					result[index] += m1[m1StartPos + t] * m2[p + k];
					p += cols;
					t++;
				}
				k++;
				p = 0;
			}
			j++;
		}
		return result;
	}
}
