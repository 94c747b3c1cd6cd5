/*
 * Pairs one LifeHacks with one Others and carries them through a Parcel. writeToParcel writes the
 * LifeHacks first and the Others second, and the Parcel constructor reads them back in that same
 * order using each class's loader. CREATOR is the entry point Android uses to rebuild instances
 * and arrays.
 */
package com.lanbelio.nepalilifehacks.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class CompleteHack implements Parcelable {
    LifeHacks lifeHacks;
    Others others;

    public LifeHacks getLifeHacks() {
        return lifeHacks;
    }

    public void setLifeHacks(LifeHacks lifeHacks) {
        this.lifeHacks = lifeHacks;
    }

    public Others getOthers() {
        return others;
    }

    public void setOthers(Others others) {
        this.others = others;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lifeHacks, flags);
        dest.writeParcelable(this.others, flags);
    }

    public CompleteHack() {
    }

    /**
     * The read order must match writeToParcel; swapping the two reads would try to unparcel each
     * object as the other type.
     */
    protected CompleteHack(Parcel in) {
        this.lifeHacks = in.readParcelable(LifeHacks.class.getClassLoader());
        this.others = in.readParcelable(Others.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompleteHack> CREATOR = new Parcelable.Creator<CompleteHack>() {
        @Override
        public CompleteHack createFromParcel(Parcel source) {
            return new CompleteHack(source);
        }

        @Override
        public CompleteHack[] newArray(int size) {
            return new CompleteHack[size];
        }
    };
}
