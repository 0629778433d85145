/*
 * Holds a target, label and title set through setters. It presents them as three attributes in the
 * fixed order title, label, target, with no child nodes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.htmlconverter.qt.Size;

import java.util.ArrayList;

public class AnchorEntry implements AnnotationSource
{
    private FlagValue target;
    private String label;
    private String title;

    public void setLabel( String label )
    {
        this.label = label;
    }

    @Override
    public Attribute2[] getNodes()
    {
        return new Attribute2[0];
    }

    public String getTitle()
    {
        return title;
    }

    public void setTarget( FlagValue target )
    {
        this.target = target;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public FlagValue getTarget()
    {
        return target;
    }

    @Override
    public Attribute3[] getAttributes()
    {
        // Each field is passed to Attribute3 unchanged, so a null title, label or target goes in
        // as null. Only the title entry has its format and flags set.
        ArrayList entries = new ArrayList();
        Attribute3 titleEntry = new Attribute3( "", title );
        titleEntry.setFormat( "" );
        titleEntry.setFlags( "" );
        msArrayList.add( entries, titleEntry );
        msArrayList.add( entries, new Attribute3( ObjectTree.decodeString( "" ), label ) );
        msArrayList.add( entries, new Attribute3( Size.decodeString( "" ), target ) );
        return ( Attribute3[] ) msArrayList.toArray( entries, Attribute3.class );
    }

    public String getLabel()
    {
        return label;
    }
}
