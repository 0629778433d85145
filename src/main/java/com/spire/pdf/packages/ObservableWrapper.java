/*
 * Decorator over a DrawingSurface. Every getter forwards to the wrapped surface, and every setter
 * forwards the new value and then calls markDirty from WrapperBase. The wrapped surface is the
 * WrapperBase target, cast back on each use by getWrapped. deepClone, pushState and popState wrap
 * the surface they get in a fresh ObservableWrapper, so callers keep this view; concat is not
 * supported.
 */
package com.spire.pdf.packages;

//创建类ObservableWrapper，继承WrapperBase，实现DrawingSurface

public final class ObservableWrapper extends WrapperBase  implements DrawingSurface 
{
	//创建方法ObservableWrapper
	
	public ObservableWrapper(DrawingSurface drawingSurface) {
		super(drawingSurface);
	}
	
	//创建方法ObservableWrapper
	
	public ObservableWrapper(OperatorKind instruction) {
		// Wraps a single instruction in an OperatorHolder and uses it as the target; getWrapped
		// later casts that target to DrawingSurface.
		super(new OperatorHolder(instruction));
	}
	
	//创建方法getWrapped()
	
	private DrawingSurface getWrapped() {
		// The cast runs on every call, so a target that is not a DrawingSurface fails with
		// ClassCastException at first use rather than at construction.
		return(DrawingSurface)getTarget();
	}
	
	//获取虚线
	
	@Override
	public DashPattern getDashArray() {
		return getWrapped().getDashArray();
	}
	
	//获取线宽
	
	@Override
	public double getLineWidth() {
		return getWrapped().getLineWidth();
	}
	
	//获取斜接限制
	
	@Override
	public double getMiterLimit() {
		return getWrapped().getMiterLimit();
	}
	
	//设置斜接限制
	
	@Override
	public void setMiterLimit(double miterLimit) {
		getWrapped().setMiterLimit(miterLimit);
		// markDirty runs only after the wrapped setter returns, so if that setter throws, nothing
		// is marked.
		markDirty(StringCodec.decodeString(""));
	}
	
	//获取画笔
	@Override
	public Object getPaint() {
		return getWrapped().getPaint();
	}
	//获取不透明度
	@Override
	public double getOpacity() {
		return getWrapped().getOpacity();
	}
	//设置不透明度
	@Override
	public void setOpacity(double value) {
		getWrapped().setOpacity(value);
		markDirty(SectorUtil.xorDecode(""));
	}
	//设置平整度
	@Override
	public void setFlatness(double flatness) {
		getWrapped().setFlatness(flatness);
		markDirty(StringCodec.decodeString(""));
	}
	//设置虚线
	@Override
	public void setDashArray(DashPattern dashes) {
		getWrapped().setDashArray(dashes);
		markDirty(StringCodec.decodeString(""));
	}
	//获取变换
	@Override
	public GraphicsState2 getTransform() {
		return getWrapped().getTransform();
	}
	@Override
	public JXa EH() {
		return getWrapped().EH();
	}
	//克隆
	@Override
	public Object deepClone() {
		DrawingSurface cloned = (DrawingSurface)getWrapped().deepClone();
		// The wrapped surface is cloned first, and the copy gets its own new wrapper. The original
		// wrapper and its target are left as they were.
		return new ObservableWrapper(cloned);
	}
	//获取虚线相位
	@Override
	public double getDashPhase() {
		return getWrapped().getDashPhase();
	}
	//设置页面属性
	@Override
	public void setPageProperties(PdfPageProperties newPageProperties) {
		getWrapped().setPageProperties(newPageProperties);
		// Page properties follow the same forward-then-markDirty order as the other setters.
		markDirty("");
	}
	//设置画笔
	@Override
	public void setPaint(Object paint) {
		getWrapped().setPaint(paint);
		markDirty(SectorUtil.xorDecode(""));
	}
	//设置虚线相位
	@Override
	public void setDashOffset(double offset) {
		getWrapped().setDashOffset(offset);
		markDirty(SectorUtil.xorDecode(""));
	}
	//设置描边不透明度
	@Override
	public void setStrokeOpacity(double opacity) {
		getWrapped().setStrokeOpacity(opacity);
		markDirty(SectorUtil.xorDecode(""));
	}
	//获取斜接角
	@Override
	public double getMiterAngle() {
		return getWrapped().getMiterAngle();
	}
	//拼接
	@Override
	public GraphicsState2 concat(GraphicsState2 transform) {
		// Always throws: unlike the getters, concatenating a transform is not forwarded through
		// this view.
		throw new UnsupportedOperationException();
	}
	//获取状态
	@Override
	public GraphicsState2 getState() 
	{
		return getWrapped().getState();
	}
	//获取页面属性
	@Override
	public PdfPageProperties getPageProperties() 
	{
		return getWrapped().getPageProperties();
	}
	
