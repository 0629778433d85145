package com.spire.pdf.packages;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The named key container an RSA engine keeps its key pair in, as the provider parameters it was
 * made with name it (their kind and label, the container name). The key is kept as the XML
 * text of its parameters. Containers are kept for the life of the process: the platform's own
 * key stores are not reached. A container made without a name is given a new unique one.
 */
public class KeyContainer {

    private static final ConcurrentHashMap<String, String> STORE = new ConcurrentHashMap<String, String>();

    private final StreamDescriptor parameters;
    private String keyValue;

    public KeyContainer(StreamDescriptor parameters) {
        this.parameters = parameters == null ? new StreamDescriptor(1) : parameters;
        if (this.parameters.label == null || this.parameters.label.length() == 0) {
            this.parameters.label = UUID.randomUUID().toString();
        }
    }

    /** The provider parameters that name the container. */
    public StreamDescriptor getParameters() {
        return parameters;
    }

    /** The key, as the XML text of its parameters; null until one is loaded or set. */
    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    /** Reads the key the container holds; whether it held one. */
    public boolean load() {
        String stored = STORE.get(storeKey());
        if (stored != null) {
            this.keyValue = stored;
        }
        return stored != null;
    }

    /** Keeps the key in the container; a container with no key is left as it is. */
    public void save() {
        if (keyValue != null) {
            STORE.put(storeKey(), keyValue);
        }
    }

    /** Removes the container and the key it held. */
    public void remove() {
        STORE.remove(storeKey());
        this.keyValue = null;
    }

    private String storeKey() {
        return parameters.kind + "/" + parameters.label;
    }
}
