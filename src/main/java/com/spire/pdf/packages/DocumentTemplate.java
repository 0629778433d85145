/*
 * Holds the parts of a document template in settable fields and exposes them to callers as named
 * child nodes plus three attributes. Rendering creates a new BlockElement root and passes it
 * through the layout. Only labelStyle and settings start non-null; the other fields stay null
 * until their setters run. render does nothing beyond creating the root unless a layout has been
 * set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class DocumentTemplate implements AnnotationSource
{
	private TextAttributeSet labelStyle = new TextAttributeSet(StringDecoderA2.decodeString(""));

	private TreeNodeList bodyStyle;

	private TextAttributeSet titleStyle;

	private FormSettings settings = new FormSettings();
	
	private PageLayout layout;

	private TableStructure owner;
	
	private TreeNodeBuilder header;

	private ItemRecordCollection footer;

	public void setLabelStyle(TextAttributeSet labelStyle)
	{
		this.labelStyle = labelStyle;
	}

	public void setBodyStyle(TreeNodeList bodyStyle)
	{
		this.bodyStyle = bodyStyle;
	}

	public void setTitleStyle(TextAttributeSet titleStyle)
	{
		this.titleStyle = titleStyle;
	}

	public void setSettings(FormSettings settings)
	{
		this.settings = settings;
	}

	public void setLayout(PageLayout layout)
	{
		this.layout = layout;
	}

	public void setOwner(TableStructure owner)
	{
		this.owner = owner;
	}

	public void setHeader(TreeNodeBuilder header)
	{
		this.header = header;
	}

	public void setFooter(ItemRecordCollection footer)
	{
		this.footer = footer;
	}

	@Override
	public Attribute3[] getAttributes()
	{
			return (new Attribute3 [] {
	            new Attribute3("",StringDecoder4.decodeString(""),"",""),
	            new Attribute3("",StringDecoderA2.decodeString(""),"",""),
	            new Attribute3("",StringDecoder4.decodeString(""),"","")
	      });
	}

	@Override
	public Attribute2[] getNodes()
	{
		// Adds seven entries in a fixed order (label, title, body, owner, header, settings,
		// layout), and each is added even when its field is null.
		ArrayList list = new ArrayList();

		msArrayList.add(list, new Attribute2(StringDecoderA2.decodeString(""),labelStyle));
		msArrayList.add(list, new Attribute2(StringDecoder4.decodeString(""),titleStyle));
		msArrayList.add(list, new Attribute2(StringDecoderA2.decodeString(""),bodyStyle));
		msArrayList.add(list, new Attribute2(StringDecoder4.decodeString(""),owner));
		msArrayList.add(list, new Attribute2(StringDecoderA2.decodeString(""),header));
		msArrayList.add(list, new Attribute2(StringDecoder4.decodeString(""),settings));
		msArrayList.add(list, new Attribute2(StringDecoderA2.decodeString(""),layout));

		return (Attribute2[]) msArrayList.toArray(list,Attribute2.class);
	}

	public PageLayout getLayout()
	{
		return layout;
	}

	public TreeNodeList getBodyStyle()
	{
		return bodyStyle;
	}

	public TextAttributeSet getLabelStyle()
	{
		return labelStyle;
	}

	public TextAttributeSet getTitleStyle()
	{
		return titleStyle;
	}

	public TreeNodeBuilder getHeader()
	{
		return header;
	}

	public FormSettings getSettings()
	{
		return settings;
	}
	
	public ItemRecordCollection getFooter()
	{
		return footer;
	}

	public TableStructure getOwner()
	{
		return owner;
	}

	public BlockElement render()
	{
		BlockElement root= new BlockElement("");
		// Options3 is built from this template, so the layout receives both the options and the
		// template itself.
		Options3 options= new Options3(this);
		if(layout != null)
		{
			// writeDocument runs before writeRoot on the same root and options; with no layout,
			// the returned root holds only what its constructor gave it.
			layout.writeDocument(root,options);
			layout.writeRoot(root,options,this);
		}
		return root;
	}
}
