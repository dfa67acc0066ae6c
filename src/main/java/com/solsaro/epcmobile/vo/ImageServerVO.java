package com.solsaro.epcmobile.vo;

/**
 * Content is the image server's base URL.
 */
public class ImageServerVO extends BaseVO {
    private String Content;

    public String getContent() {
        return Content;
    }
}
