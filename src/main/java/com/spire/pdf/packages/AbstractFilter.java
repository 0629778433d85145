package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Vector;

/**
 * The elliptic-curve Diffie-Hellman key exchange of a TLS handshake (RFC 4492): ECDH_ECDSA (16),
 * ECDHE_ECDSA (17), ECDH_RSA (18), ECDHE_RSA (19) and ECDH_anon (20). With a fixed key the server's
 * certificate carries the server's EC public key; with an ephemeral key the server signs its key
 * (the signer of the key exchange checks it with the certificate's key). The client answers with
 * an ephemeral key on the same curve, and the premaster secret is the x coordinate of the agreed
 * point, as many bytes as the curve's field.
 */
public abstract class AbstractFilter extends AbstractProtocolHandler {
    /** Checks the server's signed key exchange parameters; none for fixed or anonymous ECDH. */
    protected SignerFactory cipherProvider;
    /** The named curves the client offers. */
    protected int[] operandStack;
    /** The point formats the client offers. */
    protected short[] operandCount;
    /** The point formats the server accepts. */
    protected short[] serverFormats;
    /** The connection the handshake runs on. */
    protected DataBlock2 context;
    /** The public key of the server's certificate. */
    protected AsymmetricKey cipherType;
    /** This side's ephemeral private key. */
    protected DsaPrivateKey2 nestingDepth;
    /** The other side's EC public key. */
    protected KeyFactoryInput decoded;

    public AbstractFilter(int keyExchange, Vector signatureAlgorithms, int[] namedCurves, short[] clientFormats, short[] serverFormats) {
        super(keyExchange, signatureAlgorithms);
        switch (keyExchange) {
            case 19:
                this.cipherProvider = new RsaSignerFactory();
                break;
            case 17:
                this.cipherProvider = new EcdsaVerifierFactory();
                break;
            case 16:
            case 18:
            case 20:
                this.cipherProvider = null;
                break;
            default:
                throw new IllegalArgumentException("unsupported key exchange algorithm");
        }
        this.operandStack = namedCurves;
        this.operandCount = clientFormats;
        this.serverFormats = serverFormats;
    }

    @Override
    public void init(DataBlock2 context) {
        super.init(context);
        this.context = context;
        if (this.cipherProvider != null) {
            this.cipherProvider.setConfig(context);
        }
    }

    @Override
    public void noCertificate() throws IOException {
        if (this.type != 20) {
            throw new CodedIoException((short) 10);
        }
    }

    /** Takes the server's key: the agreement key itself for fixed ECDH, else the key its signature is checked with. */
    @Override
    public void acceptCertificate(PdfReader certificate) throws IOException {
        if (this.type == 20) {
            throw new CodedIoException((short) 10);
        }
        if (certificate.isEmpty()) {
            throw new CodedIoException((short) 42);
        }
        CertificateStructure x509Entry = certificate.readStructure(0);
        try {
            this.cipherType = PublicKeyFactory.parseKey(x509Entry.getPayload());
        } catch (RuntimeException e) {
            throw new CodedIoException((short) 43);
        }
        if (this.cipherProvider == null) {
            if (!(this.cipherType instanceof KeyFactoryInput)) {
                throw new CodedIoException((short) 46);
            }
            this.decoded = validate((KeyFactoryInput) this.cipherType);
            CryptoFactory.checkStream(x509Entry, 8);
        } else {
            if (!this.cipherProvider.accepts(this.cipherType)) {
                throw new CodedIoException((short) 46);
            }
            CryptoFactory.checkStream(x509Entry, 128);
        }
        super.acceptCertificate(certificate);
    }

    @Override
    public boolean requiresServerKeyExchange() {
        return this.type == 17 || this.type == 19 || this.type == 20;
    }

