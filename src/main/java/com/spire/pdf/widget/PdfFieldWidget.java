/*
 * Abstract base for form-field wrappers whose state lives in a field dictionary, resolved through
 * the PdfDocumentWriter2 held in document. Entries are read through lookupEntry and
 * lookupInherited, which can climb the Parent chain, and resolveWidget picks the widget dictionary
 * when a field has Kids. writeField and exportValue choose what to serialize from the position of
 * the field type in fieldTypeLookup. Setters that change flags, name, tooltip or mapping name set
 * refreshNeeded, which getPage reads to decide whether to re-resolve its cached page.
 * registerListener attaches a FieldDictionaryListener to the dictionary, and dispatchChange routes
 * a change to the subclass's onDictionaryChanged.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.PrimaryLabels;
import com.spire.pdf.packages.FieldDictionaryListener;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FieldChangedEvent;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.ValueKeys;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.AbstractActionSource;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.StringEncoding;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.XmlStreamWriter;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.InputSource;

import java.util.EnumSet;

/**
 * Subclasses supply draw, onDictionaryChanged and setDefaultColor; the rest of the reading, export
 * and flag logic is shared here.
 */
public abstract class PdfFieldWidget extends PdfField {

    /**
     * Last result of buildFullName, kept so getName can still return the previous name if
     * rebuilding it throws.
     */
    private String cachedName;
    /**
     * Lazily filled by getPage and re-resolved only under the conditions checked there.
     */
    private PdfPageBase cachedPage;
    /**
     * Position in the Kids array that resolveWidget uses to choose this item's widget dictionary.
     */
    private int index;
    /**
     * Sequence number given by writeField; a kid still at 0 is left out of its parent's list of
     * kid numbers.
     */
    public int exportOrder;
    /**
     * Set by every setter that changes how the field looks or where it sits; getPage re-resolves
     * the page while it is true, and nothing in this class clears it.
     */
    private boolean refreshNeeded;
    /**
     * getPage, getReadOnly and setReadOnly dereference this, so it must be assigned through
     * setFormWidget before those calls.
     */
    private PdfFormWidget formWidget = null;
    /**
     * Notified by updateName before the new name is stored; it must be set through setFieldItem
     * first.
     */
    private AbstractActionSource fieldItem;

    private PdfDocumentWriter2 document;
    /**
     * Event whose sender is this field; it can be replaced with setValueChangedEvent.
     */
    public Event<AbstractActionSource> valueChangedEvent = new FieldChangedEvent(this);
    
    /**
     * Static setter that returns the stored value, so it can be used inside an expression.
     */
    public static AbstractActionSource setFieldItem(PdfFieldWidget field, AbstractActionSource value){
        field.fieldItem = value;
        return field.fieldItem;
    }
    /**
     * constructor
     *
     * @param dataDictionary dictionary
     * @param crossTable table used to resolve objects
     */
    public PdfFieldWidget(PdfDictionary5 dataDictionary, PdfDocumentWriter2 crossTable) {
        // The dictionary goes to the base constructor first; both arguments are then checked, and
        // a null one throws NullPointerException.
        super(dataDictionary);
        if (dataDictionary == null){
            throw new NullPointerException(PrimaryLabels.decode(""));
        }
        if (crossTable == null){
            throw new NullPointerException(ValueKeys.decode(""));
        }
        this.document = crossTable;
    }

