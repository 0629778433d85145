/*
 * Holds the form-level state of a PDF document: the field collection, the form dictionary that
 * wraps it under Fields, signature flags, default resources and the names given to fields. The
 * constructor links the collection back to this form and registers a FormSaveListener on the
 * dictionary. prepareForSave sets NeedAppearances to false when signature flags are set. It then
 * runs processFields to flatten or synchronise each field, and writes NeedAppearances when fields
 * were added. makeUniqueName works with fieldNames, which the collection's addToList fills, to
 * give repeated names a distinct suffix.
 */
package com.spire.pdf.fields;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.ByteSource2;
import com.spire.pdf.packages.DashPattern2;
import com.spire.pdf.packages.FormSaveListener;
import com.spire.pdf.packages.Messages7;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SignatureFlag;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfTextBoxFieldWidget;

import java.util.EnumSet;
import java.util.Hashtable;

public class PdfForm implements IPdfWrapper
{

    private boolean flatten;
    private boolean removeActions;
    private PdfFormFieldCollection fields;
    private PdfPageResources defaultResources;
    private boolean readOnly;
    private EnumSet<SignatureFlag> sigFlags;
    private PdfDictionary5 dictionary;
    private boolean needAppearances;
    private boolean allowDuplicateRename;
    /**
     * Every name the field collection records on add, duplicates included; makeUniqueName looks
     * for repeats here.
     */
    private List fieldNames;
    /**
     * Every name passed to makeUniqueName, whether or not it was changed.
     */
    private List usedNames;
    /**
     * Read by processFields to choose between removing an inner entry and synchronising text-box
     * widgets.
     */
    private boolean forceValueSync;
    public Hashtable<PdfDictionary5, PdfPageBase> pageByDictionary;
    /**
     * Set by the collection on each add; prepareForSave writes NeedAppearances only while this is
     * true.
     */
    private boolean fieldsAdded;

    public PdfForm()
    {
        fields = new PdfFormFieldCollection();
        defaultResources = null;
        readOnly = false;
        sigFlags = EnumSet.of(SignatureFlag.None);
        dictionary = new PdfDictionary5();
        needAppearances = false;
        allowDuplicateRename = true;
        fieldNames = new List();
        usedNames = new List();
        forceValueSync = false;
        pageByDictionary = new Hashtable<PdfDictionary5, PdfPageBase>();
        fieldsAdded = false;
        // The collection must know its form before any field is added, because its addToList reads
        // fieldNames and the rename setting from it.
        fields.setForm(this);
        dictionary.setWrapper("Fields", fields);
        dictionary.listeners.add(new FormSaveListener(this));
    }

    /**
     * Walks the fields in order. Hidden fields lose their AA entry. A field marked to flatten is
     * drawn onto its page, removed from the collection and from its pages' Annots, and has its
     * Kids emptied. Other widget fields are synchronised with their widgets.
     */
    private void processFields() throws Exception
    {
        for (int i = 0; i < fields.getCount(); i++)
        {
            PdfField field = fields.get(i);
            if (field.isHidden() && field.getDictionary2().containsKey("AA"))
            {
                field.getDictionary2().remove("AA");
            }
            if (field.getFlatten())
            {
                field.flatten();
                fields.remove(field);
                removeFromPages(field);
                clearKids(field);
                // the following field has moved into this slot
                i--;
            }
            else if (field instanceof PdfFieldWidget)
            {
                // Extra handling for text-box widgets that have the tested entry or at least one
                // widget item.
                if (field instanceof PdfTextBoxFieldWidget && (field.getDictionary2().containsKey("") || TypeUtil.cast(field, PdfTextBoxFieldWidget.class).getWidgetItems().getCount() > 0))
                {
                    // With force sync on, an entry of the inner dictionary is removed instead of
                    // synchronising here.
                    if (isForceValueSync() && field.getDictionary2().containsKey(""))
                    {
                        PdfDictionary5 innerDict = TypeUtil.cast(field.getDictionary2().get(""), PdfDictionary5.class);
                        if (innerDict.containsKey(""))
                        {
                            innerDict.remove("");
                        }
                    }
                    if (!isForceValueSync())
                    {
                        TypeUtil.cast(field, PdfFieldWidget.class).syncWidget();
                    }
                }
                // Every widget field is synchronised here, so a text box that went through the
                // block above with force sync off is synchronised twice.
                if (field instanceof PdfFieldWidget)
                {
                    TypeUtil.cast(field, PdfFieldWidget.class).syncWidget();
                }
                else
                {
                    field.updateFlags();
                }
            }
        }
    }

