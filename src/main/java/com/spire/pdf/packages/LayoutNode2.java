package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface LayoutNode2 {
	LayoutNode2 getParent();

	ColorValue createLayout(RenderContext context, BrushSource source);

	void setChildren(ArrayList children);

	ArrayList getChildren();
}
