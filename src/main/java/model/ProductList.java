/*
 * Parcelable group of product names. items starts as an empty list for a new object; after
 * unparcelling it is whatever list the parcel holds, read back from its position after groupId.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** One group of the shopping list (a week of the diet): its id and product names. */
public class ProductList implements Parcelable {

    public int groupId;
    public ArrayList<String> items = new ArrayList<>();

    public ProductList() {
    }

    protected ProductList(Parcel in) {
        groupId = in.readInt();
        // createStringArrayList returns null when a null list was written, and that null replaces
        // the empty default.
        items = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeStringList(items);
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        @Override
        public ProductList createFromParcel(Parcel in) {
            return new ProductList(in);
        }

        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
