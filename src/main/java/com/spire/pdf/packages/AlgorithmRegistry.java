/*
 * Maps curve names and object identifiers to parameter factories, so a curve domain can be found
 * by either one. The static block fills three Hashtables through register: name to identifier,
 * identifier to name, and identifier to factory. lookupByName goes from name to identifier to
 * factory to getDomain, and idOf and nameOf read one table each. wrap builds a new curve through
 * the curve's own config with a CurveWrapper style, and parseBigInteger reads the bytes that
 * ByteCodec4 produces for a string as a non-negative number.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Registry of named curve domains.
 */
public class AlgorithmRegistry {

    /**
     * Each factory instance is created once here and shared by every lookup of its identifier.
     * These fields are not final, but the tables keep the instances stored during class
     * initialization, so assigning a field later does not change what lookupById returns.
     */
    public static ParameterFactoryBase FACTORY_01 = new CurveParameters2();
    public static ParameterFactoryBase FACTORY_02 = new CurveParamsProvider();
    public static ParameterFactoryBase FACTORY_03 = new CurveFactoryA();
    public static ParameterFactoryBase FACTORY_04 = new CurveFactoryB();
    public static ParameterFactoryBase FACTORY_05 = new EllipticCurveFactory();
    public static ParameterFactoryBase FACTORY_06 = new KeyParamsFactory();
    public static ParameterFactoryBase FACTORY_07 = new EcDomainFactory();
    public static ParameterFactoryBase FACTORY_08 = new CurveFactoryC();
    public static ParameterFactoryBase FACTORY_09 = new CurveFactoryD();
    public static ParameterFactoryBase FACTORY_10 = new CurveFactoryE();
    public static ParameterFactoryBase FACTORY_11 = new CurveParametersProvider2();
    public static ParameterFactoryBase FACTORY_12 = new CurveFactoryF();
    public static ParameterFactoryBase FACTORY_13 = new CurveParamsFactory4();
    public static ParameterFactoryBase FACTORY_14 = new CurveParameterFactory3();
    public static ParameterFactoryBase FACTORY_15 = new CurveFactoryG();
    public static ParameterFactoryBase FACTORY_16 = new CurveParamsFactory5();
    public static ParameterFactoryBase FACTORY_17 = new CurveFactoryH();
    public static ParameterFactoryBase FACTORY_18 = new CurveFactoryI();
    public static ParameterFactoryBase FACTORY_19 = new BinaryCurveParamsProvider();
    public static ParameterFactoryBase FACTORY_20 = new CurveFactoryJ();
    public static ParameterFactoryBase FACTORY_21 = new ParameterFactory163();
    public static ParameterFactoryBase FACTORY_22 = new CurveFactoryK();
    public static ParameterFactoryBase FACTORY_23 = new CurveFactoryL();
    public static ParameterFactoryBase FACTORY_24 = new CurveParametersFactory();
    public static ParameterFactoryBase FACTORY_25 = new CurveFactoryM();
    public static ParameterFactoryBase FACTORY_26 = new CurveFactoryN();
    public static ParameterFactoryBase FACTORY_27 = new CurveFactoryO();
    public static ParameterFactoryBase FACTORY_28 = new CurveFactoryP();
    public static ParameterFactoryBase FACTORY_29 = new CurveParameterFactory();
    public static ParameterFactoryBase FACTORY_30 = new ParameterFactory409();
    public static ParameterFactoryBase FACTORY_31 = new CurveFactoryQ();
    public static ParameterFactoryBase FACTORY_32 = new Sect571DomainParameters();
    public static ParameterFactoryBase FACTORY_33 = new ParameterProvider();

    /**
     * Class initialization runs in text order, so these tables and the factory fields must stay
     * above the static block; otherwise register would reach a null table or store a null factory.
     * Hashtable rejects null keys and values, so every name, identifier and factory passed to
     * register must be non-null.
     */
    public static final Hashtable NAME_TO_ID = new Hashtable();
    public static final Hashtable ID_TO_FACTORY = new Hashtable();
    public static final Hashtable ID_TO_NAME = new Hashtable();

