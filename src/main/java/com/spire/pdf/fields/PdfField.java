package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.BitMasks;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FieldListener;
import com.spire.pdf.packages.ParserState;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.XmlNamespaceContext;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.widget.PdfFormWidget;

import java.util.EnumSet;

/**
 * Base class for form fields.
 */
public abstract class PdfField implements IPdfWrapper, Cloneable {
    private int tabIndex;
    private boolean hidden;
    private String name = "";
    private PdfPageBase page = null;
    private EnumSet<FieldFlags> flags = EnumSet.of(FieldFlags.Default);
    private PdfForm form = null;
    private String mappingName = "";
    private boolean export = true;
    private boolean readOnly = false;
    private boolean required = false;
    private String toolTip = "";
    private boolean flatten;
    private PdfDictionary5 dictionary = new PdfDictionary5();
    private String xfaName = null;
    /**
     * Initializes a new instance of the PdfField class.
     */
    public PdfField() {
        registerListener();
    }
    /**
     * Initializes a new instance of the PdfField class.
     *
     * @param page The page.
     * @param name The name.
     */
    public PdfField(PdfPageBase page, String name) {
        registerListener();
        this.name = name;
        this.page = page;
        dictionary.put("", new PdfString(name));
        initialize();
    }
    /**
     * Sets up the entries a new field of this kind needs in its dictionary; called last by the
     * constructor that makes a new field on a page. Does nothing here; subclasses add their own.
     */
    public void initialize() {
    }
    /**
     * Initializes a new instance of the PdfField class using existing dictionary as base.
     *
     * @param dictionary Existing dictionary.
     */
    public PdfField(PdfDictionary5 dictionary) {
        this.dictionary = dictionary;
        registerListener();
    }
    /**
     * Called when form is attached.
     */
    public void onFormAttached() {
    }
    /**
     * Hook for a name change; does nothing by default.
     */
    public void onNameSet(String name) {
    }
    /**
     * Handles the change.
     *
     * @param sender The sender.
     * @param e      The changed object.
     */
    private void handleChange(Object sender, PdfObjectHolder e) {
        updateFlags();
    }
    /**
     * Handles the change.
     */
    public static void dispatchChange(PdfField field, Object sender, PdfObjectHolder e) {
        field.handleChange(sender, e);
    }
    /**
     * Gets or sets the tab index.
     *
     * @return The index.
     */
    public int getTabIndex() {
        return tabIndex;
    }
    public void setTabIndex(int value) {
        tabIndex = value;
    }
    /**
     * Gets the element.
     *
     * @return The element.
     */
    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement() {
        return dictionary;
    }
    /**
     * Gets a value indicating whether this field is hidden.
     *
     * @return true if hidden; otherwise, false.
     */
    public boolean isHidden() {
        boolean result = hidden;
        if (this.getForm() != null)
            return (result | this.getForm().isRemoveActions());
        else
            return result;
    }
    public void setHidden(boolean value) {
        hidden = value;
    }
    /**
     * Gets or sets the mapping name.
     *
     * @return The mapping name.
     */
    public String getMappingName() {
        return mappingName;
    }
    public void setMappingName(String value) {
        if (value == null)
            throw new NullPointerException(BitMasks.decodeString(""));
        if (!StringUtils2.equalsNullSafe(mappingName, value)) {
            mappingName = value;
            dictionary.putString("", mappingName);
        }
    }
    /**
     * Gets a value indicating whether to include form field value when form fields are exported.
     *
     * @return true if include with form; otherwise, false.
     */
    public boolean getExport() {
        return export;
    }
    public void setExport(boolean value) {
        if (export != value) {
            export = value;
            if (export) {
                EnumSet<FieldFlags> s = getFlags().clone();
                s.remove(FieldFlags.NoExport);
                setFlags(s);
            } else {
                EnumSet<FieldFlags> s = getFlags().clone();
                s.add(FieldFlags.NoExport);
                setFlags(s);
            }
        }
    }
    /**
     * Gets or sets a value indicating whether the form field is flattened.
     *
     * @return true if flatten; otherwise, false.
     */
    public boolean getFlatten() {
        boolean result = flatten;
        if (this.getForm() != null)
            return (result | this.getForm().isFlatten());
        else
            return result;
    }
    public void setFlatten(boolean value) {
        flatten = value;
    }
    /**
     * Gets a value indicating whether form field is read-only.
     *
     * @return true if read only; otherwise, false.
     */
    public boolean getReadOnly() {
        return readOnly;
    }
    public void setReadOnly(boolean value) {
        readOnly = value;
        if (!readOnly) {
            EnumSet<FieldFlags> s = getFlags().clone();
            s.remove(FieldFlags.ReadOnly);
            setFlags(s);
        }
    }
    /**
     * Gets a value indicating whether field is required.
     *
     * @return true if required; otherwise, false.
     */
    public boolean getRequired() {
        return required;
    }
    public void setRequired(boolean value) {
        if (required != value) {
            required = value;
            if (required) {
                EnumSet<FieldFlags> s = getFlags().clone();
                s.add(FieldFlags.Required);
                setFlags(s);
            } else {
                EnumSet<FieldFlags> s = getFlags().clone();
                s.remove(FieldFlags.Required);
                setFlags(s);
            }
        }
    }
    /**
     * Gets the flags.
     *
     * @return The flags.
     */
    public EnumSet<FieldFlags> getFlags() {
        return flags;
    }
    /**
     * Sets the flags.
     *
     * @param value The value.
     */
    public void setFlags(EnumSet<FieldFlags> value) {
        if (flags != value) {
            flags = value;
            dictionary.setNumber("", FieldFlags.toBits(flags));
        }
    }

