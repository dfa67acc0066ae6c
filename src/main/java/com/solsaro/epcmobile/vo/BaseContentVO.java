package com.solsaro.epcmobile.vo;

/**
 * Content is a raw String: the encoded data of the ...bycompress calls, read through
 * ResponseDecoder.
 */
public class BaseContentVO extends BaseVO {
    private String Content;

    public String getContent() {
        return Content;
    }
}
