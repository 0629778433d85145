/*
 * Contract to reset state and to process with two key parameters and a callback.
 */
package com.spire.pdf.packages;

public interface Processor {

	void reset();

	void process(KeyParams iv, KeyParams key, BlockCallback mode);

}