    public void setFlags2(EnumSet<FieldFlags> value) {
        setFlags(value);
    }
    /**
     * Gets or sets the form field's tool tip text.
     *
     * @return form field's tool tip text.
     */
    public String getToolTip() {
        return toolTip;
    }
    public void setToolTip(String value) {
        if (value == null)
            throw new NullPointerException(ParserState.decode(""));
        if (!StringUtils2.equalsNullSafe(this.toolTip, value)) {
            this.toolTip = value;
            dictionary.putString("", this.toolTip);
        }
    }
    /**
     * Gets the form.
     *
     * @return The form.
     */
    public PdfForm getForm() {
        return form;
    }
    public void setForm(PdfForm value) {
        form = value;
        onFormAttached();
    }
    /**
     * Gets the page.
     *
     * @return The page.
     */
    public PdfPageBase getPage() {
        return page;
    }
    /**
     * Gets the name.
     *
     * @return The name.
     */
    public String getName() {
        return name;
    }
    public void setName(String value) {
        name = value;
        this.getDictionary().put("", new PdfString(value));
    }
    /**
     * Gets or sets the dictionary.
     *
     * @return The dictionary.
     */
    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    /** The field's data dictionary, as read from the document. */
    public PdfDictionary5 getDictionary2() {
        return dictionary;
    }
    public void setDictionary(PdfDictionary5 value) {
        dictionary = value;
    }
    public abstract void draw();

