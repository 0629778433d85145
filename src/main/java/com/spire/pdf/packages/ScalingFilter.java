/*
 * Multiplies a color's HSB value by the filter's argument, then rebuilds the RGB color with the
 * original alpha.
 */
package com.spire.pdf.packages;

public class ScalingFilter
	extends Filter2
{
	@Override
	public Color3 filterColor(Color3 c)
	{
		HsbColor hsb = new HsbColor(c);

		hsb.setValue(hsb.getValue() * getArgument().floatValue());

		return new Color3(c.alpha(), hsb.toRgb());
	}
 
	@Override
	public Filter2 copy()
	{
		return new ScalingFilter();
	}
}
