package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface LayoutNode2 extends TreeNode {
	LayoutNode2 getParent();

	ColorValue createLayout(RenderContext context, BrushSource source);

	void setChildren(ArrayList children);

	ArrayList getChildren();
}
