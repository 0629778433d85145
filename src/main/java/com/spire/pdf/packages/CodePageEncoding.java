/*
 * Maps numeric code pages and charset names to encoding objects, and defines the byte/char
 * conversion contract those objects share. A static initializer fills case-insensitive lookup
 * tables from CodePageId.values() and from per-page alias lists. forName resolves a name through
 * those tables to a number, and forCodePage turns the number into an instance, reusing lazily
 * built singletons kept in instanceCache under instanceLock. Subclasses supply countBytes,
 * encodeInto, countChars and decodeInto; methods that return a new array size it with the count
 * call first and then fill it with the matching conversion call. Error policies can only be
 * swapped on an instance whose frozen flag is false, which the WithPolicies factories produce by
 * deep-cloning and unfreezing.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * Base class for every code-page encoding: instances come from the static factories, and each
 * subclass implements the abstract count and convert methods. It also carries descriptive flags
 * copied from a CodePageId.
 */
@Marker
public abstract class CodePageEncoding implements DeepCloneable, Cloneable
{
	/**
	 * Decoding error policy. It is set by the int constructor, the setters, setPolicies or the
	 * WithPolicies factories, and equals compares it.
	 */
	private ByteSource6 decodeErrorPolicy;
	
	/**
	 * Encoding counterpart of decodeErrorPolicy, set and compared in the same places.
	 */
	private ProviderHolder encodeErrorPolicy;
	
	/**
	 * When true, setDecodeErrorPolicy and setEncodeErrorPolicy throw InvalidStateException. The
	 * no-arg constructor sets it true, the CodePageId constructor copies isAvailable(), and
	 * deepClone clears it.
	 */
	public boolean frozen;
	
	/**
	 * Java charset cached by toJavaCharset on first use; it stays null until then.
	 */
	public Charset charset;
	
	public boolean preambleEnabled;
	
	public boolean singleByte;
	
	/**
	 * Copied from CodePageId.getBytesPerChar(); clone copies it onto the object it returns.
	 */
	public int bytesPerChar;
	
	/**
	 * Single monitor that guards instanceCache and the creation of every lazy singleton below.
	 * Java monitors are reentrant, so forCodePage can call the singleton getters while already
	 * holding it.
	 */
	private static Object instanceLock = new Object();
	
	/**
	 * Source of the descriptive fields; getWebName, getDisplayName, isAvailable, hashCode and
	 * toJavaCharset read it directly.
	 */
	public CodePageId codePageInfo;
	
	/**
	 * Numeric code page; forCodePage lookups, clone and equals all key on it.
	 */
	public int codePage;
	
	/**
	 * Declared volatile, like the other singleton fields, so the double-checked locking in the
	 * getters never hands another thread a reference before the object's construction is visible
	 * to it.
	 */
	public static volatile CodePageEncoding defaultInstance;
	
	public String displayName;
	
	public static volatile CodePageEncoding utf32BEInstance;
	
	public static volatile CodePageEncoding utf8NoBomInstance;
	
	public static volatile CodePageEncoding utf8BomInstance;
	
	public static volatile CodePageEncoding latin1Instance;
	
	public static volatile CodePageEncoding utf16LEInstance;
	
	public static volatile CodePageEncoding utf16BEInstance;
	
	public static volatile CodePageEncoding utf7Instance;
	
	public static volatile CodePageEncoding asciiInstance;
	
	public static volatile CodePageEncoding utf32LEInstance;
	
	/**
	 * Maps a code page number to an already-built instance. Only the singleton getters and
	 * forCodePage's fallback branch insert entries, so code pages with their own explicit class
	 * are built again on every forCodePage call.
	 */
	private static HashMap instanceCache;
	
	public boolean browserSafe;
	
	/**
	 * Flat list in which each Integer code page is followed by the names that resolve to it;
	 * forName walks it in order.
	 */
	private static final Object[] codePageTable;
	
	/**
	 * CodePageId keyed by getName(), compared ignoring case; a later CodePageId with an equal name
	 * replaces an earlier one.
	 */
	private static final TreeMap byWebName;
	
	/**
	 * Maps a code page number to one string holding that page's aliases; only the static
	 * initializer reads it.
	 */
	private static final HashMap aliasesByCodePage;
	
	public boolean mailSafe;
	
	/**
	 * CodePageId keyed by getJavaName(), compared ignoring case.
	 */
	private static final TreeMap byJavaName;
	
	/**
	 * Maps an alias to its code page, compared ignoring case; keys are stored lowercased and
	 * trimmed.
	 */
	private static final TreeMap codePageByAlias;
	
	/**
	 * When non-null, getWebName returns this value instead of the CodePageId's web name.
	 */
	public String webNameOverride;
	
	private static final char[] emptyChars;
	
	public String canonicalName;
	
	/**
	 * Built on the first getRanges call and returned unchanged afterwards.
	 */
	public static CodePageRange[] rangeCache;
	
	public String description;
	
	/**
	 * Maps a code page number to its CodePageId; forCodePage's fallback branch reads it.
	 */
	private static final HashMap byCodePage;
	
	/**
	 * Instance behind utf8Replacement; it is never entered in instanceCache.
	 */
	public static volatile CodePageEncoding utf8ReplacementInstance;
	
	/**
	 * Leaves codePageInfo null and both policies unset. getWebName (without an override),
	 * hashCode, isAvailable and toJavaCharset all dereference codePageInfo.
	 */
	public CodePageEncoding()
	{
		frozen = true;
		charset = null;
		preambleEnabled = false;
		singleByte = false;
	}
	
	/**
	 * Builds the descriptive fields from CodePageId.valueOf(codePage), then picks error policies
	 * by number. The six pages that forCodePage serves from the UTF singletons (1200, 1201, 12000,
	 * 12001, 65000, 65001) get the unicodeDefault pair; every other page gets standardDefault.
	 */
	public CodePageEncoding(int codePage)
	{
		this(CodePageId.valueOf(codePage));
		switch(codePage)
		{
		case 12000:
		case 65001:
		case 12001:
		case 65000:
		case 1201:
		case 1200:
			decodeErrorPolicy = ByteSource6.unicodeDefault();
			encodeErrorPolicy = ProviderHolder.unicodeDefault();
			break;
		// 54936 and 20127 end up with the same standard policies as the default branch below.
		case 54936:
		case 20127:
			decodeErrorPolicy = ByteSource6.standardDefault();
			encodeErrorPolicy = ProviderHolder.standardDefault();
			break;
		default:
			decodeErrorPolicy = ByteSource6.standardDefault();
			encodeErrorPolicy = ProviderHolder.standardDefault();
			break;
		}
	}
	
