/*
 * Path state that owns a DefaultResourceStore; cloning gives each copy a new store built from the
 * original's store, so the copy and the original don't share one store object.
 */
package com.spire.pdf.packages;

public class DeepCopyWrapper extends PathStateBase implements Cloneable {

	public DeepCopyWrapper() {
		super(new DefaultResourceStore());
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		DeepCopyWrapper clone = (DeepCopyWrapper) super.clone();
		// Object.clone copies the store reference as is, so it is replaced here; the cast throws
		// ClassCastException if store has been set to another store type.
		clone.store = new DefaultResourceStore((DefaultResourceStore) store);
		return clone;
	}
}
