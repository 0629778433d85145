package com.spire.pdf.packages;

/**
 * Wraps a {@link ByteSource6} in a {@link WrapperStream}.
 */
@Marker
public class InputSourceAdapter extends FilterBase3
{
	private InputSourceAdapter(ByteSource6 src)
    { 
        super(new WrapperStream(src));
    }
    
    public InputSourceAdapter(ByteSource6 src, ParamContext supressWarningsKludge)
    {
    	this(src);
    }
    
}
