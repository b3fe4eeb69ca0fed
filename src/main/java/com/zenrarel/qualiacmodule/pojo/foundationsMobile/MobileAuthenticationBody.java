/*
 * Bundles a version string to compare, optional authentication parameters, and a description of
 * the device for the sign-in and device-init requests. getInitInstance differs from
 * getSignInInstance only in leaving askForAuthParams null. InitMobileDeviceByUserParams reads the
 * OS release and model from android.os.Build when it is created, so its values describe the device
 * running the code at that moment, and its final fields cannot change afterwards.
 */
package com.zenrarel.qualiacmodule.pojo.foundationsMobile;

import android.os.Build;

import com.zenrarel.qualiacmodule.pojo.AuthenticationPost;

/**
 * Sent on sign-in and device init. Built through the two factories, or empty and filled with the
 * setters.
 */
public class MobileAuthenticationBody {
    private String versionToCompare;
    private AuthenticationPost askForAuthParams;
    private InitMobileDeviceByUserParams initMobileDeviceByUserParams;

    /**
     * Leaves all three fields null; nothing stops a body from being sent with some of them still
     * unset.
     */
    public MobileAuthenticationBody() {
    }

    private MobileAuthenticationBody(String versionToCompare, AuthenticationPost askForAuthParams, InitMobileDeviceByUserParams initMobileDeviceByUserParams) {
        this.versionToCompare = versionToCompare;
        this.askForAuthParams = askForAuthParams;
        this.initMobileDeviceByUserParams = initMobileDeviceByUserParams;
    }

    public static MobileAuthenticationBody getSignInInstance(String versionToCompare, AuthenticationPost askForAuthParams, InitMobileDeviceByUserParams initMobileDeviceByUserParams) {
        return new MobileAuthenticationBody(versionToCompare, askForAuthParams, initMobileDeviceByUserParams);
    }

    public static MobileAuthenticationBody getInitInstance(String versionToCompare, InitMobileDeviceByUserParams initMobileDeviceByUserParams) {
        // An init body carries no authentication parameters, so getAskForAuthParams returns null
        // on it unless the setter adds them.
        return new MobileAuthenticationBody(versionToCompare, null, initMobileDeviceByUserParams);
    }

    public void setVersionToCompare(String versionToCompare) {
        this.versionToCompare = versionToCompare;
    }

    public AuthenticationPost getAskForAuthParams() {
        return askForAuthParams;
    }

    public void setAskForAuthParams(AuthenticationPost askForAuthParams) {
        this.askForAuthParams = askForAuthParams;
    }

    public void setInitMobileDeviceByUserParams(InitMobileDeviceByUserParams initMobileDeviceByUserParams) {
        this.initMobileDeviceByUserParams = initMobileDeviceByUserParams;
    }

    public static class InitMobileDeviceByUserParams {
        private final String user;
        private final String operatingSystem;
        private final String operatingSystemVersion;
        private final String mobileModel;
        private final String identificationNumberForNotification;
        private final String connect;

        /**
         * Private, so instances come only from setUpBody; each argument is turned into a field
         * value once, here.
         */
        private InitMobileDeviceByUserParams(String userId, String fcmId, boolean isLogout) {
            this.user = userId;
            // A fixed literal, not read from the device.
            this.operatingSystem = "Android";
            // Read from Build at construction time, so the body reflects the OS release and model
            // of the device that built it.
            this.operatingSystemVersion = Build.VERSION.RELEASE;
            this.mobileModel = Build.MODEL;
            // A null or empty fcmId both become an empty string, so this field is never null; any
            // other value is kept as given.
            this.identificationNumberForNotification = fcmId == null || "".equals(fcmId) ? "" : fcmId;
            // isLogout true stores "I" and false stores "A"; no other value is possible.
            this.connect = isLogout? "I" : "A";
        }

        public static InitMobileDeviceByUserParams setUpBody(String userId, String fcmId, boolean isLogout) {
            return new InitMobileDeviceByUserParams(userId, fcmId, isLogout);
        }

        public String getConnect() {
            return connect;
        }

        public String getIdentificationNumberForNotification() {
            return identificationNumberForNotification;
        }

        public String getMobileModel() {
            return mobileModel;
        }

        public String getOperatingSystem() {
            return operatingSystem;
        }

        public String getOperatingSystemVersion() {
            return operatingSystemVersion;
        }

        public String getUser() {
            return user;
        }
    }
}
