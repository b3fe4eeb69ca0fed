/*
 * Realm-stored record of one HTTP domain, keyed by its name, holding whether it uses HTTPS, its
 * certificate names, whether the user authorized it and whether its certificate is private. Flags
 * are boxed Booleans, so each reads null until set.
 */
package com.zenrarel.qualiacmodule.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class QlcHttpDomain extends RealmObject {

    /**
     * As primary key, a second record with the same name replaces the first under insertOrUpdate.
     */
    @PrimaryKey
    private String domainName;

    private Boolean isHttps;

    private RealmList<String> certificateNames;

    private Boolean userAuthorization;

    private Boolean isPrivateCertificate;


    public QlcHttpDomain() {
    }

    public void addCertificate(String cert) {
        // The list is null on a new instance, so it is created on first add; duplicates are not
        // filtered.
        if (getCertificateNames() == null) {
            setCertificateNames(new RealmList<>());
        }
        this.getCertificateNames().add(cert);
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public Boolean isHttps() {
        return isHttps;
    }

    public void setHttps(Boolean https) {
        isHttps = https;
    }

    public RealmList<String> getCertificateNames() {
        return certificateNames;
    }

    public void setCertificateNames(RealmList<String> certificateNames) {
        this.certificateNames = certificateNames;
    }

    /**
     * Reads userAuthorization; null if never set.
     */
    public Boolean isAuthorized() {
        return userAuthorization;
    }

    public void setUserAuthorization(Boolean userAuthorization) {
        this.userAuthorization = userAuthorization;
    }

    public Boolean isPrivateCertificate() {
        return isPrivateCertificate;
    }

    /**
     * Set if the current domain uses a self signed or private cerificate
     *
     * @param selfSignCertificate true if the domain uses a self signed certificate
     */
    public void setPrivateCertificate(Boolean selfSignCertificate) {
        isPrivateCertificate = selfSignCertificate;
    }
}
