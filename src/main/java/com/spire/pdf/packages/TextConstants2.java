/*
 * Static text helpers that cannot be instantiated: attribute parsing into DOM Attr nodes,
 * pattern-based value extraction, and a pairwise XOR character transform.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;

public final class TextConstants2
{

	private TextConstants2() {
	}

   /* Parses the attributes of the first element of the given markup into attributes of the document; parse errors are ignored. */
   public static List parseAttributes(String rootAttributesText, String nodeText, Document document) throws Exception {
      List attributes = new List();

      // With null or empty nodeText the result is an empty list and rootAttributesText is not
      // used.
      if( !StringUtils2.isNullOrEmpty( nodeText ) )
      {
         rootAttributesText = StringUtils2.concat2( rootAttributesText, PdfObject4.decodeText("") + nodeText + "" );

         StringCharReader charReader = new StringCharReader( rootAttributesText );

         XfaStreamSource doc = new XfaStreamSource( charReader );

         // Any exception while reading ends parsing silently, keeping the attributes added so far.
         try {
		         // advance to the first element
		         do
		         {
		            // If the markup has no start element, an empty list is returned.
		            if( !doc.read() )
		            {
		               return attributes;
		            }
		         } while( !doc.isStartElement() );

		         for(int i = 0; i < doc.getAttributeCount(); i++ )
		         {
		            doc.moveToAttribute( i );

                    // Names are lower-cased with the current locale; values are copied as read.
                    Attr attribute = document.createAttribute(StringUtils2.toLowerCurrent(doc.getName()));
                    attribute.setNodeValue(doc.getValue());
                    attributes.add( attribute );
		         }
         } catch( Exception e )
         {
         }
      }
      return attributes;
   }

      public static String extractValue(String text, final String name) {
	      // The pattern is built with name on both sides of a decoded fixed piece, and the value
	      // comes from the match's groups.
	      return new BarcodeValidator( "" + name + PdfObject4.decodeText("") + name + "" )
	            .match(text)
	            .getGroups()
	            .optional(EmptyStrings.decode(""))
	            .getValue();
   }

   public static String unscramble(Object key)
   {
       String encryptedText = (String)key;
       char key1 = (0x6a);
       char key2 = (0x4c);
       char[] encBytes = new char[encryptedText.length()];
       // Walks backward in pairs: the last character is XORed with 0x4c and the one before it with
       // 0x6a, and so on. For length 3, indexes 2, 1 and 0 use 0x4c, 0x6a and 0x4c. Applying it
       // twice restores the input, and a non-String key throws ClassCastException.
       for(int i = encryptedText.length()-1; i >= 0; i -= 2) {
         encBytes[i] = (char)(encryptedText.charAt(i) ^ key2);
         if(i - 1 < 0) break;
         encBytes[i - 1] = (char)(encryptedText.charAt(i - 1) ^ key1);
       }
       return new String(encBytes);
     }

}