    /**
     * Created on the first call and stored in the form dictionary, so later calls return the same
     * object.
     */
    public PdfPageResources getDefaultResources()
    {
        if (defaultResources == null)
        {
            defaultResources = new PdfPageResources();
            dictionary.setObject("", defaultResources);
        }
        return defaultResources;
    }

    /**
     * The emptied array is stored back, so the field keeps an empty Kids entry rather than losing
     * the key.
     */
    public void clearKids(PdfField field)
    {
        PdfDictionary5 dict = field.getDictionary2();
        if (dict.containsKey("Kids"))
        {
            PdfArray2 kidsArray = TypeUtil.cast(dict.get("Kids"), PdfArray2.class);
            kidsArray.clear();
            dict.setObject("Kids", kidsArray);
        }
    }

    /**
     * Rejects null; the new resources replace the cached ones but are not written into the
     * dictionary here.
     */
    public void setDefaultResources(PdfPageResources pdfpageresources)
    {
        if (pdfpageresources == null)
        {
            throw new NullPointerException(Messages7.decode(""));
        }
        defaultResources = pdfpageresources;
    }

    public PdfDictionary5 getDictionary()
    {
        return dictionary;
    }

    /**
     * Records every name in usedNames. A name is changed only if it occurs at least twice in
     * fieldNames, meaning its first and last indexes differ. The last occurrence is then replaced
     * by the new name. Example: with fieldNames [a, b, a], calling with "a" leaves [a, b, a plus
     * suffix]. Because addToList adds the name before calling this, the first field named "a"
     * keeps its name and the second is renamed.
     */
    public String makeUniqueName(String str)
    {
        usedNames.add(str);
        String name = str;
        if (fieldNames.contains(str))
        {
            int i = fieldNames.indexOf(str);
            int j = fieldNames.lastIndexOf(str);
            if (i != j)
            {
                // duplicate name: append the last group of a fresh GUID
                str = ByteSource2.newGuid().toString();
                // The suffix is the fifth dash-separated group, joined to the original name by a
                // string from Messages7.decode.
                String array[] = StringUtils2.splitOnChar(str, '-');
                str = new StringBuilder().insert(0, name).append(Messages7.decode("")).append(array[4]).toString();
                fieldNames.removeAt(j);
                fieldNames.add(str);
                name = str;
            }
        }
        return name;
    }

    /**
     * Any signature flag value other than None forces NeedAppearances to false and overwrites an
     * existing entry. processFields may then remove flattened fields. NeedAppearances is written
     * only if fields remain and some were added through the collection.
     */
    public void prepareForSave(Object obj, PdfObjectHolder pdfobjectholder) throws Exception
    {

        if (SignatureFlag.toValue(getSigFlags()) != SignatureFlag.None.getValue())
        {
            setNeedAppearances(false);
            if (getDictionary().containsKey("NeedAppearances"))
            {
                getDictionary().setBoolean("NeedAppearances", getNeedAppearances());
            }
        }
        processFields();
        if (fields.getCount() > 0 && isFieldsAdded())
        {
            dictionary.setBoolean("NeedAppearances", needAppearances);
        }
    }

    public void setAllowDuplicateRename(boolean flag)
    {
        allowDuplicateRename = flag;
    }

    public boolean isFieldsAdded()
    {
        return fieldsAdded;
    }

    public void setFieldsAdded(boolean flag)
    {
        fieldsAdded = flag;
    }

    public boolean isForceValueSync()
    {
        return forceValueSync;
    }

    public EnumSet<SignatureFlag> getSigFlags()
    {
        return sigFlags;
    }

    public void applyNeedAppearances(boolean flag)
    {
        setNeedAppearances(flag);
    }

