/*
 * Wraps an IEnumerator, either given or taken from an IList's iterator, forwarding hasNext and
 * reset to it and casting each element from next to XsltNode; remove always throws
 * UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

public class EnumeratorAdapter implements IEnumerator
{
   private IEnumerator delegate;
   
   public EnumeratorAdapter(IEnumerator delegate)
   {
      this.delegate = delegate;
   }
   
   public EnumeratorAdapter(IList list)
   {
      delegate = list.iterator();
   }

   @Override
   public boolean hasNext()
   {
      return delegate.hasNext();
   }

   @Override
   public void remove()
   {
      throw new UnsupportedFeatureException();
   }
   
   @Override
   public void reset()
   {
      delegate.reset();
   }

   @Override
   public XsltNode next()
   {
      return ((XsltNode)delegate.next());
   }
}
