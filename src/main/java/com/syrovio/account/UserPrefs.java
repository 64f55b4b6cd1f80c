package com.syrovio.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrovio.application.MainApplication;
import com.syrovio.utils.PreferenceManager;

/**
 * 用户偏好设置管理类
 * 通过PreferenceManager单例读写用户相关的偏好设置
 */
public class UserPrefs {

    // ==================== 用户认证相关 ====================

    /**
     * 获取用户Token
     */
    public static final String getToken() {
        // Every accessor goes through MainApplication.appContext, so all of them depend on that
        // context being set when they are called.
        return PreferenceManager.getInstance(MainApplication.appContext).getAppToken();
    }

    /**
     * 设置用户Token
     * @param token 用户令牌
     */
    public static final void setToken(String token) {
        PreferenceManager.getInstance(MainApplication.appContext).setAppToken(token);
    }

    /**
     * 获取用户ID
     */
    public static final String getUserId() {
        return PreferenceManager.getInstance(MainApplication.appContext).getUid();
    }

    /**
     * 设置用户ID
     * @param userId 用户ID
     */
    public static final void setUserId(String userId) {
        PreferenceManager.getInstance(MainApplication.appContext).setUid(userId);
    }

    // ==================== 用户基本信息相关 ====================

    /**
     * 获取用户昵称（实际存储在userType字段）
     */
    public static final String getNickname() {
        return PreferenceManager.getInstance(MainApplication.appContext).getUserType();
    }

    /**
     * 设置用户昵称
     * @param nickname 昵称
     */
    public static final void setNickname(String nickname) {
        // This writes the userType slot that getNickname reads, so the getter and the setter must
        // always name the same slot.
        PreferenceManager.getInstance(MainApplication.appContext).setUserType(nickname);
    }

    /**
     * 获取头像URL（实际存储在nickName字段）
     */
    public static final String getAvatarUrl() {
        return PreferenceManager.getInstance(MainApplication.appContext).getNickName();
    }

    /**
     * 设置头像URL
     * @param avatarUrl 头像URL
     */
    public static final void setAvatarUrl(String avatarUrl) {
        // The nickName slot holds the avatar URL, not the nickname; the nickname lives in
        // userType.
        PreferenceManager.getInstance(MainApplication.appContext).setNickName(avatarUrl);
    }

    /**
     * 获取未读粉丝数（实际存储在leaseCartNo字段）
     */
    public static final String getUnreadFansCount() {
        return PreferenceManager.getInstance(MainApplication.appContext).getLeaseCartNo();
    }

    /**
     * 设置未读粉丝数
     * @param count 粉丝数
     */
    public static final void setUnreadFansCount(String count) {
        PreferenceManager.getInstance(MainApplication.appContext).setLeaseCartNo(count);
    }

    /**
     * 获取手机号
     */
    public static final String getPhone() {
        return PreferenceManager.getInstance(MainApplication.appContext).getPhone();
    }

    /**
     * 设置手机号
     * @param phone 手机号
     */
    public static final void setPhone(String phone) {
        PreferenceManager.getInstance(MainApplication.appContext).setPhone(phone);
    }

    /**
     * 获取邮箱（实际存储在headUrl字段）
     */
    public static final String getEmail() {
        return PreferenceManager.getInstance(MainApplication.appContext).getHeadUrl();
    }

    /**
     * 设置邮箱
     * @param email 邮箱
     */
    public static final void setEmail(String email) {
        PreferenceManager.getInstance(MainApplication.appContext).setHeadUrl(email);
    }

    /**
     * 获取城市（实际存储在phoneBind字段）
     */
    public static final String getCity() {
        return PreferenceManager.getInstance(MainApplication.appContext).getPhoneBind();
    }

    /**
     * 设置城市
     * @param city 城市
     */
    public static final void setCity(String city) {
        PreferenceManager.getInstance(MainApplication.appContext).setPhoneBind(city);
    }

    /**
     * 获取地址（实际存储在receName字段）
     */
    public static final String getAddress() {
        return PreferenceManager.getInstance(MainApplication.appContext).getReceName();
    }

    /**
     * 设置地址
     * @param address 地址
     */
    public static final void setAddress(String address) {
        PreferenceManager.getInstance(MainApplication.appContext).setReceName(address);
    }

    /**
     * 获取国家/地区（实际存储在recePhone字段）
     */
    public static final String getRegion() {
        return PreferenceManager.getInstance(MainApplication.appContext).getRecePhone();
    }

    /**
     * 设置国家/地区
     * @param region 国家/地区
     */
    public static final void setRegion(String region) {
        PreferenceManager.getInstance(MainApplication.appContext).setRecePhone(region);
    }

    /**
     * 获取性别（实际存储在receLocation字段）
     */
    public static final String getGender() {
        return PreferenceManager.getInstance(MainApplication.appContext).getReceLocation();
    }

    /**
     * 设置性别
     * @param gender 性别
     */
    public static final void setGender(String gender) {
        PreferenceManager.getInstance(MainApplication.appContext).setReceLocation(gender);
    }

    /**
     * 获取生日（实际存储在locationId字段）
     */
    public static final String getBirthday() {
        // Birthday takes the locationId slot, while getLocationId below reads attachId; the two
        // mappings must stay distinct.
        return PreferenceManager.getInstance(MainApplication.appContext).getLocationId();
    }

    /**
     * 设置生日
     * @param birthday 生日
     */
    public static final void setBirthday(String birthday) {
        PreferenceManager.getInstance(MainApplication.appContext).setLocationId(birthday);
    }

