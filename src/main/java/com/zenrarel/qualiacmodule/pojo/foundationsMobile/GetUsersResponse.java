/*
 * Holds a user-list reply that Gson fills from JSON. The payload key maps onto users, a list of
 * UserPojo entries that each carry a name, a reference and a status string, next to a dpc flag and
 * an integer status.
 */
package com.zenrarel.qualiacmodule.pojo.foundationsMobile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUsersResponse {
    private Boolean dpc;
    @SerializedName("payload")
    private final List<UserPojo> users = null;
    private Integer status;

    /**
     * 
     * @return
     *     The dpc
     */
    public Boolean getDpc() {
        return dpc;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    public List<UserPojo> getUsers() {
        return users;
    }

    public static class UserPojo {
        private String name;
        private String reference;
        private String status;

        public String getName() {
            return name;
        }

        public String getReference() {
            return reference;
        }

        public String getStatus() {
            return status;
        }
    }
}
