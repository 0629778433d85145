/*
 * Rejects a null collection at construction and stores what CollectionFactory2.copyToList returns
 * for it. Each asCollection call passes the stored list through copyToList again. toString joins
 * fixed text with that list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

public class CollectionWrapper2 implements Displayable {
  private final IList items;
  
  public CollectionWrapper2(ICollection values) {
    // Null is refused before any list is built, so items is never null afterwards.
    if (values == null)
      throw new NullValueException(ErrorText2.decode("")); 
    this.items = CollectionFactory2.copyToList(values);
  }
  
  public ICollection asCollection() {
    ICollection itemsCopy = CollectionFactory2.copyToList(this.items);
    return itemsCopy;
  }
  
  @Override
  public String toString() {
    StrBuilder sb = new StrBuilder();
    sb.append2(Algorithm.decode(""));
    sb.append2(StringUtils2.concatObjects(new Object[] { ErrorText2.decode(""), this.items, "\n" }));
    sb.append2("");
    return sb.toString();
  }
}
