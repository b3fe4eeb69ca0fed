/*
 * Builds and caches the Retrofit services used before sign-in, and decides for each server which
 * OkHttp client to build. getClient looks up the host's QlcHttpDomain record in Realm on a
 * background AsyncTask and waits for the result. Depending on that record it builds a plain
 * client, probes the URL to tell plain successes from TLS handshake failures, or loads the
 * server's certificates into the Android keystore and builds a client trusting that keystore.
 * Realm domain records and keystore entries are shared state: a certificate download writes both,
 * and removeHttpsCertificates deletes the entries and clears the authorization flag on each
 * record.
 */
package com.zenrarel.qualiacmodule.services;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.zenrarel.qualiacmodule.model.QlcHttpDomain;
import com.zenrarel.qualiacmodule.model.managers.module.QlcHttpDomainManager;
import com.zenrarel.qualiacmodule.utils.network.RetrofitBuilderUtils;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

public class ServiceManager {

    private static final String LOG_TAG = "CGDLOG_ServiceManager";
    private static final String TLS_VERSION = "TLSv1.2";
    public static final String KEY_STORE_NAME = "AndroidKeyStore";
    /**
     * These are the outcomes of tryIfHttps: the request completed, the TLS handshake failed, or
     * another I/O error occurred.
     */
    private static final String TRY_HTTPS_CONTINUE = "CONTINUE";
    private static final String TRY_HTTPS_SSL_ERROR = "SSLERROR";
    private static final String TRY_HTTPS_OTHER_ERROR = "OTHERERROR";
    /**
     * Static caches shared by all callers. A later call with a different URL or build type still
     * gets the instance built by the first call until it is removed.
     */
    private static LoginService loginService;
    private static QlcSecurityService securityService;

    /**
     * Kept until removed, so the caller removes it before signing in to another url.
     */
    public static LoginService getLoginService(Context context, String serverUrl, String applicationBuildType) {
        if (loginService == null) {
            // The build type becomes a flag that is true only for the exact string "debug".
            loginService = getRxRetrofit(RetrofitBuilderUtils.INSTANCE.getBuilderClient(context, serverUrl, "debug".equals(applicationBuildType)), serverUrl).create(LoginService.class);
        }
        return loginService;
    }

    public static void removeLoginService() {
        loginService = null;
    }

