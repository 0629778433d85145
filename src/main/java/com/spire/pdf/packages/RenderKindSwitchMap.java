package com.spire.pdf.packages;

public class RenderKindSwitchMap {
	public static final int[] $SwitchMap$com$spire$pdf$packages$RenderKind = new int[RenderKind.values().length];

	static {
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Text.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Image.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Path.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Shading.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Form.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Inline.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$spire$pdf$packages$RenderKind[RenderKind.Marked.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
	}
}
