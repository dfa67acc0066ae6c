package com.solsaro.epcmobile.vo;

/**
 * LicenseServer reply, wrapped in d. ResultCode "100001" means the SMS code is right.
 */
public class BindValidateCodeVO {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String ResultCode;

        public String getResultCode() {
            return ResultCode;
        }
    }
}
