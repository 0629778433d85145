/*
 * Bundles one search's settings as public mutable fields next to a fixed SearchBuilder, and every
 * field other than builder starts at its Java default.
 */
package com.spire.pdf.packages;

import java.util.List;

public class GenericSearch<T> {
	public final SearchBuilder builder;
	public Class<T> p1;
	public T p2;
	public Comparable<? super T> o1;
	public Comparable<? super T> o2;
	public List<? extends T> b1;
	public int intMin;
	public int intMax;
	public int p3;
	public boolean isOob;
	public boolean outOfIndex;

	private GenericSearch(SearchBuilder builder) {
		this.builder = builder;
	}

	/**
	 * The marker argument is ignored; it only makes this public overload distinct from the private
	 * constructor it delegates to.
	 */
	public GenericSearch(SearchBuilder builder, ConstructorMarker marker) {
		this(builder);
	}
}
