/*
 * Wraps a single text attribute string, which stays null until setExattrDesc is called.
 */
package com.solsaro.epcmobile.model;

public class PartDetailInfoAttrModel {

    private String ExattrDesc;

    public String getExattrDesc() {
        return ExattrDesc;
    }

    public void setExattrDesc(String ExattrDesc) {
        this.ExattrDesc = ExattrDesc;
    }
}
