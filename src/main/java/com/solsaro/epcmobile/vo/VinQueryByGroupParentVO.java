/*
 * Holds a title and a selection flag for one entry. Unlike the other holders here, it does not
 * extend BaseVO and has no Content.
 */
package com.solsaro.epcmobile.vo;

public class VinQueryByGroupParentVO {
    private String title;
    private boolean isCheck;

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
