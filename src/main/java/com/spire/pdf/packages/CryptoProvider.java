/*
 * A java.security.Provider that fills itself with algorithm services. The constructor passes the
 * provider to a PrivilegedRunner run under AccessController.doPrivileged, and initialize runs
 * registerAll. For each name in its lists, registerAll loads a class, creates it as a
 * PdfOperatorBase and lets it register itself through process. It then puts alias entries
 * directly. Services call back into addAlgorithm, addKeyInfoConverter and setParameter.
 * toPrivateKey and toPublicKey later read the converters those calls stored.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public final class CryptoProvider
    extends Provider implements InfoWriter
{
    private static final String RDT = "";
    public static final String providerName = "";
    private static final String ASYMMETRIC_CIPHERS = "";
    private static final String ODT = "";
    private static final String ORDT = "";
    private static String info = "";

    /**
     * Shared settings object: setParameter locks on it and casts it back to ConfigLockImpl, which
     * holds because it is created as one here.
     */
    public static final ConfigLock    configLock = new ConfigLockImpl();

    /** The provider's settings, as key classes read their default curve from them; the same as {@link #configLock}. */
    public static final ConfigLock    SETTINGS = configLock;

    /**
     * Static, so converters added by any provider instance are visible through every instance and
     * through the static toPrivateKey and toPublicKey. Keys are algorithm identifiers, and adding
     * a second converter for the same identifier replaces the first.
     */
    private final static Map    keyInfoConverters = new HashMap();

    private static final String[] asymmetricCiphers =
    {
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode("")
    };

    private static final String[] symmetricCiphers =
    {
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        "",
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        "",
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        "",
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode("")
    };

    private static final String[] keyStores =
    {
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode("")
    };

    private static final String[] keyGens =
    {
        "",
        SignatureCodec.xorDecode(""),
        "",
        "",
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        ""
    };

    private static final String[] digests =
    {
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        "",
        "",
        ProviderKeysB.decode(""),
        "",
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        "",
        "",
        "",
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode(""),
        SignatureCodec.xorDecode(""),
        ProviderKeysB.decode("")
    };

    private static final String[] hmacs =
    {
        SignatureCodec.xorDecode("")
    };

    private static final String[] secureRandoms =
    {
        "",
        SignatureCodec.xorDecode("")
    };

    public CryptoProvider()
    {
        // The version is passed as the double 1.51, as Provider's constructor takes it.
        super(providerName, 1.51, info);

        AccessController.doPrivileged(
            new PrivilegedRunner(this));
    }
    
    /**
     * Loads one class per name by joining the class prefix, the name and a suffix. If
     * getClassLoader returns null, the provider class came from the bootstrap loader, so
     * Class.forName is used instead. A name whose class cannot be found is skipped quietly. Any
     * failure to instantiate it, cast it or run its process call becomes an InternalError naming
     * the class.
     */
    private void registerServices( String algorithmClass, String names[] )
    {
        // The != test over the length means an empty names array registers nothing.
        for (int i = 0; i != names.length; i++)
        {
            Class cl = null;
            try 
            {
                ClassLoader loader = getClass().getClassLoader();
                if( loader != null ) 
                {
                    cl = loader.loadClass( algorithmClass + names[i]
                            + ProviderKeysB.decode("") );
                } 
                else 
                {
                    cl = Class.forName( algorithmClass + names[i]
                            + SignatureCodec.xorDecode("") ); 
                }            
            } 
            catch( ClassNotFoundException ex ) 
            {
                // a service class that is not available is skipped
            }

            if( cl == null )
            {
                continue;
            }

            try 
            {
                ( (PdfOperatorBase) cl.newInstance()).process(this);
            }
            catch (Exception e)
            {
                throw new InternalError(
                    ProviderKeysB.decode("") + algorithmClass + names[i]
                    + SignatureCodec.xorDecode("") + e);
            }
        }
    }

    /**
     * Registers each service group in a fixed order, each with its own class prefix, and then adds
     * alias entries.
     */
    private void registerAll()
    {
        registerServices(
                "", digests);
        registerServices(
                "", asymmetricCiphers);
        registerServices(
                "", hmacs);
        registerServices(
                "", symmetricCiphers);
        registerServices(
                "", keyStores);
        registerServices(
                "", keyGens);
        registerServices(
                "", secureRandoms);

        // These entries use put directly, so they skip addAlgorithm's duplicate check and replace
        // any entry already stored under the same key.
        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),ProviderKeysB.decode(""));

        put(SignatureCodec.xorDecode(""),ProviderKeysB.decode(""));

        put(SignatureCodec.xorDecode(""),
            ProviderKeysB.decode(""));

        put(SignatureCodec.xorDecode(""),
            ProviderKeysB.decode(""));

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),"");
        put(ProviderKeysB.decode(""),"");

        put(SignatureCodec.xorDecode(""),
            ProviderKeysB.decode(""));
        put(SignatureCodec.xorDecode(""),"");
        put(
                ProviderKeysB.decode(""),SignatureCodec.xorDecode(""));
    }

    /**
     * Chooses the converter by the key info's algorithm identifier. It returns null rather than
     * throwing when no service registered one. IOException from the converter propagates.
     */
    public static PrivateKey toPrivateKey(PrivateKeyInfo2 keyInfo )
        throws IOException
    {
        WriteContext writeContext = (WriteContext)keyInfoConverters.get(
                                            keyInfo.getPrivateKeyAlgorithm().getAlgorithm());

        if( writeContext == null ) 
        {
            return null;
        }
        return writeContext.generatePrivate( keyInfo );
    }

    /**
     * Same lookup as toPrivateKey, keyed by the public key info's algorithm identifier; null when
     * no converter is registered.
     */
    public static PublicKey toPublicKey(AlgorithmPair2 info)
        throws IOException
    {
        WriteContext writeContext = (WriteContext)keyInfoConverters.get(
                                                info.getAlgorithm().getAlgorithm() );

        if( writeContext == null ) 
        {
            return null;
        }

        return writeContext.generatePublic( info );
    }

    /**
     * Static entry point that performs the service registration on the given provider.
     */
    public static void initialize(CryptoProvider provider)
    {
        provider.registerAll();
    }

    @Override
    public void addKeyInfoConverter(ObjectIdentifier2 oid, WriteContext keyInfoConverter)
    {
        keyInfoConverters.put(oid, keyInfoConverter);
    }

    @Override
    public void addAlgorithm(String key, String value)
    {
        // A key may be added only once through this path; a second add throws
        // IllegalStateException with the key in its message.
        if (containsKey(key))
        {
            throw new IllegalStateException(
                SignatureCodec.xorDecode("") + key + ProviderKeysB.decode(""));
        }

        put(key, value);
    }

    @Override
    public boolean hasAlgorithm(String type, String oid)
    {
        // An algorithm counts as present if either the plain type-and-oid key or the same key with
        // a prefix is stored.
        return containsKey(type+""+ oid)
                    || containsKey(ProviderKeysB.decode("") + type + ""+ oid);
    }

    @Override
    public void setParameter(String entry, Object exPolicy)
    {
        // Writes are made while holding configLock, so code that reads the settings under the same
        // lock never sees a write in progress.
        synchronized (configLock) {
            ((ConfigLockImpl)configLock).setParameter( entry, exPolicy );
        }
    }
}
