/*
 * Text run layout that sets rendering hint 3 on the font context before layout and places each run
 * through the inherited placeRun, passing every argument unchanged.
 */
package com.spire.pdf.packages;

public final class CurveFactory extends TextRunLayout
{
   
    @Override
    public void prepareLayout()
    {
        getFontContext().setTextRenderingHint(3);
    }

   
    @Override
    public SizeVector placeRunAbstract(int offset, int nextSize, final ValueHolder5<Float> height, final ValueHolder5<Float> width, final StrokeStyle box)
    {
        return placeRun(offset,nextSize,height,width,box);
    }


}
