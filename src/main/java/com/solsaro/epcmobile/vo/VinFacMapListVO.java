/*
 * Wraps a response whose Content is one plain String, null until setContent is called.
 */
package com.solsaro.epcmobile.vo;

public class VinFacMapListVO extends BaseVO {

    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
