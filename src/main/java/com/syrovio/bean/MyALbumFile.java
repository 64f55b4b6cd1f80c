/*
 * Wraps an AlbumFile with three extra values: a fraction, a failure flag and an attachId. It is
 * Parcelable so the bundle can travel between Android components. writeToParcel and the Parcel
 * constructor must handle fraction, albumFile, isFailed and attachId in the same order, or values
 * are read from the wrong slots.
 */
package com.syrovio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanzhenjie.album.AlbumFile;

public class MyALbumFile implements Parcelable {
    private float fraction;
    private AlbumFile albumFile;
    private boolean isFailed;
    private String attachId;

    /**
     * A null attachId survives the parcel round trip as null, and this getter still reports it as
     * "".
     */
    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public float getFraction() {
        return fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public AlbumFile getAlbumFile() {
        return albumFile;
    }

    public void setAlbumFile(AlbumFile albumFile) {
        this.albumFile = albumFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.fraction);
        dest.writeParcelable(this.albumFile, flags);
        // The boolean is written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isFailed ? (byte) 1 : (byte) 0);
        dest.writeString(this.attachId);
    }

    public MyALbumFile() {
    }

    protected MyALbumFile(Parcel in) {
        this.fraction = in.readFloat();
        // AlbumFile's class loader lets readParcelable locate that class's CREATOR when
        // unparcelling.
        this.albumFile = in.readParcelable(AlbumFile.class.getClassLoader());
        this.isFailed = in.readByte() != 0;
        this.attachId = in.readString();
    }

    public static final Parcelable.Creator<MyALbumFile> CREATOR = new Parcelable.Creator<MyALbumFile>() {
        @Override
        public MyALbumFile createFromParcel(Parcel source) {
            return new MyALbumFile(source);
        }

        @Override
        public MyALbumFile[] newArray(int size) {
            return new MyALbumFile[size];
        }
    };
}
