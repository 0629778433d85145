package com.spire.pdf.packages;

public class NullFieldChecker extends NamedNodeList
{

   public NullFieldChecker(Token3 token)
   {
      super(token);
   }

   @Override
   public boolean matchesImpl(RenderContext2 context)
   {
      return false;
   }

}
