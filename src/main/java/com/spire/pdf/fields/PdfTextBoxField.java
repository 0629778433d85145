/*
 * A text-box form field that keeps its own text, default value, length limit and option switches,
 * and mirrors each change into the field's PDF dictionary and field flags. Every setter first
 * compares against the stored value, so setting the same value again writes nothing. Each boolean
 * option adds or removes one FieldFlags entry on a cloned copy of the current flag set and hands
 * that copy to setFlags. Text and maxLength depend on each other: whichever changes, the
 * dictionary receives the text cut to maxLength characters, with 0 meaning no cut. Appearance is
 * painted by FormFieldPainter, either into a template (draw) or straight onto the page canvas
 * (drawField).
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TextBoxMessages;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfFormAlignment;
import com.spire.pdf.widget.IPdfTextBoxField;

import java.util.EnumSet;

public class PdfTextBoxField extends PdfAppearanceField implements IPdfTextBoxField {

    /**
     * Mirrors the comb field flag: true while comb is present in the flags.
     */
    private boolean insertSpaces ;
    private String text ;
    private boolean multiline ;
    private boolean password ;
    /**
     * Zero means no limit; any positive value caps the text written to the dictionary, not the
     * text kept in this object.
     */
    private int maxLength ;
    private static final String passwordMask= "*";
    /**
     * Starts true, matching a flag set without doNotScroll.
     */
    private boolean scrollable;
    /**
     * Starts false; initialize sets doNotSpellCheck so the flags agree with this default.
     */
    private boolean spellCheck ;
    private String defaultValue ;

    //The constructors

    public PdfTextBoxField()
    {
        // Unlike the page constructor, this one leaves the font to the base class.
        super();
        this.text= "";
        this.defaultValue = "";
        this.scrollable= true;
        this.maxLength= 0;
    }

    public PdfTextBoxField(PdfPageBase page, String name) throws Exception {
        super(page, name);
        this.text= "";
        this.defaultValue = "";
        this.scrollable= true;
        this.maxLength= 0;
        // New fields on a page get the document's default font.
        this.setFont(PdfNewDocument.getDefaultFont());
    }

    @Override

    /*
     * Draws the field appearance into the graphics of the given template.
     */
    public void draw(PdfTemplate canvas)
    {
        super.draw(canvas);
        // The style rectangle starts at the origin because template drawing is local to the field;
        // only the field size is taken from the field.
        GraphicsStyle wb = new GraphicsStyle(new PdfRectangle2(Point4.origin(), SizeVector.fromSizeF(this.getSize())), this.getBackBrush(), this.getForeBrush(), this.getBorderPen(), this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(), this.getTabIndex());

        String value = this.getText();
        // In password mode the painted string has one mask character per text character, so "abc"
        // is drawn as "***" and the real text never reaches the template.
        if (this.getPassword())
        {
            value = "";
            for(int i = 0; i < this.getText().length(); i++)
            {
                value = StringUtils2.concat2(value, passwordMask);
            }
        }
        // Painting errors are printed and swallowed, so draw returns normally even when nothing
        // was painted.
        try
        {
            FormFieldPainter.drawTextField(canvas.getGraphics(), wb, value, this.getFont(), this.getStringFormat(), this.getMultiline(), this.getScrollable());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean getInsertSpaces() {
        return this.insertSpaces;
    }

    @Override
    public int getMaxLength() {
        return this.maxLength;
    }

    @Override
    public boolean getMultiline() {
        return this.multiline;
    }

    @Override
    public boolean getPassword() {
        return this.password;
    }

    /**
     * Converts by the shared integer value between PdfTextAlignment and PdfFormAlignment;
     * setTextAlignment does the reverse mapping.
     */
    public PdfFormAlignment getPdfFormFieldTextAlignment()
    {
        return PdfFormAlignment.fromValue(super.getTextAlignment().getValue());
    }

    @Override
    public boolean getRequired() {
        return super.getRequired();
    }

    @Override
    public boolean getScrollable() {
        return this.scrollable;
    }

    @Override
    public boolean getSpellCheck() {
        return this.spellCheck;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void drawField()
    {
        super.drawField();
        // With an appearance present, its normal template is stamped at the field location;
        // otherwise the field is painted directly on the page canvas using its absolute bounds
        // instead of an origin-based rectangle.
        if (this.getWidget().getAppearance() != null)
        {
            try {
                this.getPage().getCanvas().drawTemplate(this.getAppearance().getNormal(), this.getLocation());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            GraphicsStyle wb = new GraphicsStyle(PdfRectangle2.fromRectF(this.getBounds()), this.getBackBrush(), this.getForeBrush(), this.getBorderPen(), this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(), this.getTabIndex());
            try {
                FormFieldPainter.drawTextField(this.getPage().getCanvas(), wb, this.getText(), this.getFont(), this.getStringFormat(), this.getMultiline(), this.getScrollable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDefaultValue(String value) {
        // Null is rejected; an equal value is ignored, so the dictionary is written only on a real
        // change.
        if (value == null)
            throw new NullPointerException(TextBoxMessages.getMessage(""));

        if (!StringUtils2.equalsNullSafe(this.defaultValue, value))
        {
            this.defaultValue = value;
            this.getDictionary().putString("", this.defaultValue);

        }
    }

    @Override
    public void setFont(PdfFontBase value)
    {
        super.setFont(value);
    }

    @Override
    public void setInsertSpaces( boolean value) {
        if (this.insertSpaces != value)
        {
            this.insertSpaces = value;
            if (this.insertSpaces)
            {
                // The set is cloned before editing so the field's flags change only through
                // setFlags, never by mutating the set getFlags returned.
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.add(FieldFlags.comb);
                this.setFlags(flags);
            }
            else
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.remove(FieldFlags.comb);
                this.setFlags(flags);
            }
        }
    }

    @Override
    public void setMaxLength(int value) {
        // Changing the limit rewrites MaxLen and, for non-empty text, the stored value. Example:
        // text "Hello World" with value 5 writes "Hello"; value 20 writes the whole text via
        // Math.min; value 0 writes it untruncated. A negative value reaches substring with a
        // negative end and throws.
        if (this.maxLength != value)
        {
            this.maxLength = value;
            this.getDictionary().putInt("MaxLen", this.maxLength);
            if (!this.text.equals(""))
                this.getDictionary().putString("", (value == 0) ? this.text : this.text.substring(0, Math.min(value, this.text.length())));
        }
    }

    @Override
    public void setMultiline( boolean value) {
        if (this.multiline != value)
        {
            this.multiline = value;
            // Besides the flag, vertical alignment follows the mode: multiline text starts at the
            // top of the box, single-line text is centred vertically.
            if (this.multiline)
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.add(FieldFlags.multiline);
                this.setFlags(flags);
                this.getStringFormat().setLineAlignment(PdfVerticalAlignment.Top);
            }
            else
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.remove(FieldFlags.multiline);
                this.setFlags(flags);
                this.getStringFormat().setLineAlignment(PdfVerticalAlignment.Middle);
            }
        }
    }

    @Override
    public void setPassword( boolean value) {
        if (this.password != value)
        {
            this.password = value;
            if (this.password)
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.add(FieldFlags.password);
                this.setFlags(flags);
            }
            else
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.remove(FieldFlags.password);
                this.setFlags(flags);
            }
        }
    }

    @Override
    public void setRequired(boolean value) {
        super.setRequired(value);
    }

    @Override
    public void setScrollable( boolean value) {
        if (this.scrollable != value)
        {
            this.scrollable = value;
            // The flag is inverted: being scrollable means removing doNotScroll, and turning
            // scrolling off adds it.
            if (this.scrollable)
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.remove(FieldFlags.doNotScroll);
                this.setFlags(flags);
            }
            else
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.add(FieldFlags.doNotScroll);
                this.setFlags(flags);
            }
        }
    }

    @Override
    public void setSpellCheck(boolean value) {
        if (this.spellCheck != value)
        {
            this.spellCheck = value;
            // Same inversion as scrolling: spell checking on removes doNotSpellCheck.
            if (this.spellCheck)
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.remove(FieldFlags.doNotSpellCheck);
                this.setFlags(flags);
            }
            else
            {
                EnumSet<FieldFlags> flags = this.getFlags().clone();
                flags.add(FieldFlags.doNotSpellCheck);
                this.setFlags(flags);
            }
        }
    }

    @Override
    public void setText( String value) {
        // The full text is kept in this object while the dictionary gets the truncated copy; with
        // maxLength 3, "abcdef" is stored whole but written as "abc".
        if (value ==null)
            throw new NullPointerException("Text");
        if (!StringUtils2.equalsNullSafe(this.text, value))
        {
            this.text = value;
            this.getDictionary().putString("", (this.maxLength ==  0)?this.text: this.text.substring(0, Math.min(this.maxLength, this.text.length())));
        }
    }

    public  void setTextAlignment( PdfFormAlignment value)
    {
        super.setTextAlignment(PdfTextAlignment.fromValue(value.getValue()));
    }


    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }

    @Override
    public void initialize() {
        super.initialize();
        // ORs the doNotSpellCheck bit into the existing flag bits, so every new field starts with
        // spell checking off while keeping any flags the base class set.
        this.setFlags(FieldFlags.fromValue(FieldFlags.toBits(this.getFlags()) | FieldFlags.doNotSpellCheck.getValue()));
        this.getDictionary().put("", new PdfName(""));
    }


}
