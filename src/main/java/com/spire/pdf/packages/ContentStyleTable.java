/*
 * Defines a SettingsNode whose kind is always NodeKind.None and whose context is a PdfPath2
 * created once per instance and returned by getContext. Both constructors fill the inherited
 * sizes, ranges, items, stack, queue and buffer lists with fixed string tables and add two entries
 * to the inherited defaults collection. The second constructor also records a name, an attribute
 * table and a parent node. No method shown here changes these lists after construction.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class ContentStyleTable extends SettingsNode
{
    /**
     * Never reassigned after the constructors set it, so getKind returns NodeKind.None for every
     * instance.
     */
    private NodeKind borderStyle;
    /**
     * Created in each constructor and handed out by getContext as the same object on every call.
     */
    private PdfPath2 formatSettings;

    public ContentStyleTable()
    {
        borderStyle = NodeKind.None;
        initLists();
        formatSettings = new PdfPath2();
    }

    /**
     * The attributes table and parent are stored as given, as references, with no null checks.
     */
    public ContentStyleTable(String name, Hashtable attributes, SettingsNode parent)
    {
        borderStyle = NodeKind.None;
        this.name = name;
        this.parent = parent;
        this.attributes = attributes;
        formatSettings = new PdfPath2();
        initLists();
    }

    /**
     * Replaces each inherited list with a new list built from a fixed array: five entries for
     * sizes, three each for ranges and items, four for stack and ten for queue. The inherited
     * defaults collection must already exist by the time a constructor reaches this call, since it
     * is only appended to here.
     */
    private void initLists()
    {
        sizes = ArrayList.fromJava((msArrayList.ctor(new String[] {
            "", "", "", "", ""
        })));
        ranges = ArrayList.fromJava((msArrayList.ctor(new String[] {
            "", "", ""
        })));
        items = ArrayList.fromJava((msArrayList.ctor(new String[] {
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars("")
        })));
        stack = ArrayList.fromJava((msArrayList.ctor(new String[] {
            "", TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), TrueTypeTags.decode("")
        })));
        queue = ArrayList.fromJava((msArrayList.ctor(new String[] {
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode("")
        })));
        buffer = ArrayList.fromJava((msArrayList.ctor(new String[] {
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), "", "", BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""),
            "", BitStuffingWriter.xorChars(""), "", TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), "", TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), "", TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            "", "", TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), "",
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""),
            BitStuffingWriter.xorChars(""), TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""),
            TrueTypeTags.decode(""), BitStuffingWriter.xorChars(""), ""
        })));
        defaults.addItem("", 0);
        defaults.addItem("", 0);
    }

    @Override
    public PdfPath2 getContext()
    {
        return formatSettings;
    }

    @Override
    public NodeKind getKind()
    {
        return borderStyle;
    }
}
