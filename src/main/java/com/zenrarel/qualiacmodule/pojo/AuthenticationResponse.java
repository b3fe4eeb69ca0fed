/*
 * Holds the tokens, their lifetimes and the user details from an authentication response, set once
 * through the constructor and read through getters, with no setters. Gson maps the JSON key
 * canUseDashInHeader onto mustUseDashInHeader, and that getter gives back a string rather than a
 * Boolean.
 */
package com.zenrarel.qualiacmodule.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Response of an authentication request.
 */
public class AuthenticationResponse {
    private String accessToken;

    private String refreshToken;

    private Long lifeTime;

    private Integer refreshTokenLifeTime;

    private UserInfos userInfos;

    @SerializedName("canUseDashInHeader")
    private String mustUseDashInHeader;

    public String getMustUseDashInHeader() {
        // requireNonNullElse gives "false" when the key was absent or null, so callers always get
        // a non-null string such as "true" or "false".
        return Objects.requireNonNullElse(mustUseDashInHeader, "false");
    }

    public AuthenticationResponse(String accessToken, String refreshToken, Long lifeTime, Integer refreshTokenLifeTime, UserInfos userInfos, String mustUseDashInHeader) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.lifeTime = lifeTime;
        this.refreshTokenLifeTime = refreshTokenLifeTime;
        this.userInfos = userInfos;
        this.mustUseDashInHeader = mustUseDashInHeader;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getLifeTime() {
        return lifeTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Integer getRefreshTokenLifeTime() {
        return refreshTokenLifeTime;
    }

    public UserInfos getUserInfos() {
        return userInfos;
    }

    /**
     * Static nested, so it needs no enclosing response and can be built on its own.
     */
    public static class UserInfos {
        private Long resourceUser;

        private String name;

        private String firstName;

        private String userCode;

        public UserInfos(Long resourceUser, String name, String firstName, String userCode) {
            this.resourceUser = resourceUser;
            this.name = name;
            this.firstName = firstName;
            this.userCode = userCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getName() {
            return name;
        }

        public Long getResourceUser() {
            return resourceUser;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
