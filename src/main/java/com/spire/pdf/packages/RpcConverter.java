package com.spire.pdf.packages;

public class RpcConverter
{
	private RpcConverter()
	{
	}

	public static StrokeStyle toRpc(CellVisitor requestData) throws Exception
	{
		Brush2 brush = ElementConverter2.convertElement(requestData.getPath());

		StrokeStyle style = null;

		try
		{
			style = new StrokeStyle(brush);

			style.setWidth(requestData.getWidth());
			style.setEndMarkerType(requestData.getEndMarkerType());
			style.setStartMarkerType( requestData.getStartMarkerType());
			style.setCapStyle(requestData.getCapStyleValue());
			style.setMiterLimit(requestData.getMiterLimit());
			style.setDashPhase(requestData.getDashPhase());
			style.setTerminal(requestData.getTerminal());
			style.setLineJoin(requestData.getLineJoin());

			style.setDashStyleType(requestData.getDashStyle());
			if (requestData.getDashStyle() == 5)
				style.setDashPattern(requestData.getDashPatternCopy());

			if (requestData.getDashFractions().length > 0 && style.getLineJoin() != 1)
				style.setDashFractions(requestData.getDashFractions());
		}
		finally
		{
			if (brush != null)
				brush.dispose();
		}

		return style;
	}

	public static CellVisitor toRequestData(StrokeStyle style)
	{
		CellVisitor requestData = new CellVisitor(style.getPlainPath());

		requestData.setWidth(style.getWidth());
		requestData.setEndMarkerType(style.getEndMarkerType());
		requestData.setStartMarkerType(style.getStartMarkerType());
		requestData.setCapStyle(style.getCapStyleValue());
		requestData.setMiterLimit(style.getMiterLimit());
		requestData.setDashPhase(style.getDashPhase());
		requestData.setTerminal(style.getTerminal());
		requestData.setLineJoin(style.getLineJoin());
		
		requestData.setDashStyleType(style.getDashStyle());
		if (requestData.getDashStyle() == 5)
			requestData.setDashPattern(style.getDashPatternCopy());

		if (style.getDashFractions().length > 0 && requestData.getLineJoin() != 1)
			requestData.setDashFractions(style.getDashFractions());

		return requestData;
	}
}
