/*
 * A PDF dictionary whose entries live in one Dictionary keyed by PdfName, with many reading and
 * putting names that each end in getItem(PdfName) or setItem(PdfName, value). Each put, remove and
 * clear sets the changed mark, which markClean resets only for a parser or the dictionary itself.
 * writeTo makes one holder around the sink, runs the save bindings, writes the entries one per
 * line, then runs the end bindings. getInheritedObject walks up a chain of parent entries, and
 * setDateTime and parseDate convert between Date and PDF date strings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.DateTime;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A PDF dictionary: its entries by name, in the order they were put. Before it is written it
 * tells the bindings added to its save event, so that the object it belongs to can fill it in;
 * after, those added to its end event. Callers read and put entries under several names.
 */
public class PdfDictionary5 implements PdfObject3, PdfContainer {

    /**
     * Handed out as it is by getItems, getEntries, getMap and entrySet, so changes made through
     * those do not set the changed mark.
     */
    private final Dictionary<PdfName, PdfObject3> items;
    /**
     * Set by setItem, remove and clear even when nothing changes; cleared by markClean with a
     * parser or this, or by setModified, setChanged or setMarked with false.
     */
    private boolean modified;
    /**
     * Read only through isIndirect; isDirectObject and setDirect are its negation.
     */
    private boolean indirect;
    private ObjectStatus kind = ObjectStatus.None;
    private int level = -1;
    /**
     * Starts true; setEncryption turns it off when the handler is null or says encryption does not
     * apply.
     */
    private boolean encryptionEnabled = true;
    private boolean encrypted;

    /** Told, with the sink, before the dictionary is written. */
    public final List<ObservableBinding> handlers = new ArrayList<ObservableBinding>();
    /**
     * Each of these names holds the same list as handlers, so a binding added under any of them is
     * run once per write, at the start.
     */
    public final List<ObservableBinding> listeners = handlers;
    public final List<ObservableBinding> changeHandlers = handlers;
    public final List<ObservableBinding> changedHandlers = handlers;
    public final List<ObservableBinding> sectionHandlers = handlers;
    public final List<ObservableBinding> eventHandlers = handlers;
    public final List<ObservableBinding> beginSave = handlers;
    public final List<ObservableBinding> pageListeners = handlers;
    public final List<ObservableBinding> elementList = handlers;
    /** Told, with the sink, after the dictionary is written. */
    public final List<ObservableBinding> endSaveHandlers = new ArrayList<ObservableBinding>();
    /**
     * The same list as endSaveHandlers, run after the entries are written.
     */
    public final List<ObservableBinding> endSave = endSaveHandlers;

    public PdfDictionary5() {
        this.items = new Dictionary<PdfName, PdfObject3>();
    }

    /** A copy holding the same entries as the given dictionary. */
    public PdfDictionary5(PdfDictionary5 source) {
        // The copy has a Dictionary of its own, so putting or removing entries in either
        // dictionary later leaves the other's set of keys as it is.
        this.items = new Dictionary<PdfName, PdfObject3>();
        for (KeyValuePair<PdfName, PdfObject3> entry : source.items) {
            // Entries go in as the source iterates them, so the copy keeps the source's order.
            this.items.addItem(entry.getKey(), entry.getValue());
        }
    }

    // Reading entries.

    public PdfObject3 get(String key) {
        // Wraps the text in a PdfName so that lookups by string and by name share getItem.
        return getItem(new PdfName(key));
    }

    public PdfObject3 getItem(PdfName key) {
        // Checks for the key first, so a missing key gives null rather than whatever get_Item does
        // for an absent key.
        return items.containsKey(key) ? items.get_Item(key) : null;
    }

    public PdfObject3 getObject(String key) {
        return get(key);
    }

    public PdfObject3 getValue(String key) {
        return get(key);
    }

    public PdfObject3 getEntry(String key) {
        return get(key);
    }

    public PdfObject3 getItem(String key) {
        return get(key);
    }

    public PdfObject3 getProperty(String key) {
        return get(key);
    }

