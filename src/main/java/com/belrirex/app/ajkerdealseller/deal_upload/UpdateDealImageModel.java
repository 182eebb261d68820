package com.belrirex.app.ajkerdealseller.deal_upload;

/**
 * A newly picked image of a deal being edited: the image slot it goes to (1 to 5) and the local
 * path of the picked file.
 */
public class UpdateDealImageModel {

    private int position;
    private String imagePath;

    public UpdateDealImageModel(int position, String imagePath) {
        this.position = position;
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }

    public String getImagePath() {
        return imagePath;
    }
}
