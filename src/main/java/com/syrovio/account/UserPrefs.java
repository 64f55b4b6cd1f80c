/*
 * Gives static, typed access to the signed-in user's stored settings: token, user ID, profile,
 * default delivery address, cart and message counts, flags and a sync timestamp. Each getter and
 * setter fetches the PreferenceManager singleton with MainApplication.appContext and forwards to a
 * PreferenceManager method, so that context must be set before any call. isLoggedIn and hasUserId
 * build on the getters, and the bind methods read stored counts and push them into a TextView
 * badge. No state is kept in this class; every call reads or writes through PreferenceManager.
 */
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
        // The singleton is looked up again on every call rather than kept here, so each access
        // uses whatever instance getInstance returns at that moment.
        return PreferenceManager.getInstance(MainApplication.appContext).getAppToken();
    }

    /**
     * 设置用户Token
     * @param token 用户令牌
     */
    public static final void setToken(String token) {
        // isLoggedIn depends only on this value, so storing null or an empty string makes the user
        // count as logged out.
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
        // hasUserId reads this value; null or empty means there is no user ID.
        PreferenceManager.getInstance(MainApplication.appContext).setUid(userId);
    }

    // ==================== 用户基本信息相关 ====================

    /**
     * 获取用户类型
     */
    public static final String getUserType() {
        return PreferenceManager.getInstance(MainApplication.appContext).getUserType();
    }

    /**
     * 设置用户类型
     * @param userType 用户类型
     */
    public static final void setUserType(String userType) {
        PreferenceManager.getInstance(MainApplication.appContext).setUserType(userType);
    }

    /**
     * 获取用户昵称
     */
    public static final String getNickName() {
        return PreferenceManager.getInstance(MainApplication.appContext).getNickName();
    }

    /**
     * 设置用户昵称
     * @param nickName 昵称
     */
    public static final void setNickName(String nickName) {
        PreferenceManager.getInstance(MainApplication.appContext).setNickName(nickName);
    }

    /**
     * 获取租赁购物车商品数
     */
    public static final String getLeaseCartNo() {
        return PreferenceManager.getInstance(MainApplication.appContext).getLeaseCartNo();
    }

    /**
     * 设置租赁购物车商品数
     * @param count 商品数
     */
    public static final void setLeaseCartNo(String count) {
        // The count is stored as a string and bindLeaseCartNo parses it, so storing anything but a
        // decimal integer makes that call throw.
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
     * 获取头像地址
     */
    public static final String getHeadUrl() {
        return PreferenceManager.getInstance(MainApplication.appContext).getHeadUrl();
    }

    /**
     * 设置头像地址
     * @param headUrl 头像地址
     */
    public static final void setHeadUrl(String headUrl) {
        PreferenceManager.getInstance(MainApplication.appContext).setHeadUrl(headUrl);
    }

    /**
     * 获取手机绑定状态："1"为已绑定，"0"为未绑定
     */
    public static final String getPhoneBind() {
        return PreferenceManager.getInstance(MainApplication.appContext).getPhoneBind();
    }

    /**
     * 设置手机绑定状态
     * @param phoneBind "1"为已绑定，"0"为未绑定
     */
    public static final void setPhoneBind(String phoneBind) {
        PreferenceManager.getInstance(MainApplication.appContext).setPhoneBind(phoneBind);
    }

    /**
     * 获取默认收货人
     */
    public static final String getReceName() {
        return PreferenceManager.getInstance(MainApplication.appContext).getReceName();
    }

    /**
     * 设置默认收货人
     * @param receName 收货人
     */
    public static final void setReceName(String receName) {
        PreferenceManager.getInstance(MainApplication.appContext).setReceName(receName);
    }

    /**
     * 获取默认收货电话
     */
    public static final String getRecePhone() {
        return PreferenceManager.getInstance(MainApplication.appContext).getRecePhone();
    }

    /**
     * 设置默认收货电话
     * @param recePhone 收货电话
     */
    public static final void setRecePhone(String recePhone) {
        PreferenceManager.getInstance(MainApplication.appContext).setRecePhone(recePhone);
    }

    /**
     * 获取默认收货地址
     */
    public static final String getReceLocation() {
        return PreferenceManager.getInstance(MainApplication.appContext).getReceLocation();
    }

    /**
     * 设置默认收货地址
     * @param receLocation 收货地址
     */
    public static final void setReceLocation(String receLocation) {
        PreferenceManager.getInstance(MainApplication.appContext).setReceLocation(receLocation);
    }

    /**
     * 获取默认收货地址ID
     */
    public static final String getLocationId() {
        return PreferenceManager.getInstance(MainApplication.appContext).getLocationId();
    }

    /**
     * 设置默认收货地址ID
     * @param locationId 收货地址ID
     */
    public static final void setLocationId(String locationId) {
        PreferenceManager.getInstance(MainApplication.appContext).setLocationId(locationId);
    }

    /**
     * 获取attachId
     */
    public static final String getAttachId() {
        return PreferenceManager.getInstance(MainApplication.appContext).getAttachId();
    }

    /**
     * 设置attachId
     * @param attachId attachId
     */
    public static final void setAttachId(String attachId) {
        PreferenceManager.getInstance(MainApplication.appContext).setAttachId(attachId);
    }

    // ==================== 购物车与消息数相关 ====================

    /**
     * 获取艺术品购物车商品数
     */
    public static final String getCartNo() {
        return PreferenceManager.getInstance(MainApplication.appContext).getCartNo();
    }

    /**
     * 设置艺术品购物车商品数
     * @param count 商品数
     */
    public static final void setCartNo(String count) {
        // Stored as text and later parsed by bindCartNo with Integer.parseInt, so write only
        // decimal integer strings such as "3".
        PreferenceManager.getInstance(MainApplication.appContext).setCartNo(count);
    }

    /**
     * 获取消息数
     */
    public static final String getMsgNo() {
        return PreferenceManager.getInstance(MainApplication.appContext).getMsgNo();
    }

    /**
     * 设置消息数
     * @param count 消息数
     */
    public static final void setMsgNo(String count) {
        PreferenceManager.getInstance(MainApplication.appContext).setMsgNo(count);
    }

    // ==================== 关注页红点相关 ====================

    /**
     * 获取关注页的红点状态
     */
    public static final String getFocussee() {
        return PreferenceManager.getInstance(MainApplication.appContext).getFocussee();
    }

    /**
     * 设置关注页的红点状态
     * @param focussee 红点状态
     */
    public static final void setFocussee(String focussee) {
        PreferenceManager.getInstance(MainApplication.appContext).setFocussee(focussee);
    }

    // ==================== 状态判断相关 ====================

    /**
     * 获取state状态
     */
    public static final boolean isState() {
        return PreferenceManager.getInstance(MainApplication.appContext).isState();
    }

    /**
     * 获取定位状态
     */
    public static final boolean isLocation() {
        return PreferenceManager.getInstance(MainApplication.appContext).isLocation();
    }

    /**
     * 判断用户是否已登录
     * @return true: 已登录, false: 未登录
     */
    public static final boolean isLoggedIn() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token and a cleared
        // token both give false; the token's content is not otherwise checked.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 判断是否有用户ID
     * @return true: 有用户ID, false: 无用户ID
     */
    public static final boolean hasUserId() {
        return !TextUtils.isEmpty(getUserId());
    }

    // ==================== UI相关辅助方法 ====================

    /**
     * 绑定艺术品购物车商品数到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindCartNo(TextView textView) {
        // Shows the badge only for a positive count: "3" makes the view visible with text "3",
        // while "0", "-2", null or "" hide it. A non-numeric value such as "abc" passes the empty
        // check and then makes parseInt throw NumberFormatException. getCartNo is read up to three
        // times, each time through PreferenceManager.
        if (!TextUtils.isEmpty(getCartNo()) &&
                Integer.parseInt(getCartNo()) > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getCartNo());
        } else {
            textView.setVisibility(View.GONE);
            // The text is reset to "0" while hidden, so showing the view again without another
            // bind does not display an old count.
            textView.setText("0");
        }
    }

    /**
     * 绑定消息数到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindMsgNo(TextView textView) {
        // The same rules as bindCartNo apply: the stored value must parse as an int, and
        // zero or below hides the view.
        if (!TextUtils.isEmpty(getMsgNo()) &&
                Integer.parseInt(getMsgNo()) > 0) {
            // The text set is the raw stored string, not the parsed int, so a stored "12" shows
            // exactly "12".
            textView.setVisibility(View.VISIBLE);
            textView.setText(getMsgNo());
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("0");
        }
    }

    /**
     * 绑定租赁购物车商品数到TextView
     * @param textView 要绑定的TextView
     */
    public static final void bindLeaseCartNo(TextView textView) {
        // The same rules as bindCartNo apply: the stored value must parse as an int, and
        // zero or below hides the view.
        if (!TextUtils.isEmpty(getLeaseCartNo()) &&
                Integer.parseInt(getLeaseCartNo()) > 0) {
            // Reads the lease cart count, which is stored apart from the count used by bindCartNo.
            textView.setVisibility(View.VISIBLE);
            textView.setText(getLeaseCartNo());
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
        // Stored through PreferenceManager's current-time slot; getLastSyncTime reads the same
        // slot, so it returns the last value passed here, not the current clock.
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
     * 设置是否有新版本
     * @param isNewVersion true: 有新版本, false: 没有
     */
    public static final void setIsNewVersion(boolean isNewVersion) {
        PreferenceManager.getInstance(MainApplication.appContext).setIsNewVersion(isNewVersion);
    }

    /**
     * 获取是否有新版本
     * @return true: 有新版本, false: 没有
     */
    public static final boolean isNewVersion() {
        return PreferenceManager.getInstance(MainApplication.appContext).isNewVersion();
    }
}
