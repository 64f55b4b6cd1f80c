/*
 * Holds the detail payload of one artwork on top of BaseResponse: scalar strings for sale, lease,
 * sharing, images and the artist, two boxed Long values, three int fields, and lists of posters,
 * related works, footprint entries, collection strings, image addresses and typical works. Values
 * go in through setters and come out through getters, with no logic between fields. Some getters
 * turn null into "" while most return the stored value unchanged, so a caller must know which kind
 * it is reading. Four static nested classes describe element shapes; FootprintBean and
 * TypicalartsBean are the element types of the footprint and typicalarts lists.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.PostersEntityV1_2;
import com.syrovio.entity.WorkLikeEntityV1_2;

import java.util.List;

public class ArtworkDetailBean extends BaseResponse{
    private String productdesc;
    private String private_chat;
    private String distance_type;
    /**
     * Boxed Long, so it stays null until set. Unboxing it into a primitive long then throws
     * NullPointerException.
     */
    private Long distance_time;
    private String activity_type;
    /**
     * Prices here and in artprice, rentprice, deposit and leasesaleprice are strings. Parsing them
     * is left to callers: null throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    private String activity_price;
    private String activity_begintime;
    private String activity_endtime;
    /**
     * Also a boxed Long with no default. Compare it with null before any arithmetic.
     */
    private Long activity_differtime;
    private String shareurl;
    private String shareimg;
    private String sharetitle;
    private String sharecontent;
    private String imgbrefurl;
    private String imgoriurl;
    /**
     * Width and height arrive as separate strings. Any ratio needs both parsed, and a parsed
     * height of 0 must be guarded before dividing.
     */
    private String imgwidth;
    private String imgheight;
    private String stocknum;
    private String artname;
    private String artprice;
    private String createtime;
    private String large;
    /**
     * As a primitive int this reads 0 until setMounting is called, so "never set" and an explicit
     * 0 look the same.
     */
    private int mounting;
    private String mounts;
    private String chromat;
    private String blemish;
    private String material;
    /**
     * List getters in this class return the stored reference, null when never set.
     * AddressListResponse, by contrast, substitutes an empty list.
     */
    private List<PostersEntityV1_2> posters;
    private List<WorkLikeEntityV1_2> workslike;
    private String ispromise;
    private String issell;
    private String artinfo;
    private String artsize;
    private String artintro;
    /**
     * Elements are plain strings. getImgurlarr returns the same list object that was set, so a
     * change made through either reference shows through the other.
     */
    private List<String> imgurlarr;
    private String arttype;
    // 保障服务链接
    private String bzurl;
    private String bzstatus;
    private String artnumber;
    // 是否加入收藏
    private String iscollected;
    /**
     * cartnumber and leasecartnumber are independent strings. Setting one never touches the other.
     */
    private String cartnumber;
    private String leasecartnumber;
    private String collecedno;
    // 艺术家id
    private String artistid;
    // 艺术家uid
    private String uid;
    private String artistheadurl;
    private String artistname;
    /**
     * Same primitive default as mounting: reads 0 until set.
     */
    private int is_authentication;
    private String memberhits;
    private String topic_num;
    private String is_transform;
    /**
     * The lease-prefixed fields sit beside their sale-side counterparts as separate strings. Each
     * is stored and returned on its own, with no copying between the two groups.
     */
    private String lid;
    private String rentprice;
    private String deposit;
    private String leaseartname;
    private String leasesaleprice;
    private String leaseworksnum;
    private String leasehis;
    private String leaseartistname;
    private String leaseartistheadurl;
    /**
     * Primitive int again, so 0 when never set, the same as is_authentication.
     */
    private int is_leaseauthentication;
    private String leaseuid;
    private String worksnum;
    private String waiterqq;
    private String waitertel;
    /**
     * Elements are the nested FootprintBean type defined at the end of this class.
     */
    private List<FootprintBean> footprint;
    private List<String> collections ;
    private String isstamped;
    private String topic_dynamic_num;
    private String topic_article_num;
    /**
     * Elements are the nested TypicalartsBean type, each pairing artid with artimgurl.
     */
    private List<TypicalartsBean> typicalarts;

    /**
     * This getter, the topic_dynamic_num and topic_article_num getters, and those for productdesc,
     * private_chat, distance_type, the four activity strings and stocknum return "" for null.
     * Every other object-typed getter in this class returns the stored value, possibly null.
     */
    public String getIsstamped() {
        return isstamped == null ? "" : isstamped;
    }

    public void setIsstamped(String isstamped) {
        this.isstamped = isstamped;
    }

    /**
     * Defaults to "", while getTopic_num further down returns its field raw.
     */
    public String getTopic_dynamic_num() {
        return topic_dynamic_num == null ? "" : topic_dynamic_num;
    }

    public void setTopic_dynamic_num(String topic_dynamic_num) {
        this.topic_dynamic_num = topic_dynamic_num;
    }

    public String getTopic_article_num() {
        return topic_article_num == null ? "" : topic_article_num;
    }

    public void setTopic_article_num(String topic_article_num) {
        this.topic_article_num = topic_article_num;
    }

    public String getProductdesc() {
        return productdesc == null ? "" : productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getPrivate_chat() {
        return private_chat == null ? "" : private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
    }

    public String getDistance_type() {
        return distance_type == null ? "" : distance_type;
    }

    public void setDistance_type(String distance_type) {
        this.distance_type = distance_type;
    }

    /**
     * Has no fallback, unlike getDistance_type just above, so null passes through to the caller.
     */
    public Long getDistance_time() {
        return distance_time;
    }

    public void setDistance_time(Long distance_time) {
        this.distance_time = distance_time;
    }

    /**
     * The "" default lets a caller write getActivity_type().equals(x) without a
     * NullPointerException when the field was never set.
     */
    public String getActivity_type() {
        return activity_type == null ? "" :activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_price() {
        return activity_price == null ? "" : activity_price;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    /**
     * Begin and end times come back as strings, "" when unset. Parsing and ordering them is left
     * to callers.
     */
    public String getActivity_begintime() {
        return activity_begintime == null ? "" :activity_begintime;
    }

    public void setActivity_begintime(String activity_begintime) {
        this.activity_begintime = activity_begintime;
    }

    public String getActivity_endtime() {
        return activity_endtime == null ? "" : activity_endtime;
    }

    public void setActivity_endtime(String activity_endtime) {
        this.activity_endtime = activity_endtime;
    }

    /**
     * Returns null when unset, unlike the activity strings above, which default to "".
     */
    public Long getActivity_differtime() {
        return activity_differtime;
    }

    public void setActivity_differtime(Long activity_differtime) {
        this.activity_differtime = activity_differtime;
    }

    /**
     * The share fields have no empty-string default, so a null here reaches the caller as is.
     */
    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    /**
     * The image address and size getters return raw values, null when unset.
     */
    public String getImgbrefurl() {
        return imgbrefurl;
    }

    public void setImgbrefurl(String imgbrefurl) {
        this.imgbrefurl = imgbrefurl;
    }

    public String getImgoriurl() {
        return imgoriurl;
    }

    public void setImgoriurl(String imgoriurl) {
        this.imgoriurl = imgoriurl;
    }

    public String getImgwidth() {
        return imgwidth;
    }

    public void setImgwidth(String imgwidth) {
        this.imgwidth = imgwidth;
    }

    public String getImgheight() {
        return imgheight;
    }

    public void setImgheight(String imgheight) {
        this.imgheight = imgheight;
    }

    /**
     * Defaults to "" rather than a number, so Integer.parseInt on an unset value throws
     * NumberFormatException.
     */
    public String getStocknum() {
        return stocknum == null ? "" : stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    public String getArtname() {
        return artname;
    }

    public void setArtname(String artname) {
        this.artname = artname;
    }

    public String getArtprice() {
        return artprice;
    }

    public void setArtprice(String artprice) {
        this.artprice = artprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * Returns the primitive, so the result is 0 both after setMounting(0) and when the setter was
     * never called.
     */
    public int getMounting() {
        return mounting;
    }

    public void setMounting(int mounting) {
        this.mounting = mounting;
    }

    public String getMounts() {
        return mounts;
    }

    public void setMounts(String mounts) {
        this.mounts = mounts;
    }

    public String getChromat() {
        return chromat;
    }

    public void setChromat(String chromat) {
        this.chromat = chromat;
    }

    public String getBlemish() {
        return blemish;
    }

    public void setBlemish(String blemish) {
        this.blemish = blemish;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getIspromise() {
        return ispromise;
    }

    public void setIspromise(String ispromise) {
        this.ispromise = ispromise;
    }

    public String getIssell() {
        return issell;
    }

    public void setIssell(String issell) {
        this.issell = issell;
    }

    public String getArtinfo() {
        return artinfo;
    }

    public void setArtinfo(String artinfo) {
        this.artinfo = artinfo;
    }

    public String getArtsize() {
        return artsize;
    }

    public void setArtsize(String artsize) {
        this.artsize = artsize;
    }

    public String getArtintro() {
        return artintro;
    }

    public void setArtintro(String artintro) {
        this.artintro = artintro;
    }



    public String getArttype() {
        return arttype;
    }

    public void setArttype(String arttype) {
        this.arttype = arttype;
    }

    public String getBzurl() {
        return bzurl;
    }

    public void setBzurl(String bzurl) {
        this.bzurl = bzurl;
    }

    public String getBzstatus() {
        return bzstatus;
    }

    public void setBzstatus(String bzstatus) {
        this.bzstatus = bzstatus;
    }

    public String getArtnumber() {
        return artnumber;
    }

    public void setArtnumber(String artnumber) {
        this.artnumber = artnumber;
    }

    /**
     * Returns null when unset. A comparison with the constant on the left, as isEnd in
     * ArtistDetailArtsResponse does, stays null-safe.
     */
    public String getIscollected() {
        return iscollected;
    }

    public void setIscollected(String iscollected) {
        this.iscollected = iscollected;
    }

    public String getCartnumber() {
        return cartnumber;
    }

    public void setCartnumber(String cartnumber) {
        this.cartnumber = cartnumber;
    }

    public String getLeasecartnumber() {
        return leasecartnumber;
    }

    public void setLeasecartnumber(String leasecartnumber) {
        this.leasecartnumber = leasecartnumber;
    }

    public String getCollecedno() {
        return collecedno;
    }

    public void setCollecedno(String collecedno) {
        this.collecedno = collecedno;
    }

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getArtistheadurl() {
        return artistheadurl;
    }

    public void setArtistheadurl(String artistheadurl) {
        this.artistheadurl = artistheadurl;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    /**
     * Primitive int getter: 0 when never set, with no way to tell that case from an explicit 0.
     */
    public int getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getMemberhits() {
        return memberhits;
    }

    public void setMemberhits(String memberhits) {
        this.memberhits = memberhits;
    }

    /**
     * Returns the raw field, null when unset, unlike the topic_dynamic_num and topic_article_num
     * getters.
     */
    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getIs_transform() {
        return is_transform;
    }

    public void setIs_transform(String is_transform) {
        this.is_transform = is_transform;
    }

    /**
     * The lease-group getters from here to getLeaseuid apply no defaults, so each may return null.
     */
    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getRentprice() {
        return rentprice;
    }

    public void setRentprice(String rentprice) {
        this.rentprice = rentprice;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLeaseartname() {
        return leaseartname;
    }

    public void setLeaseartname(String leaseartname) {
        this.leaseartname = leaseartname;
    }

    public String getLeasesaleprice() {
        return leasesaleprice;
    }

    public void setLeasesaleprice(String leasesaleprice) {
        this.leasesaleprice = leasesaleprice;
    }

    public String getLeaseworksnum() {
        return leaseworksnum;
    }

    public void setLeaseworksnum(String leaseworksnum) {
        this.leaseworksnum = leaseworksnum;
    }

    public String getLeasehis() {
        return leasehis;
    }

    public void setLeasehis(String leasehis) {
        this.leasehis = leasehis;
    }

    public String getLeaseartistname() {
        return leaseartistname;
    }

    public void setLeaseartistname(String leaseartistname) {
        this.leaseartistname = leaseartistname;
    }

    public String getLeaseartistheadurl() {
        return leaseartistheadurl;
    }

    public void setLeaseartistheadurl(String leaseartistheadurl) {
        this.leaseartistheadurl = leaseartistheadurl;
    }

    /**
     * Returns the primitive, so 0 when never set, like getIs_authentication.
     */
    public int getIs_leaseauthentication() {
        return is_leaseauthentication;
    }

    public void setIs_leaseauthentication(int is_leaseauthentication) {
        this.is_leaseauthentication = is_leaseauthentication;
    }

    public String getLeaseuid() {
        return leaseuid;
    }

    public void setLeaseuid(String leaseuid) {
        this.leaseuid = leaseuid;
    }

    public String getWorksnum() {
        return worksnum;
    }

    public void setWorksnum(String worksnum) {
        this.worksnum = worksnum;
    }

    public String getWaiterqq() {
        return waiterqq;
    }

    public void setWaiterqq(String waiterqq) {
        this.waiterqq = waiterqq;
    }

    public String getWaitertel() {
        return waitertel;
    }

    public void setWaitertel(String waitertel) {
        this.waitertel = waitertel;
    }

    /**
     * Returns the caller's own list object, not a copy, and null when never set.
     */
    public List<String> getImgurlarr() {
        return imgurlarr;
    }

    public void setImgurlarr(List<String> imgurlarr) {
        this.imgurlarr = imgurlarr;
    }

    /**
     * No empty-list fallback here as in AddressListResponse, so iterating the result needs a null
     * check first.
     */
    public List<PostersEntityV1_2> getPosters() {
        return posters;
    }

    public void setPosters(List<PostersEntityV1_2> posters) {
        this.posters = posters;
    }

    public List<WorkLikeEntityV1_2> getWorkslike() {
        return workslike;
    }

    public void setWorkslike(List<WorkLikeEntityV1_2> workslike) {
        this.workslike = workslike;
    }

    public List<FootprintBean> getFootprint() {
        return footprint;
    }

    public void setFootprint(List<FootprintBean> footprint) {
        this.footprint = footprint;
    }

    /**
     * Plain strings with no element type, returned as the same reference that was set.
     */
    public List<String> getCollections() {
        return collections;
    }

    public void setCollections(List<String> collections) {
        this.collections = collections;
    }

    public List<TypicalartsBean> getTypicalarts() {
        return typicalarts;
    }

    public void setTypicalarts(List<TypicalartsBean> typicalarts) {
        this.typicalarts = typicalarts;
    }

    /**
     * Element shape holding one imgurl string. Its getter returns null until set.
     */
    public static class ImgurlarrBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }

    /**
     * Five string fields with pass-through accessors. saleprice is among them and is kept as text,
     * so every getter may return null and numeric use needs parsing.
     */
    public static class WorkslikeBean {

        private String likeid;
        private String likeurl;
        private String likename;
        private String saleprice;
        private String liketype;

        public String getLikeid() {
            return likeid;
        }

        public void setLikeid(String likeid) {
            this.likeid = likeid;
        }

        public String getLikeurl() {
            return likeurl;
        }

        public void setLikeurl(String likeurl) {
            this.likeurl = likeurl;
        }

        public String getLikename() {
            return likename;
        }

        public void setLikename(String likename) {
            this.likename = likename;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getLiketype() {
            return liketype;
        }

        public void setLiketype(String liketype) {
            this.liketype = liketype;
        }
    }

    /**
     * Element type of the footprint list, holding footid, footurl and footname strings that are
     * returned unchanged.
     */
    public static class FootprintBean {

        private String footid;
        private String footurl;
        private String footname;

        public String getFootid() {
            return footid;
        }

        public void setFootid(String footid) {
            this.footid = footid;
        }

        public String getFooturl() {
            return footurl;
        }

        public void setFooturl(String footurl) {
            this.footurl = footurl;
        }

        public String getFootname() {
            return footname;
        }

        public void setFootname(String footname) {
            this.footname = footname;
        }
    }

    /**
     * Element type of the typicalarts list, pairing artid with artimgurl. Both read back as null
     * until set.
     */
    public static class TypicalartsBean {

        private String artid;
        private String artimgurl;

        public String getArtid() {
            return artid;
        }

        public void setArtid(String artid) {
            this.artid = artid;
        }

        public String getArtimgurl() {
            return artimgurl;
        }

        public void setArtimgurl(String artimgurl) {
            this.artimgurl = artimgurl;
        }
    }
}
