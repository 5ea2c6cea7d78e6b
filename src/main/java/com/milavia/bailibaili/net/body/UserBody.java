/*
 * Immutable request body holding a username and password; the constructor takes the password
 * before the username, so argument order matters.
 */
package com.milavia.bailibaili.net.body;

/**
 * Desc: 用户请求
 */
public final class UserBody {
    private final String password;
    private final String username;

    public UserBody(String password, String username) {
        this.password = password;
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }
}
