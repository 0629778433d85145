/*
 * Specialises the field collection for fields owned by a PdfForm, attaching a field to the form
 * when it is added or inserted and detaching it when it is removed. addToList records each name in
 * the form's fieldNames and renames repeats through makeUniqueName when renaming is allowed. It
 * also marks the form as having added fields. For a field whose AA dictionary has the tested
 * entry, it makes sure an array in the form dictionary references the field. setForm must run
 * before any add, since addToList and containsName read the form; PdfForm's constructor does this.
 */
package com.spire.pdf.fields;

import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfFieldWidget;

import java.util.Iterator;

public class PdfFormFieldCollection extends PdfFieldCollection
{
    /**
     * Owning form; null until setForm is called.
     */
    private PdfForm form;
    
    public PdfFormFieldCollection()
    {
        form = null;
    }

    private boolean containsName(String str)
    {
        return form.getFieldNames().contains(str);
    }

    @Override
    public void removeEntryAt(int index)
    {
        ((PdfField) getRefs().getItem(index)).setForm(null);
        super.removeEntryAt(index);
    }

    /**
     * A widget's name comes from getRawValue, falling back to an empty name if that throws; other
     * fields use getName. The name goes into fieldNames before makeUniqueName runs, so the second
     * field with a name is the one renamed. When renaming is not allowed, the duplicate message is
     * printed and the field keeps its name, and the add still goes ahead.
     */
    @Override
    public int addToList(PdfField field) 
    {
        String name;
        if (field instanceof PdfFieldWidget)
        {
            try {
                name = TypeUtil.cast(field, PdfFieldWidget.class).getRawValue();
            } catch (Exception e) {
                e.printStackTrace();
                name = "";
            }
        }
        else
        {
            name = field.getName();
        }
        form.getFieldNames().add(name);
        if (!form.isAllowDuplicateRename())
        {
            try {
                throw new PdfParseException(StringUtils2.format(duplicateNameMessage, name));
            } catch (PdfParseException ex) {
                ex.printStackTrace();
            }
        }
        else
        {
            field.setName(form.makeUniqueName(name));
        }
        field.setForm(getForm());
        getForm().setFieldsAdded(true);
        PdfDictionary5 aaDict = null;
        PdfDictionary5 aaDict1 = null;
        // AA may be stored inline or as an indirect reference; both forms end in one dictionary,
        // and a failed resolution leaves it null.
        if (field.getDictionary2().containsKey("AA"))
        {
            if (field.getDictionary2().get("AA") instanceof PdfDictionary5)
            {
                aaDict1 = TypeUtil.cast(field.getDictionary2().get("AA"), PdfDictionary5.class);
                aaDict = aaDict1;
            }
            else
            if (field.getDictionary2().get("AA") instanceof PdfReference2)
            {
                try {
                    aaDict = TypeUtil.cast(TypeUtil.cast(field.getDictionary2().get("AA"), PdfReference2.class).getObject(), PdfDictionary5.class);
                    aaDict1 = aaDict;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // Searches the form's array for an entry whose text equals this field's name. The
            // field's dictionary reference is appended only when no entry matches, so a name is
            // not listed twice. Without that array, one reference is set on the form dictionary
            // instead.
            if (aaDict != null && aaDict1.containsKey(""))
            {
                if (getForm().getDictionary().containsKey(""))
                {
                    PdfArray2 fieldsArray = TypeUtil.cast(getForm().getDictionary().get(""), PdfArray2.class);
                    boolean flag = false;
                    for (int j = 0; j < fieldsArray.size(); j++)
                    {
                        PdfDictionary5 tempDict = null;
                        if (fieldsArray.getItem(j) instanceof PdfReference2)
                        {
                            tempDict = TypeUtil.cast(TypeUtil.cast(fieldsArray.getItem(j), PdfReference2.class).getObject(), PdfDictionary5.class);
                        }
                        else
                        if (fieldsArray.getItem(j) instanceof PdfDictionary5)
                        {
                            tempDict = TypeUtil.cast(fieldsArray.getItem(j), PdfDictionary5.class);
                        }
                        if (tempDict != null && tempDict.containsKey("") && StringUtils2.equalsNullSafe(name, TypeUtil.cast(tempDict.get(""), PdfString.class).getText()))
                        {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag)
                    {
                        fieldsArray.add(new PdfReference2(field.getDictionary2()));
                    }
                }
                else
                {
                    getForm().getDictionary().setReference("", new PdfReference2(field.getDictionary2()));
                }
            }
        }
        // The base class then appends to both the field list and the reference array and returns
        // the new index.
        return super.addToList(field);
    }

    public PdfForm getForm()
    {
        return form;
    }

    /**
     * Rejects null, so the collection cannot be detached from its form through this method.
     */
    public void setForm(PdfForm pdfform)
    {
        if (pdfform == null)
        {
            throw new NullPointerException("form");
        }
        else
        {
            form = pdfform;
            return;
        }
    }

    @Override
    public void clearAll()
    {
        PdfField field;
        for (Iterator iterator = getRefs().iterator(); iterator.hasNext(); field.setForm(null))
        {
            field = (PdfField) iterator.next();
        }

        super.clearAll();
    }

    @Override
    public void removeField(PdfField field)
    {
        // Detached from the form before the base class removes it from both structures.
        field.setForm(null);
        super.removeField(field);
    }

    @Override
    public void insertField(int index, PdfField field)
    {
        if (!containsName(field.getName()))
        {
            try {
                throw new PdfParseException(StringUtils2.format(duplicateNameMessage, field.getName()));
            } catch (PdfParseException ex) {
                ex.printStackTrace();
            }
        }
        // Attached to the form before the base class inserts it at the same index in both
        // structures.
        field.setForm(getForm());
        super.insertField(index, field);
    }
}
