/*
 * Keeps the four appearance templates of a check-style field (normal, pressed, down, off) and its
 * glyph style, and binds the templates to the widget's checked and unchecked appearances.
 * updateFlags drives the work. With a form attached, it sizes or creates the templates to the
 * field size and assigns them to the widget. Without a form, it resets them. setStyle turns the
 * style into a caption string through styleToCharacter. registerListener, which the superclass
 * constructors call, tags the field dictionary with the Btn name.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.NameDecoder;
import com.spire.pdf.packages.Glyph;
import com.spire.pdf.packages.PdfName;

/**
 * Represents the base class for check style fields.
 */
public class PdfCheckFieldBase extends PdfStyledField {
    private PdfTemplate offTemplate;
    private PdfTemplate normalTemplate;
    private PdfTemplate downTemplate;
    private PdfTemplate pressedTemplate;
    private PdfCheckBoxStyle style;
    /**
     * Initializes a new instance of the PdfCheckFieldBase class.
     */
    public PdfCheckFieldBase() {
        // style has no initializer, so a value assigned while the superclass constructor ran is
        // kept; only a still-null style falls back to Check, and no caption is written here.
        if (style == null)
            style = PdfCheckBoxStyle.Check;
    }
    /**
     * Initializes a new instance of the PdfCheckFieldBase class.
     *
     * @param page The page.
     * @param name The name.
     */
    public PdfCheckFieldBase(PdfPageBase page, String name) throws Exception {
        super(page, name);
        if (style == null)
            style = PdfCheckBoxStyle.Check;
        // The widget dictionary receives the PDF name Off before any appearance is touched.
        getWidget().getDictionary().put("", new PdfName("Off"));
        // Only fields placed on a PdfPageWidget page get their name recorded on the checked
        // appearance.
        if (page instanceof PdfPageWidget)
            getWidget().getOrCreateAppearance().getCheckedAppearance().setFieldName(name);
    }
    /**
     * Gets or sets the off template.
     *
     * @return The off template.
     */
    public PdfTemplate getOffTemplate() {
        return offTemplate;
    }
    public void setOffTemplate(PdfTemplate value) {
        offTemplate = value;
    }
    /**
     * Gets or sets the normal template.
     *
     * @return The normal template.
     */
    public PdfTemplate getNormalTemplate() {
        return normalTemplate;
    }
    public void setNormalTemplate(PdfTemplate value) {
        normalTemplate = value;
    }
    /**
     * Gets or sets the pressed template.
     *
     * @return The pressed template.
     */
    public PdfTemplate getPressedTemplate() {
        return pressedTemplate;
    }
    public void setPressedTemplate(PdfTemplate value) {
        pressedTemplate = value;
    }
    /**
     * Gets or sets the down template.
     *
     * @return The down template.
     */
    public PdfTemplate getDownTemplate() {
        return downTemplate;
    }
    public void setDownTemplate(PdfTemplate value) {
        downTemplate = value;
    }
    /**
     * Updates the flags.
     */
    @Override
    public void updateFlags() {
        super.updateFlags();
        // With a form attached, templates are sized only when the form does not ask viewers to
        // build appearances, or when the widget has no appearance yet; otherwise they are passed
        // on unchanged.
        if (getForm() != null) {
            if (!getForm().getNeedAppearances()) {
                // A one-element array lets resizeTemplate replace a null template with a new one;
                // the write-back on the following lines keeps that new object in the field.
                PdfTemplate[] normalRef = new PdfTemplate[]{normalTemplate};
                // Each template is handled in its own try block, so a failure on one still lets
                // the other three be sized.
                try {
                    resizeTemplate(normalRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                normalTemplate = normalRef[0];
                PdfTemplate[] pressedRef = new PdfTemplate[]{pressedTemplate};
                try {
                    resizeTemplate(pressedRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pressedTemplate = pressedRef[0];
                PdfTemplate[] downRef = new PdfTemplate[]{downTemplate};
                try {
                    resizeTemplate(downRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                downTemplate = downRef[0];
                PdfTemplate[] offRef = new PdfTemplate[]{offTemplate};
                try {
                    resizeTemplate(offRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                offTemplate = offRef[0];
            } else if (getWidget().getAppearance() == null) {
                PdfTemplate[] normalRef = new PdfTemplate[]{normalTemplate};
                try {
                    resizeTemplate(normalRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                normalTemplate = normalRef[0];
                PdfTemplate[] pressedRef = new PdfTemplate[]{pressedTemplate};
                try {
                    resizeTemplate(pressedRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pressedTemplate = pressedRef[0];
                PdfTemplate[] downRef = new PdfTemplate[]{downTemplate};
                try {
                    resizeTemplate(downRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                downTemplate = downRef[0];
                PdfTemplate[] offRef = new PdfTemplate[]{offTemplate};
                try {
                    resizeTemplate(offRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                offTemplate = offRef[0];
            }
            // The checked appearance takes the normal and pressed templates, and the unchecked
            // appearance takes the down and off templates, in that order.
            getWidget().getOrCreateAppearance().getCheckedAppearance().
                    setNormalImage(normalTemplate);
            getWidget().getOrCreateAppearance().getCheckedAppearance().
                    setDownImage(pressedTemplate);
            getWidget().getOrCreateAppearance().getUncheckedAppearance().
                    setNormalImage(downTemplate);
            getWidget().getOrCreateAppearance().getUncheckedAppearance().
                    setDownImage(offTemplate);
            // Hook that runs after the appearances are reassigned; empty here, so subclasses can
            // react to new templates.
            onRefreshed();
        } else {
            // Without a form, each template is reset in its own try block, so one failure does not
            // stop the rest.
            try {
                resetTemplate(normalTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                resetTemplate(pressedTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                resetTemplate(downTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                resetTemplate(offTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Called after the appearance templates have been updated.
     */
    public void onRefreshed() {
    }
    /**
     * Null templates are skipped; for any other, clearing the widget's appearance state follows
     * the reset, so it happens once per non-null template.
     */
    private void resetTemplate(PdfTemplate template) throws Exception {
        if (template != null) {
            template.reset();
            getWidget().setAppearanceState(null);
        }
    }
    // Creates the template in the holder or resets it to the field's current size.
    private void resizeTemplate(PdfTemplate[] t) throws Exception {
        // A missing template is created at the current field size; an existing one is reset to
        // that size, keeping the same object.
        if (t[0] == null) {
            t[0] = new PdfTemplate(getSize());
        } else {
            t[0].reset(getSize());
        }
    }
    /**
     * Gets the style.
     *
     * @return The style.
     */
    public PdfCheckBoxStyle getStyle() {
        return style;
    }
    @Override
    public void draw() {
        super.draw();
    }
    /**
     * Maps a style to the caption text that setStyle writes to the widget; Check and any style
     * without its own case fall to the default literal.
     */
    public static String styleToCharacter(PdfCheckBoxStyle style) {
        String ch;
        switch (style) {
            case Circle:
                ch = "";
                break;
            case Cross:
                ch = Glyph.decode("");
                break;
            case Diamond:
                ch = NameDecoder.decode("");
                break;
            case Square:
                ch = "";
                break;
            case Star:
                ch = "";
                break;
            default:
                ch = "4";
                break;
        }
        return ch;
    }
    /**
     * Sets the style.
     *
     * @param value The value.
     */
    public void setStyle(PdfCheckBoxStyle value) {
        // Only a real change rewrites the caption, so setting the current style again leaves the
        // widget untouched.
        if (style != value) {
            style = value;
            getWidget().getCharacteristics().setCaption(styleToCharacter(style));
        }
    }
    @Override
    public void registerListener() {
        super.registerListener();
        // Runs after the superclass registration, so the Btn name is in the field dictionary for
        // every instance built through any constructor.
        getDictionary().put("", new PdfName("Btn"));
    }
}
