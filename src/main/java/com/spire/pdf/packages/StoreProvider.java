package com.spire.pdf.packages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The certificate stores of one location (the current user's or the machine's): each store is a
 * folder of the location's "certs" folder, holding one DER file of each certificate, named by
 * the certificate's SHA-1 thumbprint.
 */
public class StoreProvider {
    private static final String CERTS = "certs";
    private static final String EXTENSION = ".cer";

    private final String root;

    private StoreProvider(String root) {
        this.root = root;
    }

    /** The stores of the current user, in the user's application data folder. */
    public static StoreProvider currentUser() {
        return new StoreProvider(FilePathResolver.combine(SystemEnvironment.resolveValue(26), CERTS));
    }

    /** The stores of the machine, in the application data folder all users share. */
    public static StoreProvider localMachine() {
        return new StoreProvider(FilePathResolver.combine(SystemEnvironment.resolveValue(35), CERTS));
    }

    /**
     * Opens the store of the name; a store that is not there yet is made when create is set,
     * else there is none to open (null).
     */
    public CertStore2 openStore(String name, boolean create) {
        File folder = new File(FilePathResolver.combine(this.root, name));
        if (!folder.isDirectory()) {
            if (!create || !folder.mkdirs()) {
                return null;
            }
        }
        return new FolderStore(folder);
    }

    /** A store kept as a folder of certificate files. */
    private static final class FolderStore implements CertStore2 {
        private final File folder;

        FolderStore(File folder) {
            this.folder = folder;
        }

        @Override
        public List<?> getCertificates() {
            List<StoreEntry> entries = new ArrayList<StoreEntry>();
            File[] files = this.folder.listFiles();
            if (files == null) {
                return entries;
            }
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(EXTENSION)) {
                    try {
                        entries.add(new StoreEntry(read(file)));
                    } catch (IOException e) {
                        // an unreadable file holds no certificate
                    } catch (RuntimeException e) {
                        // nor does one that is not a DER certificate
                    }
                }
            }
            return entries;
        }

        @Override
        public void saveKey(StoreEntry entry) {
            byte[] data = entry.getEncoded();
            try {
                FileOutputStream out = new FileOutputStream(fileOf(data));
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                throw new CryptoException(e.getMessage());
            }
        }

        @Override
        public void deleteKey(StoreEntry entry) {
            File file = fileOf(entry.getEncoded());
            if (file.exists() && !file.delete()) {
                throw new CryptoException(file.getPath());
            }
        }

        private File fileOf(byte[] certificate) {
            return new File(this.folder, thumbprint(certificate) + EXTENSION);
        }

        private static String thumbprint(byte[] certificate) {
            try {
                byte[] hash = MessageDigest.getInstance("SHA-1").digest(certificate);
                StringBuilder text = new StringBuilder(hash.length * 2);
                for (byte b : hash) {
                    text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
                }
                return text.toString().toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                throw new CryptoException(e.getMessage());
            }
        }

        private static byte[] read(File file) throws IOException {
            FileInputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int done = 0;
                while (done < data.length) {
                    int n = in.read(data, done, data.length - done);
                    if (n < 0) {
                        break;
                    }
                    done += n;
                }
                return data;
            } finally {
                in.close();
            }
        }
    }
}