    /**
     * For a field with Kids, each kid's reference is removed from the Annots of the page its
     * dictionary refers to. For a single-widget field, its own reference is removed from the page
     * its dictionary names or, without that entry, from the field's page. Each changed Annots
     * array is marked dirty and set back on its page so the removal is written.
     */
    public void removeFromPages(PdfField pdffield) throws Exception
    {

        PdfDictionary5 dict = pdffield.getDictionary2();
        if (dict.containsKey("Kids"))
        {
            PdfArray2 kidsArray = TypeUtil.cast(dict.get("Kids"), PdfArray2.class);
            int count = kidsArray.size();
            for (int i = 0; i < count; i++)
            {
                PdfReference2 ref = TypeUtil.cast(kidsArray.getItem(i), PdfReference2.class);
                PdfDictionary5 kidDict = TypeUtil.cast(ref.getObject(), PdfDictionary5.class);
                PdfReference2 pageRef = TypeUtil.cast(kidDict.get(""), PdfReference2.class);
                PdfDictionary5 page = TypeUtil.cast(pageRef.getObject(), PdfDictionary5.class);
                if (page.containsKey("Annots"))
                {
                    PdfArray2 annots = TypeUtil.cast(page.get("Annots"), PdfArray2.class);
                    annots.remove(ref);
                    annots.markDirty();
                    page.setObject("Annots", annots);
                }
            }

        }
        else
        {
            PdfReference2 pageRef;
            if (dict.containsKey(""))
            {
                pageRef = TypeUtil.cast(dict.get(""), PdfReference2.class);
            }
            else
            {
                pageRef = new PdfReference2(pdffield.getPage().getPageDictionary());
            }
            PdfDictionary5 page = TypeUtil.cast(pageRef.getObject(), PdfDictionary5.class);
            if (page.containsKey("Annots"))
            {
                PdfArray2 annots = TypeUtil.cast(page.get("Annots"), PdfArray2.class);
                annots.remove(new PdfReference2(dict));
                annots.markDirty();
                page.setObject("Annots", annots);
            }
        }
    }

    public void setRemoveActions(boolean flag)
    {
        removeActions = flag;
    }

    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement()
    {
        return dictionary;
    }

    public void setDictionary(PdfDictionary5 pdfdictionary5)
    {
        if (pdfdictionary5 == null)
        {
            throw new NullPointerException(DashPattern2.decode(""));
        }
        else
        {
            dictionary = pdfdictionary5;
            return;
        }
    }

    public void enableForceValueSync(boolean flag)
    {
        forceValueSync = flag;
    }

    /** With true, marks the form so that its fields' values are written into their appearances again, as after a field changes; with false, clears that mark. */
    public void refresh(boolean flag)
    {
        enableForceValueSync(flag);
    }

    public PdfFormFieldCollection getFields()
    {
        return fields;
    }

    public boolean getNeedAppearances()
    {
        return needAppearances;
    }

    public boolean getReadOnly()
    {
        return readOnly;
    }

    /**
     * Only stores the form-wide flag; processFields decides per field from field.getFlatten().
     */
    public void isFlatten(boolean flag)
    {
        flatten = flag;
    }

    public boolean isFlatten()
    {
        return flatten;
    }

    public boolean isRemoveActions()
    {
        return removeActions;
    }

    public List getFieldNames()
    {
        return fieldNames;
    }

    /**
     * Only updates the field; the dictionary entry is written later by prepareForSave.
     */
    public void setNeedAppearances(boolean flag)
    {
        if (needAppearances != flag)
        {
            needAppearances = flag;
        }
    }

    public void setReadOnly(boolean flag)
    {
        readOnly = flag;
    }

    public boolean isAllowDuplicateRename()
    {
        return allowDuplicateRename;
    }

    /**
     * Compares numeric values, so a different EnumSet with the same value changes nothing.
     * Otherwise the set is stored and its number written to SigFlags; the constructor's None set
     * is not written to the dictionary.
     */
    public void setSigFlags(EnumSet<SignatureFlag> enumset)
    {
        if (SignatureFlag.toValue(sigFlags) != SignatureFlag.toValue(enumset))
        {
            sigFlags = enumset;
            dictionary.setNumber("SigFlags", SignatureFlag.toValue(sigFlags));
        }
    }
}
