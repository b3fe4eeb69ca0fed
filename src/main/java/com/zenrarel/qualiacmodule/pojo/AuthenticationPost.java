/*
 * Carries authentication request fields and is built by one of two factories. Sign-in sets the
 * login, password and device id and leaves the refresh token null. The refresh factory sets the
 * login, device id and refresh token and leaves the password null. target is set only through its
 * setter.
 */
package com.zenrarel.qualiacmodule.pojo;

/**
 * Credentials of an authentication request: login and password on sign-in, or the refresh token
 * on security/authentication. uniqueid is the device id.
 */
public class AuthenticationPost {
    private String login;
    private String password;
    private String uniqueid;
    private String target;
    private String refreshToken;

    public static AuthenticationPost getSignInInstance(String login, String password, String uniqueid) {
        AuthenticationPost post = new AuthenticationPost();
        post.login = login;
        post.password = password;
        post.uniqueid = uniqueid;
        return post;
    }

    /**
     * The password stays null here, so a single instance never holds both a password and a refresh
     * token unless setPassword is called.
     */
    public static AuthenticationPost getRefreshTokenInstance(String login, String uniqueid, String refreshToken) {
        AuthenticationPost post = new AuthenticationPost();
        post.login = login;
        post.uniqueid = uniqueid;
        post.refreshToken = refreshToken;
        return post;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