    static {
        // Each call pairs a name from a decode helper with one identifier and one factory, from
        // FACTORY_01 through FACTORY_33 in order.
        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_1,
                FACTORY_01);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_2,
                FACTORY_02);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_3,
                FACTORY_03);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_4,
                FACTORY_04);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_5,
                FACTORY_05);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_6,
                FACTORY_06);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_7,
                FACTORY_07);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_8,
                FACTORY_08);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_9,
                FACTORY_09);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_10,
                FACTORY_10);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_11,
                FACTORY_11);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_12,
                FACTORY_12);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_13,
                FACTORY_13);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_14,
                FACTORY_14);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_15,
                FACTORY_15);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_16,
                FACTORY_16);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_17,
                FACTORY_17);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_18,
                FACTORY_18);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_19,
                FACTORY_19);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_20,
                FACTORY_20);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_21,
                FACTORY_21);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_22,
                FACTORY_22);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_23,
                FACTORY_23);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_24,
                FACTORY_24);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_25,
                FACTORY_25);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_26,
                FACTORY_26);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_27,
                FACTORY_27);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_28,
                FACTORY_28);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_29,
                FACTORY_29);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_30,
                FACTORY_30);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_31,
                FACTORY_31);

        register(
                CertificateUtil.decodeString(""),
                KnownIdentifiers.ID_32,
                FACTORY_32);

        register(
                PublicKeyParams2.decodeString(""),
                KnownIdentifiers.ID_33,
                FACTORY_33);
    }

    /**
     * Gives null for an identifier that was never registered; Hashtable.get throws
     * NullPointerException when oid is null.
     */
    public static String nameOf(ObjectIdentifier2 oid) {
        return (String) ID_TO_NAME.get(oid);
    }

    /**
     * The returned curve is the one build produces from the input curve's configuration, with a
     * CurveWrapper style that holds both arguments.
     */
    public static ECCurve wrap(ECCurve curve, EndomorphismParameters params) {
        return wrapCurve(curve, params);
    }

    /**
     * Returns the same object it is given.
     */
    public static ECCurve unwrap(ECCurve curveWrapper) {
        return unwrapCurve(curveWrapper);
    }

    private static ECCurve wrapCurve(ECCurve curve, EndomorphismParameters params) {
        return curve.createConfig().setStyle(new CurveWrapper(curve, params)).build();
    }

    private static ECCurve unwrapCurve(ECCurve wrapper) {
        return wrapper;
    }

    /**
     * The enumeration runs over the keys of NAME_TO_ID, so it yields names in the exact form
     * register stored them.
     */
    public static Enumeration getNames() {
        return NAME_TO_ID.keys();
    }

    /**
     * The name goes through ByteStrings.toAsciiLower, but register stores names unchanged, so a
     * lookup hits only when the registered name already equals that converted form. An unknown
     * name gives null without reading ID_TO_FACTORY.
     */
    public static CurveDomain lookupByName(String name) {
        ObjectIdentifier2 oid = (ObjectIdentifier2) NAME_TO_ID.get(
                ByteStrings.toAsciiLower(name));
        return oid != null ? lookupById(oid) : null;
    }

    /**
     * Null when no factory is registered for oid; otherwise getDomain is called anew on each
     * lookup, and the factory decides how the domain is built.
     */
    public static CurveDomain lookupById(ObjectIdentifier2 oid) {
        ParameterFactoryBase curveFactory = (ParameterFactoryBase) ID_TO_FACTORY.get(oid);
        return curveFactory != null ? curveFactory.getDomain() : null;
    }

    /**
     * Uses the same name conversion as lookupByName and gives null for an unknown name.
     */
    public static ObjectIdentifier2 idOf(String name) {
        return (ObjectIdentifier2) NAME_TO_ID.get(ByteStrings.toAsciiLower(name));
    }

    public static BigInteger parseBigInteger(String value) {
        return parseUnsigned(value);
    }

    /**
     * Signum 1 makes the bytes an unsigned big-endian magnitude: the single byte 0xFF gives 255
     * rather than -1, and an empty array gives zero.
     */
    private static BigInteger parseUnsigned(String value) {
        return new BigInteger(
                1,
                ByteCodec4.encodeStringToBytes(value));
    }

    /**
     * A repeated name or identifier overwrites earlier entries. For example, registering name B
     * for an identifier already stored under name A makes ID_TO_NAME give B, while NAME_TO_ID
     * still maps both A and B to that identifier.
     */
    public static void register(String name, ObjectIdentifier2 oid, ParameterFactoryBase curveSpec) {
        NAME_TO_ID.put(name, oid);
        ID_TO_NAME.put(oid, name);
        ID_TO_FACTORY.put(oid, curveSpec);
    }
}
