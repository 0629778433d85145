/*
 * A list of ElementRecord items that accepts only an index of 1 from its base class, then
 * delegates everything to an ElementStore built from the same settings, its position and the flag.
 * Count, items, summary and iteration all read that store, and unwrap exposes it directly.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class XtcList extends AbstractKeyedNode implements Iterable<ElementRecord> {
  private final ElementStore delegate;

  public XtcList(AnnotationSettings xenceiverSettings, int i, boolean flag) {
    super(xenceiverSettings, i, flag);
    // index is set by the base constructor, and any value other than 1 stops construction with an
    // IllegalStateException that includes the index.
    if (index != 1) {
      throw new IllegalStateException(PdfAnnotationWrapper.decodeString("") + index+MessageDecoder.decode(""));
    } else {
      delegate = new ElementStore(xenceiverSettings, getPosition(), flag);
      return;
    }
  }

  public ElementRecord getItem(int i) {
    return delegate.getItem(i);
  }

  public int getCount() {
    return delegate.entries.size();
  }

  public SummaryInfo getSummary() {
    return delegate.summary;
  }

  @Override
  public Iterator<ElementRecord> iterator() {
    return delegate.iterator();
  }

  public static ElementStore unwrap(XtcList descriptorResponse) {
    return descriptorResponse.delegate;
  }


}
