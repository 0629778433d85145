/*
 * Lets a chain node be copied, linked to another and bound into an InstanceResolver.
 */
package com.spire.pdf.packages;

public interface ChainNode3 {
	ChainNode3 duplicate();

	void attach(ChainNode3 chain);

	InstanceResolver bind(RuntimeType2 type, TaggedValue4 state,
			ChainNode3[] chains);
}
