/*
 * Returns a new ColorValue built from the input's alpha, red, green and blue values, adding 255
 * times the scale source's current value, rounded through AngleUtils.toInt, to the green
 * component.
 */
package com.spire.pdf.packages;

public class AlphaOffsetFilter extends Filter2
{

    @Override
    public ColorValue transform( ColorValue rgba ) {
        return new ColorValue(
                rgba.alpha(),
                rgba.red(),
                rgba.green() + AngleUtils.toInt( (255.0 * getScaleSource().getValue()) ),
                rgba.blue()
        );
    }

    @Override
    public Filter2 copy() {
        return new AlphaOffsetFilter();
    }
	
}