    /** Draws the field on its page for good, as the form does with a field it flattens. */
    public void flatten() {
        draw();
    }
    public void updateFlags() {
        boolean formReadOnly = getForm() != null && getForm().getReadOnly();
        if (readOnly || formReadOnly) {
            EnumSet<FieldFlags> s = getFlags().clone();
            s.add(FieldFlags.ReadOnly);
            setFlags(s);
        }
    }
    /**
     * Clones this instance for new page.
     *
     * @param parentPage New parent page.
     * @return New field instance.
     */
    public PdfField cloneForPage(PdfPageBase parentPage) {
        if (parentPage == null)
            throw new NullPointerException("page");
        PdfField field = null;
        try {
            field = TypeUtil.cast(clone(), PdfField.class);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            field = null;
        }
        field.setDictionary(new PdfDictionary5(getDictionary()));
        field.page = parentPage;
        field.getDictionary().putReference("", new PdfReference2(parentPage));
        return field;
    }
    /**
     * Registers the listener.
     */
    public void registerListener() {
        dictionary.listeners.add(
                new FieldListener(this));
    }
    /**
     * Gets the name of the field resolved from the XFA template.
     *
     * @return The XFA name, or an empty string.
     */
    public String getXfaName() {
        if (xfaName == null) {
            xfaName = "";
            XmlNode node = findXfaNode();
            if (node != null) {
                String str = BitMasks.decodeString("");
                XmlNamespaceContext context = new XmlNamespaceContext(
                        TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class)
                                .getXFAForm().getXmlTemplate().getOwnerDocument().
                                getNameTable());
                context.addNamespace(ParserState.decode(""),
                        node.getNamespaceURI());
                context.addNamespace(BitMasks.decodeString(""),
                        ParserState.decode(""));
                while (node != null) {
                    XmlNode nameNode = node.selectSingleNode(
                            BitMasks.decodeString(""), context);
                    if (nameNode != null) {
                        if (nameNode.getAttributes().getNamedItem(ParserState.decode("")) != null) {
                            str = str.replace(BitMasks.decodeString(""),
                                    nameNode.getAttributes().getNamedItem(ParserState.decode("")).getValue());
                        }
                    }
                    node = node.getParentNode();
                }
                xfaName = BitMasks.decodeString("").equals(str)
                        ? ""
                        : str;
            }
        }
        return xfaName;
    }
    /**
     * Searches for the XFA node.
     *
     * @return XFA node or null.
     */
    public XmlNode findXfaNode() {
        String name = getFullName();
        XmlNode n;
        if (TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class)
                .getXFAForm() == null)
            n = null;
        else if (TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class).
                getXFAForm().getXmlTemplate() == null)
            n = null;
        else {
            String[] subform = StringUtils2.splitOnChars(name, '.');
            String path = "";
            String fieldName = "";
            for (int i = 0; i < subform.length; i++) {
                fieldName = subform[i];
                int bracketIndex = fieldName.indexOf('[');
                if (bracketIndex != -1)
                    fieldName = fieldName.substring(0, 0 + bracketIndex);
                String nodeType = BitMasks.decodeString("");
                if (i == (subform.length - 1))
                    nodeType = "field";
                if (fieldName.startsWith(""))
                    path = StringUtils2.concat2(path, StringUtils2.format(ParserState.decode(""), nodeType));
                else
                    path = StringUtils2.concat2(path, StringUtils2.format(BitMasks.decodeString(""), nodeType, fieldName));
            }
            String exp = "" + path;
            XmlNamespaceContext context = new XmlNamespaceContext(
                    TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class)
                            .getXFAForm().getXmlTemplate().getOwnerDocument().
                            getNameTable());
            context.addNamespace(ParserState.decode(""),
                    TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class)
                            .getXFAForm().getXmlTemplate().getNamespaceURI());
            n = TypeUtil.cast(page.getDocument()._getForm(), PdfFormWidget.class)
                    .getXFAForm().getXmlTemplate()
                    .selectSingleNode(exp, context);
        }
        return n;
    }
    /**
     * Gets the full field name, built from this field's name and its parents' names.
     *
     * @return The full name.
     */
    public String getFullName() {
        PdfObject3 obj = dictionary.get("");
        String str;
        if (obj != null)
            str = TypeUtil.cast(obj, PdfString.class).getDecodedText();
        else
            str = "";
        for (PdfObject3 parent = TypeUtil.cast(dictionary.get("Parent"), PdfObject3.class);
             parent != null && parent instanceof PdfDictionary5
                     && TypeUtil.cast(parent, PdfDictionary5.class).hasKey("");
             parent = TypeUtil.cast(TypeUtil.cast(parent, PdfDictionary5.class).get("Parent"), PdfObject3.class)) {
            String parentName = TypeUtil.cast(TypeUtil.cast(parent, PdfDictionary5.class).get(""),
                    PdfString.class).getDecodedText();
            String value = !"".equals(str) ? "" + str : str;
            str = parentName + value;
        }
        return str;
    }
}
