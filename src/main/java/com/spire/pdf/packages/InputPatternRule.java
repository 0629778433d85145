package com.spire.pdf.packages;

/**
 * The selector of an input whose value breaks its pattern: an input element with a pattern and a
 * value that the pattern does not match (the counterpart of {@link PatternFieldChecker}).
 */
public class InputPatternRule extends NamedNodeList {
   public InputPatternRule(Token3 token) {
      super(token);
   }

   @Override
   public boolean matchesImpl(RenderContext2 context) {
      boolean matches = false;
      if (context.getNode().getTagName().equals("input") && hasEntry(context.getNode(), "pattern")
            && hasEntry(context.getNode(), "value")) {
         String pattern = entryValue(context.getNode(), "pattern");
         String value = entryValue(context.getNode(), "value");
         if (!StringUtils2.isNullOrEmpty(pattern) && !StringUtils2.isNullOrEmpty(value)) {
            try {
               BarcodeValidator barcodeValidator = new BarcodeValidator(pattern);
               matches = !barcodeValidator.validate(value).isSuccess();
            } catch (IllegalArgumentException e) {
               ElementSource2.reportError(e);
            }
         }
      }
      return matches;
   }
}
