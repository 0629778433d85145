package com.spire.pdf.packages;

public interface ResourceProvider2
{
	RenderContext getTextFormat(); 

	Sized getFontSet(); 

	ResourceLoader2 getColorSpace();
	
	StreamMetadata getImageCodec();
}