	/**
	 * Throws NullValueException on null, then copies each descriptive property from the
	 * CodePageId. frozen becomes the page's availability flag, and the error policies stay null.
	 */
	public CodePageEncoding(final CodePageId info)
	{
		if(info == null)
			throw new NullValueException("");
		codePageInfo = info;
		canonicalName = info.getCanonicalName();
		codePage = info.getCodePage();
		bytesPerChar = info.getBytesPerChar();
		displayName = info.getDisplayName();
		description = info.getDescription();
		singleByte = codePageInfo.isSingleByte();
		preambleEnabled = codePageInfo.isPreambleEnabled();
		browserSafe = codePageInfo.isBrowserSafe();
		mailSafe = codePageInfo.isMailSafe();
		frozen = codePageInfo.isAvailable();
	}
	
	static
	{
		instanceCache = new HashMap();
		byCodePage = new HashMap();
		// The three name maps use String.CASE_INSENSITIVE_ORDER, so "utf-8" and "UTF-8" reach the
		// same entry.
		codePageByAlias = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		aliasesByCodePage = new HashMap();
		byWebName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		byJavaName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		emptyChars = new char[0];
		CodePageId[] values = CodePageId.values();
		// Each CodePageId is indexed by number, name and Java name; when keys collide, the
		// CodePageId that comes later in values() wins.
		for(CodePageId codePage2 : values)
		{
			CodePageEncoding.byCodePage.put(codePage2.getCodePage(), codePage2);
			CodePageEncoding.byWebName.put(codePage2.getName(), codePage2);
			CodePageEncoding.byJavaName.put(codePage2.getJavaName(), codePage2);
		}
		// One alias-list string for each code page that forCodePage builds explicitly; the loop
		// below expands these strings into codePageByAlias.
		CodePageEncoding.aliasesByCodePage.put(37, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(437, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(500, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(708, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(720, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(737, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(775, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(850, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(852, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(855, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(857, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(858, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(860, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(861, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(862, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(863, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(864, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(865, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(866, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(869, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(870, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(874, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(875, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(932, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(936, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(949, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(950, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1026, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1047, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1140, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1141, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1142, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1143, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1144, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1145, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1146, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1147, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1148, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1149, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1200, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1201, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1250, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1251, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1252, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1253, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1254, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1255, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1256, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1257, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(1258, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(1361, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10000, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10001, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10002, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10003, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10004, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10005, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10006, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10007, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10008, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10010, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10017, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10021, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10029, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10079, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(10081, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(10082, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(12000, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(12001, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20000, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20001, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20002, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20003, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20004, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20005, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20105, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20106, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20107, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20108, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20127, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20261, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20269, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20273, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20277, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20278, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20280, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20284, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20285, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20290, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20297, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20420, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20423, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20424, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20833, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20838, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20866, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20871, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20880, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20905, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20924, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20932, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(20936, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(20949, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(21025, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(21866, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28591, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(28592, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28593, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(28594, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28595, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(28596, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28597, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(28598, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28599, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(28603, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(28605, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(29001, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(38598, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(50220, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(50221, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(50222, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(50225, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(50227, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(51932, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(51936, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(51949, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(52936, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(54936, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(57002, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(57003, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(57004, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(57005, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(57006, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(57007, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(57008, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(57009, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(57010, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(57011, StringUtils.reverse(""));
		CodePageEncoding.aliasesByCodePage.put(65000, OverflowException.unscramble(""));
		CodePageEncoding.aliasesByCodePage.put(65001, StringUtils.reverse(""));
		// Each alias is lowercased and trimmed, and empty entries are skipped. An alias listed
		// under two code pages maps to whichever page this HashMap iteration reaches last.
		for(final Integer nextCodePage : (Set<Integer>) CodePageEncoding.aliasesByCodePage.keySet())
		{
			final String nextAliases = (String) CodePageEncoding.aliasesByCodePage.get(nextCodePage);
			for(final String nextAlias : nextAliases.split(""))
			{
				final String nextAltAlias = nextAlias.toLowerCase().trim();
				if(!nextAltAlias.equals(""))
					CodePageEncoding.codePageByAlias.put(nextAltAlias, nextCodePage);
			}
		}
		// forName consults this table first, and order matters: a name resolves to the Integer
		// that most recently precedes it.
		codePageTable = new Object[] 
		{
			20127, OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), 65000, StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), 65001, StringUtils.reverse(""),
			OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), StringUtils.reverse(""), 1200, OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), "", StringUtils.reverse(""), 1201, OverflowException.unscramble(""), StringUtils.reverse(""), 12000, OverflowException.unscramble(""), StringUtils.reverse(""), OverflowException.unscramble(""), 12001, StringUtils.reverse(""), 28591, OverflowException.unscramble(""), StringUtils.reverse("")
		};
	}
	
	/**
	 * Rejects numbers outside 0 through 65535 with CalendarException, then looks the number up in
	 * the cache before building anything.
	 */
	public static CodePageEncoding forCodePage(final int codePage)
	{
		if(codePage < 0 || codePage > 65535)
			throw new CalendarException(StringUtils.reverse(""), OverflowException.unscramble(""));
		CodePageEncoding instance;
		// The first read happens under the lock; a hit returns without entering the switch.
		synchronized(CodePageEncoding.instanceLock)
		{
			instance = (CodePageEncoding) CodePageEncoding.instanceCache.get(codePage);
		}
		// Re-reads the cache inside a second lock, so two threads that miss together don't both
		// build a page that gets cached.
		if(instance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if((instance = (CodePageEncoding) CodePageEncoding.instanceCache.get(codePage)) == null)
					switch(codePage)
					{
					// 0 stands for the JVM default charset, resolved by name through
					// defaultCharset.
					case 0:
						instance = defaultCharset();
						break;
					// 1, 2, 3 and 42 are rejected outright with ArgumentException.
					case 1:
					case 2:
					case 3:
					case 42:
						throw new ArgumentException(codePage + StringUtils.reverse(""));
					// From here on, explicit classes are constructed fresh and not cached; the
					// UTF, ASCII and Latin-1 cases go through getters that do cache.
					case 37:
						instance = new DoubleByteEncoding();
						break;
					case 437:
						instance = new Cp437Encoding();
						break;
					case 500:
						instance = new Cp500Encoding();
						break;
					case 708:
						instance = new Asmo708Encoding();
						break;
					case 720:
						instance = new Cp720Encoding();
						break;
					case 737:
						instance = new Dos737Encoding();
						break;
					case 775:
						instance = new Ibm775Encoding();
						break;
					case 850:
						instance = new Ibm850Encoding();
						break;
					case 852:
						instance = new Ibm852Encoding();
						break;
					case 855:
						instance = new Ibm855Encoding();
						break;
					case 857:
						instance = new Ibm857Encoding();
						break;
					case 858:
						instance = new Ibm858Encoding();
						break;
					case 860:
						instance = new Cp860Encoding();
						break;
					case 861:
						instance = new Cp861Encoding();
						break;
					case 862:
						instance = new Cp862Encoding();
						break;
					case 863:
						instance = new Ibm863Encoding();
						break;
					case 864:
						instance = new Cp864Encoding();
						break;
					case 865:
						instance = new Cp865Encoding();
						break;
					case 866:
						instance = new Ibm866Encoding();
						break;
					case 869:
						instance = new Cp869Encoding();
						break;
					case 870:
						instance = new Cp870Encoding();
						break;
					case 874:
						instance = new Cp874Encoding();
						break;
					case 875:
						instance = new Ibm875Encoding();
						break;
					case 932:
						instance = new ShiftJisEncoding();
						break;
					case 936:
						instance = new Cp936Encoding();
						break;
					case 949:
						instance = new Cp949Encoding();
						break;
					case 950:
						instance = new Cp950Encoding();
						break;
					case 1026:
						instance = new Ibm1026Encoding();
						break;
					case 1047:
						instance = new Cp1047Encoding();
						break;
					case 1140:
						instance = new Cp1140Charset();
						break;
					case 1141:
						instance = new Cp1141Encoding();
						break;
					case 1142:
						instance = new Ibm1142Encoding();
						break;
					case 1143:
						instance = new Cp1143Encoding();
						break;
					case 1144:
						instance = new Ibm1144Encoding();
						break;
					case 1145:
						instance = new Ebcdic1145Charset();
						break;
					case 1146:
						instance = new CodePageMap2();
						break;
					case 1147:
						instance = new Ibm1147Encoding();
						break;
					case 1148:
						instance = new Ibm1148Encoding();
						break;
					case 1149:
						instance = new Ibm1149Encoding();
						break;
					case 1200:
						instance = utf16LE();
						break;
					case 1201:
						instance = utf16BE();
						break;
					case 1250:
						instance = new Windows1250Encoding();
						break;
					case 1251:
						instance = new Cp1251Encoding();
						break;
					case 1252:
						instance = new Windows1252Encoding();
						break;
					case 1253:
						instance = new Windows1253Encoding();
						break;
					case 1254:
						instance = new Cp1254Encoding();
						break;
					case 1255:
						instance = new Windows1255Charset();
						break;
					case 1256:
						instance = new Windows1256Encoding();
						break;
					case 1257:
						instance = new Windows1257Encoding();
						break;
					case 1258:
						instance = new Windows1258Encoding();
						break;
					case 1361:
						instance = new Johab1361Encoding();
						break;
					case 10000:
						instance = new MacRomanCharset();
						break;
					case 10001:
						instance = new Cp10001Encoding();
						break;
					case 10002:
						instance = new MacTraditionalChineseEncoding();
						break;
					case 10003:
						instance = new MacKoreanEncoding();
						break;
					case 10004:
						instance = new MacArabicEncoding();
						break;
					case 10005:
						instance = new MacHebrewCodec();
						break;
					case 10006:
						instance = new MacGreekEncoding();
						break;
					case 10007:
						instance = new MacCyrillicEncoding();
						break;
					case 10008:
						instance = new MacSimplifiedChineseEncoding();
						break;
					case 10010:
						instance = new MacRomanEncoding();
						break;
					case 10017:
						instance = new MacUkrainianEncoding();
						break;
					case 10021:
						instance = new MacThaiEncoding();
						break;
					case 10029:
						instance = new MacCentralEuropeanEncoding();
						break;
					case 10079:
						instance = new MacRomanEncoding2();
						break;
					case 10081:
						instance = new ByteCharMapping();
						break;
					case 10082:
						instance = new CodePageCodec();
						break;
					case 12000:
						instance = utf32LE();
						break;
					case 12001:
						instance = utf32BE();
						break;
					case 20000:
						instance = new Cp20000Encoding();
						break;
					case 20001:
						instance = new Cp20001Encoding();
						break;
					case 20002:
						instance = new EtenEncoding();
						break;
					case 20003:
						instance = new Ibm5550Encoding();
						break;
					case 20004:
						instance = new Cp20004Encoding();
						break;
					case 20005:
						instance = new Cp20005Encoding();
						break;
					case 20105:
						instance = new Ibm20105Encoding();
						break;
					case 20106:
						instance = new Cp20106Encoding();
						break;
					case 20107:
						instance = new Cp20107Encoding();
						break;
					case 20108:
						instance = new Ibm20108Encoding();
						break;
					case 20127:
						instance = asciiEncoding();
						break;
					case 20261:
						instance = new Ibm20261Encoding();
						break;
					case 20269:
						instance = new Ibm20269Encoding();
						break;
					case 20273:
						instance = new Ibm20273Encoding();
						break;
					case 20277:
						instance = new Ibm20277Encoding();
						break;
					case 20278:
						instance = new EbcdicCodePage();
						break;
					case 20280:
						instance = new Cp20280Encoding();
						break;
					case 20284:
						instance = new EbcdicSingleByteCoder();
						break;
					case 20285:
						instance = new Ibm20285Encoding();
						break;
					case 20290:
						instance = new Cp20290Encoding();
						break;
					case 20297:
						instance = new SingleByteCodec();
						break;
					case 20420:
						instance = new Ibm20420Encoding();
						break;
					case 20423:
						instance = new Ibm20423Encoding();
						break;
					case 20424:
						instance = new Ibm20424Encoding();
						break;
					case 20833:
						instance = new Cp20833Encoding();
						break;
					case 20838:
						instance = new Cp20838Encoding();
						break;
					case 20866:
						instance = new Cp20866Encoding();
						break;
					case 20871:
						instance = new Cp20871Encoding();
						break;
					case 20880:
						instance = new Ibm20880Encoding();
						break;
					case 20905:
						instance = new Cp20905Encoding();
						break;
					case 20924:
						instance = new Cp20924Encoding();
						break;
					case 20932:
						instance = new Cp20932Encoding();
						break;
					case 20936:
						instance = new Cp20936Encoding();
						break;
					case 20949:
						instance = new Cp20949Encoding();
						break;
					case 21025:
						instance = new Cp21025Encoding();
						break;
					case 21866:
						instance = new CodePage21866Encoding();
						break;
					case 28591:
						instance = getLatin1Instance();
						break;
					case 28592:
						instance = new Iso8859_2Encoding();
						break;
					case 28593:
						instance = new Cp28593Encoding();
						break;
					case 28594:
						instance = new Iso8859_4Encoding();
						break;
					case 28595:
						instance = new Iso8859_5Encoding();
						break;
					case 28596:
						instance = new Iso8859_6Encoding();
						break;
					case 28597:
						instance = new Iso8859_7Encoding();
						break;
					case 28598:
						instance = new Iso8859_8Encoding();
						break;
					case 28599:
						instance = new Iso8859_9Encoding();
						break;
					case 28603:
						instance = new Iso8859_15Encoding();
						break;
					case 28605:
						instance = new Iso8859_5BEncoding();
						break;
					case 29001:
						instance = new Iso2022JpEncoding();
						break;
					case 38598:
						instance = new Gb18030Encoding();
						break;
					case 50220:
						instance = new Cp50220Encoding();
						break;
					case 50221:
						instance = new Cp50221Encoding();
						break;
					case 50222:
						instance = new Cp50222Encoding();
						break;
					case 50225:
						instance = new Codepage50225Codec();
						break;
					case 50227:
						instance = new Iso2022CnEncoding();
						break;
					case 51932:
						instance = new Cp51932Encoding();
						break;
					case 51936:
						instance = new Cp51936Encoding();
						break;
					case 51949:
						instance = new EucKrAltEncoding();
						break;
					case 52936:
						instance = new Codepage52936Codec();
						break;
					case 54936:
						instance = new Gb2312Encoding();
						break;
					case 57002:
						instance = new Ibm57002Encoding();
						break;
					case 57003:
						instance = new Ibm57003Encoding();
						break;
					case 57004:
						instance = new Cp57004Encoding();
						break;
					case 57005:
						instance = new Ibm57005Encoding();
						break;
					case 57006:
						instance = new Cp57006Encoding();
						break;
					case 57007:
						instance = new PdfFilterFactory();
						break;
					case 57008:
						instance = new Ibm57008Encoding();
						break;
					case 57009:
						instance = new Ibm57009Encoding();
						break;
					case 57010:
						instance = new Ibm57010Encoding();
						break;
					case 57011:
						instance = new Ibm57011Encoding();
						break;
					case 65000:
						instance = utf7();
						break;
					case 65001:
						instance = utf8Bom();
						break;
					// Any other number must have a CodePageId. A match is wrapped in a
					// GenericCodePageEncoding and cached; a number absent from byCodePage throws
					// UnsupportedFeatureException.
					default:
						final CodePageId cp = (CodePageId) CodePageEncoding.byCodePage.get(codePage);
						if(cp == null)
							throw new UnsupportedFeatureException(StringUtils2.format(OverflowException.unscramble(""), codePage));
						final GenericCodePageEncoding stub = new GenericCodePageEncoding(cp);
						CodePageEncoding.instanceCache.put(codePage, stub);
						instance = stub;
						break;
					}
			}
		return instance;
	}
	
	/**
	 * Double-checked creation of the Latin-1 singleton, which is also registered under 28591 so
	 * forCodePage(28591) finds it in the cache.
	 */
	private static CodePageEncoding getLatin1Instance()
	{
		if(CodePageEncoding.latin1Instance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.latin1Instance == null)
				{
					CodePageEncoding.latin1Instance = new Latin1AsciiCodec();
					CodePageEncoding.instanceCache.put(28591, CodePageEncoding.latin1Instance);
				}
			}
		return CodePageEncoding.latin1Instance;
	}
	
	/**
	 * Tries codePageTable first, then byWebName, then codePageByAlias, and passes each match
	 * through forCodePage. For example, "UTF-8" is compared against table entries as "utf_8". A
	 * null or empty name, or a name with no match, throws ArgumentException.
	 */
	public static CodePageEncoding forName(final String name)
	{
		if(name == null || name.length() <= 0)
			throw new ArgumentException(StringUtils.reverse(""));
		int cp = 0;
		// the table lists a code page followed by its names
		for(final Object item : CodePageEncoding.codePageTable)
		{
			// cp holds the last Integer seen, so each string is paired with the code page listed
			// before it.
			if(item instanceof Integer)
				cp = (int) item;
			else
			{
				final String nm = (String) item;
				// The input is lowercased and its dashes become underscores on each comparison, so
				// a table string can only match if it is already lowercase and contains no dashes.
				if(nm.equals(name.toLowerCase().replace('-', '_')))
					return forCodePage(cp);
			}
		}
		// byWebName ignores case but gets no dash replacement.
		final CodePageId webInfo = (CodePageId) CodePageEncoding.byWebName.get(name);
		if(webInfo != null)
			return forCodePage(webInfo.getCodePage());
		// Alias keys were stored lowercased and trimmed; this lookup ignores case but not
		// surrounding whitespace in name.
		if(CodePageEncoding.codePageByAlias.containsKey(name))
			return forCodePage((int) CodePageEncoding.codePageByAlias.get(name));
		throw new ArgumentException(StringUtils2.format(OverflowException.unscramble(""), name));
	}
	
	/**
	 * Decodes bytes[offset, offset+length) with from and re-encodes the resulting chars with to.
	 * offset may equal bytes.length, and length must fit in what remains: with 10 bytes and offset
	 * 4, lengths 0 through 6 pass and 7 throws CalendarException.
	 */
	public static byte[] transcodeRange(final CodePageEncoding from, final CodePageEncoding to, final byte[] bytes, final int offset, final int length)
	{
		if(from == null)
			throw new NullValueException(StringUtils.reverse(""));
		if(to == null)
			throw new NullValueException(OverflowException.unscramble(""));
		if(bytes == null)
			throw new NullValueException("");
		if(offset < 0 || offset > bytes.length)
			throw new CalendarException("", asMessage(StringUtils.reverse("")));
		if(length < 0 || bytes.length - offset < length)
			throw new CalendarException(OverflowException.unscramble(""), asMessage(StringUtils.reverse("")));
		// The full range is decoded into an exactly sized char array before any encoding starts.
		final char[] chars = from.decodeToChars(bytes, offset, length);
		return to.encodeAll(chars);
	}
	
	/**
	 * Double-checked creation of the singleton forCodePage returns for 1201, an
	 * EncodingUtf16LeInfo(true, true), cached under whatever code page that object reports.
	 */
	public static CodePageEncoding utf16BE()
	{
		if(CodePageEncoding.utf16BEInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf16BEInstance == null)
				{
					CodePageEncoding.utf16BEInstance = new EncodingUtf16LeInfo(true, true);
					CodePageEncoding.instanceCache.put(CodePageEncoding.utf16BEInstance.getCodePage(), CodePageEncoding.utf16BEInstance);
				}
			}
		return CodePageEncoding.utf16BEInstance;
	}
	
	/**
	 * Builds a ByteStringDecoder(false, false) whose decode policy is a ReplacementFallback.
	 * frozen is cleared first because setDecodeErrorPolicy throws on a frozen instance, then set
	 * again so the shared policy can't be changed later. It is not cached, so forCodePage never
	 * returns it.
	 */
	public static CodePageEncoding utf8Replacement()
	{
		if(CodePageEncoding.utf8ReplacementInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf8ReplacementInstance == null)
				{
					(CodePageEncoding.utf8ReplacementInstance = new ByteStringDecoder(false, false)).frozen = false;
					CodePageEncoding.utf8ReplacementInstance.setDecodeErrorPolicy(new ReplacementFallback(StringUtils2.EMPTY));
					CodePageEncoding.utf8ReplacementInstance.frozen = true;
				}
			}
		return CodePageEncoding.utf8ReplacementInstance;
	}
	
	/**
	 * Null gives null. Otherwise it resolves through forName using the charset's display name,
	 * which is the canonical name unless a Charset subclass overrides displayName; an unknown name
	 * throws ArgumentException.
	 */
	public static CodePageEncoding forCharset(final Charset cs)
	{
		return (cs == null) ? null : forName(cs.displayName());
	}
	
	/**
	 * Builds one CodePageRange per entry of ids on the first call and reuses the array after that.
	 */
	public static CodePageRange[] getRanges()
	{
		if(CodePageEncoding.rangeCache == null)
		{
			final int[] ids = new int[0];
			CodePageEncoding.rangeCache = new CodePageRange[ids.length];
			for(int index = 0; index < ids.length; ++index)
				CodePageEncoding.rangeCache[index] = new CodePageRange(ids[index]);
		}
		return CodePageEncoding.rangeCache;
	}
	
	/**
	 * Singleton forCodePage returns for 65001: a ByteStringDecoder(true), frozen and registered in
	 * instanceCache.
	 */
	public static CodePageEncoding utf8Bom()
	{
		if(CodePageEncoding.utf8BomInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf8BomInstance == null)
				{
					CodePageEncoding.utf8BomInstance = new ByteStringDecoder(true);
					CodePageEncoding.utf8BomInstance.frozen = true;
					CodePageEncoding.instanceCache.put(65001, CodePageEncoding.utf8BomInstance);
				}
			}
		return CodePageEncoding.utf8BomInstance;
	}

	/**
	 * Returns its argument unchanged; transcodeRange uses it to build its range-error messages.
	 */
	public static String asMessage(final String s)
	{
		return s;
	}

	/**
	 * Returns null for null, otherwise the charset cached on enc, resolving
	 * codePageInfo.getJavaName() through Charset.forName on first use. That call's
	 * IllegalArgumentException, raised for an illegal or unsupported name, becomes an
	 * IllegalStateException whose message ends with the code page.
	 */
	public static Charset toJavaCharset(final CodePageEncoding enc)
	{
		if(enc == null)
			return null;
		if(enc.charset != null)
			return enc.charset;
		try
			{ enc.charset = Charset.forName(enc.codePageInfo.getJavaName()); }
		catch(IllegalArgumentException javaName)
			{ throw new IllegalStateException(StringUtils.reverse("") + enc.getCodePage(), javaName); }
		return enc.charset;
	}
	
	/**
	 * Singleton for 1200, an EncodingUtf16LeInfo(false, true) registered under 1200.
	 */
	public static CodePageEncoding utf16LE()
	{
		if(CodePageEncoding.utf16LEInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf16LEInstance == null)
				{
					CodePageEncoding.utf16LEInstance = new EncodingUtf16LeInfo(false, true);
					CodePageEncoding.instanceCache.put(1200, CodePageEncoding.utf16LEInstance);
				}
			}
		return CodePageEncoding.utf16LEInstance;
	}
	
	/**
	 * Resolves the JVM default charset's name through forName and caches the result under its code
	 * page. If forName throws, defaultInstance stays null and the next call tries again.
	 */
	public static CodePageEncoding defaultCharset()
	{
		if(CodePageEncoding.defaultInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.defaultInstance == null)
				{
					// Runs under instanceLock and re-enters it through forName and forCodePage,
					// which works because monitors are reentrant.
					CodePageEncoding.defaultInstance = forName(Charset.defaultCharset().name());
					CodePageEncoding.instanceCache.put(CodePageEncoding.defaultInstance.getCodePage(), CodePageEncoding.defaultInstance);
				}
			}
		return CodePageEncoding.defaultInstance;
	}
	
	/**
	 * Singleton forCodePage returns for 12000, built as EncodingUtf16BeInfo(false, true) and
	 * registered under 12000.
	 */
	public static CodePageEncoding utf32LE()
	{
		if(CodePageEncoding.utf32LEInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf32LEInstance == null)
				{
					CodePageEncoding.utf32LEInstance = new EncodingUtf16BeInfo(false, true);
					CodePageEncoding.instanceCache.put(12000, CodePageEncoding.utf32LEInstance);
				}
			}
		return CodePageEncoding.utf32LEInstance;
	}
	
	/**
	 * Singleton for 65000, a Utf7Charset registered under 65000.
	 */
	public static CodePageEncoding utf7()
	{
		if(CodePageEncoding.utf7Instance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf7Instance == null)
				{
					CodePageEncoding.utf7Instance = new Utf7Charset();
					CodePageEncoding.instanceCache.put(65000, CodePageEncoding.utf7Instance);
				}
			}
		return CodePageEncoding.utf7Instance;
	}
	
	/**
	 * Lazily built ByteStringDecoder(false, false) that keeps its own default policies. Unlike
	 * utf8Bom it is not put in instanceCache, so forCodePage(65001) never returns it.
	 */
	public static CodePageEncoding utf8NoBom()
	{
		if(CodePageEncoding.utf8NoBomInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf8NoBomInstance == null)
					CodePageEncoding.utf8NoBomInstance = new ByteStringDecoder(false, false);
			}
		return CodePageEncoding.utf8NoBomInstance;
	}
	
	/**
	 * Singleton for 12001, an EncodingUtf16BeInfo(true, true) registered under 12001.
	 */
	public static CodePageEncoding utf32BE()
	{
		if(CodePageEncoding.utf32BEInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.utf32BEInstance == null)
				{
					CodePageEncoding.utf32BEInstance = new EncodingUtf16BeInfo(true, true);
					CodePageEncoding.instanceCache.put(12001, CodePageEncoding.utf32BEInstance);
				}
			}
		return CodePageEncoding.utf32BEInstance;
	}
	
	/**
	 * Both policies must be non-null, or NullValueException is thrown. The instance for codePage
	 * is deep-cloned and unfrozen, and the two policies are assigned directly rather than through
	 * the setters. The returned object stays unfrozen, so its setters keep working.
	 */
	public static CodePageEncoding forCodePageWithPolicies(final int codePage, final ProviderHolder encodePolicy, final ByteSource6 decodePolicy)
	{
		if(encodePolicy == null)
			throw new NullValueException(StringUtils.reverse(""));
		if(decodePolicy == null)
			throw new NullValueException(OverflowException.unscramble(""));
		final Object clone = forCodePage(codePage).deepClone();
		final CodePageEncoding enc = (clone instanceof CodePageEncoding) ? ((CodePageEncoding) clone) : null;
		enc.frozen = false;
		enc.encodeErrorPolicy = encodePolicy;
		enc.decodeErrorPolicy = decodePolicy;
		return enc;
	}
	
	/**
	 * Whole-array form of transcodeRange: decodes all bytes with from and encodes the chars with
	 * to. The three arguments are null-checked in order.
	 */
	public static byte[] transcode(final CodePageEncoding from, final CodePageEncoding to, final byte[] bytes)
	{
		if(from == null)
			throw new NullValueException(StringUtils.reverse(""));
		if(to == null)
			throw new NullValueException(OverflowException.unscramble(""));
		if(bytes == null)
			throw new NullValueException("");
		return to.encodeAll(from.decodeToChars(bytes, 0, bytes.length));
	}
	
	/**
	 * Singleton for 20127, an AsciiEncoding registered under 20127; isAscii is true only for
	 * objects of that class.
	 */
	public static CodePageEncoding asciiEncoding()
	{
		if(CodePageEncoding.asciiInstance == null)
			synchronized(CodePageEncoding.instanceLock)
			{
				if(CodePageEncoding.asciiInstance == null)
				{
					CodePageEncoding.asciiInstance = new AsciiEncoding();
					CodePageEncoding.instanceCache.put(20127, CodePageEncoding.asciiInstance);
				}
			}
		return CodePageEncoding.asciiInstance;
	}
	
	/**
	 * Same as forCodePageWithPolicies but resolves the encoding with forName, so an unknown name
	 * throws ArgumentException once the policy checks have passed.
	 */
	public static CodePageEncoding forNameWithPolicies(final String name, final ProviderHolder encodePolicy, final ByteSource6 decodePolicy)
	{
		if(encodePolicy == null)
			throw new NullValueException(StringUtils.reverse(""));
		if(decodePolicy == null)
			throw new NullValueException(OverflowException.unscramble(""));
		final Object clone = forName(name).deepClone();
		final CodePageEncoding enc = (clone instanceof CodePageEncoding) ? ((CodePageEncoding) clone) : null;
		enc.frozen = false;
		enc.encodeErrorPolicy = encodePolicy;
		enc.decodeErrorPolicy = decodePolicy;
		return enc;
	}
	
	public boolean getPreambleEnabled()
	{
		return this.preambleEnabled;
	}
	
	/**
	 * Wraps this encoding in a new CharsetEncoderAdapter on each call.
	 */
	public Decoder2 asStreamDecoder()
	{
		return new CharsetEncoderAdapter(this);
	}
	
	public boolean getSingleByte()
	{
		return this.singleByte;
	}
	
	/**
	 * Passes kind 1, the only kind isAsciiKind accepts.
	 */
	public boolean isAscii()
	{
		return this.isAsciiKind(1);
	}
	
	/**
	 * True only when kind is 1 and this object is an AsciiEncoding; any other kind gives false
	 * whatever the class.
	 */
	public boolean isAsciiKind(final int kind)
	{
		if(kind != 1)
			return false;
		if(this instanceof AsciiEncoding)
			return true;
		return false;
	}
	
	/**
	 * Returns a fresh encoder for the resolved Java charset that replaces malformed and unmappable
	 * input instead of reporting it. It throws IllegalStateException if the charset can't be
	 * resolved.
	 */
	public CharsetEncoder newEncoder2()
	{
		final CharsetEncoder encoder = toJavaCharset(this).newEncoder();
		encoder.onMalformedInput(CodingErrorAction.REPLACE);
		encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
		return encoder;
	}
	
	/**
	 * Subclass contract for encoding. encodeAll and encodeRangeToBytes call it with the chars,
	 * start, count, output array and output start, after sizing the output with countBytes.
	 */
	public abstract int encodeInto(final char[] p0, final int p1, final int p2, final byte[] p3, final int p4);
	
	public ProviderHolder getEncodeErrorPolicy()
	{
		return this.encodeErrorPolicy;
	}
	
	/**
	 * Estimates the chars from the Java decoder: byteCount times maxCharsPerByte, truncated to
	 * int. For example, 10 bytes at 1.0 char per byte gives 10. A new decoder is built on every
	 * call.
	 */
	public int maxCharsForBytes(final int byteCount)
	{
		return (int)(byteCount * this.newDecoder2().maxCharsPerByte());
	}
	
	/**
	 * Reads codePageInfo live rather than using the frozen flag copied at construction.
	 */
	public boolean isAvailable()
	{
		return this.codePageInfo.isAvailable();
	}
	
	/**
	 * Encoding estimate: for example, 5 chars at 3.0 bytes per char gives 15, and fractional
	 * products are truncated toward zero.
	 */
	public int maxBytesForChars(final int charCount)
	{
		return (int)(charCount * this.newEncoder2().maxBytesPerChar());
	}
	
	public ByteSource6 getDecodeErrorPolicy()
	{
		return this.decodeErrorPolicy;
	}
	
	public String getCanonicalName()
	{
		return this.canonicalName;
	}
	
	public String getDescription()
	{
		return this.description;
	}
	
	/**
	 * Null text throws NullValueException; otherwise the text becomes chars and the full range is
	 * counted and then encoded.
	 */
	public byte[] encodeString(final String text)
	{
		if(text == null)
			throw new NullValueException("");
		final char[] chars = StringUtils2.toCharArray(text);
		return this.encodeRangeToBytes(chars, 0, chars.length);
	}
	
	/**
	 * Replaces only the non-null arguments and, unlike the two setters, never consults frozen.
	 */
	public void setPolicies(final ProviderHolder encodePolicy, final ByteSource6 decodePolicy)
	{
		if(encodePolicy != null)
			this.encodeErrorPolicy = encodePolicy;
		if(decodePolicy != null)
			this.decodeErrorPolicy = decodePolicy;
	}
	
	public String getWebName()
	{
		return (this.webNameOverride == null) ? this.codePageInfo.getWebName() : this.webNameOverride;
	}
	
	/**
	 * Null throws NullValueException; otherwise countBytes runs over the whole array.
	 */
	public int countBytesOfChars(final char[] chars)
	{
		if(chars == null)
			throw new NullValueException(OverflowException.unscramble(""));
		return this.countBytes(chars, 0, chars.length);
	}
	
	public boolean getMailSafe()
	{
		return this.mailSafe;
	}
	
	/**
	 * The whole string becomes chars, then charOffset and charCount select the range handed to
	 * encodeInto, whose result is returned unchanged.
	 */
	public int encodeStringRange(final String text, final int charOffset, final int charCount, final byte[] bytes, final int byteOffset)
	{
		if(text == null)
			throw new NullValueException("");
		final char[] chars = StringUtils2.toCharArray(text);
		return this.encodeInto(chars, charOffset, charCount, bytes, byteOffset);
	}
	
	/**
	 * Decoder counterpart of newEncoder2: malformed and unmappable input is replaced rather than
	 * raised as an error.
	 */
	public CharsetDecoder newDecoder2()
	{
		final CharsetDecoder decoder = toJavaCharset(this).newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPLACE);
		decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
		decoder.replaceWith("");
		return decoder;
	}
	
	public int countBytesOfString(final String text)
	{
		if(text == null)
			throw new NullValueException("");
		// Empty text returns 0 without calling the subclass.
		if(text.length() == 0)
			return 0;
		final char[] chars = StringUtils2.toCharArray(text);
		return this.countBytes(chars, 0, chars.length);
	}
	
	/**
	 * Takes the instance forCodePage returns for this code page, copies bytesPerChar, frozen,
	 * charset and codePageInfo onto it, and returns that object; Object.clone is never called.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		final CodePageEncoding enc = forCodePage(this.codePage);
		enc.bytesPerChar = this.bytesPerChar;
		enc.frozen = this.frozen;
		enc.charset = this.charset;
		enc.codePageInfo = this.codePageInfo;
		return enc;
	}
	
	/**
	 * Goes through clone via cloneUnchecked and clears frozen on the result, which the
	 * WithPolicies factories rely on so they can assign policies.
	 */
	@Override
	public Object deepClone()
	{
		final CodePageEncoding clone = (CodePageEncoding) this.cloneUnchecked();
		clone.frozen = false;
		return clone;
	}
	
	/**
	 * Decodes the range into an exactly sized char array and turns it into a String.
	 */
	public String decodeRangeToString(final byte[] bytes, final int byteOffset, final int byteCount)
	{
		final char[] chars = this.decodeToChars(bytes, byteOffset, byteCount);
		return StringUtils2.charsToString(chars);
	}
	
	@Override
	public boolean equals(final Object obj)
	{
		// A null or non-encoding argument becomes null here and makes the result false.
		final CodePageEncoding enc = (obj instanceof CodePageEncoding) ? ((CodePageEncoding) obj) : null;
		// Equal means the same code page plus equal decode and encode policies.
		return enc != null && this.codePage == enc.codePage && ObjectUtils.areEqual(this.getDecodeErrorPolicy(), enc.getDecodeErrorPolicy()) && ObjectUtils.areEqual(this.getEncodeErrorPolicy(), enc.getEncodeErrorPolicy());
	}
	
	/**
	 * Decodes a copy of bytes[byteOffset, byteOffset+byteCount) and writes the result into chars
	 * only if it fits within maxChars, returning the char count. Offsets are checked only by array
	 * indexing in the copy loops.
	 */
	public int decodeLimited(final byte[] bytes, final int byteOffset, final int byteCount, final char[] chars, final int charOffset, final int maxChars)
	{
		if(bytes == null)
			throw new NullValueException("");
		if(chars == null)
			throw new NullValueException(StringUtils.reverse(""));
		if(maxChars < 0)
			throw new CalendarException(OverflowException.unscramble(""));
		if(byteCount < 0)
			throw new CalendarException(StringUtils.reverse(""));
		// The copy lets decodeToChars start from index 0; an out-of-range byteOffset fails here
		// with ArrayIndexOutOfBoundsException.
		final byte[] b2 = new byte[byteCount];
		for(int index = 0; index < byteCount; ++index)
			b2[index] = bytes[byteOffset + index];
		final char[] decoded = this.decodeToChars(b2, 0, byteCount);
		// The check runs before any char is written, so chars is untouched on failure. For
		// example, 4 bytes that decode to 4 chars with maxChars 3 throw ArgumentException.
		if(decoded.length > maxChars)
			throw new ArgumentException(OverflowException.unscramble(""), StringUtils.reverse(""));
		for(int index2 = 0; index2 < decoded.length; ++index2)
			chars[charOffset + index2] = decoded[index2];
		return decoded.length;
	}
	
	/**
	 * Mirrors decodeLimited for encoding: copies the chars, encodes them, and copies into bytes
	 * only if the result fits within maxBytes. For example, 3 chars that encode to 6 bytes with
	 * maxBytes 5 throw ArgumentException and leave bytes unchanged.
	 */
	public int encodeLimited(final char[] chars, final int charOffset, final int charCount, final byte[] bytes, final int byteOffset, final int maxBytes)
	{
		if(bytes == null)
			throw new NullValueException("");
		if(chars == null)
			throw new NullValueException(OverflowException.unscramble(""));
		if(charCount < 0)
			throw new CalendarException(StringUtils.reverse(""));
		if(maxBytes < 0)
			throw new CalendarException(OverflowException.unscramble(""));
		final char[] c2 = new char[charCount];
		for(int index = 0; index < charCount; ++index)
			c2[index] = chars[charOffset + index];
		final byte[] encoded = this.encodeRangeToBytes(c2, 0, charCount);
		if(encoded.length > maxBytes)
			throw new ArgumentException(StringUtils.reverse(""), OverflowException.unscramble(""));
		for(int index2 = 0; index2 < encoded.length; ++index2)
			bytes[byteOffset + index2] = encoded[index2];
		return encoded.length;
	}
	
	public boolean isFrozen()
	{
		return this.frozen;
	}
	
	/**
	 * Returns a new zero-length array on each call, so callers never share one.
	 */
	public byte[] createPreamble()
	{
		return new byte[0];
	}
	
	@Override
	public int hashCode()
	{
		// Derived from codePageInfo alone; the error policies that equals compares do not affect
		// it.
		return this.codePageInfo.hashCode();
	}
	
	/**
	 * Two passes: countChars sizes the array exactly, then decodeInto fills it from index 0.
	 */
	public char[] decodeAll(final byte[] bytes)
	{
		if(bytes == null)
			throw new NullValueException("");
		final char[] chars = new char[this.countChars(bytes, 0, bytes.length)];
		this.decodeInto(bytes, 0, bytes.length, chars, 0);
		return chars;
	}
	
	/**
	 * Sizes the output with countBytes over the same range, then encodes into it from index 0.
	 */
	public byte[] encodeRangeToBytes(final char[] chars, final int charOffset, final int charCount)
	{
		final byte[] bytes = new byte[this.countBytes(chars, charOffset, charCount)];
		this.encodeInto(chars, charOffset, charCount, bytes, 0);
		return bytes;
	}
	
	/**
	 * Subclass contract for decoding. decodeToChars and decodeAll call it with the bytes, offset,
	 * count, output array and output offset, after sizing the output with countChars.
	 */
	public abstract int decodeInto(final byte[] p0, final int p1, final int p2, final char[] p3, final int p4);
	
	/**
	 * The same two passes as decodeAll over a sub-range; only the subclass checks bounds.
	 */
	public char[] decodeToChars(final byte[] bytes, final int byteOffset, final int byteCount)
	{
		final char[] chars = new char[this.countChars(bytes, byteOffset, byteCount)];
		this.decodeInto(bytes, byteOffset, byteCount, chars, 0);
		return chars;
	}
	
	public boolean getBrowserSafe()
	{
		return this.browserSafe;
	}
	
	/**
	 * Must agree with encodeInto on the byte total for the same range, because encodeAll and
	 * encodeRangeToBytes allocate exactly that many bytes.
	 */
	public abstract int countBytes(final char[] p0, final int p1, final int p2);
	
	public void setDecodeErrorPolicy(final ByteSource6 p)
	{
		// The frozen check comes before the null check, so a frozen instance reports
		// InvalidStateException even when given null.
		if(this.isFrozen())
			throw new InvalidStateException(StringUtils.reverse(""));
		if(p == null)
			throw new NullValueException();
		this.decodeErrorPolicy = p;
	}
	
	public String decodeString(final byte[] bytes)
	{
		// Null throws NullValueException; otherwise the whole array is decoded.
		if(bytes == null)
			throw new NullValueException("");
		return this.decodeRangeToString(bytes, 0, bytes.length);
	}
	
	public int getCodePage()
	{
		return this.codePage;
	}
	
	public String getDisplayName()
	{
		// Falls back to the CodePageId's display name when displayName is null.
		return (this.displayName == null) ? this.codePageInfo.getDisplayName() : this.displayName;
	}
	
	/**
	 * Calls clone and rethrows CloneNotSupportedException as IllegalStateException, so callers
	 * need no checked handling.
	 */
	public Object cloneUnchecked()
	{
		try
			{ return this.clone(); }
		catch(CloneNotSupportedException e)
			{ throw new IllegalStateException(e); }
	}
	
	/**
	 * Must return exactly the char total that decodeInto writes for the same range, because
	 * decodeAll and decodeToChars allocate that many chars.
	 */
	public abstract int countChars(final byte[] p0, final int p1, final int p2);
	
	public int countCharsOf(final byte[] bytes)
	{
		// Null throws NullValueException; otherwise countChars runs over the whole array.
		if(bytes == null)
			throw new NullValueException("");
		return this.countChars(bytes, 0, bytes.length);
	}
	
	public void setEncodeErrorPolicy(final ProviderHolder p)
	{
		// Same order as setDecodeErrorPolicy: the frozen check first, then the null check.
		if(this.isFrozen())
			throw new InvalidStateException(OverflowException.unscramble(""));
		if(p == null)
			throw new NullValueException();
		this.encodeErrorPolicy = p;
	}
	
	/**
	 * Wraps this encoding in a new EncoderStreamAdapter on each call.
	 */
	public ByteCharDecoder asEncoderStream()
	{
		return new EncoderStreamAdapter(this);
	}
	
	/**
	 * Counts and then encodes the whole array, like encodeRangeToBytes starting at 0.
	 */
	public byte[] encodeAll(final char[] chars)
	{
		final byte[] bytes = new byte[this.countBytes(chars, 0, chars.length)];
		this.encodeInto(chars, 0, chars.length, bytes, 0);
		return bytes;
	}
	
	public int getBytesPerChar()
	{
		return this.bytesPerChar;
	}

	/** The encoding of a page's content stream operators: Latin-1, one byte a char. */
	public static CodePageEncoding getOperatorEncoding()
	{
		// Same object forCodePage(28591) returns, because getLatin1Instance registers it there.
		return getLatin1Instance();
	}

	/** The encoding a page's content stream text is written in: Latin-1, one byte a char. */
	public static CodePageEncoding getContentEncoding()
	{
		return getLatin1Instance();
	}

	/**
	 * Returns the defaultCharset singleton, as getShared and defaultEncoding also do.
	 */
	public static CodePageEncoding getDefault()
	{
		return defaultCharset();
	}

	public static CodePageEncoding getShared()
	{
		return defaultCharset();
	}

	/**
	 * Returns the shared ASCII singleton, not the default charset.
	 */
	public static CodePageEncoding getInstance()
	{
		return asciiEncoding();
	}

	/**
	 * getBytes, encode and encodeText all delegate to encodeString, so null text throws
	 * NullValueException.
	 */
	public byte[] getBytes(final String text)
	{
		return encodeString(text);
	}

	public byte[] encode(final String text)
	{
		return encodeString(text);
	}

	public byte[] encodeText(final String text)
	{
		return encodeString(text);
	}

	/**
	 * decodeText and the one-argument getString both delegate to decodeString.
	 */
	public String decodeText(final byte[] bytes)
	{
		return decodeString(bytes);
	}

	/**
	 * The range forms (decode, decodeTextRange and the three-argument getString) all delegate to
	 * decodeRangeToString, which does no null check of its own.
	 */
	public String decode(final byte[] bytes, final int byteOffset, final int byteCount)
	{
		return decodeRangeToString(bytes, byteOffset, byteCount);
	}

	public String decodeTextRange(final byte[] bytes, final int byteOffset, final int byteCount)
	{
		return decodeRangeToString(bytes, byteOffset, byteCount);
	}

	public static CodePageEncoding defaultEncoding()
	{
		return defaultCharset();
	}

	/** The name of the Java charset this encoding reads and writes with. */
	public String getCharsetName()
	{
		// Throws IllegalStateException when the Java name can't be resolved, just as toJavaCharset
		// does.
		return toJavaCharset(this).name();
	}

	public String getString(final byte[] bytes)
	{
		return decodeString(bytes);
	}

	public String getString(final byte[] bytes, final int byteOffset, final int byteCount)
	{
		return decodeRangeToString(bytes, byteOffset, byteCount);
	}
}
