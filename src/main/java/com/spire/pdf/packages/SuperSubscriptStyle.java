/*
 * Wraps a ScriptMode. writeTo adds two XslFoElement entries to a BlockElement, one valued "sub" or
 * "super" and one for font-size. getAttributes reports the mode in a single Attribute3, and
 * getNodes returns an empty array.
 */
package com.spire.pdf.packages;

public class SuperSubscriptStyle implements AnnotationSource {
   private ScriptMode mode;

   public SuperSubscriptStyle(ScriptMode mode) {
      this.mode = ScriptMode.NONE;
      this.mode = mode;
   }

   @Override
   public Attribute2[] getNodes() {
      return new Attribute2[0];
   }

   public void writeTo(BlockElement element) {
      // Modes other than SUB and SUPER, NONE included, leave the element untouched.
      switch(this.mode) {
      case SUB:
         element.add(new XslFoElement(GlyphMetrics.unscramble(""), "sub"));
         element.add(new XslFoElement("font-size", SecondaryDecoder.decodeString("")));
         break;
      case SUPER:
         element.add(new XslFoElement(GlyphMetrics.unscramble(""), "super"));
         element.add(new XslFoElement("font-size", SecondaryDecoder.decodeString("")));
         break;
      default:
         break;
      }

   }

   @Override
   public Attribute3[] getAttributes() {
      return new Attribute3[]{new Attribute3(SecondaryDecoder.decodeString(""), this.mode)};
   }
}
