/*
 * Represents one button in a radio group: it holds an export value, links its widget to a parent
 * radio field and that field's page, and paints on and off appearances. setParentField adds the
 * widget to the page's annotations or removes it. onRefreshed fills the state templates.
 * updateFlags names the states after the export value and puts this item in either its on state or
 * "Off" to match the parent's selection. draw removes the widget annotation and paints the button
 * straight onto the page canvas.
 */
package com.spire.pdf.fields;

import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.ByteBufferHolder;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.ErrorReporter;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.RadioButtonItemBinding;
import com.spire.pdf.packages.RadioCheckState;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

/// <summary>
/// Defines an items of a radio button field.
/// </summary>
public class PdfRadioButtonListItem extends PdfCheckFieldBase implements IPdfWrapper
{
	/**
	 * Set only through setParentField and null until the item joins a collection; getForm,
	 * getBounds, updateFlags and draw all read it.
	 */
	private PdfRadioButtonListField parentField = null;
	/**
	 * Stays empty until setValue runs, and setValue rejects both null and empty strings.
	 */
	private String value = "";

	/// <summary>
	/// Initializes a new instance of the class.
	/// </summary>
	public PdfRadioButtonListItem()
	{
		super();
	}

	/// <summary>
	/// Initializes a new instance of the class with the specified value.
	/// </summary>
	public PdfRadioButtonListItem(String name)
	{
		setValue(name);
		// The widget starts in the "Off" state, and its normal appearance uses the item's value as
		// its on-state name.
		getWidget().getDictionary().put("", new PdfName("Off"));
		getWidget().getStateAppearances().getNormalAppearance().setStateName(this.getValue());
	}

	private String getExportValue()
	{
		// With an empty value, the export value falls back to the item's position in its parent;
		// for example, the third item exports "2". This path needs a parent field.
		return StringUtils2.equalsNullSafe(value, "") ? Integer.toString(parentField.getItems().indexOfItem(this)) : value;
	}

