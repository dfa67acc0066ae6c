package com.solsaro.epcmobile.vo;

/**
 * LicenseServer reply, wrapped in d: the shop the phone is registered to. d is null when there is
 * none.
 */
public class BindShopInfoVO {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String CompanyCode;
        private String CompanyName;
        /**
         * Base URL of the shop's own server, used for every /api/v1 call.
         */
        private String ServerUri;
        private String AreaCode;

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getServerUri() {
            return ServerUri;
        }

        public String getAreaCode() {
            return AreaCode;
        }
    }
}
