/*
 * Keeps the list of form fields for a form widget in step with the form dictionary's Fields array.
 * When built from a form, it turns each field dictionary into a typed field object by reading its
 * type name and flag bits. It then attaches a value-changed handler and appends the field through
 * addToList, which puts a reference into Fields, enforces or generates a unique name, and records
 * that name. Lookups by name use lazily built name caches, which addToList, insertField,
 * removeField, removeEntryAt and clearAll reset to null. Export-value queries scan the form's
 * field references and their kids' child dictionaries for a matching key.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfFieldCollection;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.ImageTypeKind;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.CellStyle;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.ListExtremes;
import com.spire.pdf.packages.FieldValueChangedHandler;

import java.util.Iterator;

public class PdfFormFieldWidgetCollection extends PdfFieldCollection implements Iterable {
	/**
	 * Form whose dictionary, Fields array and document this collection reads and writes. The
	 * no-argument constructor leaves it null until setFormWidget is called, and createField,
	 * addToList and the removal methods dereference it.
	 */
	private PdfFormWidget formWidget;
	/**
	 * Static table of field type names. resolveFieldType switches on the position of the
	 * lowercased type name, so the order of entries fixes which branch runs, and a name at any
	 * other position yields no field.
	 */
	private static final KeywordTable fieldTypeLookup = new KeywordTable(ListExtremes.decodeString(""), CellStyle.decodeString(""), ListExtremes.decodeString(""), CellStyle.decodeString(""));
	/**
	 * Every name accepted by addToList, in order of addition; isNameAvailable and getFieldNames
	 * read it, and no method here removes entries from it.
	 */
	private List<String> addedFieldNames = new List<String>();
	/// <summary>gets names of fields</summary>
	private List<String> fieldNames;
	private List<String> baseFieldNames;
	/**
	 * Second-stage caches used by indexOfName when no field name matches: each list item's raw
	 * value and its piece before '['. They are reset together with fieldNames.
	 */
	private List<String> widgetNames;
	private List<String> widgetBaseNames;

	/**
	 * Throws IllegalArgumentException when addToList has already recorded the name.
	 */
	public static void checkNameAvailable(PdfFormFieldWidgetCollection collection, String name) {
		collection.assertNameAvailable(name);
	}

	public PdfFormFieldWidgetCollection() {

	}

	/**
	 * Walks the form's field dictionaries by position. A dictionary whose type resolves to nothing
	 * gives null and is skipped; the rest go through addToList. A duplicate name with auto-naming
	 * off therefore makes the constructor throw PdfParseException.
	 */
	public PdfFormFieldWidgetCollection(PdfFormWidget form) {
		if (form == null) {
			throw new IllegalArgumentException("form");
		}

		this.formWidget = form;
		int c = this.formWidget.getFieldDicts().size();
		for (int ii = 0; ii < c; ii++) {
			PdfField field = createFieldAt(ii);

			if (field != null) {
				this.addToList(field);
			}
		}
	}

	/**
	 * Each create*Field factory wraps the dictionary in its widget type together with the form's
	 * document and attaches this collection's form.
	 */
	private PdfField createComboBoxField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfComboBoxWidgetFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	private PdfField createRadioButtonListField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfRadioButtonListFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	/**
	 * The index is into the form's field dictionaries, not into this collection's list, which
	 * leaves out unrecognized types.
	 */
	private PdfField createFieldAt(int index) {
		return this.createField(TypeUtil.tryCast(this.formWidget.getFieldDicts().get_Item(index), PdfDictionary5.class));
	}

	/**
	 * True when the child dictionary under one entry of the given dictionary, held inline or
	 * behind a reference, has a key equal to exportValue. The key Off never matches, so asking for
	 * Off always gives false. Null or empty dictionaries give false. Example: keys {Off, Yes} with
	 * exportValue Yes gives true.
	 */
	private boolean hasExportValue(PdfDictionary5 dictionary, String exportValue) {
		if (dictionary != null && dictionary.getCount() > 0) {
			PdfDictionary5 childDict = null;
			if (dictionary.containsKey("")) {
				if (dictionary.get("") instanceof PdfDictionary5) {
					childDict = TypeUtil.tryCast(dictionary.get(""), PdfDictionary5.class);
				}

				if (dictionary.get("") instanceof PdfReference2) {
					PdfReference2 reference = TypeUtil.tryCast(dictionary.get(""), PdfReference2.class);
					childDict = TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class);
				}

				if (childDict != null && childDict.getCount() > 0) {
					Iterator iterator = childDict.getKeys().iterator();
					while (iterator.hasNext()) {
						PdfName name = (PdfName) iterator.next();
						if ("Off".equals(name.getValue())) {
							continue;
						}

						if (exportValue.equals(name.getValue())) {
							return true;
						}
					}
				}

			}
		}

		return false;
	}

	private PdfField createCheckBoxField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfCheckBoxWidgetFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	/**
	 * A null type name gives None. The flags number is fetched with lookupEntry and counts as 0
	 * when none is found. Example: at table position 0 with flags 0 the result is CheckBox; if the
	 * PushButton bit is set it wins even when the Radio bit is also set.
	 */
	private ImageTypeKind resolveFieldType(PdfName ft, PdfDictionary5 dict, PdfDocumentWriter2 document) {
		ImageTypeKind result = ImageTypeKind.None;

		if (ft != null) {
			String type = ft.getValue();
			PdfNumber2 flags = TypeUtil.tryCast(PdfFieldWidget.lookupEntry(dict, document, "", true), PdfNumber2.class);
			int num = 0;

			if (flags != null) {
				num = flags.getIntValue();
			}

			switch (fieldTypeLookup.indexOf(type.toLowerCase())) {
			case 0:
				if ((num & FieldFlags.PushButton.getValue()) != 0) {
					result = ImageTypeKind.PushButton;
				} else if ((num & FieldFlags.Radio.getValue()) != 0) {
					result = ImageTypeKind.RadioButton;
				} else {
					result = ImageTypeKind.CheckBox;
				}
				break;
			case 1:
				result = ImageTypeKind.TextField;
				break;
			case 2:
				if ((num & FieldFlags.Combo.getValue()) != 0) {
					result = ImageTypeKind.ComboBox;
				} else {
					result = ImageTypeKind.ListBox;
				}

				break;
			case 3:
				result = ImageTypeKind.Signature;
				break;
			}
		}

		return result;
	}

	/**
	 * Scans the whole list without stopping early, so with duplicate names the last match is
	 * returned; null when none match.
	 */
	private PdfField findFieldByName(String name) {
		PdfField result = null;

		for (PdfField rf : (List<PdfField>) this.getList()) {
			if (StringUtils2.equalsNullSafe(rf.getName(), name)) {
				result = rf;
			}
		}

		return result;
	}

	private PdfField createSignatureField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfSignatureFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	private void assertNameAvailable(String name) {
		if (!this.isNameAvailable(name)) {
			throw new IllegalArgumentException(CellStyle.decodeString(""));
		}
	}

	private PdfField createTextBoxField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfTextBoxFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	/**
	 * Returns the string of one entry as the name when the export value appears in the field's own
	 * child dictionary. If the field has no child entry but has Kids, it checks each kid's child
	 * dictionary instead. Otherwise it gives an empty string, and a null field also gives an empty
	 * string.
	 */
	private String getNameForExportValue(PdfDictionary5 field, String exportValue) {
		String result = "";

		if (field == null) {
			return result;
		}

		PdfDictionary5 childDict = null;

		if (field.containsKey("")) {
			result = TypeUtil.tryCast(field.get(""), PdfString.class).getValue();
		} else {
			result = "";
		}

		if (field.containsKey("")) {
			if (field.get("") instanceof PdfDictionary5) {
				childDict = TypeUtil.tryCast(field.get(""), PdfDictionary5.class);
			}

			if (field.get("") instanceof PdfReference2) {
				PdfReference2 reference = TypeUtil.tryCast(field.get(""), PdfReference2.class);
				childDict = TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class);
			}

			if (this.hasExportValue(childDict, exportValue)) {
				return result;
			}
		} else if (field.containsKey("Kids")) {
			Iterable kids = null;

			if (field.get("Kids") instanceof PdfArray2) {
				kids = TypeUtil.tryCast(field.get("Kids"), PdfArray2.class);
			}

			if (kids != null) {
				for (PdfObject3 item : (Iterable<PdfObject3>) kids) {
					PdfDictionary5 kid = null;
					if (item instanceof PdfDictionary5) {
						kid = TypeUtil.tryCast(item, PdfDictionary5.class);
					}

					if (item instanceof PdfReference2) {
						PdfReference2 r = TypeUtil.tryCast(item, PdfReference2.class);
						kid = TypeUtil.tryCast(r.getObject(), PdfDictionary5.class);
					}

					if (kid == null || !kid.containsKey("")) {
						continue;
					}

					// Reset for each kid so that the previous kid's dictionary cannot produce a
					// match for this one.
					childDict = null;
					if (kid.get("") instanceof PdfDictionary5) {
						childDict = TypeUtil.tryCast(kid.get(""), PdfDictionary5.class);
					}

					if (kid.get("") instanceof PdfReference2) {
						PdfReference2 r = TypeUtil.tryCast(kid.get(""), PdfReference2.class);
						childDict = TypeUtil.tryCast(r.getObject(), PdfDictionary5.class);
					}

					if (this.hasExportValue(childDict, exportValue)) {
						return result;
					}

				}
			}

		}

		return "";
	}

	private PdfField createButtonField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfButtonWidgetFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	/**
	 * Looks a name up in four stages: exact field name, field name before '[', a widget's raw
	 * value, and raw value before '['. Example: with names ["a[0]", "b"], "a" misses the exact
	 * list and hits the base list at position 0. The result is -1 when all stages fail. The
	 * position is valid only until the next mutation, which nulls the caches.
	 */
	private int indexOfName(String fieldName) {
		if (this.fieldNames == null) {
			this.fieldNames = new List<String>();
			this.baseFieldNames = new List<String>();
			for (PdfField field : (List<PdfField>) this.getList()) {
				this.fieldNames.add(field.getName());
				baseFieldNames.add(StringUtils2.splitOnChar(field.getName(), '[')[0]);
			}
		}

		int result = -1;

		// contains followed by indexOf means the first occurrence wins when names repeat.
		if (this.fieldNames.contains(fieldName)) {
			result = this.fieldNames.indexOf(fieldName);
		} else if (this.baseFieldNames.contains(fieldName)) {
			result = this.baseFieldNames.indexOf(fieldName);
		} else {
			result = -1;
		}

		if (result < 0) {
			if (this.widgetNames == null) {
				this.widgetNames = new List<String>();
				this.widgetBaseNames = new List<String>();

				for (PdfFieldWidget fw : (List<PdfFieldWidget>) this.getList()) {
					this.widgetNames.add(fw.getRawValue());
					this.widgetBaseNames.add(StringUtils2.splitOnChar(fw.getRawValue(), '[')[0]);
				}
			}

			if (this.widgetNames.contains(fieldName)) {
				result = this.widgetNames.indexOf(fieldName);
			} else if (this.widgetBaseNames.contains(fieldName)) {
				result = this.widgetBaseNames.indexOf(fieldName);
			}
		}

		return result;
	}

	private PdfField createListBoxField(PdfDictionary5 dict, PdfDocumentWriter2 document) {
		PdfFieldWidget f = new PdfListBoxWidgetFieldWidget(dict, document);
		f.setForm(getFormWidget());
		return f;
	}

	/**
	 * Adds a field dictionary to the form.
	 * 
	 * @param field
	 *            The field dictionary to add.
	 */
	public void addFieldDictionary(PdfDictionary5 field) {
		if (field == null) {
			throw new NullPointerException("field");
		}

		// The raw dictionary goes into the list and a reference to it goes into refs, keeping both
		// in step. Unlike addToList, this checks no name and records nothing in addedFieldNames.
		this.getList().addItem(field);
		this.getRefs().add(new PdfReference2(field));
	}

	/// <summary>
	/// Gets a value indicating whether a name is available in current collection or not.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns><c>true</c> if name is available to use; otherwise, <c>false</c>.</returns>
	/// <remarks>
	/// All field names should be unique within a collection.
	/// </remarks>
	public boolean isNameAvailable(String name) {
		// Only names recorded by addToList count here.
		return !this.addedFieldNames.contains(name);
	}

	/// <summary>
	/// Generates a unique name to be used with field.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <returns>The generated name.</returns>
	/// <remarks>
	/// All field names should be unique within a collection.
	/// </remarks>
	public String generateUniqueName(String name) {
		// Checks against the names of fields now in the list, not against addedFieldNames. The
		// first retry appends 0: with Text and Text0 taken, it tries Text0 and then returns Text1.
		// A free name is returned unchanged.
		List<String> fieldNames = new List<String>();

		for (PdfField field : (List<PdfField>) this.getList()) {
			fieldNames.add(field.getName());
		}

		String resultName = name;
		int suffix = 0;

		while (fieldNames.indexOf(resultName) != -1) {
			resultName = name + suffix;
			suffix++;
		}

		return resultName;
	}

	/// <summary>
	/// Removes a field from the form field collection.
	/// </summary>
	/// <param name="index">The zero-based index at which the field should be removed.</param>
	@Override
	public void removeEntryAt(int index) {
		if (index < 0 || index > this.getList().size()) {
			throw new IndexOutOfBoundsException();
		}

		PdfField field = TypeUtil.tryCast(this.getList().get_Item(index), PdfField.class);

		// Widget fields are passed to formWidget.addField before the base class removes the entry.
		if (field instanceof PdfFieldWidget) {
			this.formWidget.addField(field);
		}

		super.removeEntryAt(index);
		// Removal shifts later positions, so the name caches are dropped and rebuilt on the next
		// lookup.
		this.fieldNames = null;
		this.widgetNames = null;
	}

	/**
	 * Tries gets the text from a given field name of the form.
	 * 
	 * @param fieldName
	 *            The field name, whose text to be obtained.
	 * @param text
	 *            The field's text.
	 * @return <c>true</c> if the field is found and text is set otherwise,
	 *         <c>false</c>.
	 */
	public boolean tryGetText(String fieldName, String[] text) {
		// text is an out-parameter array with at least one slot. It is cleared first, so a miss
		// leaves empty text.
		text[0] = "";
		int index = this.indexOfName(fieldName);

		if (index > -1) {
			PdfTextBoxFieldWidget table = TypeUtil.tryCast(this.getList().get_Item(index), PdfTextBoxFieldWidget.class);
			text[0] = table.getText();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the type name with lookupEntry against the form's document, classifies it and builds
	 * the matching widget. A None classification returns null without touching the form. For a
	 * built field, the form widget is set and a FieldValueChangedHandler bound to this collection
	 * is added to its value-changed event.
	 */
	public PdfField createField(PdfDictionary5 field) {
		PdfField result = null;
		PdfDocumentWriter2 validator = this.formWidget.getDocument();
		PdfName type = null;

		type = TypeUtil.tryCast(PdfFieldWidget.lookupEntry(field, validator, "", true), PdfName.class);
		ImageTypeKind fieldType = this.resolveFieldType(type, field, validator);

		if (fieldType != ImageTypeKind.None) {
			switch (fieldType) {
			case PushButton:
				result = createButtonField(field, validator);
				break;
			case CheckBox:
				result = createCheckBoxField(field, validator);
				break;
			case RadioButton:
				result = createRadioButtonListField(field, validator);
				break;
			case TextField:
				result = createTextBoxField(field, validator);
				break;
			case ComboBox:
				result = createComboBoxField(field, validator);
				break;
			case ListBox:
				result = createListBoxField(field, validator);
				break;
			case Signature:
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				result = createSignatureField(field, validator);
				break;
			default:
				break;
			}

			PdfFieldWidget rf = ((result instanceof PdfFieldWidget) ? (PdfFieldWidget) result : null);
			rf.setFormWidget(getFormWidget());

			if (rf != null) {
				rf.getValueChangedEvent().add(new FieldValueChangedHandler(this));
			}
		}
		return result;
	}

	/**
	 * Returns -1 for a null item. Fields is resolved from the form dictionary or started empty,
	 * and is written back after each append, which is how a new array gets into the dictionary.
	 * The name check runs only when the item's reference is not yet in the array. With auto-naming
	 * on, a clashing name is replaced through generateUniqueName before the reference is added.
	 * With auto-naming off, PdfParseException is thrown before anything is recorded. Otherwise the
	 * name is recorded and the item is handed to the base list.
	 */
	@Override
	public int addToList(PdfField item) {
		int index = -1;

		if (item != null) {
			item.setForm(this.formWidget);
			PdfArray2 fieldArray = null;
			if (this.formWidget.getDictionary().containsKey("Fields")) {
				fieldArray = TypeUtil.tryCast(this.formWidget.getDocument().resolveObject(this.formWidget.getDictionary().get("Fields")),
						PdfArray2.class);
			} else {

				fieldArray = new PdfArray2();
			}

			if (!fieldArray.contains(new PdfReference2(item))) {
				if (this.isNameAvailable(item.getName())) {
					fieldArray.add(new PdfReference2(item));
					this.formWidget.getDictionary().set("Fields", fieldArray);
				} else {
					if (this.formWidget.isAutoNaming()) {
						item.setName(this.generateUniqueName(item.getName()));
						fieldArray.add(new PdfReference2(item));
						this.formWidget.getDictionary().set("Fields", fieldArray);
					} else {
						throw new PdfParseException(StringUtils2.format(duplicateNameMessage, item.getName()));
					}
				}
			}

			this.addedFieldNames.add(item.getName());
			index = super.addToList(item);
			this.fieldNames = null;
			this.widgetNames = null;
		}

		return index;
	}

	/**
	 * Adds a form field to the collection.
	 */
	public void addFormField(PdfField field)

	{
		this.addToList(field);
	}

	/// <summary>
	/// Gets the field with index.
	/// </summary>
	/// <param name="index">Index of the field.</param>
	/// <returns>The field.</returns>
	@Override
	public PdfField get(int index) {
		// The index is a position in the base list, the same kind indexOfName returns.
		int count = this.getList().size();

		if (count < 0 || index >= count) {
			throw new IndexOutOfBoundsException("index");
		}

		PdfField field = TypeUtil.tryCast(this.getList().get_Item(index), PdfField.class);
		PdfFieldWidget rawfield = TypeUtil.tryCast(field, PdfFieldWidget.class);
		return field;
	}

	/** The field whose dictionary, or one of whose kid widgets, is the given dictionary; else null. */
	public PdfField findField(PdfDictionary5 dictionary) {
		for (int i = 0; i < this.getList().size(); i++) {
			PdfField field = TypeUtil.tryCast(this.getList().get_Item(i), PdfField.class);
			if (field == null) {
				continue;
			}
			// Comparison is by identity, so an equal but separate dictionary object does not
			// match.
			if (field.getDictionary2() == dictionary) {
				return field;
			}
			// Only PdfFieldWidget instances have their Kids resolved through the widget's
			// document. Each kid entry is resolved too, so kids held by reference or inline can
			// both match.
			PdfFieldWidget widget = TypeUtil.tryCast(field, PdfFieldWidget.class);
			PdfArray2 kids = widget == null ? null
					: TypeUtil.tryCast(widget.getDocument3().resolveObject(field.getDictionary2().get("Kids")), PdfArray2.class);
			if (kids != null) {
				for (int k = 0; k < kids.size(); k++) {
					if (widget.getDocument3().resolveObject(kids.getItem(k)) == dictionary) {
						return field;
					}
				}
			}
		}
		return null;
	}

	/// <summary>
	/// Gets the field with name.
	/// </summary>
	/// <param name="name">Name of the field.</param>
	/// <returns>The field.</returns>
	@Override
	public PdfField get(String name) {
		if (name == null) {
			throw new NullPointerException("name");
		}

		if (StringUtils2.equalsNullSafe(name, "")) {
			throw new IllegalArgumentException(ListExtremes.decodeString(""));
		}

		// Goes through indexOfName, so a base name such as a also finds a field named a[0]; -1
		// gives null rather than an exception.
		int index = this.indexOfName(name);
		return index == -1 ? null : this.get(index);
	}

	/**
	 * Gets the field by export value.
	 * 
	 * @param exportValue
	 *            The export value.
	 * @return Names of the fields with same export value
	 */
	public List<String> getFieldNameByExportValue(String exportValue) {
		List<String> fields = new List<String>();
		// Walks the references of the form's fields widget rather than this list; each entry may
		// be an inline dictionary or a reference to one. Empty names are skipped, so the result
		// holds only matches and can repeat a name.
		Iterable<PdfObject3> fieldCollections = (Iterable<PdfObject3>) this.formWidget.getFieldsWidget().getRefs();
		for (PdfObject3 obj : fieldCollections) {
			PdfDictionary5 field = null;
			if (obj instanceof PdfDictionary5) {
				field = TypeUtil.tryCast(obj, PdfDictionary5.class);
			}

			if (obj instanceof PdfReference2) {
				PdfReference2 reference = TypeUtil.tryCast(obj, PdfReference2.class);
				field = TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class);
			}

			String name = this.getNameForExportValue(field, exportValue);
			if (!StringUtils2.isNullOrEmpty(name)) {
				fields.add(name);
			}

		}
		return fields;
	}

	/**
	 * Gets the names of all fields contained in the form
	 * 
	 * @return The Names of all fields contained in form
	 */
	public List<String> getFieldNames() {
		// Returns the internal list itself, so changes made by a caller affect isNameAvailable.
		return this.addedFieldNames;
	}

	/**
	 * Gets the field by export value.
	 * 
	 * @param exportValue
	 *            The export value.
	 */
	public List<PdfField> getFieldsByExportValue(String exportValue) {
		// Positions come from this collection's indexOfName but are used against the form's fields
		// widget, so both must list fields in the same order. Names that resolve to -1 are
		// dropped.
		List<PdfField> fields = new List<PdfField>();
		List<String> fieldName = this.getFieldNameByExportValue(exportValue);
		int index = -1;
		for (String name : fieldName) {
			index = this.indexOfName(name);

			if (index >= 0) {
				fields.add(this.getFormWidget().getFieldsWidget().get(index));
			}
		}
		return fields;
	}

	public PdfFormWidget getFormWidget() {
		return formWidget;
	}

	/**
	 * Clears this instance.
	 */
	@Override
	public void clearAll() {
		// The size is taken once before the loop. Only PdfFieldWidget items are passed to
		// formWidget.addField, then the base list is cleared and the caches are dropped.
		for (int i = 0, l = this.getList().size(); i < l; i++) {
			PdfFieldWidget fw = TypeUtil.tryCast(this.getList().get_Item(i), PdfFieldWidget.class);
			if (fw != null) {
				this.formWidget.addField(fw);
			}
		}

		super.clearAll();
		this.fieldNames = null;
		this.widgetNames = null;
	}

	/**
	 * Needed after the no-argument constructor, because most methods dereference formWidget.
	 */
	public void setFormWidget(PdfFormWidget value) {
		this.formWidget = value;
	}

	/**
	 * Removes a field from the form field collection.
	 * 
	 * @param field
	 *            The field to be removed from the collection.
	 */
	@Override
	public void removeField(PdfField field) {
		if (field == null) {
			throw new NullPointerException("field");
		}

		// Unlike clearAll, any field is passed to formWidget.addField here, not only widgets.
		this.formWidget.addField(field);
		super.removeField(field);
		this.fieldNames = null;
		this.widgetNames = null;
	}

	/**
	 * Inserts a field to the form field collection.
	 * 
	 * @param index
	 *            The zero-based index at which the field should be inserted.
	 * @param field
	 *            The form field to be inserted to the collection.
	 */
	@Override
	public void insertField(int index, PdfField field) {
		// The index may equal the list size, which appends. Only fields that are not
		// PdfFieldWidget get a reference inserted into Fields at the same index. Unlike addToList,
		// this method does no name check and records no name.
		if (index < 0 || index > this.getList().size()) {
			throw new IndexOutOfBoundsException();
		}

		if (field == null) {
			throw new NullPointerException("field");
		}

		field.setForm(this.formWidget);

		if (!(field instanceof PdfFieldWidget)) {
			PdfArray2 fieldDictArray = null;
			if (this.formWidget.getDictionary().containsKey("Fields")) {
				fieldDictArray = TypeUtil
						.tryCast(this.formWidget.getDocument().resolveObject(this.formWidget.getDictionary().get("Fields")), PdfArray2.class);
			} else {
				fieldDictArray = new PdfArray2();
			}

			fieldDictArray.insert(index, new PdfReference2(field));
			this.formWidget.getDictionary().set("Fields", fieldDictArray);
		}

		super.insertField(index, field);
		this.fieldNames = null;
		this.widgetNames = null;
	}

	/**
	 * Tries get the field with the given name.
	 * 
	 * @param fieldName
	 *            The name of the field.
	 * @param widget
	 *            The field with the given name.
	 * @return <c>true</c> if successfully retrieved the field otherwise,
	 *         <c>false</c>.
	 */
	public boolean tryGetWidget(String fieldName, PdfFieldWidget[] widget) {
		// widget is an out-parameter array with at least one slot and is cleared first. On a hit,
		// the item at that position is cast to PdfFieldWidget.
		widget[0] = null;
		int index = this.indexOfName(fieldName);

		if (index > -1) {
			widget[0] = TypeUtil.tryCast(this.getList().get_Item(index), PdfFieldWidget.class);
			return true;
		}

		return false;
	}
}
