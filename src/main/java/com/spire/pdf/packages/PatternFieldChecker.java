package com.spire.pdf.packages;

public class PatternFieldChecker extends NamedNodeList {
   public PatternFieldChecker(Token3 token) {
      super(token);
   }

   @Override
   public boolean matchesImpl(RenderContext2 context) {
      boolean matches = false;
      if (context.getNode().getTagName().equals("input") && hasEntry(context.getNode(), "pattern")) {
         String pattern = entryValue(context.getNode(), "pattern");
         if (!StringUtils2.isNullOrEmpty(pattern)) {
            if (!hasEntry(context.getNode(), "value"))
               return true;
            String value = entryValue(context.getNode(), "value");
            if (StringUtils2.isNullOrEmpty(value))
               return true;
            try {
               BarcodeValidator barcodeValidator = new BarcodeValidator(pattern);
               matches = barcodeValidator.validate(value).isSuccess();
            } catch (IllegalArgumentException e) {
               ElementSource2.reportError(e);
            }
         }
      }
      return matches;
   }
}
