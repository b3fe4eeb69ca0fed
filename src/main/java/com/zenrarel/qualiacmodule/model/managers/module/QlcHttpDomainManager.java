package com.zenrarel.qualiacmodule.model.managers.module;

import com.zenrarel.qualiacmodule.model.QlcHttpDomain;

import io.realm.Realm;
import io.realm.RealmResults;

public class QlcHttpDomainManager {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private QlcHttpDomainManager() {

    }

    /**
     * Fetch the domain from database with domainName primary key
     *
     * @param realm      database instance
     * @param domainName domainName to find the row
     * @return a {@link QlcHttpDomain}
     */
    public static QlcHttpDomain getDomain(Realm realm, String domainName) {
        // Returns null when no row has this domain name.
        return realm.where(QlcHttpDomain.class).findAll()
                .where()
                .equalTo("domainName", domainName)
                .findFirst();
    }

    /**
     * Fetch all Domain data from database
     *
     * @param realm database instance
     * @return a list of {@link QlcHttpDomain}
     */
    public static RealmResults<QlcHttpDomain> getDomains(Realm realm) {
        return realm.where(QlcHttpDomain.class).findAll();
    }

    /**
     * Fetch all Domain data from database with condition userAuthorization = false
     *
     * @param realm database instance
     * @return a list of {@link QlcHttpDomain}
     */
    public static RealmResults<QlcHttpDomain> getUnauthorizedDomains(Realm realm) {
        // equalTo(false) skips rows whose userAuthorization is null, so domains never decided are
        // not returned here.
        return realm.where(QlcHttpDomain.class).findAll()
                .where()
                .equalTo("userAuthorization", false)
                .findAll();
    }

    /**
     * Update field userAuthorization from domain to true
     *
     * @param realm      database instance
     * @param domainName domainName to find the row
     */
    public static void acceptDomainCertificates(Realm realm, String domainName) {
        QlcHttpDomain domain = getDomain(realm, domainName);
        if (domain != null) {
            // Changing a managed object requires a write transaction. An unknown domain is
            // silently ignored.
            realm.executeTransaction(tmpRealm -> domain.setUserAuthorization(true));
        }
    }

    /**
     * Update field userAuthorization from domain to false
     *
     * @param realm      database instance
     * @param domainName domainName to find the row
     */
    public static void refuseDomainCertificates(Realm realm, String domainName) {
        QlcHttpDomain domain = getDomain(realm, domainName);
        if (domain != null) {
            // Same rules as acceptDomainCertificates: it runs inside a transaction and does
            // nothing for an unknown domain.
            realm.executeTransaction(tmpRealm -> domain.setUserAuthorization(false));
        }
    }

    /**
     * Create domain according to {@link QlcHttpDomain} and insert {@link QlcHttpDomain} into
     * database. Update it if it exists already.
     *
     * @param realm                   database instance
     * @param host                    domainName
     * @param isHttps                 https state
     * @param certificateName         domain certificate
     * @param userAuthorization       domain authorization status
     * @param isPrivateCertificate    domain certificate private status
     */
    public static void createAndInsertDomain(final Realm realm, final String host, final boolean isHttps, final String certificateName, final boolean userAuthorization, final boolean isPrivateCertificate) {

        QlcHttpDomain domain = new QlcHttpDomain();
        domain.setDomainName(host);
        domain.setHttps(isHttps);
        if (certificateName != null) {
            domain.addCertificate(certificateName);
        }
        domain.setUserAuthorization(userAuthorization);
        domain.setPrivateCertificate(isPrivateCertificate);
        // insertOrUpdate replaces the whole row with the same domain name. The stored certificate
        // list becomes this single entry, or empty, so earlier certificates are lost.
        realm.executeTransaction(tmpRealm -> tmpRealm.insertOrUpdate(domain));
    }
}
