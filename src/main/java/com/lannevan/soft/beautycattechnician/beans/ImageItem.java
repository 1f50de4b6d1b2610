package com.lannevan.soft.beautycattechnician.beans;

/** An image of a grid: its path or URL. */
public class ImageItem {
    String imagePath;
    String imageId;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
