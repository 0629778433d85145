/*
 * Holds the settings for storing a key store through the standard KeyStore.LoadStoreParameter
 * interface: a destination stream, a boolean flag, and the protection parameter that KeyStore
 * reads back through getProtectionParameter.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.KeyStore;

public class KeyStoreSaveParameter implements KeyStore.LoadStoreParameter
{
    private OutputStream outputStream;
    private boolean flag;
    private KeyStore.ProtectionParameter protectionParameter;

    public void setOutputStream(OutputStream stream)
    {
        outputStream = stream;
    }

    public void setFlag(boolean value)
    {
        flag = value;
    }

    /**
     * Wraps the password in a KeyStore.PasswordProtection. This method and setProtectionParameter
     * write the same field, so whichever is called last wins.
     */
    public void setPassword(char[] password)
    {
        protectionParameter = new KeyStore.PasswordProtection(password);
    }

    public void setProtectionParameter(KeyStore.ProtectionParameter parameter)
    {
        protectionParameter = parameter;
    }

    public OutputStream getOutputStream()
    {
        return outputStream;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter()
    {
        return protectionParameter;
    }

    public boolean isFlag()
    {
        return flag;
    }
}
