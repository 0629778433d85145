/*
 * Enumerates a ShapeContext's nodes by handing each step of the enumeration to the context.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public class NodeEnumerator implements IGenericEnumerator<XmlNode2> {
  private ShapeContext source;
  
  private XmlNode2 current;
  
  public NodeEnumerator(ShapeContext nodeImpl) {
    if (nodeImpl == null)
      throw new NullPointerException(EnumeratorStrings.decodeString("")); 
    this.source = nodeImpl;
  }
  
  @Override
  public boolean hasNext() {
    // Caches the context's footer node; a null footer ends the enumeration.
    this.current = this.source.getFooter();
    return (this.current != null);
  }
  
  @Override
  public void remove() {}
  
  @Override
  public XmlNode2 next() {
    return this.source.getLeft();
  }
  
  @Override
  public void dispose() {
    this.source.dispose();
    // Once source is cleared, any later call on this enumerator throws NullPointerException.
    this.source = null;
  }
  
  @Override
  public void reset() {
    // Rewinds by setting the context's body back to its owner.
    this.source.setBody(this.source.getOwner());
  }
}
