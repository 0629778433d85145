/*
 * Static geometric tests that decide how text elements group together, using distances and overlap
 * ratios from ElementRules against shared thresholds. Because the fields are static and mutable,
 * changing one alters every later test in the process.
 */
package com.spire.pdf.packages;

public class LayoutHeuristics {

	private static float defaultThreshold = 1.5f;
	
    private static float minRatio = 0.3f;
    /**
     * isAdjacentColumn uses minRatio as a lower bound on horizontal overlap and maxRatio as an
     * upper bound on vertical overlap.
     */
    private static float maxRatio = 0.25f;
    private static float midRatio = 0.5f;
    
    public static float overlapLimit = 0.65f;
    
    public static float tolerance = 0.1f;
    
    public static boolean debugEnabled = false;
   	
	public static float getDefaultThreshold() {
		return defaultThreshold;
	}
	
    public static boolean isSameLine(BaseIterator i1, BaseIterator i2, WordGroupList words) {
		// True when at most two words lie near the union of both bounds
		ItemCollection nearby = words.selectNear(PdfRectangle2.union(i1.getBounds(), i2.getBounds()),
				tolerance);
		if (nearby.size() <= 2)
			return true;
		return false;
	}
    
	public static boolean isAdjacentColumn(BaseIterator baseIterator, BaseIterator nextIterator) {

		// The first element must be at least as wide and both gaps under overlapLimit. Then
		// horizontal overlap must exceed 0.3 and vertical overlap stay under 0.25, and the pair
		// must not overlap by half or more both ways; ratios 0.4 and 0.1 qualify, 0.6 and 0.6 do
		// not.
		if (baseIterator.getWidth() >= nextIterator.getWidth()
				&& ElementRules.getHorizontalDistance(baseIterator, nextIterator) < overlapLimit
				&& ElementRules.getVerticalDistance(baseIterator, nextIterator) < overlapLimit) {
			double horizontalOverlap = ElementRules.getHorizontalOverlapRatio(baseIterator, nextIterator);
			double verticalOverlap = ElementRules.getVerticalOverlapRatio(baseIterator, nextIterator);
			if (!(horizontalOverlap >= midRatio && verticalOverlap >= midRatio)
					&& horizontalOverlap > minRatio && verticalOverlap < maxRatio) {
				return true;
			}
		}
		return false;
	
	}
	
    private static boolean isWithinThreshold(BaseIterator i1, BaseIterator i2) {
		
		FontSizedMetrics charOption = null;
		StyledPath charIter = TypeUtil.tryCast(i2 ,StyledPath.class);
		
		// For a StyledPath, the descent from its options becomes the gap limit, falling back to
		// defaultThreshold when it has no options.
		if (charIter != null)
		{
			charOption = charIter.getOptions();
			return ElementRules.getHorizontalDistance(i1, i2) < (charOption == null ? 
					defaultThreshold: charOption.getDescent());
		}
		else
		{
			return ElementRules.getHorizontalDistance(i1, i2) < defaultThreshold;
		}
  
	}

	public static void setDefaultThreshold(float defaultThreshold) {
		LayoutHeuristics.defaultThreshold = defaultThreshold;
	}
	
	public static boolean isFarEnough(BaseIterator i1, LineBlock sb1) {

		double ratio = ElementRules.getHorizontalOverlapRatio(i1, sb1);
		// True when horizontal overlap exceeds minRatio, 0.3 by default.
		if (ratio > minRatio )
			return true;
		
		return false;
	}

	public static boolean isNearby(BaseIterator i1, BaseIterator i2) {
		return isWithinThreshold(i1 , i2);
	}
}
