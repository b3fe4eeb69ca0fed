package com.zenrarel.qualiacmodule.model;

import com.google.gson.annotations.SerializedName;
import com.zenrarel.qualiacmodule.pojo.foundationsMobile.ServiceVersionPojo;
import com.zenrarel.qualiacmodule.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class QlcService extends RealmObject {

    /**
     * Must stay equal to the name of the identifier field, since queries refer to the field by
     * this string.
     */
    public static final String FIELD_IDENTIFIER = "identifier";

    @PrimaryKey
    private String identifier;

    @SerializedName("method")
    private String method;

    @SerializedName("path")
    private String path;

    @SerializedName("minVersion")
    private String minVersion;

    @SerializedName("maxVersion")
    private String maxVersion;

    private String serverVersion;

    /**
     * Value of the major version to be used.
     */
    private int majorVersionToUse;

    @SerializedName("root")
    private String root;

    public QlcService() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public int getMajorVersionToUse() {
        return majorVersionToUse;
    }

    public void setMajorVersionToUse(int majorVersionToUse) {
        this.majorVersionToUse = majorVersionToUse;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    /**
     * Builds the identifier of the given service.
     *
     * @param service QlcService instance we want to build the identifier of.
     * @return The buildl identifier.
     */
    public static String buildIdentifier(QlcService service) {
        // Joins method and path with no separator, so "GET" and "/users" give "GET/users". This
        // must match getIdentifierFromPojo, or lookups by identifier fail.
        return service.getMethod() + service.getPath();
    }

    /**
     * Extracts the identifier of a service.
     *
     * @param pojo  Pojo describing the service.
     * @return The service identifier.
     */
    public static String getIdentifierFromPojo(ServiceVersionPojo pojo) {
        // Uses the same concatenation as buildIdentifier, so a pojo and its stored service resolve
        // to the same key.
        return pojo.getMethod() + pojo.getServicePath();
    }


    /**
     * Casts realm QlcService into displayable pojo ServiceVersionPojo.
     *
     * @param service The service to cast.
     * @return ServiceVersionPojo A pojo containing all necessary informations.
     */
    public static ServiceVersionPojo toServiceVersion(QlcService service) {
        return new ServiceVersionPojo(
                service.getMethod(),
                service.getPath(),
                service.maxVersion,
                service.minVersion
        );
    }

    /**
     * Returns the title used to display the service in the list. If the service contains an
     * attribute <em>root</em>, it is removed from the <em>path</em>.
     *
     * @return The title to be printed.
     */
    public String printTitle() {
        // replace removes every occurrence of root, not only a leading one. With path "/api/x",
        // root "/api" and method GET, the result is "/x (GET)".
        return (getRoot() != null ? getPath().replace(getRoot(), "") : getPath())
                + " (" + getMethod() + ")"
                ;
    }


    /**
     * Formats all versions to be displayed.
     * @param minText Label placed before the min version.
     * @param maxText Label placed before the max version.
     *
     * @return min label and min version, followed by max label and max version.
     */
    public String printVersion(String minText, String maxText) {
        // The four values fill $1 to $4 in order, giving "label: min. label: max".
        return StringUtils.INSTANCE.getStringWithValue("$1 $2. $3 $4",
                StringUtils.formatTextWithDoublePunctuation(minText, ":"),
                minVersion,
                StringUtils.formatTextWithDoublePunctuation(maxText, ":"),
                maxVersion
        );
    }
}