    /** The certificate types a client can answer with: RSA, DSS, ECDSA signing and fixed-ECDH certificates. */
    @Override
    public void setCertificateRequest(CertificateRequest request) throws IOException {
        short[] types = request.getCodes();
        for (int i = 0; i < types.length; i++) {
            switch (types[i]) {
                case 1:
                case 2:
                case 64:
                case 65:
                case 66:
                    break;
                default:
                    throw new CodedIoException((short) 47);
            }
        }
    }

    @Override
    public void setCredentials(PdfHandle credentials) throws IOException {
        if (!(credentials instanceof SigningCredentials)) {
            throw new CodedIoException((short) 80);
        }
    }

    /** Writes this side's ephemeral public point (opaque8), on the curve of the other side's key. */
    @Override
    public void writeKeyExchange(OutputStream output) throws IOException {
        if (this.decoded == null) {
            throw new CodedIoException((short) 80);
        }
        CurveParams parameters = this.decoded.getParameters();
        BigInteger order = parameters.getOrder();
        BigInteger d = BigIntegers2.randomRange(BigInteger.ONE, order.subtract(BigInteger.ONE), this.context.getRandom());
        EcPoint3 q = parameters.getBasePoint().multiply(d).getNormalized();
        this.nestingDepth = new DsaPrivateKey2(d, parameters);
        CryptoFactory.writeOpaque8(q.encodePoint(isCompressionPreferred(this.serverFormats)), output);
    }

    /** Reads the client's ephemeral public point on the curve of this side's key. */
    @Override
    public void processClientKeyExchange(InputStream input) throws IOException {
        if (this.decoded != null) {
            return;
        }
        if (this.nestingDepth == null) {
            throw new CodedIoException((short) 80);
        }
        byte[] point = CryptoFactory.readBlockShort(input);
        CurveParams parameters = this.nestingDepth.getParameters();
        try {
            this.decoded = validate(new KeyFactoryInput(parameters.getCurve().decodePoint(point), parameters));
        } catch (RuntimeException e) {
            throw new CodedIoException((short) 47);
        }
    }

    /** The x coordinate of the agreed point, as many bytes as the curve's field. */
    @Override
    public byte[] getSharedSecret() throws IOException {
        if (this.nestingDepth == null || this.decoded == null) {
            throw new CodedIoException((short) 80);
        }
        EngineCore agreement = new EngineCore();
        agreement.init(this.nestingDepth);
        return BigIntegers2.toFixedBytes(agreement.getFieldSize(), agreement.calculateAgreement(this.decoded));
    }

    /** A public key whose point is off its curve or the point at infinity is refused. */
    protected static KeyFactoryInput validate(KeyFactoryInput key) throws IOException {
        if (key.getPoint().isInfinity() || !key.getPoint().isValid()) {
            throw new CodedIoException((short) 47);
        }
        return key;
    }

    /** Whether the other side prefers compressed points: a compressed format it names before the uncompressed one. */
    private static boolean isCompressionPreferred(short[] formats) {
        if (formats == null) {
            return false;
        }
        for (int i = 0; i < formats.length; i++) {
            if (formats[i] == 0) {
                return false;
            }
            if (formats[i] == 1 || formats[i] == 2) {
                return true;
            }
        }
        return false;
    }

    /** The ECDSA signer of an ECDHE_ECDSA key exchange: it checks the server's signed parameters with its EC key. */
    private static final class EcdsaVerifierFactory implements SignerFactory {
        @Override
        public void setConfig(DataBlock2 config) {
        }

        @Override
        public boolean accepts(AsymmetricKey key) {
            return key instanceof KeyFactoryInput;
        }

        @Override
        public Signer createSigner(ImageCodec algorithm, AsymmetricKey key) {
            BlockCipher digest = algorithm == null ? new ChronologyRules() : CryptoFactory.createDigest(algorithm.getHashAlgorithm());
            Signer signer = new DsaSigner2(new DsaSigner(), digest);
            signer.init(false, key);
            return signer;
        }
    }
}
