package c.m.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android-Image-Cropper's activity result: the cropped image's Uri, or the error that
 * stopped the crop.
 */
public class d_2 implements Parcelable {
    // The written image, or null on failure.
    public final Uri l;
    // Why the crop failed, or null on success.
    public final Exception m;

    public d_2(Uri l, Exception m) {
        this.l = l;
        this.m = m;
    }

    protected d_2(Parcel in) {
        l = in.readParcelable(Uri.class.getClassLoader());
        m = (Exception) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(l, flags);
        dest.writeSerializable(m);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in);
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
