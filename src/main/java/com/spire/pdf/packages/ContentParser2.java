/*
 * Builds a ReferenceDescriptor from a token list held in a LIST-kind segment container.
 * buildContent reads only the first token, as checked by a SequenceValidator. A few type codes are
 * parsed as an integer priority, and every other type is parsed as a sized font that must be Type1
 * or TrueType. Parse failures and wrong font kinds are printed as ChainException stack traces
 * instead of being thrown, so a descriptor is still built.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ContentParser2 extends SegmentContainer<ReferenceDescriptor> {
   private ContentParser2() {
   }

   /**
    * Both public constructors fix the kind to LIST: one starts from a ready descriptor, the other
    * hands a token and its token list to the base class.
    */
   public ContentParser2(ReferenceDescriptor descriptor) {
      super(ListKind.LIST, descriptor);
   }

   public ContentParser2(Token3 token, IGenericList<Token3> tokens) {
      super(ListKind.LIST, token, tokens);
   }

   public static ContentParser2 createDefault() {
      return new ContentParser2(ReferenceDescriptor.createDefault());
   }

   /**
    * Blank instance made with the private no-argument constructor, which gives the base class
    * neither a kind nor content.
    */
   @Override
   public SegmentContainer<ReferenceDescriptor> createEmpty() {
      return new ContentParser2();
   }

   @Override
   public ReferenceDescriptor buildContent(IGenericList<Token3> tokens) {
      ReferenceDescriptor result = null;
      // The validator is built from this container's source and the given tokens, and only its
      // first token decides the result.
      SequenceValidator validator = new SequenceValidator(this.getSource(), tokens);
      // Types 87 and 244 to 247 take the integer branch; any other type, including unknown ones,
      // takes the font branch.
      switch (validator.getFirst().getType()) {
         case 87:
         case 244:
         case 245:
         case 246:
         case 247: {
            // One-element arrays act as out parameters: tryParse stores its value in slot 0 and
            // returns whether it succeeded.
            PriorityValue[] priorityHolder = new PriorityValue[]{null};
            boolean parseFailed = !new IntParser<>().tryParse(validator.getFirst(), priorityHolder);
            PriorityValue priority = priorityHolder[0];
            if (parseFailed) {
               // The exception is caught at once and only printed, so the method goes on to build
               // the descriptor with whatever the parser left in the holder.
               try {
                  throw new ChainException(validator.getFirst());
               } catch (ChainException exception) {
                  exception.printStackTrace();
               }
            }

            result = new ReferenceDescriptor(validator.getFirst(), priority);
            break;
         }
         default: {
            SizedFont[] fontHolder = new SizedFont[]{null};
            boolean parseFailed = !new LengthParser().tryParse(validator.getFirst(), fontHolder);
            SizedFont font = fontHolder[0];
            if (parseFailed) {
               try {
                  throw new ChainException(validator.getFirst());
               } catch (ChainException exception) {
                  exception.printStackTrace();
               }
            }

            // Fonts of any kind other than TYPE1 or TRUE_TYPE are reported the same way but still
            // used.
            if (font.getFont() != ColorSpaces.TYPE1 && font.getFont() != ColorSpaces.TRUE_TYPE) {
               try {
                  throw new ChainException(validator.getFirst());
               } catch (ChainException exception) {
                  exception.printStackTrace();
               }
            }

            result = new ReferenceDescriptor(validator.getFirst(), font);
            break;
         }
      }

      return result;
   }
}