	@Override
	public void onRefreshed()
	{
		super.onRefreshed();
		// The style rectangle starts at the origin with the item's size, because the templates are
		// drawn in their own coordinate space.
		GraphicsStyle style = new GraphicsStyle(new PdfRectangle2(Point4.empty(), SizeVector.fromSizeF(this.getSize())), this.getBackBrush(), this.getForeBrush(), this.getBorderPen(), this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(), this.getTabIndex());
		// Each of the four templates (normal on, normal off, down on, down off) is painted only if
		// present; Circle style draws a radio dot, any other style draws a check-mark glyph, and
		// the state matches the template.
		PdfTemplate template = this.getWidget().getStateAppearances().getNormalAppearance().getOnTemplate();
		if (template != null)
		{
			if (this.getStyle() != PdfCheckBoxStyle.Circle)
			{
				try
				{
					FormFieldPainter.drawCheckMark(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.SELECTED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				try
				{
					FormFieldPainter.drawRadioButton(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.SELECTED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}

		template = this.getWidget().getStateAppearances().getNormalAppearance().getOffTemplate();
		if (template != null)
		{
			if (this.getStyle() != PdfCheckBoxStyle.Circle)
			{
				try
				{
					FormFieldPainter.drawCheckMark(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.UNSELECTED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				try
				{
					FormFieldPainter.drawRadioButton(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.UNSELECTED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}

		template = this.getWidget().getStateAppearances().getDownAppearance().getOnTemplate();
		if (template != null)
		{
			if (this.getStyle() != PdfCheckBoxStyle.Circle)
			{
				try
				{
					FormFieldPainter.drawCheckMark(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.SELECTED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				try
				{
					FormFieldPainter.drawRadioButton(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.SELECTED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}

		template = this.getWidget().getStateAppearances().getDownAppearance().getOffTemplate();
		if (template != null)
		{
			if (this.getStyle() != PdfCheckBoxStyle.Circle)
			{
				try
				{
					FormFieldPainter.drawCheckMark(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.UNSELECTED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				try
				{
					FormFieldPainter.drawRadioButton(template.getGraphics(), style, this.styleToCharacter(this.getStyle()), RadioCheckState.UNSELECTED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	@Override
	public RectF getBounds()
	{
		return PdfRectangle2.toRectF(this.getBounds0());
	}

	private PdfRectangle2 getBounds0()
	{
		PdfRectangle2 bounds = PdfRectangle2.fromRectF(super.getBounds());
		// Once the item is attached, the widget rectangle is converted into the parent page's
		// coordinates.
		if (this.parentField != null)
		{
			bounds = this.toPageRectangle(this.parentField.getPage(), bounds);
		}
		return bounds;
	}

	@Override
	public PdfForm getForm()
	{
		return this.parentField != null ? this.parentField.getForm() : null;
	}

	@Override
	public void updateFlags()
	{
		super.updateFlags();
		// States are renamed only when a form exists and that form does not ask viewers to build
		// appearances.
		if (getForm() != null && !getForm().getNeedAppearances())
		{
			String state = this.getExportValue();
			this.getWidget().getStateAppearances().getNormalAppearance().setStateName(state);
			this.getWidget().getStateAppearances().getDownAppearance().setStateName(state);
			// Only the parent's selected item is put into its export-value state and every other
			// item is set to "Off", so at most one button in the group shows as on.
			if (this.parentField.getSelectedItem() == this)
			{
				this.getWidget().setAppearanceState(this.getExportValue());
			}
			else
			{
				this.getWidget().setAppearanceState("Off");
			}
		}
	}

	@Override
	public void setBounds(RectF value)
	{
		setBounds2(PdfRectangle2.fromRectF(value));
	}

	private void setBounds2(PdfRectangle2 value)
	{
		super.setBounds(PdfRectangle2.toRectF(value));
	}

	public void setParentField(PdfRadioButtonListField value) throws Exception
	{
		// The widget's parent is updated first. The page comes from the new parent, or from the
		// current parent when detaching.
		this.getWidget().setParentField(value);
		PdfNewPage page = null;
		if (value != null)
			page = TypeUtil.cast(value.getPage(), PdfNewPage.class);
		else
			page = TypeUtil.cast(this.parentField.getPage(), PdfNewPage.class);

		// A PdfNewPage keeps its annotations in a collection; any other page is handled through
		// its raw Annots array in the page dictionary.
		if (page != null)
		{
			int index = 0;
			if (value == null)
			{
				index = page.getAnnotations().indexOf(this.getWidget());
				page.getAnnotations().removeAt(index);
			}
			else
			{
				page.getAnnotations().add(this.getWidget());
			}
		}
		else
		{
			PdfPageWidget w = TypeUtil.cast((value != null ? value : this.parentField).getPage(), PdfPageWidget.class);
			PdfDictionary5 dic = w.getPageDictionary();
			PdfArray2 annots = null;
			// An existing Annots entry is resolved through the object resolver; otherwise a new
			// array is started, and the array is written back below.
			if (dic.containsKey("Annots"))
			{
				annots = TypeUtil.cast(w.getObjectResolver().resolve(dic.get("Annots")), PdfArray2.class);

			}
			else
			{
				annots = new PdfArray2();
			}
			PdfReference2 widgetReference = new PdfReference2(this.getWidget());
			if (value == null)
			{
				int index = annots.indexOf(widgetReference);
				// Detaching a widget that is not in the array changes nothing.
				if (index >= 0)
				{
					annots.removeAt(index);
				}
			}
			else
			{
				PdfRectangle2 rect = PdfRectangle2.fromRectF(this.getWidget().getRectangle());
				// The widget rectangle is fitted to the new parent's page before the widget is
				// listed.
				this.fitRectangleToPage(value.getPage(), rect);
				annots.add(widgetReference);
			}
			w.getPageDictionary().put("Annots", annots);
		}

		// Stored last, because the detach path above still reads the old parent's page.
		this.parentField = value;
	}

	@Override
	public void draw()
	{
		try
		{
			// Takes the widget annotation off the parent page before the button is painted
			// directly onto the page canvas below.
			this.removeAnnotation(parentField.getPage(), this.getWidget());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		GraphicsStyle style = new GraphicsStyle(this.getBounds0(), this.getBackBrush(), this.getForeBrush(), this.getBorderPen(), this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(), this.getTabIndex());
		RadioCheckState state = RadioCheckState.UNSELECTED;
		// The button is drawn selected only when the parent has a selection whose value equals
		// this item's value, so items that share a value are all drawn selected.
		if (parentField.getSelectedIndex() >= 0 && StringUtils2.equalsNullSafe(parentField.getSelectedValue(), this.getValue()))
		{
			state = RadioCheckState.SELECTED;
		}
		try
		{
			FormFieldPainter.drawRadioButton(this.parentField.getPage().getCanvas(), style, styleToCharacter(this.getStyle()), state);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(ErrorReporter.decode(""));
		}
		// Empty values are refused; getExportValue still handles the empty value that an item
		// built with the default constructor keeps.
		if (value.length() == 0)
		{
			throw new IllegalArgumentException(ByteBufferHolder.decode(""));
		}
		this.value = value;
	}

	@Override
	public void registerListener()
	{
		super.registerListener();
		// Attaches a binding for this item to the widget and sets the style to Circle, so
		// onRefreshed draws radio dots rather than check marks.
		this.getWidget().bindings.add(new RadioButtonItemBinding(this));
		this.setStyle(PdfCheckBoxStyle.Circle);
	}


	// *** Event handlers ***
	private void refreshOnEvent(Object sender, Callback2 args)
	{
		this.updateFlags();
	}

	/**
	 * Static entry point that forwards to refreshOnEvent, which runs updateFlags again to bring
	 * the appearance state back in step.
	 */
	public static void dispatchEvent(PdfRadioButtonListItem item, Object sender, Callback2 args)
	{
		item.refreshOnEvent(sender, args);
	}

	@Override
	@Alias @Deprecated
	public PdfObject3 getElement()
	{
		// Exposes the widget's PDF object as this item's object.
		return TypeUtil.cast(this.getWidget(), IPdfWrapper.class).getElement();
	}
}
