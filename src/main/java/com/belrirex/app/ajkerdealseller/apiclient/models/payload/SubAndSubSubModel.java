/*
 * Holds one subcategory with its list of nested subSubCategory entries, and lets the whole tree
 * travel through an Android Parcel. writeToParcel and the Parcel constructor walk the same four
 * fields in the same order. Each element of the nested list is written by its own writeToParcel
 * and rebuilt through subSubCategory.CREATOR.
 */
package com.belrirex.app.ajkerdealseller.apiclient.models.payload;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubAndSubSubModel implements Parcelable {
    int SubcategoryID;
    String Subcategory;
    String SubcategoryEng;

    /**
     * The constructor and setter store the list reference they are given without copying it, so
     * later changes to that list show up in this object.
     */
    List<subSubCategory> SubSubCategory;

    public SubAndSubSubModel(int SubcategoryID, String Subcategory, String SubcategoryEng, List<subSubCategory> SubSubCategory) {
        this.SubcategoryID = SubcategoryID;
        this.Subcategory = Subcategory;
        this.SubcategoryEng = SubcategoryEng;
        this.SubSubCategory = SubSubCategory;
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, string, typed list. Changing one
     * side without the other shifts every later read. A null list written by writeTypedList comes
     * back as null here.
     */
    protected SubAndSubSubModel(Parcel in) {
        SubcategoryID = in.readInt();
        Subcategory = in.readString();
        SubcategoryEng = in.readString();
        SubSubCategory = in.createTypedArrayList(subSubCategory.CREATOR);
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public static
     * and named CREATOR.
     */
    public static final Creator<SubAndSubSubModel> CREATOR = new Creator<SubAndSubSubModel>() {
        @Override
        public SubAndSubSubModel createFromParcel(Parcel in) {
            return new SubAndSubSubModel(in);
        }

        @Override
        public SubAndSubSubModel[] newArray(int size) {
            return new SubAndSubSubModel[size];
        }
    };

    public int getSubcategoryID() {
        return SubcategoryID;
    }

    public void setSubcategoryID(int subcategoryID) {
        SubcategoryID = subcategoryID;
    }

    public String getSubcategory() {
        return Subcategory;
    }

    public void setSubcategory(String subcategory) {
        Subcategory = subcategory;
    }

    public String getSubcategoryEng() {
        return SubcategoryEng;
    }

    public void setSubcategoryEng(String subcategoryEng) {
        SubcategoryEng = subcategoryEng;
    }

    public List<subSubCategory> getSubSubCategory() {
        return SubSubCategory;
    }

    public void setSubSubCategory(List<subSubCategory> subSubCategory) {
        SubSubCategory = subSubCategory;
    }

    @Override
    public String toString() {
        return "SubAndSubSubModel{" +
                "SubcategoryID=" + SubcategoryID +
                ", Subcategory='" + Subcategory + '\'' +
                ", SubcategoryEng='" + SubcategoryEng + '\'' +
                ", SubSubCategory=" + SubSubCategory +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints, strings and plain parcelables are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SubcategoryID);
        dest.writeString(Subcategory);
        dest.writeString(SubcategoryEng);
        // Writes the elements without their class name, which is why the reading constructor has
        // to pass subSubCategory.CREATOR.
        dest.writeTypedList(SubSubCategory);
    }

}
