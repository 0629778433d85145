/*
 * Collects paragraph spacing and indent values from tagged binary properties and writes them out
 * as XSL-FO elements. applyProperty maps each property's opcode to one of the fields, writeSpacing
 * formats whichever fields are set, and getAttributes and the getters expose the same fields.
 * Fields stay null until a matching property arrives, and a later property whose kind maps to the
 * same field replaces the earlier value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;

import java.util.ArrayList;

public class MarginSpec implements AnnotationSource {
   private ScaledIntValue topOffset;
   private Key3 topSpacing;
   private ScaledIntValue leftOffset;
   private ScaledIntValue leftSpacing;
   private ScaledIntValue bottomSpacing;
   private Key3 bottomOffset;
   private Key3 rightSpacing;
   private Key3 rightOffset;

   @Override
   public Attribute2[] getNodes() {
      return new Attribute2[0];
   }

   public boolean applyProperty(TaggedValue property) {
      boolean handled = true;
      // The header value selects the kind, and every branch reads the content as a big-endian int
      // from offset 0.
      OpcodeKind kind = OpcodeKind.fromCode(property.getHeader().getValue());
      switch(kind) {
      case TOP_OFFSET_A:
      case TOP_OFFSET_B:
      case TOP_OFFSET_C:
      case FONT_SCALE:
         // Four kinds, FONT_SCALE among them, all feed topOffset through setTopOffset.
         this.setTopOffset(new ScaledIntValue(BigEndianReader.bytesToIntAt(property.getContent(), 0)));
         break;
      case TOP_SPACING:
         this.topSpacing = new Key3(BigEndianReader.bytesToIntAt(property.getContent(), 0));
         break;
      case WORD_SPACING:
      case BOTTOM_SPACING_A:
         this.bottomSpacing = new ScaledIntValue(BigEndianReader.bytesToIntAt(property.getContent(), 0));
         break;
      case BOTTOM_OFFSET:
         this.bottomOffset = new Key3(BigEndianReader.bytesToIntAt(property.getContent(), 0));
         break;
      case FIRST_LINE_INDENT_80:
      case FIRST_LINE_INDENT:
         // The sign of the value selects which of the two left values is set
         short signedValue = (short)BigEndianReader.bytesToIntAt(property.getContent(), 0);
         // Only the low 16 bits count: content 0x0000FFF0 becomes -16 and sets leftOffset to 16,
         // while 720 sets leftSpacing to 720.
         if(signedValue >= 0) {
            this.leftSpacing = new ScaledIntValue(signedValue);
         } else {
            this.leftOffset = new ScaledIntValue(-signedValue);
         }
         break;
      case RIGHT_OFFSET:
         this.rightOffset = new Key3(BigEndianReader.bytesToIntAt(property.getContent(), 0));
         break;
      default:
         // An unrecognized kind leaves every field unchanged and returns false, telling the caller
         // the property was not consumed.
         handled = false;
      }

      return handled;
   }

   @Override
   public Attribute3[] getAttributes() {
      // All eight attributes are added in this fixed order every time, including any whose value
      // is still null.
      ArrayList list = new ArrayList();
      msArrayList.add(list, new Attribute3("", this.topOffset));
      msArrayList.add(list, new Attribute3(TextDecoder.decodeString(""), this.topSpacing));
      msArrayList.add(list, new Attribute3("", this.bottomSpacing));
      msArrayList.add(list, new Attribute3(DocumentStructure.decodeString(""), this.bottomOffset));
      msArrayList.add(list, new Attribute3("", this.leftOffset));
      msArrayList.add(list, new Attribute3(TextDecoder.decodeString(""), this.rightSpacing));
      msArrayList.add(list, new Attribute3(DocumentStructure.decodeString(""), this.leftSpacing));
      msArrayList.add(list, new Attribute3(TextDecoder.decodeString(""), this.rightOffset));
      return (Attribute3[])((Attribute3[])msArrayList.toArray(list, Attribute3.class));
   }

   public void setTopOffset(ScaledIntValue value) {
      this.topOffset = value;
   }

   public void writeSpacing(BlockElement element, Options3 options, String value) {
      // The top and bottom elements are written only when value is null or empty. Each is then
      // appended every time, with empty text when neither of its fields is set.
      if(value == null || "".equals(value)) {
         String offsetText = this.topOffset != null?NumberFormatter.format(this.topOffset.getScaledValue()):"";
         // A Key3 value takes precedence over the ScaledIntValue and is scaled by 0.12, so 100
         // becomes 12.0; ScaledIntValue fields use their own getScaledValue.
         String text = this.topSpacing != null?NumberFormatter.format(this.topSpacing.getValue() * 0.12F):offsetText;
         element.append(new XslFoElement(TextDecoder.decodeString(""), text));
      }

      if(value == null || "".equals(value)) {
         String offsetText = this.bottomSpacing != null?NumberFormatter.format(this.bottomSpacing.getScaledValue()):"";
         String text = this.bottomOffset != null?NumberFormatter.format(this.bottomOffset.getValue() * 0.12F):offsetText;
         element.append(new XslFoElement(DocumentStructure.decodeString(""), text));
      }

      // The side elements are appended only for fields that are set, in the order leftSpacing,
      // rightOffset, leftOffset, rightSpacing.
      if(this.leftSpacing != null) {
         element.append(new XslFoElement(TextDecoder.decodeString(""), NumberFormatter.format(this.leftSpacing.getScaledValue())));
      }

      if(this.rightOffset != null) {
         element.append(new XslFoElement(DocumentStructure.decodeString(""), NumberFormatter.format(this.rightOffset.getValue() * 0.12F)));
      }

      if(this.leftOffset != null) {
         element.append(new XslFoElement(TextDecoder.decodeString(""), NumberFormatter.format(this.leftOffset.getScaledValue())));
      }

      if(this.rightSpacing != null) {
         element.append(new XslFoElement(DocumentStructure.decodeString(""), NumberFormatter.format(this.rightSpacing.getValue() * 0.12F)));
      }

   }

   /** The hanging indent (a negative first-line indent), where the paragraph gives one. */
   public ScaledIntValue getIndent() {
      return this.leftOffset;
   }

   /** The paragraph's left indent, in twips, or null where the paragraph gives none. */
   public LongValue2 getDefaultSize() {
      return this.topOffset != null ? new LongValue2(this.topOffset.getValue()) : null;
   }

   public ScaledIntValue getTopOffset() {
      return this.topOffset;
   }
}
