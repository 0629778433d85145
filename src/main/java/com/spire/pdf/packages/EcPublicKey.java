/*
 * Represents an elliptic-curve public key through the JCA ECPublicKey interface. It holds a curve
 * point plus either a JCA ECParameterSpec or, when params is null, curve parameters taken from the
 * ConfigLock. Constructors build it from key-factory input, public-key info, another key, a JCA
 * spec, or an encoded key-info structure parsed by loadFromKeyInfo. getEncoded writes an algorithm
 * identifier (named curve, ASN.1 NULL or explicit domain) together with the encoded point. Java
 * serialization stores those bytes next to the default fields and rebuilds the point and params
 * from them.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

public class EcPublicKey implements ECPublicKey, PointFormatAware, DomainKey {
    public static final long serialVersionUID = 2422789860422731812L;
    private String algorithm = "";
    /**
     * A null value means implicit parameters: getDomainParams then falls back to config, and
     * getEncoded writes ASN.1 NULL as the algorithm parameters.
     */
    private transient ECParameterSpec params;
    /**
     * Transient like params; readObject restores it from the bytes that writeObject stored.
     */
    private transient EcPoint3 point;
    /**
     * Transient; readObject sets it to CryptoProvider.configLock.
     */
    private transient ConfigLock config;
    private boolean flag;

    /**
     * When primaryParams is given, its curve and seed define params; otherwise buildSpec uses the
     * base point, order and cofactor from the input's CurveParams. The public point is then
     * re-created on the curve wrapped from params.
     */
    public EcPublicKey(String stringType, KeyFactoryInput kfPublicKey, DomainParameterSpec primaryParams,
            ConfigLock config) {
        CurveParams spongyedwarspecificbasepointentry = kfPublicKey.getCurveParams();

        this.algorithm = stringType;

        if (primaryParams == null) {
            this.params = buildSpec(EcCurves.createCurve(spongyedwarspecificbasepointentry.getCurve(),
                    spongyedwarspecificbasepointentry.getSeed()), spongyedwarspecificbasepointentry);
        } else {
            EllipticCurve curve = EcCurves.createCurve(primaryParams.getCurve(), primaryParams.getSeed());

            this.params = EcCurves.createSpec(curve, primaryParams);
        }

        ECCurve c = EcCurves.wrapCurve(this.params.getCurve());
        EcPoint3 G = c.createPointNoCheck(
                kfPublicKey.getPublicPoint().getCheckedX().toBigInteger(),
                kfPublicKey.getPublicPoint().getCheckedY().toBigInteger());

        this.point = G;

        this.config = config;
    }

    /**
     * Keeps the point as given and leaves params null, so domain parameters come from config.
     */
    public EcPublicKey(String stringType, KeyFactoryInput kfPublicKey,
            ConfigLock config) {
        this.algorithm = stringType;
        this.point = kfPublicKey.getPublicPoint();
        this.params = null;

        this.config = config;
    }

    /**
     * Keeps the point as supplied, without re-creating it as the first constructor does. Uses
     * params when given, otherwise builds them from the input's CurveParams.
     */
    public EcPublicKey(String stringType, KeyFactoryInput kfPublicKey, ECParameterSpec params, ConfigLock config) {
        CurveParams spongyedwarspecificbasepointentry = kfPublicKey.getCurveParams();
        this.algorithm = stringType;
        this.point = kfPublicKey.getPublicPoint();
        if (params == null) {
            this.params = buildSpec(EcCurves.createCurve(spongyedwarspecificbasepointentry.getCurve(),
                    spongyedwarspecificbasepointentry.getSeed()), spongyedwarspecificbasepointentry);
        } else {
            this.params = params;
        }

        this.config = config;
    }

    public EcPublicKey(String stringType, AlgorithmPair2 info, ConfigLock config) {
        this.algorithm = stringType;
        // config is assigned before loadFromKeyInfo because that method's implicit-parameters
        // branch reads this.config.
        this.config = config;
        loadFromKeyInfo(info);
    }

    public EcPublicKey(String stringType, PublicKeyInfo spongyPublicKey, ConfigLock config) {
        this.algorithm = stringType;
        this.point = spongyPublicKey.getPublicPoint();
        // With domain parameters, both the point and params are rebuilt from them. Without them,
        // params stays null and a point that has no curve is re-created on config's curve, so
        // config must be non-null in that case.
        if (spongyPublicKey.getDomainParams() != null) {
            EllipticCurve curve = EcCurves.createCurve(spongyPublicKey.getDomainParams().getCurve(),
                    spongyPublicKey.getDomainParams().getSeed());
            ECCurve c = EcCurves.wrapCurve(curve);
            this.point = c.createPointNoCheck(spongyPublicKey.getPublicPoint().getCheckedX().toBigInteger(),
                    spongyPublicKey.getPublicPoint().getCheckedY().toBigInteger());
            this.params = EcCurves.createSpec(curve, spongyPublicKey.getDomainParams());
        } else {
            if (this.point.getCurve() == null) {
                this.point = config.getDomainParams().getCurve().createRawPoint(this.point.getX().toBigInteger(),
                        this.point.getY().toBigInteger(), false);
            }
            this.params = null;
        }

        this.config = config;
    }

    /**
     * Shares the point, params, flag and config of publicKey by reference; only the algorithm name
     * differs.
     */
    public EcPublicKey(String stringType, EcPublicKey publicKey) {
        this.algorithm = stringType;
        this.point = publicKey.point;
        this.params = publicKey.params;
        this.flag = publicKey.flag;
        this.config = publicKey.config;
    }

    public EcPublicKey(String stringType, ECPublicKeySpec ecPublicKeySpec, ConfigLock config) {
        this.algorithm = stringType;
        this.params = ecPublicKeySpec.getParams();
        // The JCA W point is converted onto the curve of the spec's params with
        // EcCurves.decodePoint.
        this.point = EcCurves.decodePoint(this.params, ecPublicKeySpec.getW(), false);

        this.config = config;
    }
    
    public EcPublicKey(ECPublicKey key, ConfigLock config) {
        // Takes the algorithm name, params and converted W point from any JCA ECPublicKey.
        this.algorithm = key.getAlgorithm();
        this.params = key.getParams();
        this.point = EcCurves.decodePoint(params, key.getW(), false);
    }

    // writes the low 32 bytes of the value in reverse byte order, left-padded to 32 bytes
    private void writeFixedBytes(byte[] octets, int pos, BigInteger value) {
        byte[] pBytes = value.toByteArray();
        int i;

        // A shorter magnitude is right-aligned in a 32-byte buffer so the loop always has 32 bytes
        // to read. For example, a 31-byte value gains one leading zero, which ends up in
        // octets[pos + 31]. With a 33-byte array the loop stops at index 1, so pBytes[0] is
        // dropped.
        if (pBytes.length < 32) {
            byte[] tmp = new byte[32];

            System.arraycopy(pBytes, 0, tmp, tmp.length - pBytes.length, pBytes.length);

            pBytes = tmp;
        }

        i = 0;
        while (i != 32) {
            octets[pos + i] = pBytes[pBytes.length - 1 - i];
            i++;
        }
    }

    /**
     * Restores algorithm and flag through defaultReadObject, then reads the byte array that
     * writeObject appended and parses it back through loadFromKeyInfo; the read order must mirror
     * writeObject.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        byte[] enc = (byte[]) in.readObject();

        loadFromKeyInfo(AlgorithmPair2.getInstance(AsnObject.fromByteArray(enc)));

        config = CryptoProvider.configLock;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Writes the default fields first and then the getEncoded bytes, which is the order
        // readObject expects.
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    /**
     * Builds a JCA spec from the given curve and from the CurveParams base point, order and
     * cofactor; the cofactor is narrowed with intValue.
     */
    private ECParameterSpec buildSpec(EllipticCurve curve, CurveParams spongyedwarspecificbasepointentry) {
        return new ECParameterSpec(curve,
                new ECPoint(spongyedwarspecificbasepointentry.getBasePoint().getCheckedX().toBigInteger(),
                        spongyedwarspecificbasepointentry.getBasePoint().getCheckedY().toBigInteger()),
                spongyedwarspecificbasepointentry.getOrder(), spongyedwarspecificbasepointentry.getCofactor().intValue());
    }

    /**
     * Chooses params and the curve from the algorithm parameters, then decodes the public point
     * from the key bytes on that curve.
     */
    private void loadFromKeyInfo(
            AlgorithmPair2 info) {
        ECCurve curve;

        NodeHolder params = new NodeHolder((AsnObject) info.getAlgorithm().getValue());
        // A curve OID yields a named MessageStrings spec carrying the name from KeyConverter,
        // which getEncoded later turns back into an OID.
        if (params.isObjectIdentifier()) {
            ObjectIdentifier2 oid = (ObjectIdentifier2) params.getNode();
            CurveDomain ecP = KeyConverter.findAlgorithmSpec(oid);

            curve = ecP.getCurve();
            EllipticCurve ellipticCurve = EcCurves.createCurve(curve, ecP.getSeed());
            this.params = new MessageStrings(KeyConverter.getAlgorithmName(oid),
                    ellipticCurve,
                    new ECPoint(ecP.getBasePoint().getCheckedX().toBigInteger(), ecP.getBasePoint().getCheckedY().toBigInteger()),
                    ecP.getOrder(), ecP.getCofactor());
        } else if (params.isMarkerObject()) {
            this.params = null;
            curve = this.config.getDomainParams().getCurve();
        } else {
            // Any other node is read as explicit domain parameters.
            CurveDomain ecP = CurveDomain.getInstance(params.getNode());
            curve = ecP.getCurve();
            EllipticCurve ellipticCurve = EcCurves.createCurve(curve, ecP.getSeed());

            this.params = new ECParameterSpec(ellipticCurve,
                    new ECPoint(ecP.getBasePoint().getCheckedX().toBigInteger(), ecP.getBasePoint().getCheckedY().toBigInteger()),
                    ecP.getOrder(), ecP.getCofactor().intValue());
        }

        byte[] p = info.getParameters().getBytes();
        Asn1Octets key = new ByteStream2(p);

        // The key bytes are parsed as an Asn1Octets instead of being used raw when all of these
        // hold: the first byte is 4, the second equals p.length - 2, the third is 2 or 3, and the
        // curve length from BigIntegerBytes is at least p.length - 3. For example, a 35-byte array
        // starting 04 21 02 has p[1] = 33 = 35 - 2 and is unwrapped when that length is at least
        // 32. p[1] is a signed byte, so arrays longer than 129 bytes never match.
        if (p[0] == 4 && p[1] == p.length - 2 && (p[2] == 2 || p[2] == 3)) {
            int qLength = new BigIntegerBytes().getKeyByteLength(curve);
            if (qLength >= p.length - 3) {
                try {
                    key = (Asn1Octets) AsnObject.fromByteArray(p);
                } catch (IOException ex) {
                    // A parse failure here is rethrown as IllegalArgumentException.
                    throw new IllegalArgumentException(DhParamsGenerator.decodeString(""));
                }
            }
        }

        // ScalarMultiplier is built from the chosen curve and the key octets, and its result
        // becomes the stored point.
        this.point = new ScalarMultiplier(curve, key).getResult();
    }

    @Override
    public EcPoint3 getNormalizedPoint() {
        // With implicit parameters a normalized copy is returned; with params set the stored point
        // itself is returned.
        return this.params == null ? this.point.normalizedCopy() : this.point;
    }

    @Override
    public void setPointFormat(String style) {
        // flag becomes false only when style matches the DhParamsGenerator text, ignoring case.
        // Any other style, null included, sets it to true.
        this.flag = !DhParamsGenerator.decodeString("").equalsIgnoreCase(style);
    }

    public EcPoint3 getPoint() {
        return this.point;
    }

    public DomainParameterSpec getDomainParams() {
        // Keys with null params depend on config here, so config must be set for them.
        return this.params != null
                ? EcCurves.toDomainParams(this.params, this.flag) : this.config.getDomainParams();
    }

    @Override
    public DomainParameterSpec getDomainParamsOrNull() {
        // Unlike getDomainParams, returns null instead of consulting config.
        return this.params == null ? null : EcCurves.toDomainParams(this.params, this.flag);
    }

    @Override
    public boolean equals(
            Object o) {
        if (!(o instanceof EcPublicKey)) {
            return false;
        }

        EcPublicKey other = (EcPublicKey) o;

        // Compares the points with sameAs and the effective domain parameters, so two keys with
        // implicit parameters are compared through their configs' parameters.
        return this.getPoint().sameAs(other.getPoint()) && this.getDomainParams().equals(other.getDomainParams());
    }

    @Override
    public String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public byte[] getEncoded() {
        NodeHolder holder;
        // A named spec is written as its OID. The OID is looked up by name and, if none is found,
        // built directly from the name string.
        if (this.params instanceof MessageStrings) {
            ObjectIdentifier2 oid = KeyConverter.findAlgorithm(((MessageStrings) this.params).getName());
            if (oid == null) {
                oid = new ObjectIdentifier2((((MessageStrings) this.params).getName()));
            }
            holder = new NodeHolder(oid);
        } else if (this.params == null) {
            holder = new NodeHolder(Asn1Null.INSTANCE);
        } else // otherwise we have explicitly defined parameters
        {
            // Explicit parameters are written in full, with the generator encoded using flag.
            ECCurve curve = EcCurves.wrapCurve(this.params.getCurve());

            CurveDomain ecSpec = new CurveDomain(curve, EcCurves.encodePoint(curve, this.params.getGenerator(), this.flag), this.params.getOrder(), BigInteger.valueOf(this.params.getCofactor()), this.params.getCurve().getSeed());

            holder = new NodeHolder(ecSpec);
        }

        Asn1Octets octets;
        ECCurve curve = this.getPoint().getCurve();
        // Implicit-parameter keys take the unchecked coordinates of the normalized point, and keys
        // with explicit params take the checked ones; both are encoded with flag.
        if (this.params == null) {
            EcPoint3 q = curve.createRawPoint(this.getNormalizedPoint().getX().toBigInteger(), this.getNormalizedPoint().getY().toBigInteger(), flag);
            octets = new ByteStream2(q.getEncoded());
        } else {
            EcPoint3 q = curve.createRawPoint(this.getNormalizedPoint().getCheckedX().toBigInteger(), this.getNormalizedPoint().getCheckedY().toBigInteger(), flag);
            octets = new ByteStream2(q.getEncoded());
        }

        // Pairs the point octets with an identifier built from KeyAlgorithmOids.publicKeyOid;
        // loadFromKeyInfo parses this same structure when readObject runs.
        AlgorithmIdentifier2 aid = new AlgorithmIdentifier2(
                KeyAlgorithmOids.publicKeyOid, holder);

        return ErrorStrings.encode(new AlgorithmPair2(aid, octets.getOctets()));
    }

    @Override
    public String getFormat() {
        return ContentDisposition.decryptString("");
    }

    @Override
    public ECParameterSpec getParams() {
        return this.params;
    }

    @Override
    public ECPoint getW() {
        // Converts the stored point to a new JCA ECPoint on every call, using its checked
        // coordinates.
        return new ECPoint(this.point.getCheckedX().toBigInteger(), this.point.getCheckedY().toBigInteger());
    }

    @Override
    public int hashCode() {
        // XORs the point's hash with the hash of the effective domain parameters, which come from
        // config when params is null.
        return this.getPoint().hashCode() ^ this.getDomainParams().hashCode();
    }

    @Override
    public String toString() {
        // Builds three lines: a heading, then the X and Y coordinates in hexadecimal, each ended
        // by a separator read from a system property.
        String nl = System.getProperty(DhParamsGenerator.decodeString(""));
        StringBuffer buf = new StringBuffer();

        buf.append(ContentDisposition.decryptString("")).append(nl);
        buf.append(DhParamsGenerator.decodeString("")).append(this.point.getCheckedX().toBigInteger().toString(16)).append(nl);
        buf.append(ContentDisposition.decryptString("")).append(this.point.getCheckedY().toBigInteger().toString(16)).append(nl);

        return buf.toString();
    }
}
