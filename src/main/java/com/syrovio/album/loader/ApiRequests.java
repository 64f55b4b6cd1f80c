/*
 * Turns each API call into a params object and sends it. The private build step copies non-null
 * key-value pairs, stores the URL and RequestType, and returns the same object. dispatchRequest
 * sends a FileParams as a file upload and everything else as a JSON post. Many public methods only
 * return what another method builds, so one endpoint can have several entry points. Most requests
 * carry the token under appToken, while the art management ones send uid and no token.
 */
package com.syrovio.album.loader;

import android.content.Context;

import com.syrovio.api.model.ArtistIdParams;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.FileParams;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.network.ApiClient;

import java.io.File;

/**
 * Builds each Volley request: its fields, its URL under ApiClient.API_BASE_URL and the
 * RequestType its answer is delivered with.
 */
public class ApiRequests {

    /**
     * The key under which every token-carrying request sends the token; a null token is left out
     * like any other null value.
     */
    private static final String TOKEN = "appToken";

    /**
     * Picks the transport by runtime class: a FileParams also sends its file under its file key,
     * and every other params object goes as a JSON post. Both paths pass the URL and RequestType
     * stored by build, so a params object made elsewhere must have them set before dispatch.
     */
    public static void dispatchRequest(Context context, BaseParams params, NetUtils.ResponseCallback listener) {
        if (params instanceof FileParams) {
            FileParams fileParams = (FileParams) params;
            NetUtils.uploadFile(context, params.getUrl(), params, fileParams.getFileKey(), fileParams.getFile(), listener, params.getRequestType());
        } else {
            NetUtils.postJson(context, params.getUrl(), params, listener, params.getRequestType());
        }
    }

