// Stand-in for RongCloud's UserInfo: a user's id and name (the stand-in shows no portraits).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        // portraitUri is dropped here; RongCloud's keeps it for getPortraitUri().
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
