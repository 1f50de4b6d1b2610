// Stand-in for ImagePicker's CropImageView: only its Style, which the app passes to ImagePicker.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
