/*
 * Writes one XPS FixedPage to an XpsTarget. writeItems walks the page's items in order and hands
 * each Canvas, Glyphs or Path to the matching emit method, skipping any other item type. render
 * creates a ViewFlusher bound to this writer the first time it is called and reuses it afterwards.
 * clear drops every reference, so writeItems and render must not be called after clear.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.FixedPage;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.exporting.xps.schema.Path;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

public class XpsPageWriter {
	private FixedPage page;
	
	private AsyncOperation5 renderer;
	private PdfUnitConvertor converter;
	private XpsTarget target;
	
	public XpsPageWriter(FixedPage page, XpsTarget target) {
		this.page = page;
		this.target = target;
		this.converter = new PdfUnitConvertor();
	}
	
	private void writePath(Path path) {
		getTarget().emitPath(path);
	}

	private void writeGlyphs(Glyphs glyphs) {
		getTarget().emitGlyphs(glyphs);
	}

	/**
	 * The value is narrowed to float and then converted from base units to points.
	 */
	private float toPoints(double d) {
		return converter.fromBaseUnits((float) d, PdfGraphicsUnit.Point);
	}

	private void writeCanvas(Canvas canvas) {
		getTarget().emitCanvas(canvas);
	}

	public void clear() {
		page = null;
		target = null;
		converter = null;
		renderer = null;
	}

	public void render() {

		if (renderer == null) {
			// Created only once; later calls reuse the same renderer.
			renderer = new ViewFlusher(this);
		}

		renderer.runTask();
	}

	public void writeItems() {
		// A page with a null item list writes nothing.
		if (page.Items != null) {
			for (Object item : page.Items) {
				if (item instanceof Canvas) {
					writeCanvas((Canvas) item);
				} else if (item instanceof Glyphs) {
					writeGlyphs((Glyphs)item);
				} else if (item instanceof Path) {
					writePath((Path)item);
				}
			}
		}
	}

	public XpsTarget getTarget() {
		return target;
	}
}
