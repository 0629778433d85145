/*
 * Registry of keyed, named property entries, combined with a byte-pattern reader that collects a
 * name. Static initialize fills two tables, one keyed by the key's value and one by name, with a
 * fixed list of ComponentFactory entries. It then calls assignDefaults to replace the default
 * value provider of selected entries. Both tables are built on the first forKey or forName call.
 * An entry may list parent keys; getResolvedIds merges its own ids with its parents' resolved ids
 * on first call and caches the result. Subclasses supply createPropertyValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Arrays;
import java.util.Hashtable;

public abstract class NameParser extends FilterNode {



	/**
	 * Reading constructor: alternatives holds "/" and patterns holds " ", each encoded with the
	 * default code page. These are fields declared by FilterNode. nameBuffer starts empty so
	 * incrementDepth can append to it at once.
	 */
	public NameParser(FilterNode parent , byte[] buffer) {
		super(parent, buffer);
		alternatives = new byte[][] { CodePageEncoding.getDefault().encodeString("/") };
		patterns = new byte[][] { CodePageEncoding.getDefault().encodeString(" ") };
		nameBuffer = new StringBuilder();
	}

	/**
	 * Name and buffer are cleared before the base reset, so a reused parser does not carry the
	 * previous name into the next read.
	 */
	@Override
	public void reset() {
		name = null;
		nameBuffer = new StringBuilder();
		super.reset();
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Decodes the single byte pattern[index] with the default code page and appends it to the name
	 * being collected; appendIfNotNull skips a null decode. The base then advances.
	 */
	@Override
	public void incrementDepth(int index) {
		StrBuilder.appendIfNotNull(nameBuffer, CodePageEncoding.getDefault().decodeString(new byte[]{pattern[index]}));
		super.incrementDepth(index);
	}


	/**
	 * The collected text becomes the name before the base call runs, so it is already set when the
	 * base notifies.
	 */
	@Override
	public void notifyNext() {
		name = nameBuffer.toString();
		super.notifyNext();
	}

	/**
	 * Reset by reset(); read only in notifyNext.
	 */
	private StringBuilder nameBuffer;


    // a keyed parser reads no bytes: its FilterNode part has no parent and no pattern
    public NameParser(final ListKind key, final String name, final boolean inherited) {
        // Keyed entries get null for both FilterNode arguments and leave nameBuffer null;
        // incrementDepth would fail on such an entry.
        super(null, null);
        this.key = key;
        this.name = name;
        this.inherited = inherited;
    }

    /**
     * The parent list is copied into an array, so later changes to the list do not reach this
     * entry. ids stays null and counts as no own ids in getResolvedIds.
     */
    public NameParser(final ListKind key, final String name, final boolean inherited,
            List<ListKind> parentKeyList) {
        super(null, null);
        this.key = key;
        this.name = name;
        this.inherited = inherited;

        ListKind[] keys = new ListKind[parentKeyList.size()];
        for (int i = 0, n = parentKeyList.size(); i < n; i++)
            keys[i] = parentKeyList.get_Item(i);
        parentKeys = keys;
    }

    /**
     * Same parent copy as above. The ids varargs array is kept by reference, not copied, until
     * getResolvedIds replaces it with the merged array.
     */
    public NameParser(final ListKind key, final String name, final boolean inherited,
            List<ListKind> parentKeyList, final int... ids) {
        super(null, null);
        this.key = key;
        this.name = name;
        this.inherited = inherited;

        ListKind[] keys = new ListKind[parentKeyList.size()];
        for (int i = 0, n = parentKeyList.size(); i < n; i++)
            keys[i] = parentKeyList.get_Item(i);
        parentKeys = keys;
        this.ids = ids;
    }

    /**
     * No parent keys: parentKeys stays null, so hasParentKeys returns false and only the given ids
     * are resolved.
     */
    public NameParser(final ListKind key, final String name, final boolean inherited, final int... ids) {
        super(null, null);
        this.key = key;
        this.name = name;
        this.inherited = inherited;
        this.ids = ids;
    }

    /**
     * Null until the first lookup; initialize creates it together with byIdTable.
     */
    private static Hashtable<String, NameParser> byNameTable;

    /**
     * The first call builds both tables. Later calls return the same table.
     */
    private static Hashtable<String, NameParser> getByNameTable() {
        if (byNameTable == null)
            initialize();
        return byNameTable;
    }

    /**
     * Looks up by key.getValue(). An unregistered key gives null rather than an exception.
     */
    public static NameParser forKey(final ListKind key) {
        return getByIdTable().get(key.getValue());
    }

    /**
     * The query is lowercased with String.toLowerCase() under the default locale before lookup, so
     * only names stored in lowercase can match. A null name fails at toLowerCase.
     */
    public static NameParser forName(String name) {
        name = name.toLowerCase();
        return getByNameTable().containsKey(name) ? getByNameTable().get(name) : null;
    }

    /**
     * Every key used here is registered by initialize, so forKey never returns null in this
     * method. When initialize calls this method, both tables already exist, so forKey does not run
     * initialize again. If this method is called first on its own, its first forKey runs
     * initialize, which runs this method once inside; the outer call then assigns fresh providers
     * over those.
     */
    public static void assignDefaults() {
        // A provider set here replaces the NonMatchingFilter every entry starts with; entries
        // never named in this method keep that filter.
        forKey(ListKind.___103).valueProvider = new CompositeFilter(DisplayType.___29, DisplayType.___30);
        forKey(ListKind._︴_8).valueProvider = new CompositeFilter(DisplayType.___29, DisplayType.___30);
        // The provider is the result of ValueFactory.ncE applied to a ValueSource over
        // ValueConstants.ⱴ.
        forKey(ListKind._︴_12).valueProvider = ValueFactory.ncE(new ValueSource(ValueConstants.ⱴ));
        forKey(ListKind.___123).valueProvider = new CompositeFilter(DisplayType.___12);
        forKey(ListKind.︳__2).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);
        forKey(ListKind.︴__2).valueProvider = new ValueSource(ValueConstants.__, ValueConstants.___2);
        // A bare forKey call only looks the entry up, so this entry keeps its NonMatchingFilter;
        // the same holds for every bare forKey below.
        forKey(ListKind.Direction);
        forKey(ListKind.___99).valueProvider = new CompositeFilter(DisplayType.___7);
        forKey(ListKind.___105);
        forKey(ListKind.Height);
        // wfD() is applied to the new ValueSource, and its result becomes the provider.
        forKey(ListKind.ⅎ︴).valueProvider = new ValueSource(ValueConstants.ⱴ).wfD();

        // ___73, ___85, ₯_ and _︳_5 each get their own CompositeFilter over DisplayType.___33; in
        // initialize the first three are exactly _︳_5's parent keys.
        forKey(ListKind.___73).valueProvider = new CompositeFilter(DisplayType.___33);
        forKey(ListKind.___85).valueProvider = new CompositeFilter(DisplayType.___33);
        forKey(ListKind.₯_).valueProvider = new CompositeFilter(DisplayType.___33);
        forKey(ListKind._︳_5).valueProvider = new CompositeFilter(DisplayType.___33);
        // ___83 and its four parent keys (___89, ___67, ___92, _︳_6) each get a separate
        // CompositeFilter over the same nine DisplayType values.
        forKey(ListKind.___83).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.Inline, DisplayType.ⱬ, DisplayType.___30,
                        DisplayType.___33, DisplayType.None, DisplayType.___32, DisplayType.___29, DisplayType.___12);
        forKey(ListKind._︳_6).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.Inline, DisplayType.ⱬ, DisplayType.___30,
                        DisplayType.___33, DisplayType.None, DisplayType.___32, DisplayType.___29, DisplayType.___12);
        forKey(ListKind.___89).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.Inline, DisplayType.ⱬ, DisplayType.___30,
                        DisplayType.___33, DisplayType.None, DisplayType.___32, DisplayType.___29, DisplayType.___12);
        forKey(ListKind.___92).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.Inline, DisplayType.ⱬ, DisplayType.___30,
                        DisplayType.___33, DisplayType.None, DisplayType.___32, DisplayType.___29, DisplayType.___12);
        forKey(ListKind.___67).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.Inline, DisplayType.ⱬ, DisplayType.___30,
                        DisplayType.___33, DisplayType.None, DisplayType.___32, DisplayType.___29, DisplayType.___12);

        // These four keys each get ValueFactory.ncE over a separate CompositeFilter with the same
        // nine DisplayType values.
        forKey(ListKind._︳_9).valueProvider = ValueFactory.ncE(new CompositeFilter(DisplayType.___29, DisplayType.___12,
                DisplayType.___11, DisplayType.___9, DisplayType.___8, DisplayType.︴, DisplayType.___30,
                DisplayType.___10, DisplayType.___28));
        forKey(ListKind.___71).valueProvider = ValueFactory.ncE(new CompositeFilter(DisplayType.___29, DisplayType.___12,
                DisplayType.___11, DisplayType.___9, DisplayType.___8, DisplayType.︴, DisplayType.___30,
                DisplayType.___10, DisplayType.___28));
        forKey(ListKind.₲_).valueProvider = ValueFactory.ncE(new CompositeFilter(DisplayType.___29, DisplayType.___12,
                DisplayType.___11, DisplayType.___9, DisplayType.___8, DisplayType.︴, DisplayType.___30,
                DisplayType.___10, DisplayType.___28));
        forKey(ListKind.___72).valueProvider = ValueFactory.ncE(new CompositeFilter(DisplayType.___29, DisplayType.___12,
                DisplayType.___11, DisplayType.___9, DisplayType.___8, DisplayType.︴, DisplayType.___30,
                DisplayType.___10, DisplayType.___28));
        forKey(ListKind.___66).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);
        forKey(ListKind.___68).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);
        // ___59 and its four parent keys (___88, ____30, ︳︳, ⱷ_) each get a separate
        // CompositeFilter with the same argument list, passed through wfD().
        forKey(ListKind.___59).valueProvider = new CompositeFilter(DisplayType.___10, DisplayType.︴,
                DisplayType.___8, DisplayType.___10, DisplayType.___9, DisplayType.___11).wfD();
        forKey(ListKind.ⱷ_).valueProvider = new CompositeFilter(DisplayType.___10, DisplayType.︴,
                DisplayType.___8, DisplayType.___10, DisplayType.___9, DisplayType.___11).wfD();
        forKey(ListKind.___88).valueProvider = new CompositeFilter(DisplayType.___10, DisplayType.︴,
                DisplayType.___8, DisplayType.___10, DisplayType.___9, DisplayType.___11).wfD();
        forKey(ListKind.︳︳).valueProvider = new CompositeFilter(DisplayType.___10, DisplayType.︴,
                DisplayType.___8, DisplayType.___10, DisplayType.___9, DisplayType.___11).wfD();
        forKey(ListKind.____30).valueProvider = new CompositeFilter(DisplayType.___10, DisplayType.︴,
                DisplayType.___8, DisplayType.___10, DisplayType.___9, DisplayType.___11).wfD();

        // Three more bare lookups; these entries keep their NonMatchingFilter.
        forKey(ListKind._︳_3);
        forKey(ListKind._︳_10);
        forKey(ListKind.Ⱬ︳);
        forKey(ListKind.____10).valueProvider = new ValueSource(ValueConstants.ⱴ).wfD();
        forKey(ListKind._︠__).valueProvider = new CompositeFilter(DisplayType.___29, DisplayType.___30);
        forKey(ListKind.ⱷ__).valueProvider =
                new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29, DisplayType.___7);
        forKey(ListKind.ℓ).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);

        forKey(ListKind.Top).valueProvider = new ValueSource(ValueConstants.ⱴ).wfD();
        forKey(ListKind.____2);
        forKey(ListKind.___25).valueProvider =
                new CompositeFilter(DisplayType.Inline, DisplayType.___30, DisplayType.ⱬ, DisplayType.___7);
        // ℓ is assigned a second time here with the same DisplayType values; this later instance
        // is the one the entry keeps.
        forKey(ListKind.ℓ).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);
        forKey(ListKind.︴).valueProvider = new CompositeFilter(DisplayType.₲, DisplayType.___33, DisplayType.___29);
        forKey(ListKind.Width);

        // Last assignment; after it every entry named with an assignment in this method holds a
        // provider other than NonMatchingFilter.
        forKey(ListKind.___7).valueProvider = new ValueSource(ValueConstants.ⱴ).wfD();
    }

    /**
     * Both tables are keyed from the parser itself. Hashtable.put means a second registration with
     * the same key value or name replaces the earlier one in that table, and a null name throws
     * because Hashtable refuses null keys.
     */
    private static void register(NameParser parser) {
        byIdTable.put(parser.getKey().getValue(), parser);
        byNameTable.put(parser.getName(), parser);
    }

    /**
     * Keyed by ListKind.getValue(); both getResolvedIds and forKey read it.
     */
    private static Hashtable<Integer, NameParser> byIdTable;

    /**
     * Same lazy build as getByNameTable; whichever table is asked for first builds both.
     */
    private static Hashtable<Integer, NameParser> getByIdTable() {
        if (byIdTable == null)
            initialize();
        return byIdTable;
    }

    /**
     * Both tables are created before the first register. The order of the register calls does not
     * matter for parent links, because parent keys are only looked up later, in getResolvedIds.
     */
    private static void initialize() {
        byIdTable = new Hashtable<Integer, NameParser>();
        byNameTable = new Hashtable<String, NameParser>();

        // Plain entries: a key, a decoded name, the inherited flag and an empty id array, with no
        // parent list, so hasParentKeys is false for them.
        register(new ComponentFactory<>(ListKind.₭__6, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___149, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_21, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___265, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_29, CellStyle.decodeString(""), false, new int[]{}));
        // First entry with a parent list. Its seven parent keys are registered on the following
        // lines, which works because the links are resolved lazily.
        register(new ComponentFactory<>(ListKind.︴︴, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.ⱬ︴, ListKind._︠︴, ListKind.︴__6, ListKind.___174, ListKind._︠__4, ListKind.___267, ListKind.︴__5
           }))));
        register(new ComponentFactory<>(ListKind.ⱬ︴, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___174, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠︴, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___267, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴__6, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴__5, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___268, CellStyle.decodeString(""), false, new int[]{}));
        // First entry registered with inherited set to true; the flag is stored per entry and
        // never derived from parents.
        register(new ComponentFactory<>(ListKind._︠__4, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___163, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___166, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₯__7, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____36, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___159, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱴ︴, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ︴, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_18, EmptyValueFactory.decodeString(""), false, new int[]{}));
        // Background's five parent keys are all registered just above it.
        register(new ComponentFactory<>(ListKind.Background, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___166, ListKind.____36, ListKind.___159, ListKind.ⱷ︴, ListKind._︳_18
           }))));
        register(new ComponentFactory<>(ListKind.ⱬ__4, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___269, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___270, EmptyValueFactory.decodeString(""), false, new int[]{}));
        // Registered as inherited; assignDefaults later gives it a CompositeFilter over
        // DisplayType.___29 and ___30.
        register(new ComponentFactory<>(ListKind.___103, CellStyle.decodeString(""), true, new int[]{}));
        // Parent keys ___116, ___132, ⱴ__2 and ₲__4 are registered further down the method.
        register(new ComponentFactory<>(ListKind._︳_12, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___116, ListKind.___132, ListKind.ⱴ__2, ListKind.₲__4
           }))));
        register(new ComponentFactory<>(ListKind._︴_8, CellStyle.decodeString(""), true, new int[]{}));
        // Parent keys ___135, _︠__3, _︴_10 and ___198 also appear under other grouped entries;
        // getResolvedIds merges their ids without duplicates.
        register(new ComponentFactory<>(ListKind._︴_13, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___135, ListKind._︠__3, ListKind._︴_10, ListKind.___198
           }))));
        register(new ComponentFactory<>(ListKind.₯__2, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₭__2, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___117, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___114, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_15, CellStyle.decodeString(""), true, new int[]{}));
        // Groups the five entries registered just above it.
        register(new ComponentFactory<>(ListKind._︴_9, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___117, ListKind.₯__2, ListKind.₭__2, ListKind._︴_15, ListKind.___114
           }))));
        // Ⱬ_, Ⱬ__5, _︴_16 and _︴_7 each group three leaf keys. Border lists these four groups, so
        // resolving Border walks two levels: Border, then each group, then each group's leaves.
        register(new ComponentFactory<>(ListKind.Ⱬ_, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___132, ListKind._︠__3, ListKind.︳︴
           }))));
        register(new ComponentFactory<>(ListKind.___132, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠__3, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳︴, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱬ__5, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.₲__4, ListKind.___198, ListKind.₮︴
           }))));
        register(new ComponentFactory<>(ListKind.₲__4, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___198, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮︴, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_16, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___116, ListKind.___135, ListKind.___130
           }))));
        register(new ComponentFactory<>(ListKind.___116, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___135, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___130, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___125, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___96, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___106, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___168, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ__4, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_7, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.ⱴ__2, ListKind._︴_10, ListKind.___126
           }))));
        register(new ComponentFactory<>(ListKind.ⱴ__2, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_10, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___126, CellStyle.decodeString(""), false, new int[]{}));
        // All four of its parent keys also sit under the groups Border uses. Each id still appears
        // once in any merged list, because getResolvedIds checks contains before adding.
        register(new ComponentFactory<>(ListKind._︳_13, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___130, ListKind.︳︴, ListKind.___126, ListKind.₮︴
           }))));
        // Resolved ids come from _︴_16, Ⱬ_, _︴_7 and Ⱬ__5 in that order, each already merged from
        // its own leaves, with duplicates dropped and id 2 moved last.
        register(new ComponentFactory<>(ListKind.Border, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind._︴_16, ListKind.Ⱬ_, ListKind._︴_7, ListKind.Ⱬ__5
           }))));
        register(new ComponentFactory<>(ListKind.___271, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___272, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___273, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___182, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠__6, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_12, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ__3, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___123, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___97, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___5, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___6, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳__2, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴__2, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___102, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ__3, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₯︳, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_11, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱶ_, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___109, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮__5, CellStyle.decodeString(""), false, new int[]{}));
        // Groups the three entries registered just above it.
        register(new ComponentFactory<>(ListKind.___107, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.Ⱶ_, ListKind.___109, ListKind.₮__5
           }))));
        register(new ComponentFactory<>(ListKind.___137, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___122, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Columns, "", false, List.fromJava(Arrays.asList(new ListKind[] {
                ListKind.___137, ListKind.___122
           }))));
        register(new ComponentFactory<>(ListKind.___104, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___101, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱶ__2, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_14, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___112, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___124, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___98, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮__3, "", true, new int[]{}));
        // Registered as inherited; assignDefaults only looks it up, so it keeps NonMatchingFilter.
        register(new ComponentFactory<>(ListKind.Direction, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_16, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮__2, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___134, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ℓ︴, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___108, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴__3, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ__2, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___128, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ︳, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳_, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₯︴, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___94, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_8, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___139, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___99, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Fit, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___121, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___105, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_17, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮︳, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₲__3, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___115, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_14, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱬ__2, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___133, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.₲__3, ListKind.Ⱬ__2
         }))));
        // Uses the constructor form that takes both a parent list and an id array, here empty.
        register(new ComponentFactory<>(ListKind.___118, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___115, ListKind._︴_14, ListKind.₮︳
         })), new int[]{}));
        register(new ComponentFactory<>(ListKind.___131, "", true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___136, "", true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱬ__2, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ__4, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___127, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___110, EmptyValueFactory.decodeString(""), true, new int[]{}));
        // Its parent key _︴_18 is registered after the other five, further down.
        register(new ComponentFactory<>(ListKind.__︴, CellStyle.decodeString(""), true, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind._︴_18, ListKind.___100, ListKind.___119, ListKind.___138, ListKind.___120, ListKind._︳_17
         }))));
        register(new ComponentFactory<>(ListKind.___100, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___119, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___138, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___120, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_17, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_18, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮__4, EmptyValueFactory.decodeString(""), true, new int[]{}));
        // Font lists __︴, which has its own parent list, so Font's ids are merged across three
        // levels. Its parent ___65 is registered much later, which lazy resolution allows.
        register(new ComponentFactory<>(ListKind.Font, "", true, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.ⅎ__4, ListKind.__︴, ListKind.₮__4, ListKind.___136, ListKind.___65
         })), new int[]{}));
        register(new ComponentFactory<>(ListKind.₲︴, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱬ__3, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___84, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ℓ︳, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____32, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___77, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___64, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_6, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___93, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_5, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___69, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___62, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ__2, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___90, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___75, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Height, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠__2, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ︴, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___60, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___79, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___65, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_7, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₲__2, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₭_, CellStyle.decodeString(""), true, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind._︳_7, ListKind.₲__2, ListKind._︴
         }))));
        register(new ComponentFactory<>(ListKind.___73, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___85, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₯_, EmptyValueFactory.decodeString(""), true, new int[]{}));
        // An inherited group whose three parent keys are also inherited; assignDefaults gives all
        // four the same kind of provider.
        register(new ComponentFactory<>(ListKind._︳_5, CellStyle.decodeString(""), true, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___73, ListKind.___85, ListKind.₯_
         }))));
        register(new ComponentFactory<>(ListKind.___92, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___89, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___67, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_6, CellStyle.decodeString(""), false, new int[]{}));
        // Parent keys ___89, ___67, ___92 and _︳_6 are registered just above; assignDefaults gives
        // the group and all four parents the nine-value CompositeFilter.
        register(new ComponentFactory<>(ListKind.___83, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___89, ListKind.___67, ListKind.___92, ListKind._︳_6
         }))));
        register(new ComponentFactory<>(ListKind.₭︳, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_9, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___71, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₲_, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___72, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___78, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___82, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___86, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___63, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_2, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_3, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___91, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱶ︴, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___95, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴_, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠_, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____31, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱬ_, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ℓ_, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___66, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Order, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___76, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ_, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___81, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___80, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___74, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___76, ListKind.ⅎ_, ListKind.___81
         }))));
        // Its parent keys ___61 and _︴_4 come on the next two lines; assignDefaults gives ___68 a
        // provider but leaves both parents with NonMatchingFilter.
        register(new ComponentFactory<>(ListKind.___68, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___61, ListKind._︴_4
         }))));
        register(new ComponentFactory<>(ListKind.___61, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︴_4, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___70, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___58, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____30, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳︳, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ_, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___88, EmptyValueFactory.decodeString(""), false, new int[]{}));
        // Groups the four entries registered just above it.
        register(new ComponentFactory<>(ListKind.___59, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___88, ListKind.____30, ListKind.︳︳, ListKind.ⱷ_
         }))));
        register(new ComponentFactory<>(ListKind._︳_3, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_10, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱬ︳, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____29, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Size, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_11, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____28, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_4, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.__︳, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____15, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳_2, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱴ︳, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____16, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____9, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴︳, EmptyValueFactory.decodeString(""), true, new int[]{}));
        // Both parent keys, ____27 and Ⱶ︳, are registered on the lines that follow.
        register(new ComponentFactory<>(ListKind.ⱬ︳, CellStyle.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.____27, ListKind.Ⱶ︳
         }))));
        register(new ComponentFactory<>(ListKind.ⱷ︳, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱶ︳, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____27, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind._︳, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____10, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____8, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____11, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ℓ__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ__, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____6, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____17, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____13, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____20, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱴ__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱬ__, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₲__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____7, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____21, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____19, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____22, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠__, CellStyle.decodeString(""), false, new int[]{}));
        // Groups ⱷ, ⱴ and Ⱬ, registered next.
        register(new ComponentFactory<>(ListKind.Target, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.ⱷ, ListKind.ⱴ, ListKind.Ⱬ
         }))));
        register(new ComponentFactory<>(ListKind.ⱷ, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱴ, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.Ⱬ, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⱷ__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____23, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____24, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮__, CellStyle.decodeString(""), true, new int[]{}));
        // Not inherited, although one of its parents, ____12, is registered as inherited; each
        // entry keeps only its own flag.
        register(new ComponentFactory<>(ListKind.____14, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.Ⱶ__, ListKind.____25, ListKind.____26, ListKind.____12
         }))));
        register(new ComponentFactory<>(ListKind.Ⱶ__, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____25, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____26, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____12, EmptyValueFactory.decodeString(""), true, new int[]{}));
        // Inherited group whose parent keys ₯__, ___18 and ₭__ are registered next, all inherited
        // as well.
        register(new ComponentFactory<>(ListKind.____5, CellStyle.decodeString(""), true, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.₯__, ListKind.___18, ListKind.₭__
         }))));
        register(new ComponentFactory<>(ListKind.₯__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₭__, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___18, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____3, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____4, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.ℓ, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₮, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___23, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴__, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___17, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___26, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︳__, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind._︠, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___19, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₯, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___16, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.ⅎ, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___22, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___20, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___24, CellStyle.decodeString(""), false, new int[]{}));
        // Groups four entries registered just above it.
        register(new ComponentFactory<>(ListKind.___21, EmptyValueFactory.decodeString(""), false, List.fromJava(Arrays.asList(new ListKind[] {
        ListKind.___24, ListKind.___22, ListKind.___20, ListKind.ⅎ
         }))));
        // Given a literal lowercase name, so if getName returns it unchanged, forName("TOP") is
        // lowercased to "top" and finds this entry.
        register(new ComponentFactory<>(ListKind.Top, "top", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.____2, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___25, EmptyValueFactory.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.₭, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.₲, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.____, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Volume, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___28, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.︴, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.Width, "", false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___9, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___10, CellStyle.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___12, EmptyValueFactory.decodeString(""), true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___11, "", true, new int[]{}));
        register(new ComponentFactory<>(ListKind.___7, CellStyle.decodeString(""), false, new int[]{}));
        register(new ComponentFactory<>(ListKind.___2, "src", false, new int[]{}));

        // Runs last, so every key that assignDefaults names already has an entry.
        assignDefaults();
    }

    /**
     * Every entry starts with a NonMatchingFilter; only assignDefaults replaces it.
     */
    private EntityPredicate<DocumentNode2> valueProvider = new NonMatchingFilter();

    public boolean isInherited() {
        return this.inherited;
    }

    private boolean inherited;

    public EntityPredicate<DocumentNode2> getDefaultValue() {
        return valueProvider;
    }

    /**
     * True for every entry built with a parent list, even one holding zero keys.
     */
    public boolean hasParentKeys() {
        return (parentKeys != null);
    }

    public String getName() {
        return name;
    }

    private String name;

    /**
     * Each subclass builds the property value from the parent token and the token list.
     */
    public abstract KeyedValue createPropertyValue(Token3 parent, IGenericList<Token3> data, Options doc);

    /**
     * Starts from the entry's own ids, then appends each parent's resolved ids, in parent order
     * and without duplicates. Example: own ids {4}, first parent {2, 9}, second parent {9, 3}
     * gives 4, 2, 9, 3; moving 2 to the end gives 4, 9, 3, 2. A parent key with no entry makes the
     * table return null and the call fail.
     */
    public int[] getResolvedIds() {
        if (!resolved) {
            List<Integer> newids = new List<>();
            if (ids != null) {
                for (int id : ids) {
                    newids.add(id);
                }
            }
            if (hasParentKeys()) {
                for (ListKind key : parentKeys) {
                    for (int id : getByIdTable().get(key.getValue()).getResolvedIds()) {
                        if (!newids.contains(id)) {
                            newids.add(id);
                        }

                    }
                }
            }

            // id 2 is always placed last
            if (newids.contains(2)) {
                newids.removeItem(2);
                newids.add(2);
            }

            // Copies the merged list into a plain int array.
            int[] idarray = new int[newids.size()];
            for (int i = 0; i < newids.size(); i++) {
                idarray[i] = newids.get_Item(i);
            }

            // The merged array replaces the entry's own ids, and resolved stops any recomputation.
            // Parent changes made after this first call are therefore never seen.
            ids = idarray;
            resolved = true;
        }

        return ids;
    }

    private boolean resolved;

    private int[] ids;

    public ListKind getKey() {
        return key;
    }

    private ListKind key;

    /**
     * Set only by the constructors that take a parent list; read only in getResolvedIds.
     */
    private ListKind[] parentKeys;
}
