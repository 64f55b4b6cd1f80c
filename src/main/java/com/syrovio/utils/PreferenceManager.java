/*
 * Persists app settings and the signed-in member's profile in one private SharedPreferences file
 * through a lazily created singleton. The constructor opens the file and keeps a single editor.
 * Every setter puts its value into that shared editor and commits at once, and commit writes
 * synchronously. Getters read straight from the preferences and return a fixed default when a key
 * is absent. Login data is written in bulk by saveMemberLogin and blanked by clearUserInfo, while
 * several id lists are kept as single '#'-joined strings.
 */
package com.syrovio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.IntDef;

import com.syrovio.bean.MemberLoginResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PreferenceManager {

    /**
     * Name of the one preferences file that holds every key below, so clearAll wipes all of them
     * together.
     */
    public static final String PREF_NAME = "art88";
    /**
     * Created on the first getInstance call and reused afterwards; later calls ignore the Context
     * they pass.
     */
    private static PreferenceManager instance;
    /**
     * Static and shared by all setters. Values put by one method wait here until a commit, and any
     * commit writes every pending change, whichever method put it.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Stored key names. Changing a string leaves the value saved under the old name unreachable,
     * and getters fall back to their defaults.
     */
    private static final String KEY_IS_FIRST_IN = "isFirstIn";
    private static final String KEY_IS_FIRST_IN_ARTIST_HOME_PAGE = "isFirstInArtistHomePage";
    private static final String KEY_IS_CLOSE_MY_SALE_TIPS = "isCloseMySaleTips";
    private static final String KEY_APP_TOKEN = "appToken";
    private static final String KEY_UID = "uid";
    private static final String KEY_CODE_TOKEN = "codetoken";
    private static final String KEY_LEASE_CART_NO = "leasecartNo";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_INFO_ALL = "infoall";
    private static final String KEY_IS_CHANGE = "ischange";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_HEAD_URL = "headUrl";
    private static final String KEY_RECE_NAME = "receName";
    private static final String KEY_RECE_PHONE = "recePhone";
    private static final String KEY_RECE_LOCATION = "receLocation";
    private static final String KEY_PHONE_BIND = "phoneBind";
    private static final String KEY_LOCATION_ID = "locationId";
    private static final String KEY_STATE = "state";
    private static final String KEY_EXHIBITION = "exhibition";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_FEATURES = "features";
    private static final String KEY_PRIMER = "primer";
    private static final String KEY_APPRECIATE = "appreciate";
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_NEWS = "news";
    private static final String KEY_ADVANCE = "advance";
    private static final String KEY_ATTACH_ID = "attachId";
    private static final String KEY_CART_NO = "cartNo";
    private static final String KEY_MSG_NO = "msgNo";
    private static final String KEY_FOCUSSEE = "focussee";
    private static final String KEY_IS_FIRST = "isFirst";
    private static final String KEY_VERSION_NAME = "versionName";
    private static final String KEY_HISTORY_SEARCH_DATAS = "history_search_datas";
    /**
     * Keys from here through KEY_SALE_TUI_IDS, except KEY_ORDER_CHANGE, hold '#'-joined id lists
     * rather than single values.
     */
    private static final String KEY_UNPASS_NO_IDS = "unpassnoids";
    private static final String KEY_SALE_NO_IDS = "salenoids";
    private static final String KEY_FEI_NO_IDS = "feinoids";
    private static final String KEY_SELL_NO_IDS = "sellnoids";
    private static final String KEY_PAY_IDS = "payids";
    private static final String KEY_FA_IDS = "faids";
    private static final String KEY_SHOU_IDS = "shouids";
    private static final String KEY_TUI_IDS = "tuiids";
    private static final String KEY_ORDER_CHANGE = "orderchange";
    private static final String KEY_SALE_PAY_IDS = "salepayids";
    private static final String KEY_SALE_FA_IDS = "salefaids";
    private static final String KEY_SALE_SHOU_IDS = "saleshouids";
    private static final String KEY_SALE_TUI_IDS = "saletuiids";
    private static final String KEY_SALE_CHANGE = "salechange";
    private static final String KEY_ADVERTISE_URL = "advertiseurl";
    private static final String KEY_TIME_INTERVAL = "timeinterval";
    private static final String KEY_CURRENT_TIME_MILLIS = "currentTimeMillis";
    private static final String KEY_IS_NEW_VERSION = "isNewVersion";
    private static final String KEY_WAIT_PAY = "waitpay";
    private static final String KEY_WAIT_SEND = "waitsend";
    private static final String KEY_WAIT_RECE = "waitrece";
    private static final String KEY_REFUND = "refund";
    private static final String KEY_ARTIST_WAIT_PAY = "artistwaitpay";
    private static final String KEY_ARTIST_WAIT_SEND = "artistwaitsend";
    private static final String KEY_ARTIST_WAIT_RECE = "artistwaitrece";
    private static final String KEY_ARTIST_REFUND = "artistrefund";
    private static final String KEY_UNPASS = "unpass";
    private static final String KEY_ON_SALE = "onsale";
    private static final String KEY_SALE_SUCCESS = "salesuccess";
    private static final String KEY_NOT_SALE = "notsale";
    private static final String KEY_ART_SCHOOL = "artschool";
    private static final String KEY_ARTIST_TYPE = "artist_type";
    private static final String KEY_IS_SHOW_MINE_SUCCESS = "is_show_mine_success";
    private static final String KEY_UPLOAD_SHOW_TIPS = "upload_show_tips";
    /**
     * Read and written as a string, not a boolean, by setIsLegal and getIsLegal.
     */
    private static final String KEY_IS_LEGAL = "is_legal";




    /**
     * Holds a URL string; getSplashImgUrl returns "" until one is saved.
     */
    private static final String KEY_SPLASH_IMG_URL = "splashimgurl";
    /**
     * Holds an int from the PlayMode constants rather than a string.
     */
    private static final String KEY_PLAY_MODE = "play_mode";
    private static final String KEY_IS_ARTIST_REGIST = "is_artist_regist";
    /**
     * Same string as KEY_IS_ARTIST_REGIST, so both constants address one stored entry.
     */
    private static final String KEY_IS_ARTIST_REGIST_ALT = "is_artist_regist";
    private static final String KEY_JPUSH_ID = "jpush_id";
    private static final String KEY_RONG_TOKEN = "rong_token";
    private static final String KEY_IS_SHOW_IDEN_SUCCESS = "is_show_iden_success";
    private static final String KEY_IS_SHOW_VERIFY_PASSED = "is_show_verify_passed";
    /**
     * Only read, by isLocation, which yields true when the key has never been written.
     */
    private static final String KEY_IS_LOCATION = "isLocation";

    /**
     * Opens the private file and takes its editor once. The prefs field declared further down is
     * assigned here, before any getter can run.
     */
    private PreferenceManager(Context c) {
        prefs = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first caller's Context opens the file; every later call returns that same object without
     * touching its argument.
     */
    public static PreferenceManager getInstance(Context c) {
        if (instance == null) {
            instance = new PreferenceManager(c);
        }
        return instance;
    }

    /**
     * Source for every getter read; assigned only in the constructor.
     */
    private SharedPreferences prefs;


    public void setIsLegal(String isLegal) {
        // Stored as text, so callers compare strings. The getter yields "" before anything is
        // saved.
        editor.putString(KEY_IS_LEGAL, isLegal);
        editor.commit();
    }

    public String getIsLegal() {
        return prefs.getString(KEY_IS_LEGAL, "");
    }

    /**
     * 设置艺术家类型
     */
    public void setArtistType(String artistType) {
        editor.putString(KEY_ARTIST_TYPE, artistType);
        editor.commit();
    }

    /**
     * 获取艺术家类型
     */
    public String getArtistType() {
        // Returns "" when no artist type was saved, including after clearAll.
        return prefs.getString(KEY_ARTIST_TYPE, "");
    }

    /**
     * 设置是否上传艺术品的提示
     */
    public void setUploadShowTips(boolean isShow) {
        editor.putBoolean(KEY_UPLOAD_SHOW_TIPS, isShow);
        editor.commit();
    }

    /**
     * 获取是否上传艺术品的提示
     */
    public boolean isUploadShowTips() {
        // Defaults to true, so the upload tip is wanted until setUploadShowTips(false) is
        // committed.
        return prefs.getBoolean(KEY_UPLOAD_SHOW_TIPS, true);
    }

    /**
     * 设置是否显示成功提示
     */
    public void setShowMineSuccess(boolean isShow) {
        editor.putBoolean(KEY_IS_SHOW_MINE_SUCCESS, isShow);
        editor.commit();
    }

    /**
     * 获取是否显示成功提示
     */
    public boolean isShowMineSuccess() {
        // Like the other show flags in this class, a missing key reads as true.
        return prefs.getBoolean(KEY_IS_SHOW_MINE_SUCCESS, true);
    }

    /**
     * 设置是否显示实名认证成功
     */
    public void setShowIdenSuccess(boolean isShow) {
        editor.putBoolean(KEY_IS_SHOW_IDEN_SUCCESS, isShow);
        editor.commit();
    }

    /**
     * 获取是否显示实名认证成功
     */
    public boolean isShowIdenSuccess() {
        // Defaults to true until setShowIdenSuccess(false) is saved.
        return prefs.getBoolean(KEY_IS_SHOW_IDEN_SUCCESS, true);
    }

    /**
     * 设置是否显示艺术家资料审核通过
     */
    public void setShowVerifyPassed(boolean isShow) {
        editor.putBoolean(KEY_IS_SHOW_VERIFY_PASSED, isShow);
        editor.commit();
    }

    /**
     * 获取是否显示艺术家资料审核通过
     */
    public boolean isShowVerifyPassed() {
        // Defaults to true, matching the other show flags.
        return prefs.getBoolean(KEY_IS_SHOW_VERIFY_PASSED, true);
    }

    public boolean isLocation() {
        return prefs.getBoolean(KEY_IS_LOCATION, true);
    }


    /**
     * 设置是否注册了艺术家
     */
    public void setArtistRegist(boolean isRegist) {
        // Writes the entry that isArtistRegist reads, also named by KEY_IS_ARTIST_REGIST_ALT.
        editor.putBoolean(KEY_IS_ARTIST_REGIST, isRegist);
        editor.commit();
    }

    /**
     * 设置JpushId
     */
    public void setJpushId(String jpushId) {
        editor.putString(KEY_JPUSH_ID, jpushId);
        editor.commit();
    }

    /**
     * 获取极光推送的Id
     */
    public String getJpushId() {
        // Returns "" until setJpushId stores an id.
        return prefs.getString(KEY_JPUSH_ID, "");
    }

    /**
     * 获取是否注册了艺术家
     */
    public boolean isArtistRegist() {
        // Defaults to false, unlike the show flags, until setArtistRegist saves a value.
        return prefs.getBoolean(KEY_IS_ARTIST_REGIST, false);
    }

    /**
     * 设置融云Token
     */
    public void setRongToken(String rongToken) {
        // Not written by saveMemberLogin, but blanked by clearUserInfo.
        editor.putString(KEY_RONG_TOKEN, rongToken);
        editor.commit();
    }

    public void clearAll() {
        // Removes every entry in the file, not only user data. Afterwards getters return their
        // defaults: isFirst() is true again, getPlayMode() is 1 and getTimeInterval() is "3000".
        editor.clear().commit();
    }

    public void clearUserInfo() {
        // Overwrites the login fields with empty strings rather than removing them. Each matching
        // getter defaults to "", so readers see the same result either way. The code token, the
        // change flags, the first-in flags, the id lists and the order counters are left
        // untouched.
        editor.putString(KEY_APP_TOKEN, "");
        editor.putString(KEY_UID, "");
        editor.putString(KEY_USER_TYPE, "");
        editor.putString(KEY_INFO_ALL, "");
        editor.putString(KEY_PHONE, "");
        editor.putString(KEY_NICK_NAME, "");
        editor.putString(KEY_HEAD_URL, "");
        editor.putString(KEY_RECE_NAME, "");
        editor.putString(KEY_RECE_PHONE, "");
        editor.putString(KEY_RECE_LOCATION, "");
        editor.putString(KEY_PHONE_BIND, "");
        editor.putString(KEY_LOCATION_ID, "");
        editor.putString(KEY_EXHIBITION, "");
        editor.putString(KEY_ACTIVITY, "");
        editor.putString(KEY_FEATURES, "");
        editor.putString(KEY_PRIMER, "");
        editor.putString(KEY_APPRECIATE, "");
        editor.putString(KEY_GUIDE, "");
        editor.putString(KEY_NEWS, "");
        editor.putString(KEY_ADVANCE, "");
        editor.putString(KEY_ATTACH_ID, "");
        editor.putString(KEY_CART_NO, "");
        editor.putString(KEY_MSG_NO, "");
        editor.putString(KEY_FOCUSSEE, "");
        editor.putString(KEY_LEASE_CART_NO, "");
        editor.putString(KEY_RONG_TOKEN, "");
        // One commit writes all 26 blanked keys together.
        editor.commit();
    }

    /**
     * 设置闪屏广告图Url
     */
    public void setSplashImgUrl(String url) {
        editor.putString(KEY_SPLASH_IMG_URL, url);
        editor.commit();
    }

    /**
     * 获取闪屏广告URl
     *
     * @return url
     */
    public String getSplashImgUrl() {
        return prefs.getString(KEY_SPLASH_IMG_URL, "");
    }

    /**
     * 设置是否关闭了我的藏拍页面的关闭插入图
     */
    public void setCloseMySaleTips(String isClose) {
        // A string flag; getCloseMySaleTips returns "" when nothing was saved.
        editor.putString(KEY_IS_CLOSE_MY_SALE_TIPS, isClose);
        editor.commit();
    }

    /**
     * 获取是否关闭了我的藏拍页面的关闭插入图
     */
    public String getCloseMySaleTips() {
        return prefs.getString(KEY_IS_CLOSE_MY_SALE_TIPS, "");
    }

    /**
     * 设置是否进入了艺术家首页
     */
    public void setFirstInArtistHomePage(String isFirst) {
        // saveMemberLogin also writes this key, always as "1".
        editor.putString(KEY_IS_FIRST_IN_ARTIST_HOME_PAGE, isFirst);
        editor.commit();
    }

    /**
     * 获取是否进入了艺术家首页
     */
    public String getFirstInArtistHomePage() {
        return prefs.getString(KEY_IS_FIRST_IN_ARTIST_HOME_PAGE, "");
    }

    /**
     * 是否是第一次进入
     */
    public void setFirstIn(String isfirstIn) {
        editor.putString(KEY_IS_FIRST_IN, isfirstIn);
        editor.commit();
    }

    public String getFirstIn() {
        // Returns "" until setFirstIn stores a value, so an empty result means no value was saved
        // yet.
        return prefs.getString(KEY_IS_FIRST_IN, "");
    }

    /**
     * 保存appToken
     */
    public void setAppToken(String appToken) {
        // Also written by saveMemberLogin and blanked by clearUserInfo.
        editor.putString(KEY_APP_TOKEN, appToken);
        editor.commit();
    }

    /**
     * Copies the login response into the profile keys and commits once. Under SharedPreferences
     * putString rules, a null field removes its key, and the getter then returns "". KEY_INFO_ALL,
     * KEY_MSG_NO, KEY_FOCUSSEE, KEY_LEASE_CART_NO and KEY_RONG_TOKEN are not written here and keep
     * their earlier values.
     */
    public void saveMemberLogin(MemberLoginResponse response) {
        editor.putString(KEY_APP_TOKEN, response.getAppToken());
        editor.putString(KEY_UID, response.getUid());
        editor.putString(KEY_USER_TYPE, response.getUsertype());
        editor.putString(KEY_PHONE, response.getPhone());
        editor.putString(KEY_NICK_NAME, response.getNickname());
        editor.putString(KEY_HEAD_URL, response.getHeadurl());
        editor.putString(KEY_RECE_NAME, response.getRecename());
        editor.putString(KEY_RECE_PHONE, response.getRecephone());
        editor.putString(KEY_RECE_LOCATION, response.getRecelocation());
        editor.putString(KEY_LOCATION_ID, response.getLocationid());
        editor.putString(KEY_PHONE_BIND, response.getPhonebind());
        editor.putString(KEY_EXHIBITION, response.getExhibition());
        editor.putString(KEY_ACTIVITY, response.getActivity());
        editor.putString(KEY_FEATURES, response.getFeatures());
        editor.putString(KEY_PRIMER, response.getPrimer());
        editor.putString(KEY_APPRECIATE, response.getAppreciate());
        editor.putString(KEY_GUIDE, response.getGuide());
        editor.putString(KEY_NEWS, response.getNews());
        editor.putString(KEY_ADVANCE, response.getAdvance());
        editor.putString(KEY_ATTACH_ID, response.getAttachid());
        editor.putString(KEY_CART_NO, response.getCartno());
        // Set on every login regardless of what the response contains.
        editor.putString(KEY_IS_FIRST_IN_ARTIST_HOME_PAGE, "1");
        editor.commit();
    }

    /**
     * 获取RongToken
     */
    public String getRongToken() {
        return prefs.getString(KEY_RONG_TOKEN, "");
    }

    /**
     * Source-retention annotation: lint checks that setPlayMode receives PLAY_MODE_LIST or
     * PLAY_MODE_SINGLE, but nothing checks the value at run time.
     */
    @IntDef({PLAY_MODE_LIST, PLAY_MODE_SINGLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayMode {
    }

    public static final int PLAY_MODE_LIST = 0;
    public static final int PLAY_MODE_SINGLE = 1;

    public void setPlayMode(@PlayMode int playMode) {
        // Any int is stored as given; the PlayMode annotation only guides lint.
        editor.putInt(KEY_PLAY_MODE, playMode);
        editor.commit();
    }

    // 0-集合方式播放，1-单条播放
    public int getPlayMode() {
        // Returns PLAY_MODE_SINGLE (1) when no mode was saved.
        return prefs.getInt(KEY_PLAY_MODE, PLAY_MODE_SINGLE);
    }

    public String getAppToken() {
        return prefs.getString(KEY_APP_TOKEN, "");
    }

    public void setUid(String uid) {
        editor.putString(KEY_UID, uid);
        editor.commit();
    }

    public String getUid() {
        return prefs.getString(KEY_UID, "");
    }

    public void setCodeToken(String codeToken) {
        // The code token is outside both saveMemberLogin and clearUserInfo, so it survives logout
        // until clearAll.
        editor.putString(KEY_CODE_TOKEN, codeToken);
        editor.commit();
    }

    public String getCodeToken() {
        return prefs.getString(KEY_CODE_TOKEN, "");
    }

    public void setUserType(String userType) {
        editor.putString(KEY_USER_TYPE, userType);
        editor.commit();
    }

    public String getUserType() {
        return prefs.getString(KEY_USER_TYPE, "");
    }

    public void setInfoAll(String infoAll) {
        // Not set by saveMemberLogin; clearUserInfo resets it to "".
        editor.putString(KEY_INFO_ALL, infoAll);
        editor.commit();
    }

    public String getInfoAll() {
        return prefs.getString(KEY_INFO_ALL, "");
    }

    public void setIsChange(String isChange) {
        // Neither login method touches this key, so only this setter or clearAll changes it.
        editor.putString(KEY_IS_CHANGE, isChange);
        editor.commit();
    }

    public String getIsChange() {
        return prefs.getString(KEY_IS_CHANGE, "");
    }

    public void setPhone(String phone) {
        editor.putString(KEY_PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return prefs.getString(KEY_PHONE, "");
    }

    public void setNickName(String nickName) {
        editor.putString(KEY_NICK_NAME, nickName);
        editor.commit();
    }

    public String getNickName() {
        return prefs.getString(KEY_NICK_NAME, "");
    }

    public void setHeadUrl(String headUrl) {
        editor.putString(KEY_HEAD_URL, headUrl);
        editor.commit();
    }

    public String getHeadUrl() {
        return prefs.getString(KEY_HEAD_URL, "");
    }

    public void setReceName(String receName) {
        editor.putString(KEY_RECE_NAME, receName);
        editor.commit();
    }

    public String getReceName() {
        return prefs.getString(KEY_RECE_NAME, "");
    }

    public void setRecePhone(String recePhone) {
        editor.putString(KEY_RECE_PHONE, recePhone);
        editor.commit();
    }

    public String getRecePhone() {
        return prefs.getString(KEY_RECE_PHONE, "");
    }

    public void setReceLocation(String receLocation) {
        editor.putString(KEY_RECE_LOCATION, receLocation);
        editor.commit();
    }

    public String getReceLocation() {
        return prefs.getString(KEY_RECE_LOCATION, "");
    }

    public void setPhoneBind(String phoneBind) {
        editor.putString(KEY_PHONE_BIND, phoneBind);
        editor.commit();
    }

    public String getPhoneBind() {
        return prefs.getString(KEY_PHONE_BIND, "");
    }

    public void setLocationId(String locationId) {
        editor.putString(KEY_LOCATION_ID, locationId);
        editor.commit();
    }

    public String getLocationId() {
        return prefs.getString(KEY_LOCATION_ID, "");
    }

    public void setState(boolean state) {
        // Stored as a boolean; isState reads true when the key is absent.
        editor.putBoolean(KEY_STATE, state);
        editor.commit();
    }

    public boolean isState() {
        return prefs.getBoolean(KEY_STATE, true);
    }

    public void setLeaseCartNo(String leaseCartNo) {
        editor.putString(KEY_LEASE_CART_NO, leaseCartNo);
        editor.commit();
    }

    public String getLeaseCartNo() {
        return prefs.getString(KEY_LEASE_CART_NO, "");
    }

    public void setExhibition(String exhibition) {
        editor.putString(KEY_EXHIBITION, exhibition);
        editor.commit();
    }

    public String getExhibition() {
        return prefs.getString(KEY_EXHIBITION, "");
    }

    public void setActivity(String activity) {
        editor.putString(KEY_ACTIVITY, activity);
        editor.commit();
    }

    public String getActivity() {
        return prefs.getString(KEY_ACTIVITY, "");
    }

    public void setFeatures(String features) {
        editor.putString(KEY_FEATURES, features);
        editor.commit();
    }

    public String getFeatures() {
        return prefs.getString(KEY_FEATURES, "");
    }

    public void setPrimer(String primer) {
        editor.putString(KEY_PRIMER, primer);
        editor.commit();
    }

    public String getPrimer() {
        return prefs.getString(KEY_PRIMER, "");
    }

    public void setAppreciate(String appreciate) {
        editor.putString(KEY_APPRECIATE, appreciate);
        editor.commit();
    }

    public String getAppreciate() {
        return prefs.getString(KEY_APPRECIATE, "");
    }

    public void setGuide(String guide) {
        editor.putString(KEY_GUIDE, guide);
        editor.commit();
    }

    public String getGuide() {
        return prefs.getString(KEY_GUIDE, "");
    }

    public void setNews(String news) {
        editor.putString(KEY_NEWS, news);
        editor.commit();
    }

    public String getNews() {
        return prefs.getString(KEY_NEWS, "");
    }

    public void setAdvance(String advance) {
        editor.putString(KEY_ADVANCE, advance);
        editor.commit();
    }

    public String getAdvance() {
        return prefs.getString(KEY_ADVANCE, "");
    }

    public void setAttachId(String attachId) {
        editor.putString(KEY_ATTACH_ID, attachId);
        editor.commit();
    }

    public String getAttachId() {
        return prefs.getString(KEY_ATTACH_ID, "");
    }

    public void setMsgNo(String msgNo) {
        // Neither set at login nor kept at logout: saveMemberLogin skips it and clearUserInfo
        // blanks it.
        editor.putString(KEY_MSG_NO, msgNo);
        editor.commit();
    }

    public String getMsgNo() {
        return prefs.getString(KEY_MSG_NO, "");
    }

    public void setFocussee(String focussee) {
        editor.putString(KEY_FOCUSSEE, focussee);
        editor.commit();
    }

    public String getFocussee() {
        return prefs.getString(KEY_FOCUSSEE, "");
    }

    public void setCartNo(String cartNo) {
        editor.putString(KEY_CART_NO, cartNo);
        editor.commit();
    }

    public String getCartNo() {
        return prefs.getString(KEY_CART_NO, "");
    }

    public void setIsFirst(boolean isFirst) {
        // isFirst returns true until this stores false, and true again after clearAll.
        editor.putBoolean(KEY_IS_FIRST, isFirst);
        editor.commit();
    }

    public boolean isFirst() {
        return prefs.getBoolean(KEY_IS_FIRST, true);
    }

    public void setVersionName(String versionName) {
        // Kept through clearUserInfo; only this setter or clearAll changes it.
        editor.putString(KEY_VERSION_NAME, versionName);
        editor.commit();
    }

    public String getVersionName() {
        return prefs.getString(KEY_VERSION_NAME, "");
    }

    public void setAdvertiseUrl(String url) {
        editor.putString(KEY_ADVERTISE_URL, url);
        editor.commit();
    }

    public String getAdvertiseUrl() {
        return prefs.getString(KEY_ADVERTISE_URL, "");
    }

    public void setTimeInterval(String interval) {
        editor.putString(KEY_TIME_INTERVAL, interval);
        editor.commit();
    }

    public String getTimeInterval() {
        // The default is the string "3000", not a number, so callers parse it themselves.
        return prefs.getString(KEY_TIME_INTERVAL, "3000");
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        editor.putLong(KEY_CURRENT_TIME_MILLIS, currentTimeMillis);
        editor.commit();
    }

    public long getCurrentTimeMillis() {
        // Returns 0 when no time was saved.
        return prefs.getLong(KEY_CURRENT_TIME_MILLIS, 0);
    }

    public void setIsNewVersion(boolean newVersion) {
        editor.putBoolean(KEY_IS_NEW_VERSION, newVersion);
        editor.commit();
    }

    public boolean isNewVersion() {
        // Defaults to false when the key is absent.
        return prefs.getBoolean(KEY_IS_NEW_VERSION, false);
    }

    /**
     * Splits the stored '#'-joined text. "a#b#" gives {"a","b"} because String.split drops
     * trailing empty strings. An unsaved or empty value gives {""}, an array of length one holding
     * an empty string, not an empty array.
     */
    public String[] getUnpassNoIds() {
        String string = prefs.getString(KEY_UNPASS_NO_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setUnpassNoIds(String[] unpassNoIds) {
        // Appends each id followed by '#', so {"a","b"} becomes "a#b#". A null or empty array
        // stores "". An id containing '#' comes back as several ids, and a null element is stored
        // as the text "null".
        String data = "";
        if (unpassNoIds != null && unpassNoIds.length > 0) {
            for (String unpassNoId : unpassNoIds) {
                data = data + unpassNoId + "#";
            }
        }
        editor.putString(KEY_UNPASS_NO_IDS, data);
        editor.commit();
    }

    /**
     * Same '#' format as getUnpassNoIds; an unsaved key yields {""}.
     */
    public String[] getSaleNoIds() {
        String string = prefs.getString(KEY_SALE_NO_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSaleNoIds(String[] saleNoIds) {
        // Builds "id#id#…" the same way as setUnpassNoIds.
        String data = "";
        if (saleNoIds != null && saleNoIds.length > 0) {
            for (String saleNoId : saleNoIds) {
                data = data + saleNoId + "#";
            }
        }
        editor.putString(KEY_SALE_NO_IDS, data);
        editor.commit();
    }

    public String[] getFeiNoIds() {
        // Uses the same split rule; "x#" gives {"x"}.
        String string = prefs.getString(KEY_FEI_NO_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setFeiNoIds(String[] saleNoIds) {
        // Despite its parameter name, this writes KEY_FEI_NO_IDS, in the trailing-'#' format.
        String data = "";
        if (saleNoIds != null && saleNoIds.length > 0) {
            for (String saleNoId : saleNoIds) {
                data = data + saleNoId + "#";
            }
        }
        editor.putString(KEY_FEI_NO_IDS, data);
        editor.commit();
    }


    public String[] getSellNoIds() {
        // An unsaved key returns a one-element array holding "".
        String string = prefs.getString(KEY_SELL_NO_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSellNoIds(String[] sellNoIds) {
        // Each id plus '#' is concatenated in array order, which the getter preserves.
        String data = "";
        if (sellNoIds != null && sellNoIds.length > 0) {
            for (String sellNoId : sellNoIds) {
                data = data + sellNoId + "#";
            }
        }
        editor.putString(KEY_SELL_NO_IDS, data);
        editor.commit();
    }

    public String[] getPayIds() {
        // Splits on '#'; "p1#p2#" returns {"p1","p2"}.
        String string = prefs.getString(KEY_PAY_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setPayIds(String[] payIds) {
        // A null array and an empty array both store "".
        String data = "";
        if (payIds != null && payIds.length > 0) {
            for (String payId : payIds) {
                data = data + payId + "#";
            }
        }
        editor.putString(KEY_PAY_IDS, data);
        editor.commit();
    }

    public String[] getFaIds() {
        // Same '#' decoding as the other id lists.
        String string = prefs.getString(KEY_FA_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setFaIds(String[] faIds) {
        // Stores ids joined by trailing '#' marks; {"f"} becomes "f#".
        String data = "";
        if (faIds != null && faIds.length > 0) {
            for (String faId : faIds) {
                data = data + faId + "#";
            }
        }
        editor.putString(KEY_FA_IDS, data);
        editor.commit();

    }

    public String[] getShouIds() {
        // An empty stored string gives {""}, not an empty array.
        String string = prefs.getString(KEY_SHOU_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setShouIds(String[] shouIds) {
        // Writes the trailing-'#' format that getShouIds splits.
        String data = "";
        if (shouIds != null && shouIds.length > 0) {
            for (String shouId : shouIds) {
                data = data + shouId + "#";
            }
        }
        editor.putString(KEY_SHOU_IDS, data);
        editor.commit();
    }

    public String[] getTuiIds() {
        // Same split behaviour as the other id getters.
        String string = prefs.getString(KEY_TUI_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setTuiIds(String[] tuiIds) {
        // A null array stores "", which getTuiIds reads back as {""}.
        String data = "";
        if (tuiIds != null && tuiIds.length > 0) {
            for (String tuiId : tuiIds) {
                data = data + tuiId + "#";
            }
        }
        editor.putString(KEY_TUI_IDS, data);
        editor.commit();
    }

    public String getOrderChange() {
        // A single string, not a '#' list; defaults to "".
        return prefs.getString(KEY_ORDER_CHANGE, "");
    }

    public void setOrderChange(String orderChange) {
        editor.putString(KEY_ORDER_CHANGE, orderChange);
        editor.commit();
    }


    public String[] getSalePayIds() {
        // Sale-side list with the same '#' format as the order lists above.
        String string = prefs.getString(KEY_SALE_PAY_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSalePayIds(String[] salePayIds) {
        // {"s1","s2"} is stored as "s1#s2#".
        String data = "";
        if (salePayIds != null && salePayIds.length > 0) {
            for (String salePayId : salePayIds) {
                data = data + salePayId + "#";
            }
        }
        editor.putString(KEY_SALE_PAY_IDS, data);
        editor.commit();
    }

    public String[] getSaleFaIds() {
        // Returns {""} when nothing was saved.
        String string = prefs.getString(KEY_SALE_FA_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSaleFaIds(String[] saleFaIds) {
        // Same encoding as setSalePayIds.
        String data = "";
        if (saleFaIds != null && saleFaIds.length > 0) {
            for (String saleFaId : saleFaIds) {
                data = data + saleFaId + "#";
            }
        }
        editor.putString(KEY_SALE_FA_IDS, data);
        editor.commit();

    }

    public String[] getSaleShouIds() {
        // Trailing empty parts are dropped, so "a#" gives {"a"}.
        String string = prefs.getString(KEY_SALE_SHOU_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSaleShouIds(String[] saleShouIds) {
        // An id containing '#' would come back split into pieces.
        String data = "";
        if (saleShouIds != null && saleShouIds.length > 0) {
            for (String saleShouId : saleShouIds) {
                data = data + saleShouId + "#";
            }
        }
        editor.putString(KEY_SALE_SHOU_IDS, data);
        editor.commit();
    }

    public String[] getSaleTuiIds() {
        // Same '#' split as the other sale lists.
        String string = prefs.getString(KEY_SALE_TUI_IDS, "");
        String[] split = string.split("#");
        return split;
    }

    public void setSaleTuiIds(String[] saleTuiIds) {
        // Joins ids with trailing '#' marks; an empty array stores "".
        String data = "";
        if (saleTuiIds != null && saleTuiIds.length > 0) {
            for (String saleTuiId : saleTuiIds) {
                data = data + saleTuiId + "#";
            }
        }
        editor.putString(KEY_SALE_TUI_IDS, data);
        editor.commit();
    }

    public String getSaleChange() {
        // A single string like getOrderChange, defaulting to "".
        return prefs.getString(KEY_SALE_CHANGE, "");
    }

    public void setSaleChange(String saleChange) {
        editor.putString(KEY_SALE_CHANGE, saleChange);
        editor.commit();
    }

    public String getWaitPay() {
        // The wait-pay, wait-send, wait-rece and refund values are plain strings defaulting to "",
        // and neither saveMemberLogin nor clearUserInfo touches them.
        return prefs.getString(KEY_WAIT_PAY, "");
    }

    public void setWaitPay(String waitPay) {
        // Overwrites the previous value.
        editor.putString(KEY_WAIT_PAY, waitPay);
        editor.commit();
    }

    public String getWaitSend() {
        return prefs.getString(KEY_WAIT_SEND, "");
    }

    public void setWaitSend(String waitSend) {
        editor.putString(KEY_WAIT_SEND, waitSend);
        editor.commit();
    }

    public String getWaitRece() {
        return prefs.getString(KEY_WAIT_RECE, "");
    }

    public void setWaitRece(String waitRece) {
        editor.putString(KEY_WAIT_RECE, waitRece);
        editor.commit();
    }

    public String getRefund() {
        return prefs.getString(KEY_REFUND, "");
    }

    public void setRefund(String refund) {
        editor.putString(KEY_REFUND, refund);
        editor.commit();
    }

    public String getArtistWaitPay() {
        // The artist-side counterparts use their own keys, so they never overwrite the member-side
        // values above.
        return prefs.getString(KEY_ARTIST_WAIT_PAY, "");
    }

    public void setArtistWaitPay(String artistWaitPay) {
        editor.putString(KEY_ARTIST_WAIT_PAY, artistWaitPay);
        editor.commit();
    }

    public String getArtistWaitSend() {
        return prefs.getString(KEY_ARTIST_WAIT_SEND, "");
    }

    public void setArtistWaitSend(String artistWaitSend) {
        editor.putString(KEY_ARTIST_WAIT_SEND, artistWaitSend);
        editor.commit();
    }

    public String getArtistWaitRece() {
        return prefs.getString(KEY_ARTIST_WAIT_RECE, "");
    }

    public void setArtistWaitRece(String artistWaitRece) {
        editor.putString(KEY_ARTIST_WAIT_RECE, artistWaitRece);
        editor.commit();
    }

    public String getArtistRefund() {
        return prefs.getString(KEY_ARTIST_REFUND, "");
    }

    public void setArtistRefund(String artistRefund) {
        editor.putString(KEY_ARTIST_REFUND, artistRefund);
        editor.commit();
    }

    public String getUnpass() {
        // The unpass, on-sale, sale-success and not-sale values follow the same string pattern,
        // with "" as the default.
        return prefs.getString(KEY_UNPASS, "");
    }

    public void setUnpass(String unpass) {
        editor.putString(KEY_UNPASS, unpass);
        editor.commit();
    }

    public String getOnSale() {
        return prefs.getString(KEY_ON_SALE, "");
    }

    public void setOnSale(String onSale) {
        editor.putString(KEY_ON_SALE, onSale);
        editor.commit();
    }

    public String getSaleSuccess() {
        return prefs.getString(KEY_SALE_SUCCESS, "");
    }

    public void setSaleSuccess(String saleSuccess) {
        editor.putString(KEY_SALE_SUCCESS, saleSuccess);
        editor.commit();
    }

    public String getNotSale() {
        return prefs.getString(KEY_NOT_SALE, "");
    }

    public void setNotSale(String notSale) {
        editor.putString(KEY_NOT_SALE, notSale);
        editor.commit();
    }

    public String getHistorySearchDatas() {
        // Returns the whole history as one stored string; any splitting is left to the caller.
        return prefs.getString(KEY_HISTORY_SEARCH_DATAS, "");
    }

    public void setHistorySearchDatas(String data) {
        // Replaces the entire history string in a single commit.
        editor.putString(KEY_HISTORY_SEARCH_DATAS, data);
        editor.commit();
    }

    public String getArtSchool() {
        // Returns "" until setArtSchool saves a value.
        return prefs.getString(KEY_ART_SCHOOL, "");
    }

    public void setArtSchool(String artSchool) {
        // Not touched by the login methods, so it survives clearUserInfo but not clearAll.
        editor.putString(KEY_ART_SCHOOL, artSchool);
        editor.commit();
    }


}
