package com.solsaro.epcmobile.vo;

import java.io.Serializable;

/**
 * One line of a VIN's base information: a label and its value, in the same form as
 * VinListVO.ContentBean. Serializable because the list travels in a Bundle inside
 * model.VinBaseInfoModel.
 */
public class VinBaseInfoVO implements Serializable {

    private String KeyName;
    private String KeyValue;

    public String getKeyName() {
        return KeyName;
    }

    public String getKeyValue() {
        return KeyValue;
    }
}