    /**
     * 获取位置ID
     */
    public static final String getLocationId() {
        return PreferenceManager.getInstance(MainApplication.appContext).getAttachId();
    }

    /**
     * 设置位置ID
     * @param locationId 位置ID
     */
    public static final void setLocationId(String locationId) {
        PreferenceManager.getInstance(MainApplication.appContext).setAttachId(locationId);
    }

    // ==================== 未读消息相关 ====================

    /**
     * 获取未读消息数（实际存储在cartNo字段）
     */
    public static final String getUnreadMessageCount() {
        return PreferenceManager.getInstance(MainApplication.appContext).getCartNo();
    }

    /**
     * 设置未读消息数
     * @param count 消息数
     */
    public static final void setUnreadMessageCount(String count) {
        PreferenceManager.getInstance(MainApplication.appContext).setCartNo(count);
    }

    /**
     * 获取未读评论数（实际存储在msgNo字段）
     */
    public static final String getUnreadCommentCount() {
        return PreferenceManager.getInstance(MainApplication.appContext).getMsgNo();
    }

    /**
     * 设置未读评论数
     * @param count 评论数
     */
    public static final void setUnreadCommentCount(String count) {
        PreferenceManager.getInstance(MainApplication.appContext).setMsgNo(count);
    }

    // ==================== 会话管理相关 ====================

    /**
     * 获取会话密钥（实际存储在focussee字段）
     */
    public static final String getSessionKey() {
        return PreferenceManager.getInstance(MainApplication.appContext).getFocussee();
    }

    /**
     * 设置会话密钥
     * @param sessionKey 会话密钥
     */
    public static final void setSessionKey(String sessionKey) {
        PreferenceManager.getInstance(MainApplication.appContext).setFocussee(sessionKey);
    }

    // ==================== 状态判断相关 ====================

    /**
     * 获取用户VIP状态（实际存储在state字段）
     */
    public static final boolean isVipUser() {
        return PreferenceManager.getInstance(MainApplication.appContext).isState();
    }

    /**
     * 获取用户位置状态（实际存储在isLocation字段）
     */
    public static final boolean isFirstLaunch() {
        return PreferenceManager.getInstance(MainApplication.appContext).isLocation();
    }

    /**
     * 判断用户是否已登录
     * @return true: 已登录, false: 未登录
     */
    public static final boolean isLoggedIn() {
        // Login depends only on the token being non-empty. TextUtils.isEmpty treats both null and
        // "" as empty, and the token's content is not checked.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 判断是否有用户ID
     * @return true: 有用户ID, false: 无用户ID
     */
    public static final boolean hasUserId() {
        // Like isLoggedIn, this treats a null or empty id as missing.
        return !TextUtils.isEmpty(getUserId());
    }

    // ==================== UI相关辅助方法 ====================

    /**
     * 绑定消息数量到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindMessageCount(TextView textView) {
        // The stored count must be a decimal int string: parseInt throws NumberFormatException for
        // values such as "3a" or "99999999999". A value of zero or below hides the badge.
        if (!TextUtils.isEmpty(getUnreadMessageCount()) &&
                Integer.parseInt(getUnreadMessageCount()) > 0) {
            textView.setVisibility(View.VISIBLE);
            // The raw stored string is shown, so "007" passes the > 0 check and displays as "007",
            // not "7".
            textView.setText(getUnreadMessageCount());
        } else {
            textView.setVisibility(View.GONE);
            // Hidden badges still get "0", so their text never keeps a stale count.
            textView.setText("0");
        }
    }

    /**
     * 绑定评论数量到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindCommentCount(TextView textView) {
        // The same rules as bindMessageCount apply: the stored value must parse as an int, and
        // zero or below hides the view.
        if (!TextUtils.isEmpty(getUnreadCommentCount()) &&
                Integer.parseInt(getUnreadCommentCount()) > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getUnreadCommentCount());
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("0");
        }
    }

    /**
     * 绑定粉丝数量到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindFansCount(TextView textView) {
        // The same rules as bindMessageCount apply: the stored value must parse as an int, and
        // zero or below hides the view.
        if (!TextUtils.isEmpty(getUnreadFansCount()) &&
                Integer.parseInt(getUnreadFansCount()) > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getUnreadFansCount());
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("0");
        }
    }

    // ==================== 同步时间相关 ====================

    /**
     * 设置上次同步时间
     * @param timestamp 时间戳（毫秒）
     */
    public static final void setLastSyncTime(long timestamp) {
        // The caller's value is stored as given; nothing here substitutes the current time.
        PreferenceManager.getInstance(MainApplication.appContext).setCurrentTimeMillis(timestamp);
    }

    /**
     * 获取上次同步时间
     * @return 上次同步时间戳（毫秒）
     */
    public static final long getLastSyncTime() {
        return PreferenceManager.getInstance(MainApplication.appContext).getCurrentTimeMillis();
    }

    /**
     * 设置通知是否开启（使用isNewVersion字段）
     * @param enabled true: 开启, false: 关闭
     */
    public static final void setNotificationsEnabled(boolean enabled) {
        // The notification switch shares the isNewVersion slot, so anything writing that slot also
        // changes this setting.
        PreferenceManager.getInstance(MainApplication.appContext).setIsNewVersion(enabled);
    }

    /**
     * 获取通知是否开启
     * @return true: 开启, false: 关闭
     */
    public static final boolean isNotificationsEnabled() {
        return PreferenceManager.getInstance(MainApplication.appContext).isNewVersion();
    }
}