    /**
     * Neither the connection nor the authentication interceptor is added: the user is not signed in.
     */
    public static QlcSecurityService getLostPasswordServiceWithoutInterceptor(String applicationBuildType, String url) {
        if (securityService == null) {
            // getClient returns null when building fails, and a default builder is used instead,
            // so the service is still created.
            OkHttpClient.Builder builder = getClient(url);
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }
            if ("debug".equals(applicationBuildType)) {
                // Full request and response bodies are logged only in debug builds.
                builder.addInterceptor(new QlcLoggingInterceptor().level(HttpLoggingInterceptor.Level.BODY));
            }
            securityService = getRxRetrofit(builder, url).create(QlcSecurityService.class);
        }
        return securityService;
    }

    public static void removeSecurityService() {
        securityService = null;
    }

    /**
     * Clears both caches so the next getter calls rebuild against whatever URL they are given.
     */
    public static void deleteServicesInstances() {
        removeLoginService();
        removeSecurityService();
    }

    private static Retrofit getRxRetrofit(OkHttpClient.Builder builder, String url) {
        // The scalars converter is registered before Gson, so String and primitive bodies are
        // handled by it and all other types fall through to Gson. Calls subscribe on the io
        // scheduler by default.
        return new Retrofit.Builder().baseUrl(url)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public static OkHttpClient.Builder getClient(final String accountUrl){
        try {
            // The build runs on an AsyncTask worker, and get() makes this method wait for it, so
            // callers receive the finished builder or null synchronously.
            return new AsyncTask<String, String, OkHttpClient.Builder>() {
                @Override
                protected OkHttpClient.Builder doInBackground(String... strings) {
                    try {
                        Timber.d("%s ---> Application is building okHttp client for url : %s", LOG_TAG, accountUrl);
                        // A Realm instance is opened on the worker thread, because Realm instances
                        // are confined to the thread that opened them.
                        Realm realm = Realm.getDefaultInstance();
                        URL url = new URL(accountUrl);
                        return getHttpClient(realm, url, QlcHttpDomainManager.getDomain(realm, url.getHost()), accountUrl);

                    } catch (Exception e) {
                        // Any failure, including a malformed URL, results in null.
                        logErrorBuildingClient(e);
                        return null;
                    }
                }
            }.execute().get();
        } catch (ExecutionException e) {
            logErrorBuildingClient(e);
            return null;
        } catch (InterruptedException e) {
            logErrorBuildingClient(e);
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static void logErrorBuildingClient(Exception e){
        Timber.e(e, "%s ---> Error when building client", LOG_TAG);
    }


    /**
     * Chooses the client in four ways: a known HTTPS domain with a private certificate takes the
     * keystore path; a known HTTPS domain without one is probed; a known plain HTTP domain gets a
     * default client; an unknown domain is probed.
     */
    private static OkHttpClient.Builder getHttpClient(Realm realm,URL url, QlcHttpDomain qlcHttpDomain, String accountUrl) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IOException {
        QlcHttpDomain currentQlcHttpDomain = qlcHttpDomain;
        if(currentQlcHttpDomain != null){
            Timber.d("%s ---> Application already know this domain : %s", LOG_TAG, currentQlcHttpDomain.getDomainName());
            // The stored https flag is rewritten from the current URL scheme before it is read,
            // inside a write transaction because managed Realm objects can only change there. A
            // domain first seen over http and now addressed over https therefore follows the HTTPS
            // branches.
            realm.executeTransaction(realm1 -> currentQlcHttpDomain.setHttps(URLUtil.isHttpsUrl(accountUrl)));

            if(currentQlcHttpDomain.isHttps() && currentQlcHttpDomain.isPrivateCertificate()){
                return getHttpsPrivateCertificateClient(currentQlcHttpDomain, accountUrl);
            }
            else{
                Timber.d("%s ---> Is not a private certificate domain", LOG_TAG);
                if(currentQlcHttpDomain.isHttps()) {
                    return chooseClient(accountUrl, url.getHost());
                }
                else{
                    return getClassicHttpClient(url.getHost());
                }
            }
        }
        else{
            Timber.d("%S ---> Application doesn't know this domain %s", LOG_TAG, url.getHost());
            return chooseClient(accountUrl, url.getHost());
        }
    }


    private static OkHttpClient.Builder getHttpsPrivateCertificateClient(QlcHttpDomain qlcHttpDomain, String accountUrl) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, KeyManagementException {
        Timber.d("%s ---> Is a private certificate domain", LOG_TAG);
        // A null or empty name list means no certificates are stored yet for this domain, so they
        // are downloaded.
        if(qlcHttpDomain.getCertificateNames() != null && qlcHttpDomain.getCertificateNames().size() > 0){
            return getKnownCertificateClient(qlcHttpDomain, accountUrl);
        }
        else{
            Timber.d("%s ---> Domain doesn't has certificate name in database", LOG_TAG);
            return getCertificatesAndBuildClient(accountUrl);
        }
    }

    private static OkHttpClient.Builder getKnownCertificateClient(QlcHttpDomain qlcHttpDomain, String accountUrl) throws NoSuchAlgorithmException, IOException, KeyManagementException, CertificateException, KeyStoreException {
        Timber.d("%s ---> Domain has certificates name in database. Number of certificates : %s", LOG_TAG, qlcHttpDomain.getCertificateNames().size());
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_NAME);
        keyStore.load(null);
        // If any stored alias is missing from the keystore, all certificates are downloaded again.
        // Example: with host_0 and host_1 both present, the keystore client is built; if host_1 is
        // gone, the download runs.
        for(String currentDomainCertificate : qlcHttpDomain.getCertificateNames()){
            Timber.d("%s ---> Trying get certificate in keystore : %s", LOG_TAG, currentDomainCertificate);
            if (!keyStore.containsAlias(currentDomainCertificate)) {

                Timber.d("%s ---> %s is null", LOG_TAG, currentDomainCertificate);
                return getCertificatesAndBuildClient(accountUrl);
            }
        }
        Timber.d("%s ---> Application knows every certificates", LOG_TAG);
        // This is reached only when every listed alias is present in the keystore.
        return getHttpsClientAuthorizingCertificate();
    }

    private static OkHttpClient.Builder getClassicHttpClient(String domainName){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(domainName != null){
            // The domain is recorded with the same flags that chooseClient uses for a domain found
            // not to be HTTPS.
            QlcHttpDomainManager.createAndInsertDomain(Realm.getDefaultInstance(), domainName, false, null, true, false);
        }
        return builder;
    }



    private static OkHttpClient.Builder chooseClient(final String accountUrl, String domainName){
        Timber.d("%s ---> Applications trying to determine which client to build (http or https)", LOG_TAG);
        // The probe uses a default client, so a certificate the system does not trust fails during
        // the TLS handshake.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        String checkHttpsResult = tryIfHttps(accountUrl, okHttpClient);
        // Any completed exchange counts as CONTINUE, whatever its status code, and the domain is
        // then stored with the plain HTTP flags.
        if(checkHttpsResult.equals(TRY_HTTPS_CONTINUE)){
            Timber.d("%s ---> Domain %s is not https", LOG_TAG, domainName);
            QlcHttpDomainManager.createAndInsertDomain(Realm.getDefaultInstance(), domainName, false, null, true, false);
        }
        else if(checkHttpsResult.equals(TRY_HTTPS_SSL_ERROR)){
            Timber.d("%s ---> SSL error with domain %s", LOG_TAG, domainName);
            try {
                // A null returned by the download is passed on as is. Only an exception falls back
                // to the default builder, and an OTHERERROR result also returns the default
                // builder without storing anything.
                return getCertificatesAndBuildClient(accountUrl);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return builder;
    }

    private static String tryIfHttps(final String accountUrl, OkHttpClient standardHttpClient){
        Request request = new Request.Builder()
                .url(accountUrl).build();
        try{
            standardHttpClient.newCall(request).execute();
            return TRY_HTTPS_CONTINUE;
        }
        catch(IOException e){
            // Only handshake failures are singled out; timeouts, unknown hosts and other I/O
            // errors all become OTHERERROR.
            if(e instanceof SSLHandshakeException){
                return TRY_HTTPS_SSL_ERROR;
            }
            else{
                Timber.e(e);
                return TRY_HTTPS_OTHER_ERROR;
            }
        }
    }

    private static OkHttpClient.Builder getCertificatesAndBuildClient(final String accountUrl) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        Timber.d("%s ---> Application trying to download certificates", LOG_TAG);
        URL url = new URL(accountUrl);
        String swaggerPartUrl = url.getAuthority() + url.getPath().replace("/rest/", "/swagger/dist/index.html").replace("//", "/");
        String fullSwaggerUrl = url.getProtocol()+"://"+swaggerPartUrl;
        URL swaggerUrl = new URL(fullSwaggerUrl);
        Timber.d("%s ---> Accessing swagger %s", LOG_TAG, swaggerUrl.toString());
        OkHttpClient.Builder okHttpClientBuilder = null;
        // Accepts any server chain so the private certificates can be read and stored in the keystore
        SSLContext sslContext = SSLContext.getInstance(TLS_VERSION);
        sslContext.init(null, new TrustManager[]{new X509TrustManager() {
            // This holds the most recent server chain, so getAcceptedIssuers returns null until a
            // handshake has happened.
            private X509Certificate[] accepted;
            @Override
            public void checkClientTrusted(
                    X509Certificate[] chain,
                    String authType) {
            }
            @Override
            public void checkServerTrusted(
                    X509Certificate[] chain,
                    String authType) {
                accepted = chain;
            }
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return accepted;
            }
        }}, null);

        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) swaggerUrl.openConnection();
        httpsURLConnection.setHostnameVerifier((s, sslSession) -> true);
        httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
        try {

            KeyStore keyStore = KeyStore.getInstance(KEY_STORE_NAME);
            keyStore.load(null);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // Certificates are read only after a 200 response. Any other status leaves the builder
            // null, and null is what gets returned.
            if(httpsURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Timber.d("%s ---> Accessing swagger response code 200", LOG_TAG);
                Certificate[] certificates = httpsURLConnection.getServerCertificates();
                Timber.d("%s ---> Find certificates %s", LOG_TAG, certificates.length);
                // Each certificate in the chain is stored under host_index, for example host_0 for
                // the first one and host_1 for the next. An existing alias with the same name is
                // overwritten.
                for(int i = 0; i<certificates.length; i++) {
                    byte[] certificateData = certificates[i].getEncoded();
                    try (InputStream in = new ByteArrayInputStream(certificateData)) {
                        Certificate certificate = certFactory.generateCertificate(in);
                        String certificateName = url.getHost() + "_" + i;
                        Timber.d("%s ---> Create certificate %s", LOG_TAG, certificateName);
                        keyStore.setCertificateEntry(certificateName, certificate);
                        // The domain record is inserted once per certificate with that
                        // certificate's alias, so the host's record can list the aliases that
                        // getKnownCertificateClient checks later.
                        QlcHttpDomainManager.createAndInsertDomain(Realm.getDefaultInstance(), url.getHost(), true, certificateName, false, true);
                    }
                }

                // Trust is built from the whole keystore, so entries stored for every host are
                // trusted by this client.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                TrustManager[] trustManagers = tmf.getTrustManagers();
                SSLContext customSslContext = SSLContext.getInstance(TLS_VERSION);
                customSslContext.init(null, trustManagers, null);
                // OkHttp needs the socket factory paired with its X509 trust manager. The first
                // manager from the factory is used for that.
                okHttpClientBuilder = new OkHttpClient.Builder()
                        .sslSocketFactory(customSslContext.getSocketFactory(),
                                (X509TrustManager)trustManagers[0]);
            }
            return okHttpClientBuilder;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
        finally{
            httpsURLConnection.disconnect();
        }
    }

    /**
     * Builds the same keystore-backed trust as the end of a download, but without any network
     * access. It is used when every alias is already present.
     */
    private static OkHttpClient.Builder getHttpsClientAuthorizingCertificate() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, KeyManagementException {
        Timber.d("%s ---> Building http client authorizing certificates", LOG_TAG);
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_NAME);
        keyStore.load(null);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        SSLContext sslContext = SSLContext.getInstance(TLS_VERSION);
        sslContext.init(null, trustManagers, null);
        return new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(),
                        (X509TrustManager) trustManagers[0]);
    }



    /**
     * Everything runs in one Realm write transaction because removeDomainCertificate modifies the
     * domain records. An exception is caught inside the lambda, so changes made before it are
     * still committed.
     */
    public static void removeHttpsCertificates(Realm realm){
        realm.executeTransaction(realm1 -> {
            try{
                RealmResults<QlcHttpDomain> domainRealmResults = QlcHttpDomainManager.getDomains(realm1);
                KeyStore keyStore = KeyStore.getInstance(KEY_STORE_NAME);
                keyStore.load(null);
                for (QlcHttpDomain realmResults : domainRealmResults) {
                    removeDomainCertificate(keyStore, realmResults);
                }
            }
            catch(Exception e){
                Timber.e(e);
            }
        });
    }

    private static void removeDomainCertificate(KeyStore keyStore, QlcHttpDomain qlcHttpDomain) throws KeyStoreException {
        if(qlcHttpDomain.getCertificateNames() != null){
            for (String certificateName : qlcHttpDomain.getCertificateNames()) {
                // Only aliases that are actually present in the keystore are deleted.
                if (keyStore.getCertificate(certificateName) != null)
                    keyStore.deleteEntry(certificateName);
            }
        }
        // The authorization flag is cleared even for a domain that has no certificate names.
        qlcHttpDomain.setUserAuthorization(false);
    }
}