    /**
     * keyValues alternate key, value, key, value, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. Returning the same P lets callers keep
     * subclass types such as FileParams and ArtistIdParams without a cast.
     */
    private static <P extends BaseParams> P build(P params, String action, RequestType type, String... keyValues) {
        // Volley refuses null field values, so a missing value is left out of the request.
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        }
        // The URL is the base plus the action. For example, deleteAddressRequest("t", null) stores
        // appToken=t, no id field, the URL API_BASE_URL + Address/DeleteAddress and type
        // AddressDeleteAddressRequestV1_1.
        params.setRequest(ApiClient.API_BASE_URL + action, type);
        return params;
    }

    /**
     * Shortcut for requests that need no params subclass; each call starts from a fresh
     * BaseParams, so no fields carry over between requests.
     */
    private static BaseParams build(String action, RequestType type, String... keyValues) {
        return build(new BaseParams(), action, type, keyValues);
    }

    // 地址
    public static BaseParams addressListRequest(String token) {
        // The token is the only field sent to Address/AddressList.
        return build("Address/AddressList", RequestType.AddressAddressListRequestV1_1, TOKEN, token);
    }

    public static BaseParams deleteAddressRequest(String token, String id) {
        return build("Address/DeleteAddress", RequestType.AddressDeleteAddressRequestV1_1, TOKEN, token, "id", id);
    }

    public static BaseParams getAddressDetail(String token, String id) {
        return build("Address/AddressDownload", RequestType.AddressAddressDownloadRequestV1_1, TOKEN, token, "id", id);
    }

    public static BaseParams addAddress(String token, String contacter, String phone, String zipcode, String provinceCode,
                                        String cityCode, String districtCode, String address, String isDefault) {
        // The Java names become lower-case keys such as provincecode and isdefault, and any null
        // argument is dropped rather than sent empty.
        return build("Address/AddAddress", RequestType.AddressAddAddressRequestV1_1, TOKEN, token, "contacter", contacter,
                "phone", phone, "zipcode", zipcode, "provincecode", provinceCode, "citycode", cityCode,
                "districtcode", districtCode, "address", address, "isdefault", isDefault);
    }

    public static BaseParams uploadAddressRequest(String token, String id, String contacter, String phone, String zipcode,
                                                  String provinceCode, String cityCode, String districtCode, String address, String isDefault) {
        // Same fields as addAddress plus the address id, sent to Address/AddressUpload.
        return build("Address/AddressUpload", RequestType.AddressAddressUploadRequestV1_1, TOKEN, token, "id", id,
                "contacter", contacter, "phone", phone, "zipcode", zipcode, "provincecode", provinceCode,
                "citycode", cityCode, "districtcode", districtCode, "address", address, "isdefault", isDefault);
    }

    public static BaseParams updateAddress(String token, String id, String contacter, String phone, String zipcode,
                                           String provinceCode, String cityCode, String districtCode, String address, String isDefault) {
        // Returns exactly what uploadAddressRequest builds for the same arguments.
        return uploadAddressRequest(token, id, contacter, phone, zipcode, provinceCode, cityCode, districtCode, address, isDefault);
    }

    // 会员
    public static BaseParams getCodeToken(String codeToken) {
        // The codeToken argument is sent under appToken, and no other field is added.
        return build("Member/GetToken", RequestType.GetCodeTokenRequest, TOKEN, codeToken);
    }

    /**
     * Returns exactly what getCodeToken builds.
     */
    public static BaseParams getCodeTokenRequest(String codeToken) {
        return getCodeToken(codeToken);
    }

    public static BaseParams getAuthCode(String token, String mobile, String type, String ip, String codeToken) {
        // codeToken travels under codetoken, separately from the token under appToken.
        return build("Member/GetAuthCode", RequestType.MemberGetAuthCodeRequestV1_1, TOKEN, token, "mobile", mobile,
                "type", type, "ip", ip, "codetoken", codeToken);
    }

    /**
     * Returns exactly what getAuthCode builds.
     */
    public static BaseParams authCodeRequest(String token, String mobile, String type, String ip, String codeToken) {
        return getAuthCode(token, mobile, type, ip, codeToken);
    }

    public static BaseParams getbackPwd(String token, String phone, String authCode, String newPwd, String surePwd) {
        return build("Member/Getbackpwd", RequestType.MemberGetbackPwdRequestV1_1, TOKEN, token, "phone", phone,
                "authcode", authCode, "newpwd", newPwd, "surepwd", surePwd);
    }

    public static BaseParams registerRequest(String token, String kindId, String mobile, String verifyCode, String userPwd, String reUserPwd) {
        // Both passwords go as given; nothing here compares userPwd with reUserPwd or transforms
        // them.
        return build("Member/Register", RequestType.MemberRegisterRequestV1_1, TOKEN, token, "kindid", kindId,
                "mobile", mobile, "verifycode", verifyCode, "userpwd", userPwd, "reuserpwd", reUserPwd);
    }

    public static BaseParams sendSetPassword(String token, String pwdNew, String pwdSure, String mobile) {
        // Sends the new password twice plus the mobile number to Member/SetPassword; nothing here
        // compares them.
        return build("Member/SetPassword", RequestType.MemberSetPasswordRequestV1_1, TOKEN, token, "pwdnew", pwdNew,
                "pwdsure", pwdSure, "mobile", mobile);
    }

    public static BaseParams sendGetAdvment(String token, String pwdBef, String pwdAft, String pwdSure) {
        // Builds the Member/LoginPwdChange request, with the old password as pwdbef, the new one
        // as pwdaft and the confirmation as pwdsure.
        return build("Member/LoginPwdChange", RequestType.MemberLoginPwdChangeRequestV1_1, TOKEN, token, "pwdbef", pwdBef,
                "pwdaft", pwdAft, "pwdsure", pwdSure);
    }

    public static BaseParams sendDetailIntro(String token, String phone, String authCode, String type) {
        // Builds the Member/ChangeMobile request, the one BindMobileActivity's dialog relies on,
        // with phone, authcode and type.
        return build("Member/ChangeMobile", RequestType.ChangeMobileRequestV1_2, TOKEN, token, "phone", phone,
                "authcode", authCode, "type", type);
    }

    public static BaseParams realNameAuth(String token, String realName, String identNumber) {
        return build("Member/RealName", RequestType.RealNameRequest, TOKEN, token, "realname", realName, "identnumber", identNumber);
    }

    public static FileParams sendAvatarUpload(String token, File file) {
        // Uses FileParams so that dispatchRequest uploads the file. The token is the only plain
        // field, and the file is attached after build returns.
        FileParams params = build(new FileParams(), "Member/Attach", RequestType.MemberAttachRequestV1_1, TOKEN, token);
        params.setFile(file);
        return params;
    }

    public static FileParams uploadAttach(String token, File file) {
        // Returns exactly what sendAvatarUpload builds, file included.
        return sendAvatarUpload(token, file);
    }

    public static BaseParams getArtistInfo(String token) {
        return build("Member/ArtistInfoDownload", RequestType.MemberArtistInfoDownloadRequestV1_2, TOKEN, token);
    }

    public static BaseParams updateArtistInfo(String token, String attachId, String nickname, String sex, String birthday,
                                              String provinceCode, String cityCode, String summary, String apprentice,
                                              String domian, String graduated) {
        // The keys are sent exactly as written here, domian included.
        return build("Member/ArtistInfoUpload", RequestType.MemberArtistInfoUploadRequestV1_2, TOKEN, token,
                "attachid", attachId, "nickname", nickname, "sex", sex, "birthday", birthday, "provincecode", provinceCode,
                "citycode", cityCode, "summary", summary, "apprentice", apprentice, "domian", domian, "graduated", graduated);
    }

    // 艺术家
    public static ArtistIdParams followArtist(String token, String artistId) {
        // Built on an ArtistIdParams rather than a plain BaseParams; its fields are appToken and
        // artistid.
        return build(new ArtistIdParams(), "Artist/ArtistFocused", RequestType.ArtistArtistFocusedRequestV1_1, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams sendAddressDownload(String token, String artistId) {
        // Returns the same Artist/ArtistFocused request as followArtist, typed as BaseParams.
        return followArtist(token, artistId);
    }

    public static BaseParams dispatchRequest(String token, String timeSort, String school, String province, String city) {
        // This overload of dispatchRequest sends nothing. It only builds the
        // Artist/FocusArtistList request with the sort and filter fields, and the caller still has
        // to dispatch it.
        return build("Artist/FocusArtistList", RequestType.ArtistFocusArtistListRequestV1_1, TOKEN, token, "timesort", timeSort,
                "school", school, "province", province, "city", city);
    }

    public static BaseParams getArtistDetails(String token, String selectedType, String artistId, String page) {
        // page is a string like every other value; a null page is omitted, not given a default.
        return build("Artist/ArtistDetails", RequestType.ArtistDetailsDataV2_0, TOKEN, token, "selectedtype", selectedType,
                "artistid", artistId, "page", page);
    }

    public static BaseParams artistIntroductionRequest(String token, String artistId) {
        return build("Artist/Introduction", RequestType.ArtistIntroductionRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams sendExhibitions(String token, String artistId) {
        return build("Artist/Exhibition", RequestType.ExhibitionRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams addExhibition(String token, String artistId, String exhibTime, String exhibName, String exhibType) {
        return build("Artist/AddExhibition", RequestType.AddExhibitionRequest, TOKEN, token, "artistid", artistId,
                "exhibtime", exhibTime, "exhibname", exhibName, "exhibtype", exhibType);
    }

    public static BaseParams getWonExperience(String token, String artistId) {
        return build("Artist/WonExperience", RequestType.WonExperienceRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams addWonExperience(String token, String artistId, String prizeTime, String eventName, String winInformation) {
        return build("Artist/AddWonExperience", RequestType.AddWonExperienceRequest, TOKEN, token, "artistid", artistId,
                "prizetime", prizeTime, "eventname", eventName, "wininformation", winInformation);
    }

    public static BaseParams sendOrderGetOrderNo(String token, String artistId) {
        // Builds Artist/HonorInformation for one artistid; no order fields are involved.
        return build("Artist/HonorInformation", RequestType.HonorInformationRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams sendOrderSucceeDetail(String token, String artistId) {
        // Builds Artist/SubmitAudit for one artistid; no order fields are involved.
        return build("Artist/SubmitAudit", RequestType.SubmitAuditRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams buildIdentifyParams(String token) {
        return build("Artist/Identified", RequestType.IdentifiedRequest, TOKEN, token);
    }

    public static BaseParams submitEssentialInfo(String token, String nickname, String userImg, String province, String city,
                                                 String graduated, String apprentice, String expertise, String summary) {
        return build("Artist/EssentialInformation", RequestType.EssentialInformationRequest, TOKEN, token, "nickname", nickname,
                "userimg", userImg, "province", province, "city", city, "graduated", graduated, "apprentice", apprentice,
                "expertise", expertise, "summary", summary);
    }

    public static BaseParams submitPersonalShow(String token, String nickname, String province, String city) {
        return build("Artist/PersonalShow", RequestType.PersonalShowRequest, TOKEN, token, "nickname", nickname,
                "province", province, "city", city);
    }

    // 作品
    public static BaseParams sendOrderWaitReceDetail(String token, String keyword) {
        // Builds the Artwork/ArtistSeach request with keyword; a null keyword leaves only the
        // token.
        return build("Artwork/ArtistSeach", RequestType.ArtistSeachRequest, TOKEN, token, "keyword", keyword);
    }

    public static BaseParams sendArticleEdit(String token) {
        // Builds Artwork/AddProHome with the token alone.
        return build("Artwork/AddProHome", RequestType.AddProHomeRequest, TOKEN, token);
    }

    public static BaseParams sendArtworkCollList(String token) {
        // Builds Artwork/NotArtistSelect with the token alone.
        return build("Artwork/NotArtistSelect", RequestType.NotArtistSelectRequest, TOKEN, token);
    }

    public static BaseParams sendOrderList(String token, String artistId) {
        // Builds Artwork/ArtistInfo for one artistid.
        return build("Artwork/ArtistInfo", RequestType.ArtistInfoRequest, TOKEN, token, "artistid", artistId);
    }

    public static BaseParams artworkGalleryRequest(String token, String sellerId, String page) {
        return build("Artwork/Gallery", RequestType.ArtworkGalleryRequest, TOKEN, token, "sellerid", sellerId, "page", page);
    }

    public static BaseParams artManagementRequest(String uid, String type) {
        // This request and the next two send uid in place of appToken, so they carry no token at
        // all.
        return build("Artwork/ArtManagement", RequestType.ArtManagementRequest, "uid", uid, "type", type);
    }

    public static BaseParams artShelvesRequest(String uid, String artId, String status) {
        // status is passed through unchanged to Artwork/ArtShelves together with uid and artid.
        return build("Artwork/ArtShelves", RequestType.ArtShelvesRequest, "uid", uid, "artid", artId, "status", status);
    }

    public static BaseParams deleteArtworkRequest(String uid, String artId) {
        return build("Artwork/DeleteArtwork", RequestType.DeleteArtworkRequest, "uid", uid, "artid", artId);
    }

    // 收藏、资讯
    public static BaseParams sendCollectionArtworkList(String token, String imgSize) {
        // Lists collected artworks, with imgsize passed through unchanged.
        return build("Collection/ArtworkCollList", RequestType.CollectionArtworkCollListRequestV1_1, TOKEN, token, "imgsize", imgSize);
    }

    public static BaseParams sendCollectionArtEdit(String token, String artId) {
        // Posts one artid to Collection/Artedit.
        return build("Collection/Artedit", RequestType.CollectionArtEditRequestV1_1, TOKEN, token, "artid", artId);
    }

    public static BaseParams buildCollectArticleRequest(String token, String articleId) {
        return build("Collection/ArticleEdit", RequestType.CollectionArticleEditRequestV1_1, TOKEN, token, "articleid", articleId);
    }

    public static BaseParams buildArticleDetailRequest(String token, String articleId, String shareSize) {
        // Goes to Information/InformationDetail, not to a Collection action, with articleid and
        // sharesize.
        return build("Information/InformationDetail", RequestType.NewsInformationDetailRequestV1_1, TOKEN, token,
                "articleid", articleId, "sharesize", shareSize);
    }

    public static BaseParams sendCouponList(String token) {
        return build("Coupons/CouponList", RequestType.CouponListRequest, TOKEN, token);
    }

    // 购物车
    public static BaseParams shopcartList(String token) {
        // Answers to this request skip BaseActivity's 408 handling, because onSuccess2 exempts
        // ShopcartShopcartListRequestV1_1.
        return build("Shopcart/ShopcartList", RequestType.ShopcartShopcartListRequestV1_1, TOKEN, token);
    }

    public static BaseParams leaseCartList(String token) {
        return build("Shopcart/LeaseList", RequestType.ShopcartLeaseListRequest, TOKEN, token);
    }

    public static BaseParams deleteShopcart(String token, String artIds) {
        // artIds is sent as one string; joining several ids is up to the caller.
        return build("Shopcart/Delete", RequestType.ShopcartDeleteRequestV1_1, TOKEN, token, "artids", artIds);
    }

    public static BaseParams deleteLeaseCart(String token, String artIds) {
        return build("Shopcart/DeleteLeaseCart", RequestType.DeleteLeaseCartRequest, TOKEN, token, "artids", artIds);
    }

    public static BaseParams buildSearchParams(String token, String artId, String decorativeId) {
        // Builds the Shopcart/AddCart request, not a search: artid plus decorativeid, which is
        // left out when null.
        return build("Shopcart/AddCart", RequestType.ShopcartAddCartRequestV1_1, TOKEN, token, "artid", artId, "decorativeid", decorativeId);
    }

    public static BaseParams sendShopcartAddCart(String token, String artId, String decorativeId) {
        // Returns exactly what buildSearchParams builds.
        return buildSearchParams(token, artId, decorativeId);
    }

    public static BaseParams sendArticleCollList(String token, String artId, String peroid) {
        // Builds Shopcart/AddLeaseData, adding one artwork with its period under the key peroid.
        return build("Shopcart/AddLeaseData", RequestType.AddLeaseDataRequest, TOKEN, token, "artid", artId, "peroid", peroid);
    }

    // 租赁
    public static BaseParams sendLeaseList(String token, String artsType, String page, String classId, String subclassId, String subOccasion) {
        // Every filter is optional: a null artstype, classid, subclassid or suboccasion is simply
        // left out of the request.
        return build("Page/ScrLeaseList", RequestType.ScrLeaseListRequest, TOKEN, token, "artstype", artsType, "page", page,
                "classid", classId, "subclassid", subclassId, "suboccasion", subOccasion);
    }

    public static BaseParams sendConfirmReceipt(String token, String artId) {
        // Builds Lease/LeaseDetail for one artid; no receipt or order is involved.
        return build("Lease/LeaseDetail", RequestType.LeaseDetailRequest, TOKEN, token, "artid", artId);
    }

    public static BaseParams rent4MeRequest(String token, String contact, String companyName, String address,
                                            String firstContactType, String secondContactType, String message) {
        return build("Lease/Rent4Me", RequestType.Rent4MeRequestV1_2, TOKEN, token, "contact", contact, "companyname", companyName,
                "address", address, "firstcontacttype", firstContactType, "secondcontacttype", secondContactType, "message", message);
    }

    // 订单
    public static BaseParams orderConfirm(String token, String artIds, String imgSize, String decorativeId, String locationId,
                                          String immediately, String prodCount) {
        // Seven fields besides the token. Any null value, such as decorativeid or locationid,
        // leaves its key out rather than sending it empty.
        return build("Order/Confirm", RequestType.OrderConfirmRequestV1_1, TOKEN, token, "artids", artIds, "imgsize", imgSize,
                "decorativeid", decorativeId, "locationid", locationId, "immediately", immediately, "prodcount", prodCount);
    }

    public static BaseParams orderGetOrderNo(String token, String artIds, String locationId, String remark, String mcId,
                                             String decorativeId, String immediately, String prodCount) {
        return build("Order/GetOrderNo", RequestType.OrderGetOrderNoRequestV1_1, TOKEN, token, "artids", artIds,
                "locationid", locationId, "remark", remark, "mcid", mcId, "decorativeid", decorativeId,
                "immediately", immediately, "prodcount", prodCount);
    }

    public static BaseParams sendArtThumbnails(String token, String artIds, String imgSize, String peroid, String immediately) {
        // Builds Order/LeaseConfirm, which takes peroid where orderConfirm takes decorativeid,
        // locationid and prodcount.
        return build("Order/LeaseConfirm", RequestType.LeaseConfirmRequest, TOKEN, token, "artids", artIds, "imgsize", imgSize,
                "peroid", peroid, "immediately", immediately);
    }

    public static BaseParams sendLeaseOrderSubmit(String token, String artIds, String locationId, String remark, String peroid, String immediately) {
        // Builds Order/GetLeaseOrderNo with the lease period under peroid instead of decorativeid
        // and prodcount.
        return build("Order/GetLeaseOrderNo", RequestType.GetLeaseOrderNoRequest, TOKEN, token, "artids", artIds,
                "locationid", locationId, "remark", remark, "peroid", peroid, "immediately", immediately);
    }

    public static BaseParams orderStatusRequest(String token, String type) {
        return build("Order/OrderList", RequestType.OrderOrderListRequestV1_1, TOKEN, token, "type", type);
    }

    public static BaseParams orderDetailRequest(String token, String orderId, String isAuction) {
        // orderDetailRequest is the only builder behind sendOrderDetail and getOrderDetail;
        // is_auction is sent under that exact key.
        return build("Order/OrderDetail", RequestType.OrderDetailRequestV1_2, TOKEN, token, "orderid", orderId, "is_auction", isAuction);
    }

    public static BaseParams sendOrderDetail(String token, String orderId, String isAuction) {
        return orderDetailRequest(token, orderId, isAuction);
    }

    public static BaseParams getOrderDetail(String token, String orderId, String isAuction) {
        return orderDetailRequest(token, orderId, isAuction);
    }

    public static BaseParams closeTradeRequest(String token, String orderId) {
        return build("Order/CloseTrade", RequestType.OrderCloseTradeRequestV1_1, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams buildCancelOrderRequest(String token, String orderId) {
        // Returns the Order/CloseTrade request built by closeTradeRequest.
        return closeTradeRequest(token, orderId);
    }

    public static BaseParams confirmReceiptRequest(String token, String orderId, String isAuction) {
        return build("Order/ConfirRece", RequestType.OrderConfirReceRequestV1_1, TOKEN, token, "orderid", orderId, "is_auction", isAuction);
    }

    public static BaseParams sendOrderConfirmRece(String token, String orderId, String isAuction) {
        // Returns exactly what confirmReceiptRequest builds.
        return confirmReceiptRequest(token, orderId, isAuction);
    }

    public static BaseParams serialNumberRequest(String token, String orderCode) {
        // Keyed by ordercode, unlike the other order calls, which use orderid.
        return build("Order/SerialNumber", RequestType.OrderSerialNumberRequestV1_1, TOKEN, token, "ordercode", orderCode);
    }

    public static BaseParams orderPaySuccessRequest(String token, String orderId) {
        return build("Order/PaySuccess", RequestType.OrderPaySuccessRequestV1_1, TOKEN, token, "orderid", orderId);
    }

    // 支付签名
    public static BaseParams createRSAData(String token, String str) {
        // This method and the four after it all return the same Helper/CreateRSADataSigner
        // request, so the text to be signed travels under the key str whatever the caller's method
        // name.
        return build("Helper/CreateRSADataSigner", RequestType.CreateRSADataRequestV1_2, TOKEN, token, "str", str);
    }

    public static BaseParams rsaDataRequest(String token, String str) {
        return createRSAData(token, str);
    }

    public static BaseParams buildAliPayRequest(String token, String str) {
        return createRSAData(token, str);
    }

    public static BaseParams sendPayInfo(String token, String str) {
        return createRSAData(token, str);
    }

    public static BaseParams sendNewsInformationList(String token, String str) {
        return createRSAData(token, str);
    }

    // 退款退货
    public static BaseParams sendRefundApply(String token, String amount, String reason, String explain, String orderId) {
        // amount is sent exactly as the string given; nothing here parses or formats it.
        return build("Refund/ApplyRefund", RequestType.ApplyRefundRequestV1_2, TOKEN, token, "amount", amount, "reason", reason,
                "explain", explain, "orderid", orderId);
    }

    public static BaseParams sendRefundInfo(String token, String orderId) {
        return build("Refund/WaitRefund", RequestType.WaitRefundRequestV1_2, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams sendRefundDetail(String token, String orderId) {
        return build("Refund/RefundPass", RequestType.RefundPassRequestV1_2, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams sendCloseRefund(String token, String orderId) {
        return build("Refund/RefundClose", RequestType.RefundCloseRequestV1_2, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams sendPageHome(String token, String orderId) {
        // Returns the Refund/RefundClose request built by sendCloseRefund.
        return sendCloseRefund(token, orderId);
    }

    public static BaseParams sendApplyReturn(String token, String amount, String reason, String explain, String orderId, String attachId) {
        // Same fields as sendRefundApply plus attachid.
        return build("Refund/ApplyReturn", RequestType.ApplyReturnRequestV1_2, TOKEN, token, "amount", amount, "reason", reason,
                "explain", explain, "orderid", orderId, "attachid", attachId);
    }

    public static BaseParams sendMemberInfoDownload(String token, String orderId) {
        // Builds Refund/WaitReturn for one orderid; no member data is involved.
        return build("Refund/WaitReturn", RequestType.WaitReturnRequestV1_2, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams sendMemberLoginPwdChange(String token, String orderId) {
        // Builds Refund/ReturnPass for one orderid; no password is involved.
        return build("Refund/ReturnPass", RequestType.ReturnPassRequestV1_2, TOKEN, token, "orderid", orderId);
    }

    public static BaseParams sendMemberLogin(String token, String orderId) {
        // Builds Refund/ReturnFail for one orderid; no login takes place.
        return build("Refund/ReturnFail", RequestType.ReturnFailRequestV1_2, TOKEN, token, "orderid", orderId);
    }
}
