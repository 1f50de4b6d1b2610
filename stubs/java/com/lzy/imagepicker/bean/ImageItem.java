// Stand-in for ImagePicker's ImageItem: a picked picture, read by its path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
