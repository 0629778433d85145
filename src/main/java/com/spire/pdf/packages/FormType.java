/*
 * Holds int form-type constants with XML enum names, and XmlIgnore keeps UNSPECIFIED out of that
 * mapping. Loading the class registers with TypeRegistry4 a NamedLiteralMap built from FormType
 * and Integer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public final class FormType extends TypeRegistry4
{
   @XmlIgnoreAttribute
   public static final int UNSPECIFIED = 0;

   @XmlEnumAttribute(name = "qualified")
   public static final int QUALIFIED = 1;

   @XmlEnumAttribute(name = "unqualified")
   public static final int UNQUALIFIED = 2;

   private FormType()
   {
      // Prevent instantiation.
   }

   static
   {
      NamedLiteralMap map = new NamedLiteralMap(FormType.class, Integer.class);
      TypeRegistry4.register(map);
   }
}
