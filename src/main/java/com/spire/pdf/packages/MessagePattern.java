/*
 * Splits a message pattern into literal text and compiled expressions once, then formats it
 * against an evaluation context on each call. The constructor scans the pattern one character at a
 * time, collecting text in a single builder and turning each brace-enclosed section into an
 * ExpressionPart through the context's compiler. Patterns containing neither decoded marker skip
 * parsing and are kept whole in literal, so only one of literal and parts is ever set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.charsets.euc_kr.CharsetProvider;

public class MessagePattern
{
   /**
    * Set only when the pattern needed no parsing; format then returns it unchanged.
    */
   private String literal;
   private ArrayList parts;

   public MessagePattern(String pattern, ExpressionContext context)
   {
      if (StringUtils2.indexOfString(pattern, CharsetProvider.eQ("")) != -1 || StringUtils2.indexOfString(pattern, PatternText.decode("")) != -1)
      {
         parts = new ArrayList();

         StrBuilder sb = new StrBuilder();
         StringCharReader reader = new StringCharReader(pattern);

         // "{{" and "}}" stand for literal braces, "{...}" encloses an expression
         while (reader.peekChar() != -1)
         {
            // For example, a{{b}}{x}c gives a literal part a{b}, an expression part for x, and a
            // literal part c.
            char ch = (char) reader.readChar();
            switch(ch)
            {
               case '{':
               {
                  // A doubled opening brace stands for one literal brace and does not start an
                  // expression.
                  if ((char) reader.peekChar() == '{')
                  {
                     sb.appendChar((char) reader.readChar());
                     continue;
                  }
                  // Pending literal text is flushed first so parts keep their order in the
                  // pattern.
                  if (sb.length() != 0)
                  {
                     parts.addItem(new LiteralPart(sb.toString()));
                     sb.setLength(0);
                  }
                  while (true)
                  {
                     // Reads up to the closing brace; braces inside quotes are consumed by the
                     // quote loop and do not end the expression.
                     char next = (char) reader.readChar();
                     if (next == '}')
                        break;

                     switch (next)
                     {
                        case '"':
                        case '\'':
                        {
                           // quoted text is copied as is, including its quotes
                           sb.appendChar(next);
                           char end;
                           while (true)
                           {
                              end = (char) reader.readChar();
                              if (end == next)
                                 break;
                              sb.appendChar(end);
                              // Input that ends inside a quoted section is an error reported with
                              // the context's source info.
                              if (reader.peekChar() == -1)
                              {
                                 throw new PdfXmlException(CharsetProvider.eQ(""), null, context.getSourceInfo());
                              }
                           }
                           sb.appendChar(end);
                           break;
                        }
                        default:
                        {
                           sb.appendChar(next);
                           break;
                        }
                     }
                     // Input that ends before the closing brace is an error.
                     if (reader.peekChar() == -1)
                     {
                        throw new PdfXmlException(PatternText.decode(""), null, context.getSourceInfo());
                     }
                  }
                  // The collected text is compiled by the context, and the builder is cleared for
                  // the text that follows.
                  parts.addItem(new ExpressionPart(context.compile(sb.toString())));
                  sb.setLength(0);
                  continue;
               }

               case '}':
               {
                  // A closing brace outside an expression must be doubled, and only one brace is
                  // kept; a single one throws.
                  char next = (char) reader.readChar();
                  if (next != '}')
                  {
                     throw new PdfXmlException(CharsetProvider.eQ(""), null, context.getSourceInfo());
                  }
                  sb.appendChar(next);
                  continue;
               }

               default:
               {
                  sb.appendChar(ch);
                  continue;
               }
            }
         }
         // Flushes any text left after the last expression.
         if( sb.length() != 0 )
         {
            parts.addItem( new LiteralPart( sb.toString() ) );
            sb.setLength( 0 );
         }
      }
      else
      {
         literal = pattern;
      }
   }

   /**
    * Hands over the first pattern's literal and clears its slot, so the caller owns it; returns
    * null when that pattern is absent or was parsed into parts. The array must have at least one
    * element.
    */
   public static String takeLiteral(MessagePattern[] patterns)
   {
      String result = null;
      if (patterns[0] != null && patterns[0].literal != null)
      {
         result = patterns[0].literal;
         patterns[0] = null;
      }
      return result;
   }

   public String format(EvalContext2 ctx)
   {
      // A single part is formatted directly, without taking the context's builder.
      return literal != null ? literal : parts.size() == 1 ? ((PatternPart)(parts.get_Item(0))).format(ctx) :
            formatParts(ctx);
   }

   private String formatParts(EvalContext2 ctx)
   {
      // The builder comes from the context and is handed back by releaseBuilder, which also yields
      // the joined text, so the two calls must stay paired.
      StrBuilder s = ctx.getBuilder();
      for (int i = 0, size = parts.size(); i < size; i++)
      {
         s.append2(((PatternPart)(parts.get_Item(i))).format(ctx));
      }
      return ctx.releaseBuilder();
   }
}
