/*
 * Keeps a static registry that links each name to an ObjectIdentifier2, each ObjectIdentifier2
 * back to its name, and each ObjectIdentifier2 to a ParameterFactoryBase that makes a CurveDomain.
 * The static initializer fills all three tables with 23 register calls, one per handler field,
 * when the class is first initialized. Callers resolve a name to an id with lookupId, or to a
 * domain with createByName, which goes through createById.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;

public class PdfFilterRegistry {
    /**
     * These handlers are built once during class initialization, and the tables keep the
     * references that register was given. Assigning a new object to one of these non-final fields
     * later does not change what createById uses.
     */
    public static ParameterFactoryBase curve3Handler = new CurveParameters3();
    public static ParameterFactoryBase asciiHexHandler = new EcParamsProvider();
    public static ParameterFactoryBase ascii85Handler = new EcDomainProvider();
    public static ParameterFactoryBase lzwHandler = new CurveParamsFactory2();
    public static ParameterFactoryBase flateHandler = new DomainParamsProvider();
    public static ParameterFactoryBase runLengthHandler = new EcDomainParamsFactory();
    public static ParameterFactoryBase dctHandler = new CurveParamsFactory();
    public static ParameterFactoryBase jbig2Handler = new CurveDomainProvider();
    public static ParameterFactoryBase pgaHandler = new PointParamsProvider();
    public static ParameterFactoryBase jpxHandler = new BinaryCurveProvider();
    public static ParameterFactoryBase jpegHandler = new CurveParametersFactory2();
    public static ParameterFactoryBase jpeg2000Handler = new BinaryFieldProvider();
    public static ParameterFactoryBase jbigHandler = new PrimeFieldProvider();
    public static ParameterFactoryBase crypt1Handler = new EllipticCurveFactory2();
    public static ParameterFactoryBase crypt2Handler = new Curve2Provider();
    public static ParameterFactoryBase crypt3Handler = new SecpCurveProvider();
    public static ParameterFactoryBase aiaHandler = new NamedCurveProvider();
    public static ParameterFactoryBase crypt5Handler = new CurveFactory2();
    public static ParameterFactoryBase crypt6Handler = new CurveParameterFactory2();
    public static ParameterFactoryBase crypt7Handler = new CurveParametersProvider3();
    public static ParameterFactoryBase crypt8Handler = new KoblitzCurveProvider();
    public static ParameterFactoryBase crypt9Handler = new CurveOidProvider();
    public static ParameterFactoryBase crypt10Handler = new CurveAliasProvider();

    /**
     * Keys are names exactly as passed to register. Lookups first pass their argument through
     * ByteStrings.toAsciiLower, so a stored name only matches a query whose converted form equals
     * it exactly.
     */
    public static final Hashtable nameToId = new Hashtable();
	public static final Hashtable idToHandler = new Hashtable();
	public static final Hashtable idToName = new Hashtable();

	/**
	 * Returns null for an id that was never registered. For an id registered under several names,
	 * the last name wins because Hashtable.put replaces the earlier one.
	 */
	public static String getName(ObjectIdentifier2 id) {
		return (String) idToName.get(id);
	}

	public static Enumeration keys() {
		return nameToId.keys();
	}

	/**
	 * Does two lookups, name to id and then id to handler; a miss at either step yields null
	 * rather than an exception.
	 */
	public static CurveDomain createByName(String name) {
		ObjectIdentifier2 id = (ObjectIdentifier2) nameToId
				.get(ByteStrings.toAsciiLower(name));
		return id != null ? createById(id) : null;
	}

	/**
	 * Asks the handler for a domain on every call, with no caching here, and an unknown id gives
	 * null. A null id throws NullPointerException from Hashtable.get.
	 */
	public static CurveDomain createById(ObjectIdentifier2 id) {
		ParameterFactoryBase p = (ParameterFactoryBase) idToHandler.get(id);
		return p != null ? p.createDomain() : null;
	}

	public static ObjectIdentifier2 lookupId(String name) {
		return (ObjectIdentifier2) nameToId.get(ByteStrings.toAsciiLower(name));
	}

	/**
	 * Hashtable rejects null keys and values, so name, id and handler must all be non-null.
	 * Registering the same name again replaces its id, but the old id's entries stay in the other
	 * two tables.
	 */
	public static void register(String name, ObjectIdentifier2 id, ParameterFactoryBase handler) {
		nameToId.put(name, id);
		idToName.put(id, name);
		idToHandler.put(id, handler);
	}

	static {
		// Java initializes statics in textual order, so this block runs after the fields above and
		// the handlers and tables already exist when register is called.
		register(CurveNameStrings.decode(""), CurveIdentifiers.childGA, curve3Handler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childGB, asciiHexHandler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childGC, ascii85Handler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childGD, lzwHandler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childGE, flateHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childGF, runLengthHandler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFAH, dctHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFAA, jbig2Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFAI, pgaHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFAC, jpxHandler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFAJ, jpegHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFAK, jpeg2000Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFAF, jbigHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFAG, crypt1Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFBB, crypt2Handler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFBC, crypt3Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFBD, aiaHandler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFBE, crypt5Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFBH, crypt6Handler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFAL, crypt7Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFCA, crypt8Handler);
		register(ArrayUtils3.unmask(""), CurveIdentifiers.childFCB,
				crypt9Handler);
		register(CurveNameStrings.decode(""), CurveIdentifiers.childFAM,
				crypt10Handler);
	}
}
