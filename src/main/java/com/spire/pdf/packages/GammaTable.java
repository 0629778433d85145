/*
 * Fills a short lookup table with a gamma curve derived from the axis's first value.
 */
package com.spire.pdf.packages;

public class GammaTable extends ShortTable
{
	public GammaTable( AxisValue axis, int size, int maxValue )
	{
		super( axis, size, maxValue );
		double axisValue = axis.getValue( 0 );
		double gamma = AxisValue.toGamma( axisValue );
		int index = 0;

		// Entry k holds floor(maxValue * (k / (size - 1)) ^ gamma + 0.5).
		for( int step = index; step < size; step++ )
		{
			short entry = 0;
			// Example: size 5, gamma 2, maxValue 255; step 2 gives 0.5, squared 0.25, times 255
			// plus 0.5 is 64.25, stored as 64.
			double level = ( double ) step / ( size - 1 );
			level = PdfMath.powDouble( level, gamma );
			level = level * maxValue + 0.5;
			level = PdfMath.floor( level );
			entry = ( short ) ( int ) level;
			data[index++] = entry;
		}

	}

}
