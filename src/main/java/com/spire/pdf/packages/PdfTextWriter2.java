/*
 * Converts a text element into run formatting records. The text is appended to the visitor's
 * shared text buffer, and a ResourceOptions2 is filled with ObjectHeader entries for fonts, sizes,
 * style flags, spacing and color. The finished options are then registered with the formatting
 * context at the buffer's new length. Locked elements get a fixed property set, while other
 * elements take their font from the parent or from a lookup by style name and text. writeTextBlock
 * derives a spacing value from the element's width, height and word breaks; appendStyledText
 * receives spacing from its caller and writes it first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class PdfTextWriter2 {
   /**
    * Produces one run per element, ending at the buffer length after the element's text is added;
    * the spacing computed first reaches the output only in the non-locked branch, under the
    * SPACING condition further down.
    */
   public void writeTextBlock(TextElement2 element, PdfVisitor visitor) throws Exception {
      float spacing = element.getWidth();
      // A width above 1 is dropped, so only widths up to 1 carry over as the base spacing.
      if (spacing > 1.0F) {
         spacing = 0.0F;
      }

      // With zero height no transition term is added, and spacing stays the clipped width.
      if (element.getHeight() != 0.0F) {
         String text = element.getText();
         // counts the changes between space and non-space characters
         int previous = 0;
         // previous starts as non-space, so a leading space already counts as one transition.
         int transitions = 0;

         for(int index = 0; index < text.length(); ++index) {
            int current = text.charAt(index) == ' ' ? 1 : 0;
            if (current != previous) {
               ++transitions;
            }

            previous = current;
         }

         // Averages the base spacing, plus half the height per transition, over the text length.
         // Example: "a b" has 2 transitions; with width 0.5 and height 3 this is (0.5·3 + 2·3/2)/3
         // = 1.5. Empty text makes it 0/0, a NaN that the int cast at SPACING turns into 0.
         spacing = (spacing * (float)text.length() + (float)transitions * element.getHeight() / 2.0F) / (float)text.length();
      }

      // Appended before the options are built, so the buffer length read at the end includes this
      // text.
      visitor.getContext().getTextBuffer().append(element.getText());
      ResourceOptions2 options = new ResourceOptions2();
      // Locked text ignores parent and style: it gets fixed flags, font index 2 in all three
      // slots, size 14, and the element's RGB with a zero fourth byte.
      if (element.isLocked()) {
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BASE_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COMMON_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.LOCKED_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.LOCKED_MARK, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_PRIMARY, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_SECONDARY, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_OTHER, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE, (short)14));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE_ALT, (short)14));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{element.getAlign().getRed(), element.getAlign().getGreen(), element.getAlign().getBlue(), (byte)0}));
      } else {
         short fontIndex;
         // A parent supplies the font index directly; otherwise the index is looked up by the
         // style's font name and the element's text.
         if (element.getParent() != null) {
            fontIndex = visitor.getContext().getFormatting().getFontIndex(element.getParent());
         } else {
            fontIndex = visitor.getContext().getFormatting().findFontIndex(element.getStyle().getName(), element.getText());
         }

         // The same index fills all three font slots.
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_PRIMARY, fontIndex));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SECONDARY, fontIndex));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_OTHER, fontIndex));
         // The scale is truncated to an int and then to its low byte, followed by a zero second
         // byte.
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.SCALE, new byte[]{(byte)((int)element.getScale()), (byte)0}));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BASE_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COMMON_FLAG, new byte[0]));
         // Visible elements add the alternate-font flag and repeat the index in FONT_OTHER and
         // FONT_ALTERNATE.
         if (element.isVisible()) {
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ALTERNATE_FONT_FLAG, new byte[0]));
            msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_OTHER, fontIndex));
            msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_ALTERNATE, fontIndex));
         }

         // Both size entries hold twice the parent's size, or twice the style's size when there is
         // no parent, truncated; a size of 10.5 becomes 21.
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE, (short)((int)(element.getParent() != null ? element.getParent().getSize() * 2.0F : element.getStyle().getSize() * 2.0F))));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE_ALT, (short)((int)(element.getParent() != null ? element.getParent().getSize() * 2.0F : element.getStyle().getSize() * 2.0F))));
         // With a parent, style bits 1, 2, 8 and 4 map to bold, italic, strikeout and underline;
         // without one, only the style's bold and italic are read.
         if (element.getParent() != null) {
            if ((element.getParent().getStyleFlags() & 1) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BOLD, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 2) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ITALIC, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 8) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.STRIKEOUT, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 4) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.UNDERLINE, new byte[0]));
            }
         } else {
            if (element.getStyle().isBold()) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BOLD, new byte[0]));
            }

            if (element.getStyle().isItalic()) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ITALIC, new byte[0]));
            }
         }

         // Spacing is written only for a nonzero width and a parent whose family is present and
         // not generic; a spacing of 1.5 gives 1.5·20·72/96 = 22.5, stored as 22.
         if (element.getWidth() != 0.0F && element.getParent() != null && element.getParent().getFamily() != null && !element.getParent().getFamily().isGeneric()) {
            options.getProperties().add(ObjectHeader.fromInt(OpcodeKind.SPACING, (int)(spacing * 20.0F * 72.0F / 96.0F)));
         }

         // In this branch TRAILING_FLAG always comes just before the color entry.
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.TRAILING_FLAG, new byte[0]));
         // Masking with 255 reads the signed byte values as 0 to 255; only a fully opaque color is
         // copied unchanged.
         if ((element.getAlign().getAlpha() & 255) == 255) {
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{element.getAlign().getRed(), element.getAlign().getGreen(), element.getAlign().getBlue(), (byte)0}));
         } else {
            // blends the translucent color over white
            float opacity = (float)(element.getAlign().getAlpha() & 255) / 255.0F;
            // Each channel becomes 255·(1 − opacity) + channel·opacity, truncated; alpha 0 yields
            // pure white whatever the color.
            byte red = (byte)((int)(255.0F * (1.0F - opacity) + (float)(element.getAlign().getRed() & 255) * opacity));
            byte green = (byte)((int)(255.0F * (1.0F - opacity) + (float)(element.getAlign().getGreen() & 255) * opacity));
            byte blue = (byte)((int)(opacity * (float)(element.getAlign().getBlue() & 255) + 255.0F * (1.0F - opacity)));
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{red, green, blue, (byte)0}));
         }
      }

      // Options are completed before registration, and registration uses the buffer length as the
      // end of this run.
      options.complete();
      visitor.getContext().getFormatting().addRunProperties(options, visitor.getContext().getTextBuffer().getLength());
   }

   /**
    * Uses the same property layout as writeTextBlock, but without the SCALE entry, and with the
    * text and spacing supplied by the caller.
    */
   private void appendStyledText(String text, TextElement2 element, PdfVisitor visitor, float spacing) throws Exception {
      visitor.getContext().getTextBuffer().append(text);
      ResourceOptions2 options = new ResourceOptions2();
      // Spacing is placed first, and only when nonzero with a parent; it is scaled by the parent's
      // size, so 0.1 at size 12 gives 20·0.1·12 = 24.
      if (spacing != 0.0F && element.getParent() != null) {
         options.getProperties().add(ObjectHeader.fromInt(OpcodeKind.SPACING, (int)(20.0F * spacing * element.getParent().getSize())));
      }

      // Any spacing entry added above stays in front of the fixed locked set.
      if (element.isLocked()) {
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BASE_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COMMON_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.LOCKED_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.LOCKED_MARK, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_PRIMARY, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_SECONDARY, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromInt(OpcodeKind.FONT_OTHER, 2));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE, (short)14));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE_ALT, (short)14));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{element.getAlign().getRed(), element.getAlign().getGreen(), element.getAlign().getBlue(), (byte)0}));
      } else {
         // Font lookup follows the same rule as writeTextBlock: a parent gives the index directly,
         // otherwise the style's name and the element's text are used.
         short fontIndex;
         if (element.getParent() != null) {
            fontIndex = visitor.getContext().getFormatting().getFontIndex(element.getParent());
         } else {
            fontIndex = visitor.getContext().getFormatting().findFontIndex(element.getStyle().getName(), element.getText());
         }

         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_PRIMARY, fontIndex));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SECONDARY, fontIndex));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_OTHER, fontIndex));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BASE_FLAG, new byte[0]));
         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COMMON_FLAG, new byte[0]));
         // Visible elements add the alternate-font flag and repeat the index in two more slots.
         if (element.isVisible()) {
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ALTERNATE_FONT_FLAG, new byte[0]));
            msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_OTHER, fontIndex));
            msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_ALTERNATE, fontIndex));
         }

         // Sizes are doubled and truncated exactly as in writeTextBlock.
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE, (short)((int)(element.getParent() != null ? element.getParent().getSize() * 2.0F : element.getStyle().getSize() * 2.0F))));
         msArrayList.add(options.getProperties(), ObjectHeader.fromShort(OpcodeKind.FONT_SIZE_ALT, (short)((int)(element.getParent() != null ? element.getParent().getSize() * 2.0F : element.getStyle().getSize() * 2.0F))));
         if (element.getParent() != null) {
            if ((element.getParent().getStyleFlags() & 1) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BOLD, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 2) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ITALIC, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 8) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.STRIKEOUT, new byte[0]));
            }

            if ((element.getParent().getStyleFlags() & 4) != 0) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.UNDERLINE, new byte[0]));
            }
         } else {
            if (element.getStyle().isBold()) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.BOLD, new byte[0]));
            }

            if (element.getStyle().isItalic()) {
               msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ITALIC, new byte[0]));
            }
         }

         msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.TRAILING_FLAG, new byte[0]));
         // An opaque color is copied as is; any other alpha is blended over white below.
         if ((element.getAlign().getAlpha() & 255) == 255) {
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{element.getAlign().getRed(), element.getAlign().getGreen(), element.getAlign().getBlue(), (byte)0}));
         } else {
            // blends the translucent color over white
            float opacity = (float)(element.getAlign().getAlpha() & 255) / 255.0F;
            byte red = (byte)((int)(255.0F * (1.0F - opacity) + (float)(element.getAlign().getRed() & 255) * opacity));
            byte green = (byte)((int)(255.0F * (1.0F - opacity) + (float)(element.getAlign().getGreen() & 255) * opacity));
            byte blue = (byte)((int)(opacity * (float)(element.getAlign().getBlue() & 255) + 255.0F * (1.0F - opacity)));
            msArrayList.add(options.getProperties(), ObjectHeader.fromBytes(OpcodeKind.COLOR, new byte[]{red, green, blue, (byte)0}));
         }
      }

      // Registration again uses the buffer length after the append at the top of the method.
      options.complete();
      visitor.getContext().getFormatting().addRunProperties(options, visitor.getContext().getTextBuffer().getLength());
   }

   private void resetState() {
   }
}
