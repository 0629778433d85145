package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public interface ResourceProvider2
{
	RenderContext getTextFormat(); 

	Sized getFontSet(); 

	/** The document the chart is drawn for (its fonts; its data where it holds them). */
	ReportDocument getColorSpace();
	
	StreamMetadata getImageCodec();

	// names of the scopes entered while drawing, innermost on top
	Stack getScopes();

	/** The named text styles, image builders and indexed colours drawing elements take. */
	Resources getResources();

	/** The localized strings, by id. */
	Strings getStrings();

	/** The region effects are drawn in. */
	Region getRegion();

	interface Resources
	{
		TextStyle6 getTextStyle(String name);

		ImageBuilder getImageBuilder(String name);

		LayoutNode2 getColor(int color);
	}

	interface Strings
	{
		String getString(int id);
	}

	interface Region
	{
		/** The mode the region is measured in (with 2 a shadow grows it by its radius). */
		int getUnits();
	}
}