	//获取虚线间隙
	
	@Override
	public double getDashGap() {
		return getWrapped().getDashGap();
	}
	
	//设置虚线间隙
	
	@Override
	public void setDashGap(double gap) {
		getWrapped().setDashGap(gap);
		markDirty(StringCodec.decodeString(""));
	}

	@Override
	public DrawingSurface getTextState() {
		// The text state is returned as the wrapped surface gives it, without a wrapper, unlike
		// pushState and popState.
		return getWrapped().getTextState();
	}

	@Override
	public int getRenderingMode() {
		return getWrapped().getRenderingMode();
	}

	@Override
	public GraphicsState2 getTextMatrix() {
		return getWrapped().getTextMatrix();
	}

	@Override
	public GraphicsState2 getLineMatrix() {
		return getWrapped().getLineMatrix();
	}

	@Override
	public double getFontSize() {
		return getWrapped().getFontSize();
	}

	@Override
	public void setFontSize(double fontSize) {
		getWrapped().setFontSize(fontSize);
		markDirty(StringCodec.decodeString(""));
	}

	@Override
	public double getWordSpacing() {
		return getWrapped().getWordSpacing();
	}

	@Override
	public double getTextRise() {
		return getWrapped().getTextRise();
	}

	@Override
	public GraphicsState2 getMetrics() {
		return getWrapped().getMetrics();
	}

	@Override
	public GraphicsState2 getBaseMetrics() {
		return getWrapped().getBaseMetrics();
	}

	@Override
	public double getCharacterSpacing() {
		return getWrapped().getCharacterSpacing();
	}

	@Override
	public double getHorizontalScaling() {
		return getWrapped().getHorizontalScaling();
	}

	@Override
	public Object pushState() {
		// The pushed state from the wrapped surface is rewrapped so the caller keeps a wrapper. It
		// must be a DrawingSurface or the cast throws.
		return new ObservableWrapper((DrawingSurface)getWrapped().pushState());
	}

	@Override
	public Object popState() {
		// Same rewrapping as pushState, applied to the popped state.
		return new ObservableWrapper((DrawingSurface)getWrapped().popState());
	}
	@Override
	public void setFont(PdfTextLayouter font) {
		getWrapped().setFont(font);
		// As with the other setters, the font goes to the target first and the change is then
		// reported through markDirty.
		markDirty("");
	}

	@Override
	public PdfTextLayouter getFont() {
		return getWrapped().getFont();
	}

	@Override
	public void setLineCap(CapStyle cap) {
		getWrapped().setLineCap(cap);
		markDirty("");
	}

	@Override
	public void setCharSpacing(float spacing) {
		getWrapped().setCharSpacing(spacing);
		markDirty("");
	}

	@Override
	public void setTextRise(float rise) {
		getWrapped().setTextRise(rise);
		markDirty("");
	}

	@Override
	public void setHorizontalScale(double scale) {
		getWrapped().setHorizontalScale(scale);
		markDirty("");
	}

	@Override
	public void setCharScale(double scale) {
		getWrapped().setCharScale(scale);
		markDirty("");
	}

	@Override
	public double getTextLeading() {
		return getWrapped().getTextLeading();
	}

	@Override
	public void setTextLeading(float leading) {
		getWrapped().setTextLeading(leading);
		markDirty("");
	}
}
