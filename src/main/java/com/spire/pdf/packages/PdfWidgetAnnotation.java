/*
 * Models a widget annotation: form-related properties are kept in fields and mirrored into the
 * annotation's dictionary. Most setters write to the dictionary only when the value changes. The
 * characteristics, popup, appearance, state appearances and actions are created on first access
 * through their getters. registerListener marks the annotation printable and writes its Widget
 * subtype and border. updateFlags notifies the listener and the bindings, then writes either the
 * characteristics entries or the appearance and border entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationFlags;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.annotations.appearance.PdfStateAppearances;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.ArrayList;
import java.util.List;

public class PdfWidgetAnnotation extends PdfAnnotation {
    /**
     * Referenced from the dictionary's Parent entry through setParentField.
     */
    private PdfField parentField = null;
    /**
     * Null until fetched or set; whether it is present decides which branch updateFlags writes.
     */
    private Characteristics characteristics = null;
    private PdfBorder border = new PdfBorder();
    private AdditionalInfo additionalInfo = new AdditionalInfo();
    private PdfHighlightMode highlightMode = PdfHighlightMode.Invert;
    /**
     * Null until getPopup creates it; when present, updateFlags writes its string form.
     */
    private TextColorState popup = null;
    private PdfTextAlignment alignment = PdfTextAlignment.Left;
    private ActionSet actions = null;
    private PdfAppearance appearance = null;
    private String textValue = null;
    /**
     * Set only through assignListener; it hears each notifyListener call before any binding does.
     */
    private PageRenderer listener;

    public Event<PageRenderer> changed = new CollectionEvent(this);

    /** The handlers told, with the listener, of each change of the widget. */
    public final List<EventHandlerList> bindings = new ArrayList<EventHandlerList>();
    private PdfStateAppearances stateAppearances;

    public PdfWidgetAnnotation() {
    }

    public PdfWidgetAnnotation(PdfRectangle2 rectangle) {
        super(rectangle);
    }

    public PdfWidgetAnnotation(PdfDictionary5 dictionary) {
        super(dictionary);
    }

    /**
     * Maps each highlight mode to the name setHighlightMode writes; the default branch covers
     * Invert and any other mode not listed.
     */
    private String highlightName(PdfHighlightMode mode) {
        String name = "";
        switch (mode) {
            case No_Highlighting:
                name = "";
                break;
            case Outline:
                name = "";
                break;
            case Push:
                name = "";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Static so code outside the class can set the private listener; it returns the value it was
     * given.
     */
    public static PageRenderer assignListener(PdfWidgetAnnotation annotation, PageRenderer value) {
        annotation.listener = value;
        return value;
    }

    public PdfBorder getBorderInfo() {
        return border;
    }

    public Characteristics getCharacteristics() {
        if (characteristics == null)
            characteristics = new Characteristics();
        return characteristics;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String value) {
        // The dictionary is written only when equalsNullSafe reports a difference, so setting the
        // same text again leaves it untouched.
        if (!StringUtils2.equalsNullSafe(this.textValue, value)) {
            this.textValue = value;
            this.getDictionary().putString("", value);
        }
    }

    public void setAlignment(PdfTextAlignment value) {
        if (this.alignment != value) {
            this.alignment = value;
            // The alignment is stored as its numeric value, not as a name.
            this.getDictionary().put("", new PdfNumber2(this.alignment.getValue()));
        }
    }

    public PdfTextAlignment getAlignment() {
        return this.alignment;
    }

    public PdfField getParentField() {
        return parentField;
    }

    /**
     * Unlike getAppearance, which may return null, this creates an appearance on the first call
     * and keeps it.
     */
    public PdfAppearance getOrCreateAppearance() {
        if (appearance == null)
            appearance = new PdfAppearance(this);
        return appearance;
    }

    public void setCharacteristics(Characteristics value) {
        this.characteristics = value;
    }

    @Override
    public void updateFlags() {
        // The base flags are written first, then the listener and bindings hear of the change
        // before the entries below are written.
        super.updateFlags();
        notifyListener(new Callback2());
        // With characteristics present, they are written together with additionalInfo, and the
        // appearance and border handling in the other branch is skipped.
        if (characteristics != null) {
            getDictionary().putObject("", characteristics);
            getDictionary().putObject("", additionalInfo);
        } else {
            // An appearance is written only when it has a template; otherwise the entry is given a
            // null object.
            if (appearance != null && appearance.getTemplate() != null)
                getDictionary().putObject("", appearance);
            else
                getDictionary().put("", TypeUtil.cast(null, PdfObject3.class));
            // With a zero border width, an entry is removed from the dictionary behind
            // additionalInfo's element.
            if (border.getWidth() == 0f) {
                PdfObject3 icon = TypeUtil.cast(additionalInfo, IPdfWrapper.class).getElement();
                // A reference is resolved first so that the removal reaches the dictionary it
                // points to.
                if (icon != null && icon instanceof PdfReference2)
                    icon = TypeUtil.cast(icon, PdfReference2.class).getObject();
                if (icon != null && icon instanceof PdfDictionary5)
                    TypeUtil.cast(icon, PdfDictionary5.class).remove("");
            }
            // Written after the removal above, so with a zero border width additionalInfo goes in
            // without that entry.
            getDictionary().putObject("", additionalInfo);
            getDictionary().put("", TypeUtil.cast(null, PdfObject3.class));
        }
        // A popup that was only fetched through getPopup still counts here, because getPopup
        // creates one.
        if (popup != null)
            getDictionary().put("", new PdfString(popup.toString()));
    }

    public void setParentField(PdfField value) {
        // Writes a reference to the field as Parent, or removes Parent when the field is cleared;
        // setting the same field again changes nothing.
        if (parentField != value) {
            parentField = value;
            if (parentField != null)
                getDictionary().put("Parent", new PdfReference2(parentField));
            else
                getDictionary().remove("Parent");
        }
    }

    /**
     * May return null; getOrCreateAppearance is the variant that creates one.
     */
    public PdfAppearance getAppearance() {
        return appearance;
    }

    public TextColorState getPopup() {
        if (popup == null)
            popup = new TextColorState();
        return popup;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public PdfHighlightMode getHighlightMode() {
        return highlightMode;
    }

    public ActionSet getActions() {
        if (actions == null) {
            // An existing AA dictionary is wrapped and reused; otherwise a new empty set is stored
            // under AA.
            if (!getDictionary().containsKey("AA")) {
                actions = new ActionSet();
                getDictionary().putObject("AA", actions);
            } else
                actions = new ActionSet(TypeUtil.cast(getDictionary().get("AA"), PdfDictionary5.class));
        }
        return actions;
    }

    public void setHighlightMode(PdfHighlightMode value) {
        // Compared first so that setting the same mode does not rewrite the entry.
        if (highlightMode != value) {
            highlightMode = value;
            getDictionary().putString("", highlightName(highlightMode));
        }
    }

    public void notifyListener(Callback2 propertyName) {
        // The single listener, if one is set, is called before the bindings, which are then called
        // in list order.
        if (listener != null)
            listener.dispatch(this, propertyName);
        for (EventHandlerList binding : bindings) {
            binding.invoke(this, propertyName);
        }
    }

    /** How the widget's "on" and Off states look, normally and while pressed. */
    public PdfStateAppearances getStateAppearances() {
        // Built on getOrCreateAppearance, so the first call also creates the appearance if it is
        // missing; the result is then cached.
        if (stateAppearances == null) {
            stateAppearances = new PdfStateAppearances(this, getOrCreateAppearance());
        }
        return stateAppearances;
    }

    /** The state the widget shows (its /AS); null takes the entry away. */
    public void setAppearanceState(String state) {
        getDictionary().setItem("AS", state == null ? null : new PdfName(state));
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Or-ing in Print keeps any flags that are already set.
        this.setFlags(PdfAnnotationFlags.fromValue(this.getFlags().getValue() | PdfAnnotationFlags.Print.getValue()));
        this.getDictionary().put("Subtype", new PdfName("Widget"));
        this.getDictionary().putObject("", border);
    }

    public void setAppearance(PdfAppearance value) {
        // Only the field changes; unlike the other setters this writes nothing to the dictionary,
        // and updateFlags writes the appearance later.
        if (appearance != value) {
            appearance = value;
        }
    }

}
