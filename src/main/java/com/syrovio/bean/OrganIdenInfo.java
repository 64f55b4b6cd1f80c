/*
 * Holds an organization's identity details (type, full and short name, summary, legal person's
 * name and ID number, email, phone) and references to an avatar image and a license image. It can
 * be passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the same fourteen strings in the same order, and CREATOR calls that
 * constructor to rebuild an instance.
 */
package com.syrovio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构信息实体类
 */

public class OrganIdenInfo implements Parcelable {
    /**
     * Every one of the fourteen fields may be null. Every getter turns null into "", so code that
     * reads through getters never sees null, while the parcel code reads the fields directly and
     * carries null through unchanged.
     */
    private String avatorUrl;//头像地址

    private String type;//类型
    private String name;//机构名称

    private String summary;//机构简介
    private String licenseUrl;//上传营业执照
    private String legalName;//法人姓名
    private String legalIdCard;//法人身份证号

    private String shortName;//机构别名
    private String email;//邮箱
    private String phone;//电话

    /**
     * The attach id, URL and path fields for the avatar and the license are written and read
     * independently in the parcel code, so all three references for each image survive a parcel
     * round trip.
     */
    private String avatorAttachId;
    private String licenseAttachId;

    private String avatorPath;
    private String licensePath;


    public String getAvatorUrl() {
        return avatorUrl == null ? "" : avatorUrl;
    }

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl == null ? "" : licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAvatorPath() {
        return avatorPath == null ? "" : avatorPath;
    }

    public void setAvatorPath(String avatorPath) {
        this.avatorPath = avatorPath;
    }

    public String getLicensePath() {
        return licensePath == null ? "" : licensePath;
    }

    public void setLicensePath(String licensePath) {
        this.licensePath = licensePath;
    }

    public String getAvatorAttachId() {
        return avatorAttachId == null ? "" : avatorAttachId;
    }

    public void setAvatorAttachId(String avatorAttachId) {
        this.avatorAttachId = avatorAttachId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLegalName() {
        return legalName == null ? "" : legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdCard() {
        return legalIdCard == null ? "" : legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        this.legalIdCard = legalIdCard;
    }

    public String getLicenseAttachId() {
        return licenseAttachId == null ? "" : licenseAttachId;
    }

    public void setLicenseAttachId(String licenseAttachId) {
        this.licenseAttachId = licenseAttachId;
    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel strings carry no field names, so only position links a value to its field, and this
     * order is not the declaration order. The Parcel constructor below reads in exactly this
     * order. A new field must go into the same slot in both methods, or every later value shifts
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatorAttachId);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.legalName);
        dest.writeString(this.legalIdCard);
        dest.writeString(this.licenseAttachId);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.summary);
        dest.writeString(this.avatorUrl);
        dest.writeString(this.licenseUrl);
        dest.writeString(this.avatorPath);
        dest.writeString(this.licensePath);
    }

    /**
     * Leaves all fields null, so every getter returns "" until a setter is called.
     */
    public OrganIdenInfo() {
    }

    /**
     * Reads the fourteen strings in the order writeToParcel wrote them. A field that was null when
     * written comes back as null.
     */
    protected OrganIdenInfo(Parcel in) {
        this.avatorAttachId = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.legalName = in.readString();
        this.legalIdCard = in.readString();
        this.licenseAttachId = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.summary = in.readString();
        this.avatorUrl = in.readString();
        this.licenseUrl = in.readString();
        this.avatorPath = in.readString();
        this.licensePath = in.readString();
    }

    /**
     * Android uses this static CREATOR to unparcel the class. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<OrganIdenInfo> CREATOR = new Creator<OrganIdenInfo>() {
        @Override
        public OrganIdenInfo createFromParcel(Parcel source) {
            return new OrganIdenInfo(source);
        }

        @Override
        public OrganIdenInfo[] newArray(int size) {
            return new OrganIdenInfo[size];
        }
    };
}
