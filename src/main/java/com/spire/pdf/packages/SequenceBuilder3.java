/*
 * Builds PATH-kind segment containers whose content is a PathValue. buildContent validates the
 * tokens, records whether a trailing mark was found, and pairs the first token with a SizedFont
 * parsed from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceBuilder3 extends SegmentContainer<PathValue> {
   /**
    * Used only by createEmpty, which needs an instance with no content.
    */
   private SequenceBuilder3() {
   }

   public SequenceBuilder3(Token3 token, IGenericList<Token3> tokens) {
      super(ListKind.PATH, token, tokens);
   }

   public SequenceBuilder3(PathValue value) {
      super(ListKind.PATH, value);
   }

   public static SequenceBuilder3 createDefault() {
      PathValue value = PathValue.empty();
      return new SequenceBuilder3(value);
   }

   @Override
   public SegmentContainer<PathValue> createEmpty() {
      return new SequenceBuilder3();
   }

   @Override
   public PathValue buildContent(IGenericList<Token3> tokens) {
      SequenceValidator dataParser = new SequenceValidator(getKind(), tokens);
      dataParser.validate();
      setTrailingMark(dataParser.hasTrailingMark());
      SizedFont[] fonts = {null};
      // tryParse reports success by its return value and hands the font back through the
      // one-element array.
      boolean decoded = new LengthParser().tryParse(dataParser.getFirst(), fonts);
      SizedFont font = fonts[0];
      // A failed parse does not stop the build: the ChainException is caught at once and only its
      // stack trace is printed, so the PathValue gets whatever is in fonts[0], which is null
      // unless tryParse wrote to it.
      if(!decoded){
      	try {
			throw new ChainException(dataParser.getFirst());
		} catch (ChainException e) {
			e.printStackTrace();
		}
      }
      return new PathValue(dataParser.getFirst(), font);
   }
}
