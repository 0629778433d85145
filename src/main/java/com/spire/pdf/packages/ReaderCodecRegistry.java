package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ServiceRegistry;

/**
 * The image decoders the platform's image I/O registry offers, as codec entries keyed by an
 * identifier made from their format name; a null registry reads the default one.
 */
public class ReaderCodecRegistry {
    private final ServiceRegistry registry;
    private final Class<? extends ImageReaderWriterSpi> kind;
    private final int weight;

    public ReaderCodecRegistry(Object registry) {
        // a decoder (2) of bitmaps (4); not one of the built-in codecs
        this(registry, ImageReaderSpi.class, 4 | 2);
    }

    /** The codecs of the kind of provider (decoders or encoders), each with the weight given. */
    protected ReaderCodecRegistry(Object registry, Class<? extends ImageReaderWriterSpi> kind, int weight) {
        this.registry = registry == null ? IIORegistry.getDefaultInstance() : (ServiceRegistry) registry;
        this.kind = kind;
        this.weight = weight;
    }

    public HashMap collectCodecs() {
        HashMap codecs = new HashMap();
        Iterator providers = this.registry.getServiceProviders(this.kind, true);
        while (providers.hasNext()) {
            ImageReaderWriterSpi spi = (ImageReaderWriterSpi) providers.next();
            String[] names = spi.getFormatNames();
            if (names == null || names.length == 0) {
                continue;
            }
            UUID uuid = UUID.nameUUIDFromBytes(names[0].toLowerCase().getBytes());
            ByteSource2 key = new ByteSource2(ByteBuffer.allocate(16)
                    .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array());
            FontEntry codec = new FontEntry();
            codec.copyAscentMetrics(key.Clone());
            codec.copyDescentMetrics(key.Clone());
            codec.setBaseName(names[0]);
            codec.setFontFile(spi.getDescription(null));
            String[] suffixes = spi.getFileSuffixes();
            StringBuilder extensions = new StringBuilder();
            for (int i = 0; suffixes != null && i < suffixes.length; i++) {
                extensions.append(i == 0 ? "*." : ";*.").append(suffixes[i].toUpperCase());
            }
            codec.setFamilyName(extensions.toString());
            String[] mimeTypes = spi.getMIMETypes();
            codec.setStyle(mimeTypes == null || mimeTypes.length == 0 ? "" : mimeTypes[0]);
            codec.setWeight(this.weight);
            codec.setFlags(1);
            codecs.put(key, codec);
        }
        return codecs;
    }
}
