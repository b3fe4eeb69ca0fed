/*
 * Holds the combined mobile authentication reply, which Gson fills from JSON: an authentication
 * result, a service reply with device-registration details, a version comparison, and a list of
 * per-service versions. Payload uses SerializedName to map short JSON keys such as piNimid and
 * piUser onto descriptive field names. Renaming those Java fields is therefore harmless, but
 * changing an annotation value breaks the mapping. These classes only declare getters and nothing
 * in them assigns the fields, so values come from deserialization, and any key missing from the
 * JSON leaves its field null.
 */
package com.zenrarel.qualiacmodule.pojo.foundationsMobile;

import com.google.gson.annotations.SerializedName;
import com.zenrarel.qualiacmodule.pojo.AuthenticationResponse;

import java.util.List;

public class MobileAuthenticationResponse {
    private AuthenticationResponse authResponse;
    private SvcResponse svcResponse;
    private VersionResponse versionResponse;
    private List<ServiceVersionPojo> versionsByService;

    /**
     * 
     * @return
     *     The authResponse
     */
    public AuthenticationResponse getAuthResponse() {
        return authResponse;
    }

    /**
     * 
     * @return
     *     The svcResponse
     */
    public SvcResponse getSvcResponse() {
        return svcResponse;
    }

    /**
     * 
     * @return
     *     The versionResponse
     */
    public VersionResponse getVersionResponse() {
        return versionResponse;
    }

    public List<ServiceVersionPojo> getVersionsByService() {
        return versionsByService;
    }

    /**
     * Carries the same three values as CompareVersionResponse, but as private fields with getters;
     * compareResult is passed through without interpretation here.
     */
    public static class VersionResponse{
        private String clientVersion;
        private Integer compareResult;
        private String serverVersion;

        public String getClientVersion() {
            return clientVersion;
        }

        public Integer getCompareResult() {
            return compareResult;
        }

        public String getServerVersion() {
            return serverVersion;
        }
    }

    /**
     * Declared without static, unlike its sibling classes, so each instance is tied to an
     * enclosing MobileAuthenticationResponse.
     */
    public class SvcResponse {
        private Boolean dpc;
        private Payload payload;
        private Integer status;

        public Boolean getDpc() {
            return dpc;
        }

        public Payload getPayload() {
            return payload;
        }

        public Integer getStatus() {
            return status;
        }
    }

    public static class Payload {
        @SerializedName("piNimid")
        private String deviceId;
        @SerializedName("piNommob")
        private String deviceName;
        /**
         * Kept as the raw string from piCnx; no conversion to a boolean happens here.
         */
        @SerializedName("piCnx")
        private String isLogin;
        private String moduleName;
        @SerializedName("piTypsys")
        private String operatingSystem;
        @SerializedName("piVersys")
        private String operatingSystemVersion;
        /**
         * Has no SerializedName annotation, so the JSON key must match the field name exactly.
         */
        private String piIsnid;
        private String procedureName;
        private String procedureType;
        @SerializedName("piUser")
        private String userId;
        /**
         * Null in source and set only by Gson. Its elements are typed Object, so Gson fills them
         * with its generic types, such as maps, strings or numbers, rather than a specific class.
         */
        private final List<Object> warningMessages = null;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getOperatingSystem() {
            return operatingSystem;
        }

        public String getOperatingSystemVersion() {
            return operatingSystemVersion;
        }

        public String getPiIsnid() {
            return piIsnid;
        }

        public String getProcedureName() {
            return procedureName;
        }

        public String getProcedureType() {
            return procedureType;
        }

        public String getUserId() {
            return userId;
        }

        public List<Object> getWarningMessages() {
            return warningMessages;
        }
    }
}
