/*
 * Matches a registered element by exact name and, for two element kinds, also by a second string:
 * a DocumentInfo2's key or a SampledDataBlock's name must equal namespaceUri. Other elements match
 * on name alone.
 */
package com.spire.pdf.packages;

public final class NamedElementMatcher implements NodeMatcher {
   public final String namespaceUri;
   public final String elementName;

   public NamedElementMatcher(String elementName, String namespaceUri) {
      this.elementName = elementName;
      this.namespaceUri = namespaceUri;
   }

   @Override
   public boolean matches(RegisteredElement element) {
      boolean matched;
      // element.name must be non-null, or the equals call throws NullPointerException.
      if (!element.name.equals(this.elementName)) {
         matched = false;
      } else if (element instanceof DocumentInfo2 && !((DocumentInfo2)element).getKey().equals(this.namespaceUri)) {
         matched = false;
      } else if (element instanceof SampledDataBlock && !((SampledDataBlock)element).getName().equals(this.namespaceUri)) {
         matched = false;
      } else {
         matched = true;
      }

      return matched;
   }
}
