package com.spire.pdf.packages;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DecodedParameters extends AltDecoder {
    private ParameterBlock params;

    /** Whether the encoding format is the one these parameters are read and written in: ASN.1 (the default when none is named). */
    private static boolean isSupported(String format) {
        return format == null || format.equals("ASN.1");
    }

    /**
     * Returns the encoded parameters.
     */
    @Override
    public byte[] engineGetEncoded() throws IOException {
        return params.getEncoded();
    }

    /**
     * Returns the encoded parameters if the given format is supported.
     */
    @Override
    public byte[] engineGetEncoded(String algorithm) throws IOException {
        if (!isSupported(algorithm)) {
            throw new IOException(EmptyStrings.decode(""));
        }

        return params.getEncoded();
    }

    /**
     * Reads the parameters from the spec through reflection.
     */
    @Override
    public void engineInit(AlgorithmParameterSpec paramSpec) throws InvalidParameterSpecException {
        if (SpecLoader.getSpecClass() != null) {
            try {
                Method getSize = SpecLoader.getSpecClass().getDeclaredMethod(EmptyStrings.decode(""), new Class[0]);
                Method getType = SpecLoader.getSpecClass().getDeclaredMethod(MessageTexts.decode(""), new Class[0]);

                params = new ParameterBlock((byte[]) getType.invoke(paramSpec, new Object[0]), (Integer) getSize.invoke(paramSpec, new Object[0]));
            } catch (Exception e) {
                throw new InvalidParameterSpecException(EmptyStrings.decode(""));
            }
        }
    }

    /**
     * Populate the parameters from the passed in bytes.
     */
    @Override
    public void engineInit(byte[] encoding) throws IOException {
        this.params = ParameterBlock.fromBytes(encoding);
    }

    /**
     * Populate the parameters from the passed in bytes, using the passed in format
     */
    @Override
    public void engineInit(byte[] encoding, String format) throws IOException {
        if (!isSupported(format)) {
            throw new IOException(MessageTexts.decode(""));
        }

        this.params = ParameterBlock.fromBytes(encoding);
    }

    /**
     * Return a string representation
     */
    @Override
    public String engineToString() {
        return MessageTexts.decode("");
    }

    @Override
    public AlgorithmParameterSpec getParameterSpec(Class spec)
            throws InvalidParameterSpecException {
        if (SpecLoader.getSpecClass() == null) {
            throw new InvalidParameterSpecException(EmptyStrings.decode("") + spec.getName());
        }

        try {
            return (AlgorithmParameterSpec) SpecLoader.getSpecClass().getConstructor(int.class, byte[].class).newInstance(params.getTypeId(), params.getData());
        } catch (NoSuchMethodException e) {
            throw new InvalidParameterSpecException(EmptyStrings.decode(""));
        } catch (Exception e) {
            throw new InvalidParameterSpecException(MessageTexts.decode("") +
                    e.getMessage());
        }
    }
}
