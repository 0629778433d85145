package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A layout tree node: parent link, replaceable child list, and layout creation from a render
 * context.
 */
public interface LayoutNode2 {
	LayoutNode2 getParent();

	Color3 createLayout(RenderContext context, BrushSource source);

	void setChildren(ArrayList children);

	ArrayList getChildren();
}
