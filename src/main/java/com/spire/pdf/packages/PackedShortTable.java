package com.spire.pdf.packages;

/**
 * The table of a sampled colour-profile curve: its entries resampled, by linear interpolation
 * between neighbouring samples, to {@code size} entries running from 0 to {@code maxValue}.
 */
public class PackedShortTable extends ShortTable
{
	public PackedShortTable( AxisValue axis, int size, int maxValue )
	{
		super( axis, size, maxValue );
		int last = axis.size - 1;

		// Entry k holds the curve at k / (size - 1), scaled to maxValue and rounded.
		for( int step = 0; step < size; step++ )
		{
			double position = size > 1 ? ( double ) step * last / ( size - 1 ) : 0.0;
			int lower = ( int ) PdfMath.floor( position );
			int upper = Math.min( lower + 1, last );
			double fraction = position - lower;
			double level = AxisValue.toDouble( axis.getValue( lower ) ) * ( 1.0 - fraction )
					+ AxisValue.toDouble( axis.getValue( upper ) ) * fraction;
			data[step] = ( short ) ( int ) PdfMath.floor( level * maxValue + 0.5 );
		}
	}

}
