/*
 * Abstract base that keeps the AlgorithmSequence passed in and returns it from getModel.
 */
package com.spire.pdf.packages;

public abstract class PdfElement {
	public AlgorithmSequence model;
	public AlgorithmSequence getModel() {
		return model;
	}
	
	public PdfElement(AlgorithmSequence model) {
		this.model = model;
	}


}