    /**
     * Looks up an entry of the dictionary, optionally inherited from its parents.
     *
     * @param dictionary dictionary to search
     * @param resolver resolves referenced objects
     * @param key entry key
     * @param inherit whether to search the parent dictionaries
     */
    public static PdfObject3 lookupEntry(PdfDictionary5 dictionary,
                                         PdfDocumentWriter2 resolver, String key, boolean inherit)
    {
        // Returns null when the key is absent and inherit is false, or when no ancestor has it
        // either.
        PdfObject3 entry = null;
        if (dictionary.containsKey(key)){
            // A direct hit is resolved through the resolver, so an indirect reference comes back
            // as the object it points to.
            entry = resolver.resolveObject(dictionary.get(key));
        }
        else {
            if (inherit){
                entry = lookupInherited(dictionary, resolver, key);
            }
        }
        return entry;
    }
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }
    private void handleChange(Object object, PdfObjectHolder pdfDictionary){
        onDictionaryChanged();
    }

    private PdfPageBase resolvePage(){
        // The base class's page comes first; the lookup below runs only when it has none.
        PdfPageBase page = super.getPage();
        if (page == null){
            PdfDocumentWidget doc = TypeUtil.asType(this.getDocument3().getDocument(), PdfDocumentWidget.class);
            // A field with Kids is searched through its chosen widget; without one, the field
            // dictionary itself is used.
            PdfDictionary5 wDict = this.resolveWidget(getDictionary2(), this.getDocument3());
            if(wDict == null){
                wDict = getDictionary2();
            }
            // When the widget names its page directly, that page dictionary is mapped to a page
            // object through the document's page collection.
            if (wDict.containsKey("")){
                PdfDictionary5 pageDict = TypeUtil.asType(this.getDocument3().resolveObject(
                        wDict.get("")), PdfDictionary5.class);
                if (pageDict != null){
                    return doc.getPages().getOrCreatePage(pageDict);
                }
            } else{
                // Otherwise each page's annotation array is scanned, comparing each entry's
                // reference key with the widget's own reference key.
                NumericPair widRef = this.getDocument3().getReference(wDict);
                for (PdfPageWidget pageWidget : (Iterable<PdfPageWidget>) doc.getPages()) {
                    PdfArray2 annots = pageWidget.getAnnotArray();
                    if (annots != null){
                        for (int i = 0; i < annots.size(); i++) {
                            NumericPair ref = TypeUtil.asType(annots.getItem(i), PdfReference2.class).getReferenceKey();
                            if (NumericPair.areEqual(ref, widRef)){
                                // The scan stops at the first page whose annotations hold the
                                // widget.
                                return pageWidget;
                                //Return the first found page.
                            }
                        }
                    }
                }
            }
        } else{
            return page;
        }
        // Reached when neither lookup found a page, returning the null page from the base.
        return page;
    }

    /**
     * Forwards a dictionary change to the given field.
     *
     * @param field field to notify
     * @param sender event sender
     * @param pdfDictionary event data
     */
    public static void dispatchChange(PdfFieldWidget field, Object sender, PdfObjectHolder pdfDictionary) {
        field.handleChange(sender, pdfDictionary);
    }


    public static PdfObject3 lookupInherited(PdfDictionary5 dictionary,
                                             PdfDocumentWriter2 resolver, String key){
        // Climbs from the given dictionary through each Parent until a dictionary holding the key
        // is found or the chain ends.
        PdfObject3 entry = null;
        PdfObject3 lastEntry = null;
        while (entry == null && dictionary != null) {
            if (dictionary.containsKey(key)) {
                // Setting entry ends the loop at the first, nearest holder. Example: a field lacks
                // the key but its Parent has it, so the parent's resolved value is returned.
                entry = resolver.resolveObject(dictionary.get(key));
                lastEntry = entry;
            } else {
                if (dictionary.containsKey("Parent")) {
                    dictionary = TypeUtil.asType(resolver.resolveObject(dictionary.get(
                            "Parent")), PdfDictionary5.class);
                } else {
                    // No Parent means the root has been passed without a match, so the loop stops
                    // and null is returned.
                    dictionary = null;
                }
            }
        }
        return lastEntry;
    }

    /**
     * exportOrder is a one-element array used as a counter shared across the recursion, so every
     * field written in one pass gets a distinct, increasing number.
     */
    public void writeField(InputSource stream, int[] exportOrder)
    {
        PdfArray2 kids = null;
        boolean hasFieldKids = false;
        if (getDictionary2().containsKey("Kids")){
            kids = TypeUtil.asType(getDocument3().resolveObject(getDictionary2().get("Kids")), PdfArray2.class);
            if (kids != null){
                for (int i = 0; i < kids.size(); i++) {
                    // The OR keeps the flag true once any single kid is a field object.
                    hasFieldKids = (hasFieldKids || kids.getItem(i) instanceof PdfFieldWidget);
                }
            }
        }
        PdfName fieldType = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
        String fieldValue = "";
        // The case numbers are positions in fieldTypeLookup. Positions 0 to 2 give no value, 3
        // reads a string, 4 reads a name, and 5 ("Btn") reads a name with a fallback to the widget
        // dictionary.
        switch (fieldTypeLookup.indexOf(fieldType.getText())) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                PdfString strng = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfString.class);
                if (strng != null) {
                    fieldValue = strng.getText();
                }
                break;
            case 4:
                PdfName name = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
                if (name != null) {
                    fieldValue = name.getText();
                }
                break;
            case 5:
                name = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
                if (name != null)
                {
                    fieldValue = name.getText();
                } else {
                    PdfDictionary5 wDict = TypeUtil.asType(this.resolveWidget(getDictionary2(), getDocument3()), PdfDictionary5.class);
                    if (TypeUtil.asType(wDict.get(""), PdfName.class) != null)
                    {
                        fieldValue = TypeUtil.asType(wDict.get(""), PdfName.class).getText();
                    }
                }
                break;
        }

        // A field with an empty value and no field kids writes nothing and keeps exportOrder
        // unchanged.
        if (!isNullOrEmpty(fieldValue) || hasFieldKids){
            if (hasFieldKids){
                // Kids are written before the parent, so their numbers exist by the time the
                // parent lists them. Example: with the counter at 1 and two exportable kids that
                // have values, the kids get 1 and 2 and the parent gets 3.
                for (int i=0, m=0;i<kids.size();i++,m++){
                    PdfFieldWidget kidField = TypeUtil.asType(kids.getItem(m), PdfFieldWidget.class);
                    if (kidField != null && kidField.getExport()){
                        kidField.writeField(stream, exportOrder);
                    }
                }
                // Post-increment: the field takes the current counter value and the next field
                // gets one more.
                this.exportOrder = exportOrder[0]++;
                StringBuilder value = new StringBuilder();
                PdfString fullName = new PdfString(fieldValue);
                fullName.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] rec=CodePageEncoding.forName(ValueKeys.decode("")).encodeString(fullName.getText());
                StrBuilder.appendFormatTo(value, PrimaryLabels.decode(""), this.exportOrder, PdfString.bytesToHex(rec));
                for (int i=0, m=0;i<kids.size() ;i++, m++ ){
                    PdfFieldWidget kidField = TypeUtil.asType(kids.getItem(m), PdfFieldWidget.class);
                    // The != 0 test skips kids that wrote nothing in the loop above and so never
                    // received a number.
                    if (kidField != null && kidField.getExport() && kidField.exportOrder != 0) {
                        StrBuilder.appendFormatTo(value, ValueKeys.decode(""), kidField.exportOrder);
                    }
                }
                StrBuilder.appendIfNotNull(value, PrimaryLabels.decode(""));
                fullName = new PdfString(value.toString());
                fullName.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                rec=CodePageEncoding.forName(ValueKeys.decode("")).encodeString(fullName.getText());
                // The finished record is written to the stream as bytes in the chosen code page.
                stream.write(rec, 0, rec.length);
            }else{
                this.exportOrder = exportOrder[0]++;
                String value = "";
                // Fields whose runtime class name matches either decoded string write their value
                // as a name, with a leading slash. All others write it as a hex string in angle
                // brackets.
                if (PrimaryLabels.decode("").equals(this.getClass().getName()) || ValueKeys.decode("").equals(this.getClass().getName())){
                    value = "/" + fieldValue;
                }else{
                    PdfString val = new PdfString(fieldValue);
                    val.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                    byte[] rec=CodePageEncoding.forName(PrimaryLabels.decode("")).encodeString(val.getText());
                    value = "<" + PdfString.bytesToHex(rec) + ">";
                }
                StringBuilder sb = new StringBuilder();
                PdfString fullName = new PdfString(this.getName());
                fullName.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                byte[] rec=CodePageEncoding.forName(ValueKeys.decode("")).encodeString(fullName.getText());
                // One record holds the order number, the hex-encoded full name and the value
                // prepared above.
                StrBuilder.appendFormatTo(sb, PrimaryLabels.decode(""), this.exportOrder, PdfString.bytesToHex(rec), value);
                fullName = new PdfString(sb.toString());
                fullName.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                rec=CodePageEncoding.forName(ValueKeys.decode("")).encodeString(fullName.getText());
                stream.write(rec, 0, rec.length);
            }

        }
    }

    public PdfDocumentWriter2 getDocument3(){
        return this.document;
    }
    
    /**
     * Returns the field's own name entry if it has no Parent. Otherwise it builds a name from its
     * ancestors.
     */
    public String buildFullName() {
        PdfString strName = null;
        String crossReferenceName = null;
        if (!getDictionary2().containsKey("Parent")){
            strName = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", false), PdfString.class);
            crossReferenceName = null;
        } else{
            PdfDictionary5 crossReferenceDic = TypeUtil.asType(document.resolveObject(getDictionary2().get("Parent")), PdfDictionary5.class);
            String appearanceName = null;
            // The loop stops at the first ancestor without a Parent, the root, which is handled
            // after the loop.
            while (crossReferenceDic.containsKey("Parent")){
                if (crossReferenceDic.containsKey("")){
                    PdfString subName = TypeUtil.asType(lookupEntry(crossReferenceDic, document, "", false), PdfString.class);
                    String subNameStr = subName.getText();
                    if (appearanceName == null){
                        appearanceName = subNameStr;
                    }else{
                        // Each higher ancestor's name is put in front of what has been gathered so
                        // far, so the names read from the top of the chain downward.
                        appearanceName = StringUtils2.format(ValueKeys.decode(""), subNameStr, appearanceName);
                    }
                }
                crossReferenceDic = TypeUtil.asType(document.resolveObject(crossReferenceDic.get("Parent")), PdfDictionary5.class);
            }
            // Only when the root has the entry is the field's own name added. Example: leaf "c"
            // under "b" under root "a" combines "a", then "b", then "c".
            if (crossReferenceDic.containsKey(""))
            {
                PdfString rootName = TypeUtil.asType(lookupEntry(crossReferenceDic, document, "", false), PdfString.class);
                String rootNameStr = rootName.getText();
                String parentName;
                if (appearanceName == null)
                {
                    parentName = rootNameStr;
                }
                else
                {
                    parentName = StringUtils2.format(PrimaryLabels.decode(""), rootNameStr, appearanceName);
                }
                PdfString ownName = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", false), PdfString.class);
                crossReferenceName = StringUtils2.concat2(parentName, StringUtils2.format(ValueKeys.decode(""), ownName.getText()));
            }
            else
            {
                // If the root has no name, the result is only the intermediate ancestors' names,
                // without the field's own.
                crossReferenceName = appearanceName;
            }
        }
        return  (strName != null) ? strName.getText() : crossReferenceName;
    }

    /**
     * Gets the holding widget for this field item.
     *
     * @return Object of type PdfFormWidget
     */
    public PdfFormWidget getFormWidget() {
        return this.formWidget;
    }
    /**
     * Exports value of the field into the <c>XMLWriter</c>
     *
     *
     */
    public void exportValue(XmlStreamWriter xmlWriter){
        // Uses the same type dispatch as writeField. An element named after getName() is written
        // only when a value is found, and nothing is written for positions 0 to 2.
        PdfName fieldType = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
        switch (fieldTypeLookup.indexOf(fieldType.getText())) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                PdfString strng = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfString.class);
                if (strng != null) {
                    xmlWriter.writeStartElement(getName(), "");
                    xmlWriter.writeString(strng.getText());
                    xmlWriter.writeEndElement();
                }
                break;
            case 4:
                PdfName name = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
                if (name != null){
                    xmlWriter.writeStartElement(getName(), "");
                    xmlWriter.writeString(name.getText());
                    xmlWriter.writeEndElement();
                }
                break;
            case 5:
                name = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
                if (name != null)
                {
                    xmlWriter.writeStartElement(getName(), "");
                    xmlWriter.writeString(name.getText());
                    xmlWriter.writeEndElement();
                } else {
                    // The "Btn" fallback reads the value from the widget dictionary when the field
                    // dictionary itself has none.
                    PdfDictionary5 wDict = TypeUtil.asType(this.resolveWidget(getDictionary2(), getDocument3()), PdfDictionary5.class);
                    if (TypeUtil.asType(wDict.get(""), PdfName.class) != null)
                    {
                        xmlWriter.writeStartElement(getName(), "");
                        xmlWriter.writeString(TypeUtil.asType(wDict.get(""), PdfName.class).getText());
                        xmlWriter.writeEndElement();
                    }
                }
                break;
        }
    }
    /**
     * Gets the raw value of the field.
     *
     * @return The raw Value.
     */
    public String getRawValue() {
        // Not inherited: returns null when this dictionary lacks the entry or when it holds
        // something other than a string.
        PdfString strng  = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", false), PdfString.class);
        return (strng != null) ? strng.getText() : null;
    }
    /**
     * Returns parent dictionary of the field item.
     *
     * @return Parent dictionary
     */
    public PdfDictionary5 getParentDictionary(){
        // Null when there is no Parent entry or when it does not resolve to a dictionary.
        PdfDictionary5 parent = null;
        if (getDictionary2().containsKey("Parent")){
            parent = TypeUtil.asType(document.resolveObject(getDictionary2().get("Parent")), PdfDictionary5.class);
        }
        return parent;
    }

    @Override
    public EnumSet<FieldFlags> getFlags() {
        // The base flags win. The inherited numeric entry is used only when the base reports the
        // Default value.
        EnumSet<FieldFlags> ff = super.getFlags();
        if (FieldFlags.toInt(ff) == FieldFlags.Default.getValue()) {
            PdfNumber2 n = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", true), PdfNumber2.class);
            if (n != null) {
                ff = FieldFlags.fromInt(n.intValue());
            }
        }
        return ff;
    }

    /**
     * Returns index of the field item relative to other fields.
     *
     * @return Field index
     */
    public int getIndex() {
        return this.index;
    }
    public Event<AbstractActionSource> getValueChangedEvent(){
        return this.valueChangedEvent;
    }
    public void setFormWidget(PdfFormWidget value) {
        this.formWidget = value;
    }
    /**
     * Sets the mapping name of this field.
     *
     * @param value Mapping Name
     */
    @Override
    public void setMappingName(String value) {
        super.setMappingName(value);
        // Marked for refresh so cached state is re-resolved on the next getPage.
        this.setRefreshNeeded(true);
    }

    /**
     * Sets the name of the field.
     *
     * @param value New name
     */
    @Override
    public void setName(String value) {
        updateName(value);
    }

    /**
     * Performs change the name of the field
     *
     * @param value New name
     * @throws NullPointerException if trying to assign null.
     * @throws IllegalArgumentException if assigning invalid parameters.
     */
    public void updateName(String value){
        // Null throws NullPointerException, and a value equal to the decoded constant throws
        // IllegalArgumentException.
        if(value == null)
            throw new NullPointerException("name");

        if(StringUtils2.equalsNullSafe(value, ""))
            throw new IllegalArgumentException(PrimaryLabels.decode("")) ;

        // getName must be non-null for any change to happen. A null current name silently ignores
        // the new value.
        if (getName() != null && !StringUtils2.equalsNullSafe(getName(),value)){
            // Only the last dot-separated segment is compared. Example: current name
            // "form.addr.city" and value "city" changes nothing, while "town" stores the new
            // partial name.
            String[] nameArry = StringUtils2.splitOnChar(getName(), '.');
            if(!StringUtils2.equalsNullSafe(nameArry[nameArry.length - 1], value))
            {
                PdfString name = new PdfString(value);

                // The field item is told before the dictionary entry is replaced.
                this.fieldItem.processCommand(value);
                this.getDictionary2().setItem("", name);

                this.setRefreshNeeded(true);
            }
        }
    }
    public boolean isRefreshNeeded() {
        return this.refreshNeeded;
    }
    @Override
    public boolean getExport()
    {
        // Any exception while reading flags is printed and makes the field count as not
        // exportable.
        boolean result = false;
        try {
            result = !getFlags().contains(FieldFlags.NoExport);
        } catch (Exception exception){
            exception.printStackTrace();
        }
        return result;
    }


    @Override
    public String getMappingName() {
        String mappingName = super.getMappingName();
        // A null or empty mapping name falls back to a string entry read from this dictionary
        // only.
        if (mappingName == null || StringUtils2.equalsNullSafe(mappingName, ""))
        {
            PdfString name = null;
            try {
                name = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", false), PdfString.class);
            } catch (Exception exception){
                exception.printStackTrace();
            }
            if (name != null)
            {
                mappingName = name.getText();
            }
        }
        return mappingName;
    }

    @Override
    public String getName() {
        try {
            // The name is rebuilt on every call, so a change in any ancestor shows up at once.
            this.cachedName = this.buildFullName();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
        return this.cachedName;
    }

    /**
     * Page associated with the field. Null if annotation is not on a page.
     *
     * @return PdfPage object.
     */
    @Override
    public PdfPageBase getPage() {
        // The first call resolves the page. Later calls re-resolve only when the cached page is a
        // PdfPageWidget.
        if (this.cachedPage == null) {
            try {
                this.cachedPage = this.resolvePage();
            }
            catch (Exception exception){
                exception.printStackTrace();
            }
        } else if (this.cachedPage != null && this.cachedPage instanceof PdfPageWidget) {
            // Re-resolves when a refresh is pending or when either the form or this field is set
            // to flatten; this path needs formWidget to be set.
            if (this.isRefreshNeeded() || this.getFormWidget().isFlatten() || this.getFlatten()) {
                try {
                    this.cachedPage = this.resolvePage();
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        }
        return this.cachedPage;
    }
    @Override
    public boolean getReadOnly(){
        boolean isReadOnly = false;
        try {
            // An exception while reading flags is treated as not read-only for the field's own
            // flag.
            isReadOnly = this.getFlags().contains(FieldFlags.ReadOnly);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The form's read-only state overrides the field's own, so the field reads as read-only if
        // either is set.
        return (isReadOnly || this.getFormWidget().getReadOnly());
    }

    @Override
    public boolean getRequired() {
        boolean result = false;
        try {
            // Any exception while reading flags is printed and treated as not required.
            result = this.getFlags().contains(FieldFlags.Required);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        return result;
    }
    @Override
    public String getToolTip(){
        PdfString retString = null;
        try {
            // Read from this dictionary only, without inheritance; null when the entry is absent
            // or is not a string.
            retString = TypeUtil.asType(lookupEntry(getDictionary2(), document, "", false), PdfString.class);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        return (retString != null) ? retString.getText() : null;
    }
    public PdfDictionary5 resolveWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 resolver){
        PdfDictionary5 wDictionary = null;
        // For a field with Kids, the kid at this item's index is taken as its widget dictionary.
        // Example: index 1 with Kids [k0, k1] gives k1.
        if (dictionary.containsKey("Kids")){
            PdfArray2 array = TypeUtil.asType(resolver.resolveObject(dictionary.get("Kids")), PdfArray2.class);
            if (array != null && array.size() > 0){
                NumericPair ref = TypeUtil.asType(resolver.getReference(array.getItem(index)), NumericPair.class);
                wDictionary = TypeUtil.asType(resolver.resolveObject(ref), PdfDictionary5.class);
            }

        }
        // A dictionary whose Subtype is Widget is itself the widget, and this replaces any kid
        // chosen above.
        if (dictionary.containsKey("Subtype") && "Widget".equals(TypeUtil.asType(getDocument3().resolveObject(dictionary.get("Subtype")), PdfName.class).getText())){
            wDictionary = dictionary;
        }
        // Falls back to the dictionary passed in, so callers never get null for a non-null
        // argument.
        return (wDictionary != null) ? wDictionary : dictionary;
    }
    public void importFieldValue(String value){
        PdfName fieldType = TypeUtil.asType(lookupEntry(getDictionary2(), getDocument3(), "", true), PdfName.class);
        // The type dispatch chooses the subclass setter. Values for positions 0 to 2 are ignored.
        switch (fieldTypeLookup.indexOf(fieldType.getText())) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                if (value != null) {
                    // A null value leaves the text as it is.
                    TypeUtil.asType(this, PdfTextBoxFieldWidget.class).setText(value);
                }
                break;
            case 4:
                if (this instanceof PdfListBoxWidgetFieldWidget) {
                    TypeUtil.asType(this, PdfListBoxWidgetFieldWidget.class).setSelectedValue(value);
                }
                else if (this instanceof PdfComboBoxWidgetFieldWidget) {
                    TypeUtil.asType(this, PdfComboBoxWidgetFieldWidget.class).setSelectedValue(value);
                }
                break;
            case 5:
                if (this instanceof PdfCheckBoxWidgetFieldWidget) {
                    PdfCheckBoxWidgetFieldWidget widget = TypeUtil.asType(this, PdfCheckBoxWidgetFieldWidget.class);
                    // Compared case-insensitively against two marker strings; a match unchecks the
                    // box and any other value checks it. Value must be non-null here.
                    if (StringUtils2.equalsNullSafe(value.toUpperCase(), PrimaryLabels.decode("").toUpperCase()) || StringUtils2.equalsNullSafe(value.toUpperCase(), "".toUpperCase())) {
                        widget.setChecked(false);
                    } else {
                        widget.setChecked(true);
                    }
                }
                else if (this instanceof PdfRadioButtonListFieldWidget)
                {
                    TypeUtil.asType(this, PdfRadioButtonListFieldWidget.class).setCheckedValue(value);
                }
                break;
        }
    }

    public void setDocument(PdfDocumentWriter2 doc){
        // Null is rejected, so document stays non-null after construction.
        if (doc == null){
            throw new NullPointerException(ValueKeys.decode(""));
        }
        if (this.document != doc)
        {
            this.document = doc;
        }
    }

    @Override
    public void setFlags2(EnumSet<FieldFlags> flags) {
        // Every flag change passes through here, so setExport, setReadOnly and setRequired all
        // mark the field for refresh.
        super.setFlags2(flags);
        setRefreshNeeded(true);
    }
    public void setValueChangedEvent(Event<AbstractActionSource> value){
        this.valueChangedEvent = value;
    }
    public List<PdfDictionary5> getWidgetKids(PdfDictionary5 dictionary, PdfDocumentWriter2 resolver){
        // Collects every kid that resolves to a dictionary, in Kids order, and then the dictionary
        // itself if its Subtype is Widget.
        List<PdfDictionary5> wDictionary = new List<PdfDictionary5>();
        PdfDictionary5 dict = null;
        if (dictionary.containsKey("Kids")){
            PdfArray2 array = TypeUtil.asType(resolver.resolveObject(dictionary.get("Kids")), PdfArray2.class);
            for (int i = 0, m = 0; i < array.size(); i++)
            {
                // m advances in step with i, so each kid is visited once.
                NumericPair ref = TypeUtil.asType(resolver.getReference(array.getItem(m++)), NumericPair.class);
                dict = TypeUtil.asType(resolver.resolveObject(ref), PdfDictionary5.class);
                if (dict != null)
                {
                    wDictionary.add(dict);
                }
            }
        }
        if (dictionary.containsKey("Subtype") && "Widget".equals(TypeUtil.asType(getDocument3().resolveObject(dictionary.get("Subtype")), PdfName.class).getText())){
            dict = dictionary;
            if (dict != null)
            {
                wDictionary.add(dict);
            }
        }
        return wDictionary;
    }
    @Override
    public abstract void draw();
    public PdfHighlightMode getHighlightMode2(PdfDictionary5 dictionary, PdfDocumentWriter2 resolver){
        PdfName highlightMode = null;
        // For a field with Kids, the entry is read from the widget chosen by resolveWidget instead
        // of the field dictionary.
        if (dictionary.containsKey("Kids")){
            dictionary = this.resolveWidget(dictionary, resolver);
            if (dictionary.containsKey("")){
                highlightMode = TypeUtil.asType(resolver.resolveObject(dictionary.get("")), PdfName.class);
            }
        } else if (dictionary.containsKey("")){
            highlightMode = TypeUtil.asType(resolver.resolveObject(dictionary.get("")), PdfName.class);
        }
        // Defaults to No_Highlighting when the entry is missing or its text is not at positions 0
        // to 2 of fieldTypeLookup.
        PdfHighlightMode result = PdfHighlightMode.No_Highlighting;
        if (highlightMode != null){
            switch (fieldTypeLookup.indexOf(highlightMode.getText())) {
                case 0:
                    result = PdfHighlightMode.Invert;
                    break;
                case 1:
                    result = PdfHighlightMode.Outline;
                    break;
                case 2:
                    result = PdfHighlightMode.Push;
                    break;
            }
        }
        return result;
    }

    @Override
    public void setExport(boolean value) {
        if (value){
            try {
                // Works on a copy of the flags and stores it through setFlags2, which also marks
                // the field for refresh.
                EnumSet<FieldFlags> e = getFlags().clone();
                e.remove(FieldFlags.NoExport);
                setFlags2(e);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }
        } else{
            try {
                EnumSet<FieldFlags> e = getFlags().clone();
                e.add(FieldFlags.NoExport);
                setFlags2(e);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void setReadOnly(boolean value) {

        // While the form is read-only, ReadOnly is added even when value is false, so the field
        // cannot be made editable on its own.
        if (value || this.getFormWidget().getReadOnly()) {
            try {
                EnumSet<FieldFlags> e = getFlags().clone();
                e.add(FieldFlags.ReadOnly);
                setFlags2(e);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }

        }
        else {
            try {
                // When ReadOnly is the only flag set, the result is stored as NoFlags rather than
                // as an empty set.
                if (FieldFlags.toInt(getFlags()) == FieldFlags.ReadOnly.getValue()) {
                    setFlags2(EnumSet.of(FieldFlags.NoFlags));
                }
                else {
                    EnumSet<FieldFlags> e = getFlags().clone();
                    e.remove(FieldFlags.ReadOnly);
                    setFlags2(e);
                }
            }
            catch (Exception exception){
                exception.printStackTrace();
            }

        }
    }
    @Override
    public void setRequired(boolean value) {

            if (value) {
                try {
                    // A copy is changed and stored through setFlags2, as in setExport; errors are
                    // printed and the flags stay unchanged.
                    EnumSet<FieldFlags> e = getFlags().clone();
                    e.add(FieldFlags.Required);
                    setFlags2(e);
                }
                catch (Exception exception){
                    exception.printStackTrace();
                }

            }
            else {
                try {
                    EnumSet<FieldFlags> e = getFlags().clone();
                    e.remove(FieldFlags.Required);
                    setFlags2(e);
                }
                catch (Exception exception){
                    exception.printStackTrace();
                }
            }

    }
    @Override
    public void setToolTip(String value) {
        super.setToolTip(value);
        // Marked for refresh, like the other setters that change the field's stored entries.
        this.setRefreshNeeded(true);
    }
    public void setRefreshNeeded(boolean value) {
        this.refreshNeeded = value;
    }

    /**
     * Called when the field dictionary reports a change.
     */
    public abstract void onDictionaryChanged();

    /** Brings the field's widgets up to date before the form is saved. */
    public void syncWidget() {
        // Gives the subclass the same callback a dictionary change would trigger.
        onDictionaryChanged();
    }

    /** Draws the field's appearance anew. */
    public void updateAppearance() {
        // The flag is set before the callback, so the subclass sees a pending refresh while it
        // redraws.
        setRefreshNeeded(true);
        onDictionaryChanged();
    }

    /** Gives the field's widget the default colour where the field's own colour is empty. */
    public abstract void setDefaultColor();

    public void setIndex(int value) {
        this.index = value;
    }

    @Override
    public void registerListener() {
        // The base registration runs first, then this field's own listener is added to the
        // dictionary's listeners.
        super.registerListener();
        getDictionary2().listeners.add(new FieldDictionaryListener(this));
    }

    /**
     * Lookup table whose positions drive every type and highlight-mode switch in this class, so
     * reordering it changes what those switches select.
     */
    private static final KeywordTable fieldTypeLookup = new KeywordTable("", "", "", "", "", "Btn");
}
