/*
 * Maps HtmlAttribute values to string names through one static Hashtable that is built on first
 * use and never rebuilt. The constructor looks up its attribute's name once and keeps it, and
 * getName returns that stored value. lookupName, the constructor and registerName all reach the
 * table through getNameTable, so whichever is called first builds the table. The table is filled
 * while it is being built, by registerName calls that themselves go back through getNameTable.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.tables.table.DataColumn;

/**
 * Class to hold names for HtmlAttribute
 */
public class HtmlAttributeNames
{

    /**
     * store the name.
     */
    private String name;

    /**
     * table of attributes to names, created on first use.
     */
    private static Hashtable nameTable = null;

    /**
     * internal constructor.
     *
     * attribute The attribute.
     */
    public HtmlAttributeNames(HtmlAttribute attribute)
    {
        // The first instance created, or the first lookupName call, builds the whole static table
        // before this lookup runs.
        this.name = lookupName(attribute);
    }

    /**
     * Gets the static table of names, filling it on first use.
     *
     * @return The name table.
     */
    private static Hashtable getNameTable()
    {
        // Null is the only sign that the table is not built yet; once assigned, the field is not
        // reset anywhere in this class.
        if (HtmlAttributeNames.nameTable == null)
        {
            // The table must be assigned before any registerName call. registerName fetches the
            // table through getNameTable, so if the field were still null it would start the build
            // again and recurse without end.
            HtmlAttributeNames.nameTable = new Hashtable();
            // Each call stores the attribute as key and the name as value. A name is either a
            // literal or the result of a decode helper evaluated while the table is built.
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___17);
            HtmlAttributeNames.registerName("", HtmlAttribute.Alt);
            HtmlAttributeNames.registerName("Background", HtmlAttribute.Background);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.︳__);
            HtmlAttributeNames.registerName("Border", HtmlAttribute.Border);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___31);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___19);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.₯);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___16);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___21);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.ⅎ);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___22);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___24);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___20);
            HtmlAttributeNames.registerName("Height", HtmlAttribute.Height);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___25);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.₭);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.____);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.₲);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___33);
            HtmlAttributeNames.registerName("Name", HtmlAttribute.Name);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___32);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___27);
            HtmlAttributeNames.registerName("Rows", HtmlAttribute.Rows);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___30);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___28);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.︴);
            HtmlAttributeNames.registerName("Size", HtmlAttribute.Size);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.___10);
            HtmlAttributeNames.registerName("Style", HtmlAttribute.Style);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___11);
            HtmlAttributeNames.registerName("Target", HtmlAttribute.Target);
            HtmlAttributeNames.registerName("Title", HtmlAttribute.Title);
            HtmlAttributeNames.registerName("Type", HtmlAttribute.Type);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.︳);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.___6);
            HtmlAttributeNames.registerName("Width", HtmlAttribute.Width);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.CharSet);
            HtmlAttributeNames.registerName(DataColumn.decrypt(""), HtmlAttribute.ⱷ);
            HtmlAttributeNames.registerName(AnnotationEndStyle.decodeString(""), HtmlAttribute.__);
            // This name is lowercase, unlike the capitalised literals above, and lookups return it
            // exactly as written.
            HtmlAttributeNames.registerName("data", HtmlAttribute.Data);
        }
        // Every caller gets this same shared instance, not a copy.
        return HtmlAttributeNames.nameTable;
    }

    /**
     * register a string associated with attribute.
     *
     * name The name.
     * attribute The attribute.
     */
    private static void registerName(String name, HtmlAttribute attribute)
    {
        // Goes through getNameTable rather than the field, so a call made before the table exists
        // builds it first.
        HtmlAttributeNames.getNameTable().addItem(attribute, name);
    }

    /**
     * Static method to retrieve name associated with attribute.
     *
     * attribute The attribute.
     *
     * @return The string that is associated with the attribute.
     */
    public static String lookupName(HtmlAttribute attribute)
    {
        // The stored value is cast to String; every value put in by registerName is a String.
        return (String)getNameTable().get(attribute);
    }

    /**
     * Gets the name associated with this instance of HtmlAttributeNames.
     *
     * @return The string associated with the attribute names instance.
     */
    public String getName()
    {
        // Returns the name fixed at construction; later calls do not consult the table again.
        return name;
    }
}
