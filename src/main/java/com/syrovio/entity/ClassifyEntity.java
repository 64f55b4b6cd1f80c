/*
 * Holds a category's content and code and can cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.syrovio.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category: its name and code.
 */
public class ClassifyEntity implements Parcelable {
    private String content;
    private String code;

    public ClassifyEntity(String content, String code) {
        this.content = content;
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    /**
     * Reads content first, then code, matching writeToParcel; swapping either order would put each
     * value into the other field.
     */
    protected ClassifyEntity(Parcel in) {
        content = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through a public static final field named CREATOR; newArray returns a
     * null-filled array.
     */
    public static final Creator<ClassifyEntity> CREATOR = new Creator<ClassifyEntity>() {
        @Override
        public ClassifyEntity createFromParcel(Parcel in) {
            return new ClassifyEntity(in);
        }

        @Override
        public ClassifyEntity[] newArray(int size) {
            return new ClassifyEntity[size];
        }
    };
}
