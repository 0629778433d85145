package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public interface ResourceProvider2
{
	RenderContext getTextFormat(); 

	Sized getFontSet(); 

	ResourceLoader2 getColorSpace();
	
	StreamMetadata getImageCodec();

	// names of the scopes entered while drawing, innermost on top
	Stack getScopes();
}
