package com.solsaro.epcmobile.vo;

/**
 * Content is the manufacturer of the VIN, as its pinyin/number (the fac_number the other VIN calls
 * take).
 */
public class FacByVinVO extends BaseVO {
    private String Content;

    public String getContent() {
        return Content;
    }
}
