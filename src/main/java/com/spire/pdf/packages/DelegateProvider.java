/*
 * Answers find queries from a ListStore built from the items of the CollectionWrapper passed to
 * setSource. setSource must run before find, which reads delegate.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public class DelegateProvider extends CollectionBase2 {
	private ListStore delegate;
	public DelegateProvider() {
	}
	@Override
	public Collection find(CertMatcher f){
		return this.delegate.getMatches(f);
	}
	@Override
	public void setSource(CloneableCollection source){
		// Any other collection type is rejected with an IllegalArgumentException whose message
		// includes the wrapper class name.
		if(!(source instanceof CollectionWrapper))
			throw new IllegalArgumentException(KeyPairCodec.decryptString("")+CollectionWrapper.class.getName()+"");
		else {
			CollectionWrapper cws = (CollectionWrapper) source;
			this.delegate = new ListStore(cws.copyItems());
		}
	}

}
