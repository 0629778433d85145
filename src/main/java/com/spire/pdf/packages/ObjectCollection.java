package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * The collection of a page's StreamBitReader items; also a typed enumerator over serialization
 * entries.
 */
public class ObjectCollection extends LazyCachedSource<StreamBitReader> implements IEnumerator
{
  public ObjectCollection(PageContext doc, AnnotationSettings list)
  {
    super(doc, list);
  }

  public ObjectCollection(PageContext doc, ByteBuffer3 list)
  {
    super(doc, list);
  }

  public static ObjectCollection create(PageContext gtm, ByteBuffer3 list)
  {
    return new ObjectCollection(gtm, list);
  }

  @Override
  public StreamBitReader createItem(AnnotationSettings a)
  {
    return new StreamBitReader(getSettings(), a);
  }


    private IEnumerator inner;

    // an enumerator over serialization entries reads no page: its collection part has neither
    // page nor source
    public ObjectCollection(ArrayList entries) {
        super(null, (AnnotationSettings) null);
        this.inner = new ListEnumerator(entries);
    }

    /**
     * Advances and returns the name of the next entry.
     */
    public String nextText() {
        return this.next().getName();
    }

    /**
     * Indicates whether the enumerator can advance.
     */
    @Override
    public boolean hasNext() {
        return this.inner.hasNext();
    }

    /**
     * Advances and returns the type of the next entry.
     */
    public RuntimeType2 nextValue() {
        return this.next().getObjectType();
    }

    /**
     * Advances and returns the value of the next entry.
     */
    public Object nextObjectValue() {
        return this.next().getValue();
    }

    /**
     * Removing entries through this view is not supported.
     */
    @Override
    public void remove() {
        throw new UnsupportedFeatureException();
    }

    /**
     * Resets the enumerator.
     */
    @Override
    public void reset() {
        this.inner.reset();
    }

    /**
     * Advances and returns the next entry.
     */
    @Override
    public SerializationEntry next() {
        return (SerializationEntry) this.inner.next();
    }
}
