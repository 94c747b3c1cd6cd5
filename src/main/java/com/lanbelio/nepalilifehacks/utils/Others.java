/*
 * Holds a key, a name and an image string for one entry and passes them through a Parcel.
 * writeToParcel writes key, name, img in that order and the parcel constructor reads them back in
 * the same order; since all three are strings, changing only one of the two orders would silently
 * swap values between fields.
 */
package com.lanbelio.nepalilifehacks.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Others implements Parcelable {
    String key, name, img;

    public Others() {
    }

    protected Others(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.img = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.img);
    }

    public static final Creator<Others> CREATOR = new Creator<Others>() {
        @Override
        public Others createFromParcel(Parcel source) {
            return new Others(source);
        }

        @Override
        public Others[] newArray(int size) {
            return new Others[size];
        }
    };
}
