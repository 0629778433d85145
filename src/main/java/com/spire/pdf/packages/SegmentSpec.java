package com.spire.pdf.packages;

/// <summary>
/// Values describing one segment: a line, a curve or a shading.
/// </summary>
public class SegmentSpec
{
	public PgmImageReader shading = null;

	/// <summary>
	/// 是否渐变色
	/// </summary>
	public boolean isShading;

	/// <summary>
	/// Start point (anchor) of this segment.
	/// </summary>
	public int startX;
	public int startY;

	/// <summary>
	/// End point (anchor) of this segment.
	/// </summary>
	public int endX;
	public int endY;

	/// <summary>
	/// Control point #1 (for curve segments).
	/// </summary>
	public int controlX;
	public int controlY;

	/// <summary>
	/// Control point #2 (for curve segments).
	/// </summary>
	public int anchorX;
	public int anchorY;

	/// <summary>
	/// Whether this segment is a curve or a straight line.
	/// </summary>
	public boolean isCurve;

	/// <summary>
	/// Create a linear segment.
	/// </summary>
	public SegmentSpec(int startX, int startY, int endX, int endY)
	{
		// 是否渐变
		isShading = false;

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	/// <summary>
	/// Create a curve segment.
	/// </summary>
	public SegmentSpec(int startX, int controlX, int controlY, int anchorX, int anchorY)
	{
		// 是否渐变
		isShading = false;

		this.startX = startX;
		this.controlX = controlX;
		this.controlY = controlY;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		isCurve = true;
	}

	public SegmentSpec(int startPoint, PgmImageReader shading)
	{
		// 是否渐变
		isShading = true;
		isCurve = false;
		this.startX = startPoint;
		this.shading = shading;
	}

	/// <summary>
	/// Human-readable representation.
	/// </summary>
	@Override
	public String toString()
	{
		if (isShading) {
			return new StringBuilder().insert(0,
					ShapeStrings.decode("")).append(shading).toString();
		}
		else
			return isCurve
					? new StringBuilder().insert(
							0,
							PathStrings.decode("")).append(startX).append(
									ShapeStrings.decode(""))
							.append(controlX).append(
									PathStrings.decode(""))
							.append(controlY).append(
									ShapeStrings.decode(""))
							.append(anchorX).append(
									PathStrings.decode(""))
							.append(anchorY).toString()
							: new StringBuilder()
							.insert(0, ShapeStrings.decode(""))
							.append(startX)
							.append(PathStrings.decode(""))
							.append(startY)
							.append(ShapeStrings.decode(""))
							.append(endX)
							.append(PathStrings.decode(""))
							.append(endY).toString();
	}
}
