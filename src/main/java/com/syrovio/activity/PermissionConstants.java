/*
 * Holds one permission name, built by joining the package name with a fixed suffix.
 */
package com.syrovio.activity;

public final class PermissionConstants {

  public static final class JPushPermission {

    public static final String jpushMessagePermission =
        "com.syrovio.activity" + ".permission" + ".JPUSH_MESSAGE";
  }
}
