/*
 * Callback given a position and the image item to delete.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import com.lannevan.soft.beautycattechnician.beans.ImageItem;

public interface DelImgsCallBack {
        void delcallback(int poi ,ImageItem item);
}
