/*
 * Pairs a MapKey kind with a name; matchesType accepts a Map, CharMap or KeyedValue when the kind
 * is 1, a Boolean when it is 3, and nothing for any other kind.
 */
package com.spire.pdf.packages;

import java.util.Map;

public final class TypedName extends MapKey {
	  private String name;

	  public TypedName(int type, String name)
	  {
	    super(type);
	    this.name = name;
	  }

	  @Override
	  public boolean matchesType(Object obj)
	  {
	    return ((getKind() == 1) && ((obj instanceof Map)|| (obj instanceof CharMap))) ||
	    ((getKind() == 1) && (obj instanceof KeyedValue)) || 
	      ((getKind() == 3) && (obj instanceof Boolean));
	  }

	  public String getName()
	  {
	    return name;
	  }
	}
