/*
 * Enumerates the pages of a section by position. hasNext advances the position and next reads the
 * page at it. Each next call must therefore follow a hasNext that returned true, and two hasNext
 * calls in a row skip a page. reset moves back to before the first page, and removal is not
 * supported.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.PdfSection;

public final class SectionEnumerator implements IEnumerator {
   private PdfSection sections;
   private int position;
   public final PdfSection section;

   public SectionEnumerator(PdfSection owner) {
      this.section = owner;
   }

   /**
    * A null sections argument throws NullPointerException; the position starts at -1 so that the
    * first hasNext moves to page 0.
    */
   public SectionEnumerator(PdfSection owner, PdfSection sections) {
      this.section = owner;
      if (sections == null) {
         throw new NullPointerException(ShortTriple.xorDecode(""));
      } else {
         this.sections = sections;
         this.position = -1;
      }
   }

   /**
    * Guards next: calling it before any hasNext, or after hasNext returned false, throws
    * IndexOutOfBoundsException.
    */
   private void checkPosition() {
      if (this.position < 0 || this.position >= this.sections.getCount()) {
         throw new IndexOutOfBoundsException();
      }
   }

   public boolean hasNext() {
      ++this.position;
      return this.position < this.sections.getCount();
   }

   public Object next() {
      this.checkPosition();
      return this.sections.getPageAt(this.position);
   }

   public void remove() {
      throw new UnsupportedOperationException();
   }

   public void reset() {
      this.position = -1;
   }
}
