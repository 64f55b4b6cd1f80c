/*
 * Static helpers for device details (IP address, ID setting, app version), for comparing version
 * names, for checking whether given packages are installed, and for regex checks and masking of
 * names, ID numbers and scanned codes. Each method stands alone and none keeps state between
 * calls.
 */
package com.syrovio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class AppUtils {

    /** The first non-loopback IPv4 address of the device, or "" when there is none. */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first address that qualifies is returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The raw address length tells the family: 4 bytes is IPv4 and 16 bytes is
                    // IPv6, which is skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A socket error while listing falls through to the empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** versionName of the manifest, e.g. "6.9.7"; "" if it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares two version names part by part as numbers, e.g. "6.9.10" is newer than "6.9.9". */
    public static int compareVersionNames(String a, String b) {
        // split takes a regex, so the dot is escaped; a bare dot would match every character.
        String[] pa = a.split("\\."), pb = b.split("\\.");
        // The shorter name is padded with "0" parts, so "1.0" and "1" compare equal.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // The result is negative, zero or positive like compareTo. For "6.9.9" against
                // "6.9.10", the third part gives Long.compare(9, 10), which is -1.
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // A part that is not a number, such as "2b", is compared as text instead, so "10a"
                // sorts before "9a".
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws when the package is absent, and that exception is how absence is
     * detected.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Only Chinese characters and Latin letters: "张三Tom" passes, "张三1" fails. */
    public static boolean isChineseOrEnglish(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5a-zA-Z]+");
    }

    /** Chinese characters, Latin letters and digits, no other characters. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5a-zA-Z0-9]+");
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String idNumber) {
        // The whole string must match: "11010119900101123X" passes, while 16 digits fail.
        return idNumber != null && idNumber.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** Keeps the first and last four characters: "110101199001011234" becomes "1101**********1234". */
    public static String maskIdNumber(String idNumber) {
        // With eight or fewer characters nothing would be hidden, so such input comes back
        // unchanged.
        if (idNumber == null || idNumber.length() <= 8) {
            return idNumber;
        }
        StringBuilder sb = new StringBuilder(idNumber.substring(0, 4));
        // One star per hidden character, length minus eight in all: 18 characters give 10 stars.
        for (int i = 8; i < idNumber.length(); i++) {
            sb.append('*');
        }
        return sb.append(idNumber.substring(idNumber.length() - 4)).toString();
    }

    /** A scanned code for the server (a waybill number): letters and digits only, no link. */
    public static boolean isServerScanCode(String result) {
        // Any punctuation, such as the ":" and "/" of a link, makes the check fail.
        return result != null && result.matches("[0-9A-Za-z]+");
    }
}
