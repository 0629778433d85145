/*
 * Matches a code point when Character.UnicodeBlock.of places it in the held block; a code point
 * that belongs to no block matches only a null block.
 */
package com.spire.pdf.packages;

public class UnicodeBlockFilter extends CodePointMatcher {
	
	 public final Character.UnicodeBlock block;
	 public final NativeContext parent;

	 public UnicodeBlockFilter(NativeContext parent, Character.UnicodeBlock block) {
			super(null);
			this.parent = parent;
			this.block = block;
		}
	  
	  @Override
	  public boolean matches(int codePoint) {
	    return block == Character.UnicodeBlock.of(codePoint);
	  }
}
