package com.spire.pdf.packages;

public class ResourceLookup extends AbstractResolver<ColorResult>
{

	@Override
	public ColorResult convert(Token3 icc)
	{
		ColorResult value[] = new ColorResult[]{null};
		
		boolean success = containsAll(icc, value);
		
		ColorResult result = value[0];
		if(!success)
		{
			try {
				throw new ChainException(icc);
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	@Override
	public boolean containsAll(Token3 token, ColorResult[] result) {
		return  ColorValueParser.tryResolve(token, result);
	}
}
