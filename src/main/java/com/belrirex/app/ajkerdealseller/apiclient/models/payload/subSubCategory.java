/*
 * Leaf entry of the category tree: category, subcategory and sub-subcategory ids, plus two names,
 * readable and writable through an Android Parcel. SubAndSubSubModel stores a list of these and
 * relies on CREATOR to rebuild them from its own parcel. Field order must stay identical in
 * writeToParcel and in the Parcel constructor.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import android.os.Parcel;
import android.os.Parcelable;

public class subSubCategory implements Parcelable {
    int CategoryID;
    int SubcategoryID;
    int SubSubcategoryID;
    String SubSubcategory;
    String SubSubcategoryEng;

    public subSubCategory(int categoryID, int subcategoryID, int subSubcategoryID, String subSubcategory, String subSubcategoryEng) {
        CategoryID = categoryID;
        SubcategoryID = subcategoryID;
        SubSubcategoryID = subSubcategoryID;
        SubSubcategory = subSubcategory;
        SubSubcategoryEng = subSubcategoryEng;
    }

    /**
     * Reads three ints and then two strings, mirroring writeToParcel. Reordering either side makes
     * values land in the wrong fields with no error, for example the sub-subcategory id ending up
     * in CategoryID.
     */
    protected subSubCategory(Parcel in) {
        CategoryID = in.readInt();
        SubcategoryID = in.readInt();
        SubSubcategoryID = in.readInt();
        SubSubcategory = in.readString();
        SubSubcategoryEng = in.readString();
    }

    /**
     * SubAndSubSubModel passes this to createTypedArrayList to build each list element, so it must
     * remain public static and named CREATOR.
     */
    public static final Creator<subSubCategory> CREATOR = new Creator<subSubCategory>() {
        @Override
        public subSubCategory createFromParcel(Parcel in) {
            return new subSubCategory(in);
        }

        @Override
        public subSubCategory[] newArray(int size) {
            return new subSubCategory[size];
        }
    };

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public int getSubcategoryID() {
        return SubcategoryID;
    }

    public void setSubcategoryID(int subcategoryID) {
        SubcategoryID = subcategoryID;
    }

    public int getSubSubcategoryID() {
        return SubSubcategoryID;
    }

    public void setSubSubcategoryID(int subSubcategoryID) {
        SubSubcategoryID = subSubcategoryID;
    }

    public String getSubSubcategory() {
        return SubSubcategory;
    }

    public void setSubSubcategory(String subSubcategory) {
        SubSubcategory = subSubcategory;
    }

    public String getSubSubcategoryEng() {
        return SubSubcategoryEng;
    }

    public void setSubSubcategoryEng(String subSubcategoryEng) {
        SubSubcategoryEng = subSubcategoryEng;
    }

    @Override
    public String toString() {
        // Prints the fields in reverse declaration order, names first and CategoryID last. This
        // changes only the text, not the parcel layout.
        return "subSubCategory{" +
                "SubSubcategoryEng='" + SubSubcategoryEng + '\'' +
                ", SubSubcategory='" + SubSubcategory + '\'' +
                ", SubSubcategoryID=" + SubSubcategoryID +
                ", SubcategoryID=" + SubcategoryID +
                ", CategoryID=" + CategoryID +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is unused. The reading constructor must follow this write order
        // exactly.
        dest.writeInt(CategoryID);
        dest.writeInt(SubcategoryID);
        dest.writeInt(SubSubcategoryID);
        dest.writeString(SubSubcategory);
        dest.writeString(SubSubcategoryEng);
    }
}
