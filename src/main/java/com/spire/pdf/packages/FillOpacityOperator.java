/*
 * Keeps a fill opacity as a CoordinateValue and applies it to a RenderCanvas by writing the
 * clamped value into the color matrix of the canvas state. getType reports the fixed code 7.
 */
package com.spire.pdf.packages;

public class FillOpacityOperator extends BaseRenderer implements Renderable2{

	public FillOpacityOperator(RenderContext renderContext) {
		super(renderContext);
	}
	/**
	 * Starts at 0.0, so calling applyOpacity before any setOpacity writes an alpha of 0.
	 */
	private CoordinateValue opacity=new CoordinateValue(0.0);
	public CoordinateValue getOpacity() {
		return opacity;
	}

	@Override
	public int getType() {
		return(7);
	}
    public void applyOpacity(RenderCanvas renderContext, int renderOptions, BrushSource brush) {
        float f =(float)getOpacity().getValue();
        // clamp to [0, 1] and store as the alpha element of the color matrix
        if(f>1f)
        	f=1f;
        else if(f< 0f)
        	f =0;
        renderContext.getState().getColorMatrix().setElement(3, 3, f);
    }
	public void setOpacity(CoordinateValue opacity) {
		this.opacity = opacity;
	}

}