    public PdfObject3 getOrDefault(PdfName key) {
        return getItem(key);
    }

    public PdfObject3 getRaw(PdfName key) {
        return getItem(key);
    }

    public PdfObject3 getEntryByName(PdfName key) {
        return getItem(key);
    }

    public PdfObject3 getByName(PdfName key) {
        return getItem(key);
    }

    /** The entry, or the one its nearest ancestor along parentKey holds when it has none. */
    public PdfObject3 getInheritedObject(String key, String parentKey) {
        PdfDictionary5 dictionary = this;
        // Counts the levels visited; at most 100 are tried, so a cycle in the parent entries ends
        // with null instead of looping.
        int depth = 0;
        while (dictionary != null && depth++ < 100) {
            // For a page without the entry whose parent node has it, the first pass finds nothing
            // and the second returns the parent's value.
            PdfObject3 value = dictionary.get(key);
            if (value != null) {
                return value;
            }
            // A parent that is missing, or neither a dictionary nor a reference to one, sets
            // dictionary to null and ends the walk.
            dictionary = as(dictionary.get(parentKey), PdfDictionary5.class);
        }
        return null;
    }

    /** The object, followed through a reference, when it is of the given type; else null. */
    private static <T> T as(PdfObject3 value, Class<T> type) {
        // Only one level of reference is followed; if the target is itself a reference, the
        // isInstance check decides on that.
        if (value instanceof PdfReference2) {
            value = ((PdfReference2) value).getObject();
        }
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** As getInheritedObject, the value found followed through a reference (7.3.10). */
    public PdfObject3 getInheritedObject(PdfDocumentWriter2 document, String key, String parentKey) {
        // Passing the value through as turns a found reference into the object it points at; when
        // nothing is found, null comes back.
        return as(getInheritedObject(key, parentKey), PdfObject3.class);
    }

    public PdfObject3 getInherited(PdfDocumentWriter2 document, String key, String parentKey) {
        return getInheritedObject(document, key, parentKey);
    }

    public PdfObject3 getInheritedValue(PdfDocumentWriter2 document, String key, String parentKey) {
        return getInheritedObject(document, key, parentKey);
    }

    public PdfObject3 resolveInherited(PdfDocumentWriter2 document, String key, String parentKey) {
        return getInheritedObject(document, key, parentKey);
    }

    public PdfObject3 getInherited(String key, String parentKey) {
        return getInheritedObject(key, parentKey);
    }

    public PdfObject3 getInheritedValue(String key, String parentKey) {
        return getInheritedObject(key, parentKey);
    }

    public int getInt(String key) {
        // A missing entry and one that is not a number both give 0, the same as a stored 0.
        PdfNumber2 number = as(get(key), PdfNumber2.class);
        return number == null ? 0 : number.intValue();
    }

    public PdfString getString(String key) {
        return as(get(key), PdfString.class);
    }

    public PdfString getPdfString(String key) {
        return getString(key);
    }

    public PdfReference2 getReference(String key) {
        // Only a reference stored directly under the key counts; get runs twice, once for the test
        // and once for the cast.
        return get(key) instanceof PdfReference2 ? (PdfReference2) get(key) : null;
    }

    public boolean containsKey(String key) {
        return items.containsKey(new PdfName(key));
    }

    public boolean containsKey(PdfName key) {
        return items.containsKey(key);
    }

    public boolean containsName(PdfName key) {
        return items.containsKey(key);
    }

    public boolean containsEntry(String key) {
        return containsKey(key);
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /** The values of the entries, in order. */
    public List<PdfObject3> values() {
        List<PdfObject3> values = new ArrayList<PdfObject3>();
        for (KeyValuePair<PdfName, PdfObject3> entry : items) {
            values.add(entry.getValue());
        }
        return values;
    }

    public boolean hasKey(String key) {
        return containsKey(key);
    }

    public boolean hasEntry(String key) {
        return containsKey(key);
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    public int size() {
        return items.size();
    }

    public int getCount() {
        return items.size();
    }

    /** The parser reads a dictionary whole, so there is nothing left to load; a stream readies its content (PdfStream). */
    public void load() {
    }

    /** The keyword categories that this extensions dictionary names among its keys. */
    public KeywordCategoryList getCategories() {
        KeywordCategoryList categories = new KeywordCategoryList();
        // A category is listed when the dictionary has a key spelled as the enum constant's name,
        // in the enum's order.
        for (KeywordCategory category : KeywordCategory.values()) {
            if (containsKey(category.name())) {
                categories.add(category);
            }
        }
        return categories;
    }

    public Dictionary.KeyCollection<PdfName, PdfObject3> getKeys() {
        return items.getKeys();
    }

    /** The entries themselves: changes to it change the dictionary. */
    public Dictionary<PdfName, PdfObject3> getItems() {
        return items;
    }

    public Dictionary<PdfName, PdfObject3> getEntries() {
        return items;
    }

    public Dictionary<PdfName, PdfObject3> getMap() {
        return items;
    }

    public Iterable<KeyValuePair<PdfName, PdfObject3>> entrySet() {
        return items;
    }

    // Putting entries. A null value removes the entry.

    public void setItem(PdfName key, PdfObject3 value) {
        // Storing null is how callers remove an entry; removing an absent key still sets the
        // changed mark below.
        if (value == null) {
            items.removeItemByKey(key);
        } else {
            items.set_Item(key, value);
        }
        modified = true;
    }

    public void setItem(String key, PdfObject3 value) {
        setItem(new PdfName(key), value);
    }

    public void put(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void put(PdfName key, PdfObject3 value) {
        setItem(key, value);
    }

    public void putObject(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void setProperty(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void set(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void replace(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void setValue(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void setObject(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void putItem(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void setEntry(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void setEntry(PdfName key, PdfObject3 value) {
        setItem(key, value);
    }

    public void putEntry(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void add(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void update(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void addItem(String key, PdfObject3 value) {
        setItem(key, value);
    }

    public void addEntry(PdfName key, PdfObject3 value) {
        setItem(key, value);
    }

    public void putReference(String key, PdfReference2 reference) {
        setItem(key, reference);
    }

    /** Puts a new empty dictionary under the key, unless the key already has an entry. */
    public void createEntry(String key) {
        // An entry already present is kept whatever its type, even when it is not a dictionary.
        if (get(key) == null) {
            setItem(key, new PdfDictionary5());
        }
    }

    /** Puts a reference, or an entry read back from a dictionary that holds one. */
    public void setReference(String key, PdfObject3 reference) {
        setItem(key, reference);
    }

    /** Puts the element of the wrapper, a field collection, action or such. */
    public void setWrapper(String key, IPdfWrapper wrapper) {
        // A null wrapper removes the entry, as a null value does.
        setItem(key, wrapper == null ? null : wrapper.getElement());
    }

    public void put(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    public void setElement(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    public void putObject(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    public void putWrapper(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    public void putEntry(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    public void setProperty(String key, IPdfWrapper wrapper) {
        setWrapper(key, wrapper);
    }

    /** Puts the wrapper's element in the dictionary. */
    public static void setEntry(PdfDictionary5 dictionary, String key, IPdfWrapper wrapper) {
        dictionary.setWrapper(key, wrapper);
    }

    /** Puts a name under the key of the dictionary. */
    public static void setNameEntry(PdfDictionary5 dictionary, String key, String name) {
        dictionary.setName(key, name);
    }

    /** Adds a binding to the dictionary's save event. */
    public static void registerHandler(PdfDictionary5 dictionary, ObservableBinding handler) {
        // Adds to the shared list, so the binding runs at the start of each writeTo, as one added
        // under any alias would.
        dictionary.handlers.add(handler);
    }

    public void setNumber(String key, int value) {
        setItem(key, new PdfNumber2(value));
    }

    /**
     * Java picks this overload only for float arguments; an int argument goes to the int version
     * above.
     */
    public void setNumber(String key, float value) {
        setItem(key, new PdfNumber2(value));
    }

    public void setInt(String key, int value) {
        setNumber(key, value);
    }

    public void putInt(String key, int value) {
        setItem(key, new PdfNumber2(value));
    }

    public void setString(String key, String value) {
        setItem(key, new PdfString(value));
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public void setName(String key, String value) {
        setItem(key, new PdfName(value));
    }

    public void putName(String key, String value) {
        setName(key, value);
    }

    public void setBoolean(String key, boolean value) {
        setItem(key, new PdfBoolean(value));
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public void putArray(String key, PdfNumber2[] values) {
        // An empty values array puts an empty array rather than removing the entry; a null array
        // throws in the for-each.
        PdfArray2 array = new PdfArray2();
        for (PdfNumber2 value : values) {
            array.add(value);
        }
        setItem(key, array);
    }

    /** Puts a date as a PDF date string, D:YYYYMMDDHHmmSS with the offset from UTC. */
    public void setDateTime(String key, Date date) {
        // The fields are local times in the default zone, since no zone is set on the format.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        String text = "D:" + format.format(date);
        // The offset, in minutes, at the date's own instant, so daylight saving at that moment is
        // counted.
        int offset = TimeZone.getDefault().getOffset(date.getTime()) / 60000;
        if (offset == 0) {
            text += "Z";
        } else {
            int hours = Math.abs(offset) / 60;
            int minutes = Math.abs(offset) % 60;
            // An offset of 330 minutes gives +05'30'; -300 gives -05'00'.
            text += String.format(Locale.ROOT, "%c%02d'%02d'", offset < 0 ? '-' : '+', hours, minutes);
        }
        setString(key, text);
    }

    public void setDate(String key, Date date) {
        setDateTime(key, date);
    }

    /** Reads a PDF date string (D:YYYYMMDDHHmmSSOHH'mm', every part after the year optional). */
    public DateTime parseDate(PdfString value) {
        if (value == null) {
            // A missing string gives the current time rather than null.
            return DateTime.getNow();
        }
        String text = value.getText();
        if (text.startsWith("D:")) {
            text = text.substring(2);
        }
        StringBuilder digits = new StringBuilder();
        int i = 0;
        // Takes at most 14 leading digits; the zone part starts at the first non-digit or after
        // the fourteenth digit.
        while (i < text.length() && Character.isDigit(text.charAt(i)) && digits.length() < 14) {
            digits.append(text.charAt(i++));
        }
        // The digit count is rounded down to even, with at least 4: six digits give yyyyMM, nine
        // give yyyyMMdd with the last digit dropped. Three digits still ask for four, so the
        // substring below throws and the current time is returned.
        String pattern = "yyyyMMddHHmmss".substring(0, Math.max(4, digits.length() - digits.length() % 2));
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        // Whatever follows the digits, with the apostrophes removed: +05'30' becomes +0530.
        String zone = i < text.length() ? text.substring(i).replace("'", "") : "";
        if (zone.startsWith("Z") || zone.isEmpty()) {
            // No zone text means the default zone; a leading Z means UTC.
            format.setTimeZone(zone.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone("UTC"));
        } else if (zone.length() >= 3) {
            // +0530 becomes GMT+05:30 and +05 becomes GMT+05:00; zone text of one or two
            // characters other than Z leaves the format's zone as it was created.
            String offset = zone.length() >= 5 ? zone.substring(0, 3) + ":" + zone.substring(3, 5) : zone.substring(0, 3) + ":00";
            format.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        }
        try {
            // Only as many digits as the pattern has are parsed; a parse failure falls back to the
            // current time.
            Date date = format.parse(digits.substring(0, pattern.length()));
            return DateTime.fromJava(date);
        } catch (ParseException | StringIndexOutOfBoundsException e) {
            return DateTime.getNow();
        }
    }

    // Removing entries.

    public void remove(String key) {
        // The changed mark is set even when the key was not there.
        items.removeItemByKey(new PdfName(key));
        modified = true;
    }

    public void remove(PdfName key) {
        items.removeItemByKey(key);
        modified = true;
    }

    public void removeKey(String key) {
        remove(key);
    }

    public void removeEntry(String key) {
        remove(key);
    }

    public void clear() {
        // Clearing an already empty dictionary also sets the changed mark.
        items.clear();
        modified = true;
    }

    public void clearItems() {
        clear();
    }

    public void clearDictionary() {
        clear();
    }

    // State.

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setChanged(boolean changed) {
        this.modified = changed;
    }

    public void markModified() {
        modified = true;
    }

    public void markDirty() {
        modified = true;
    }

    public void modify() {
        modified = true;
    }

    /** The changed mark of the object: whether the dictionary was changed since it was read. */
    @Override
    public boolean isMarked() {
        return modified;
    }

    @Override
    public void setMarked(boolean marked) {
        this.modified = marked;
    }

    @Override
    public boolean isDirty() {
        return modified;
    }

    @Override
    public void markClean(Object item) {
        // Any other item, null among them, leaves the mark as it is.
        if (item instanceof PdfObjectParser || item == this) {
            modified = false;
        }
    }

    @Override
    public void setParser(PdfObjectParser parser) {
        // A null parser fails the instanceof test in markClean and keeps the mark.
        markClean(parser);
    }

    @Override
    public ObjectStatus getKind() {
        return kind;
    }

    @Override
    public void setKind(ObjectStatus kind) {
        this.kind = kind;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isDirectObject() {
        return !isIndirect();
    }

    public boolean isIndirect() {
        return indirect;
    }

    @Override
    public void setIndirect(boolean indirect) {
        this.indirect = indirect;
    }

    public void setDirect(boolean direct) {
        this.indirect = !direct;
    }

    /** Whether the dictionary's strings and stream are encrypted when the document is. */
    public void setEncryptionEnabled(boolean enabled) {
        this.encryptionEnabled = enabled;
    }

    /** Encrypts the dictionary's strings and stream when the document's security handler encrypts. */
    public void setEncryption(PdfStandardSecurityHandler handler) {
        setEncryptionEnabled(handler != null && handler.isEncryptionApplicable());
    }

    public void setSecurityHandler(PdfStandardSecurityHandler handler) {
        setEncryption(handler);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    // Writing.

    public void beginWrite(PdfObjectHolder holder) {
        // Runs over a copy, so a binding may add or remove bindings without breaking the loop;
        // ones it adds run on the next write.
        for (ObservableBinding binding : new ArrayList<ObservableBinding>(handlers)) {
            binding.apply(this, holder);
        }
    }

    public void endWrite(PdfObjectHolder holder) {
        // Iterates a copy for the same reason as beginWrite.
        for (ObservableBinding binding : new ArrayList<ObservableBinding>(endSaveHandlers)) {
            binding.apply(this, holder);
        }
    }

    /** Writes << /Key value ... >>, each entry on its own line when newLines is set. */
    public void writeEntries(PdfSink sink, boolean newLines) {
        // For one entry with newLines set, the output is <<, CRLF, the key, a space, the value,
        // CRLF, >>, CRLF; without newLines, spaces take the place of the first two CRLFs.
        sink.setTitle("<<");
        for (KeyValuePair<PdfName, PdfObject3> entry : items) {
            sink.setTitle(newLines ? "\r\n" : " ");
            entry.getKey().writeTo(sink);
            sink.setTitle(" ");
            // Each value writes itself, so nested dictionaries and arrays go out through their own
            // writeTo with the same sink.
            entry.getValue().writeTo(sink);
        }
        sink.setTitle(newLines ? "\r\n" : " ");
        sink.setTitle(">>");
        // The closing line break is written whether newLines is set or not.
        sink.setTitle("\r\n");
    }

    @Override
    public void writeTo(PdfSink sink) {
        // One holder is shared by both events, so end bindings see the same holder the save
        // bindings used.
        PdfObjectHolder holder = new PdfObjectHolder(sink);
        // The save bindings run before the entries are written, so entries they put are part of
        // the output.
        beginWrite(holder);
        writeEntries(sink, true);
        endWrite(holder);
    }
}
