package com.spire.pdf.packages;

/**
 * The kind of content a page operation draws.
 */
public enum RenderKind {
	Text,
	Image,
	Path,
	Shading,
	Form,
	Inline,
	Marked
}
