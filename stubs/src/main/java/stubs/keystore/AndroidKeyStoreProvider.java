// Stands in for the device's "AndroidKeyStore" (android.security.keystore), which Robolectric does not provide:
// a java.security.Provider whose KeyStore type "AndroidKeyStore" keeps its entries in one in-memory PKCS12 store,
// shared by every KeyStore.getInstance("AndroidKeyStore") as on a device. install() at device set-up gives an empty one.
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/**
 * Only the KeyStore type is registered. KeyGenerator, KeyPairGenerator and the other
 * "AndroidKeyStore" services that a device provides for KeyGenParameterSpec are not found here.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    private final KeyStore entries;

    private AndroidKeyStoreProvider() throws Exception {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        entries = KeyStore.getInstance("PKCS12");
        entries.load(null, null);
        putService(new Service(this, "KeyStore", NAME, Spi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Spi(entries);
            }
        });
    }

    /** Registers a fresh, empty key store under the name "AndroidKeyStore". */
    public static synchronized void install() {
        try {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Spi extends KeyStoreSpi {
        private final KeyStore store;

        Spi(KeyStore store) {
            this.store = store;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try {
                // Keys come back as PKCS12 stored them, with their key material readable. On a
                // device, keys are handles whose getEncoded returns null.
                return store.getKey(alias, password);
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return call(() -> store.getCertificateChain(alias));
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return call(() -> store.getCertificate(alias));
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return call(() -> store.getCreationDate(alias));
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, password, chain);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, chain);
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            store.setCertificateEntry(alias, cert);
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            store.deleteEntry(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return call(store::aliases);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return call(() -> store.containsAlias(alias));
        }

        @Override
        public int engineSize() {
            return call(store::size);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return call(() -> store.isKeyEntry(alias));
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return call(() -> store.isCertificateEntry(alias));
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return call(() -> store.getCertificateAlias(cert));
        }

        /** Entries live in the device's store, not in a stream: there is nothing to write. */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be stored");
        }

        /** Like the device's, loads with a null stream only, which opens the shared entries. */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("AndroidKeyStore loads with a null stream");
        }

        private interface Read<T> {
            T get() throws KeyStoreException;
        }

        private static <T> T call(Read<T> read) {
            try {
                return read.get();
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
