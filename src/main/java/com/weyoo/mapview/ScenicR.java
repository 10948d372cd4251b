/*
 * Wraps the scenic area that ScenicDetailTask reads from the server's data.
 */
package com.weyoo.mapview;

import quavemex.datastruct.scenic.ScenicDetail;

public class ScenicR {
    /**
     * Gson fills this from the JSON key "scenicDetail".
     */
    private ScenicDetail scenicDetail;

    public ScenicDetail getScenicDetail() { return scenicDetail; }
}
