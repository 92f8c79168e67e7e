package c.m.a.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's crop options: the aspect ratio and whether the crop keeps
 * it, handed to the crop screen in its intent.
 */
public class f_2 implements Parcelable {
    // The aspect ratio's width and height.
    public int w = 1;
    public int x = 1;
    // Whether the crop keeps the aspect ratio w:x.
    public boolean v;

    public f_2() {
    }

    protected f_2(Parcel in) {
        w = in.readInt();
        x = in.readInt();
        v = in.readByte() != 0;
    }

    /**
     * Checks the options; a ratio part of zero or less is refused.
     */
    public void a() {
        if (w <= 0 || x <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(w);
        dest.writeInt(x);
        dest.writeByte((byte) (v ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in);
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
