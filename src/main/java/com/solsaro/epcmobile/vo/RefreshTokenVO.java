package com.solsaro.epcmobile.vo;

/**
 * Content is the new token.
 */
public class RefreshTokenVO extends BaseVO {
    private String Content;

    public String getContent() {
        return Content;
    }
}
