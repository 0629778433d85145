/*
 * Wraps a List of AbstractMetrics that starts empty. While isReadOnly returns true, as it does
 * here, addItem, removeItem and clear throw UnsupportedFeatureException. Reads delegate straight
 * to the inner list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ReadOnlyList implements IGenericCollection<AbstractMetrics>, IGenericEnumerable<AbstractMetrics> {


	private List<AbstractMetrics> items;
	public ReadOnlyList(){
		items = new List<AbstractMetrics>();
	}
	
	
	public AbstractMetrics getItem(int index){
		return items.get_Item(index);
	}
	
	
	@Override
	public boolean removeItem(AbstractMetrics item) {
		// The check comes before any change, so a rejected call leaves the list untouched.
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(EncryptionKeySpec.decodeString(""));
		}
		return items.removeItem(item);
		
	}

	@Override
	public boolean containsItem(AbstractMetrics item) {
		return items.containsItem(item);
	}

	@Override
	public void clear() {
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(EncryptionKeySpec.decodeString(""));
		}
		items.clear();
		
	}

	@Override
	public void addItem(AbstractMetrics item) {
		if (isReadOnly())
		{
			throw new UnsupportedFeatureException(EncryptionKeySpec.decodeString(""));
		}
		items.addItem(item);
		
	}

	@Override
	public void copyToTArray(AbstractMetrics[] array, int arrayIndex) {
		// Copying and iteration delegate to the inner list, so that list's bounds rules and
		// iterator behaviour apply.
		items.copyToTArray(array, arrayIndex);
		
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public IGenericEnumerator<AbstractMetrics> iterator() {
		return items.iterator();
	}

	@Override
	public int size() {
		return items.size();
	}
	
	
	
}
