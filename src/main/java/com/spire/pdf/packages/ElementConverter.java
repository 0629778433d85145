/*
 * Maps drawing objects onto settings objects by exact runtime class: strokes become
 * CryptoSettings, paints become Kind values and fill sources become ExpressionSpec. Every method
 * tests getClass().equals, so subclasses and unmatched types yield null. One shared INSTANCE
 * serves all callers.
 */
package com.spire.pdf.packages;

public final class ElementConverter implements ElementConversion
{
	public static final ElementConverter INSTANCE = new ElementConverter();

	@Override
	public CryptoSettings convertPaint(Stroke transformer)
	{
		Object result = null;
		// Exact class test, so a subclass of WidthStroke returns null.
		if (transformer.getClass().equals(WidthStroke.class))
		{
			WidthStroke stroke = (WidthStroke)transformer;
			Object capStyle = null;
			// Cap codes 0, 1 and 2 map to butt, round and square; any other code leaves capStyle
			// null, and the null is passed on as is.
			switch (stroke.getCapStyle())
			{
				case 0:
					capStyle = PermissionFlags.CAP_BUTT;
					break;
				case 1:
					capStyle = PermissionFlags.CAP_ROUND;
					break;
				case 2:
					capStyle = PermissionFlags.CAP_SQUARE;
			}

			Object joinStyle = null;
			// Joins use the same scheme: 0 is miter, 1 round, 2 bevel.
			switch (stroke.getJoinStyle())
			{
				case 0:
					joinStyle = CryptFlagSource.JOIN_MITER;
					break;
				case 1:
					joinStyle = CryptFlagSource.JOIN_ROUND;
					break;
				case 2:
					joinStyle = CryptFlagSource.JOIN_BEVEL;
			}

			// Every branch rounds the line width to a whole number, e.g. 1.5 becomes 2 and 0.4
			// becomes 0.
			float[] dashArray = stroke.getDashArray();
			// No dashes means a solid line; known patterns become named dash styles, tested in the
			// order dash, dot, dash-dot, dash-dot-dot.
			if ((dashArray == null) || (dashArray.length == 0))
				result = CryptoSettings.create(Math.round(stroke.getLineWidth()), (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			else if (FloatArrayUtil.equalsPattern(dashArray, DashPatterns.DASH))
				result = CryptoSettings.createFromFilter(Math.round(stroke.getLineWidth()), FlagValue2.DASH, (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			else if (FloatArrayUtil.equalsPattern(dashArray, DashPatterns.DOT))
				result = CryptoSettings.createFromFilter(Math.round(stroke.getLineWidth()), FlagValue2.DOT, (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			else if (FloatArrayUtil.equalsPattern(dashArray, DashPatterns.DASH_DOT))
				result = CryptoSettings.createFromFilter(Math.round(stroke.getLineWidth()), FlagValue2.DASH_DOT, (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			else if (FloatArrayUtil.equalsPattern(dashArray, DashPatterns.DASH_DOT_DOT))
				result = CryptoSettings.createFromFilter(Math.round(stroke.getLineWidth()), FlagValue2.DASH_DOT_DOT, (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			else
			{
				// Any other pattern keeps its own lengths, rounded, e.g. {3.4, 1.6} becomes {3,
				// 2}.
				int[] dashes = new int[dashArray.length];
				stroke.getLineWidth();
				for (int i = 0; i < dashArray.length; i++)
					dashes[i] = Math.round(dashArray[i]);
				result = CryptoSettings.createFromArray(Math.round(stroke.getLineWidth()), dashes, (CryptFlagSource)joinStyle, (PermissionFlags)capStyle);
			}
		}
		return (CryptoSettings)result;
	}

	@Override
	public Kind convertStyle(Paint2 paint)
	{
		Kind kind = null;
		// AlphaPaint is the only paint with a mapping.
		if (paint.getClass().equals(AlphaPaint.class))
			kind = Kind.ALPHA;
		return kind;
	}

	@Override
	public ExpressionSpec convertGeometry(RenderSettings3 settings)
	{
		Object result = null;
		// ColorInfo maps to a single-color spec, ImagePainter to its image and anchor, and
		// GradientShading to both end points and colors.
		if (settings.getClass().equals(ColorInfo.class))
			result = ExpressionSpec.ofSingle((ColorInfo)settings);
		else if (settings.getClass().equals(ImagePainter.class))
		{
			ImagePainter contextPaint = (ImagePainter)settings;
			result = ExpressionSpec.ofSourceContext(contextPaint.getImage(), contextPaint.getAnchor());
		}
		else if (settings.getClass().equals(GradientShading.class))
		{
			GradientShading shadingPattern = (GradientShading)settings;
			// Points are rounded to ints, e.g. (10.5, 2.4) becomes (11, 2), and colors are reduced
			// to their keys.
			result = ExpressionSpec.ofPairs((int)Math.round(shadingPattern.getStartPoint().getX()), (int)Math.round(shadingPattern.getStartPoint().getY()), shadingPattern.getStartColor().toKey(), (int)Math.round(shadingPattern.getEndPoint().getX()), (int)Math.round(shadingPattern.getEndPoint().getY()), shadingPattern.getEndColor().toKey());
		}
		return (ExpressionSpec)result;
	}
}
