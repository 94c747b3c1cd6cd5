/*
 * Holds one life hack's description and passes it between screens as a Parcelable. The parcel
 * constructor reads exactly the single string that writeToParcel writes, so the two must change
 * together. Nothing sets desc except that constructor or field-level filling, as Gson does in the
 * tests.
 */
package com.lanbelio.nepalilifehacks.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeHacks implements Parcelable {
    String desc;

    public LifeHacks() {
    }

    protected LifeHacks(Parcel in) {
        this.desc = in.readString();
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
    }

    public static final Creator<LifeHacks> CREATOR = new Creator<LifeHacks>() {
        @Override
        public LifeHacks createFromParcel(Parcel source) {
            return new LifeHacks(source);
        }

        @Override
        public LifeHacks[] newArray(int size) {
            return new LifeHacks[size];
        }
    };
}
