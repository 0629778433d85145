/*
 * Converts pen settings both ways between CellVisitor request data and StrokePen. toRpc builds a
 * StrokePen around a brush converted from the request, and toRequestData reads a pen back into a
 * CellVisitor. Both copy width, caps, miter limit, dash offset, alignment, join and dash style.
 * They copy a dash pattern only for dash style 5, and compound fractions only when non-empty and
 * the line join isn't 1.
 */
package com.spire.pdf.packages;

public class RpcConverter
{
	private RpcConverter()
	{
	}

	public static StrokePen toRpc(CellVisitor requestData) throws Exception
	{
		Brush2 brush = ElementConverter2.convertElement(requestData.getBrush());

		StrokePen style = null;

		try
		{
			style = new StrokePen(brush);

			style.setWidth(requestData.getWidth());
			style.setLineCaps(requestData.getStartCap(), requestData.getEndCap(), requestData.getDashCap());
			style.setMiterLimit(requestData.getMiterLimit());
			style.setDashOffset(requestData.getDashOffset());
			style.setAlignment(requestData.getAlignment());
			style.setLineJoin(requestData.getLineJoin());

			style.setDashStyle(requestData.getDashStyle());
			// The pattern array is cloned, so pen and request data don't share it.
			if (requestData.getDashStyle() == 5)
				style.setDashPattern(requestData.getDashPattern().clone());

			if (requestData.getDashFractions().length > 0 && style.getLineJoin() != 1)
				style.setCompoundArray(requestData.getDashFractions());
		}
		finally
		{
			// The converted brush is disposed in finally, whether building the pen succeeds or
			// throws.
			if (brush != null)
				brush.dispose();
		}

		return style;
	}

	/** The pen data of a pen; a pen that paints with something other than one colour keeps no paint. */
	public static CellVisitor toRequestData(StrokePen style)
	{
		CellVisitor requestData = style.getBrush() instanceof GuardedValue
				? new CellVisitor(Color3.fromEpc(style.getColor()), style.getWidth())
				: new CellVisitor((DefaultRule) null, style.getWidth());

		requestData.setWidth(style.getWidth());
		requestData.setEndCap(style.getEndLineCap());
		requestData.setStartCap(style.getStartLineCap());
		requestData.setDashCap(style.getDashCap());
		requestData.setMiterLimit(style.getMiterLimit());
		requestData.setDashOffset(style.getDashOffset());
		requestData.setAlignment(style.getAlignment());
		requestData.setLineJoin(style.getLineJoin());

		requestData.setDashStyle(style.getDashStyle());
		if (requestData.getDashStyle() == 5)
			requestData.setDashPattern(style.getDashPattern().clone());

		if (style.getCompoundArray().length > 0 && requestData.getLineJoin() != 1)
			requestData.setDashFractions(style.getCompoundArray());

		return requestData;
	}
}
