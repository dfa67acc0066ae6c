package com.solsaro.epcmobile.vo;

/**
 * LicenseServer reply, wrapped in d as WCF does: {"d":true} when the SMS code was sent.
 */
public class BindGetCheckCodeVO {
    private boolean d;

    public boolean isD() {
        return d;
    }
}
