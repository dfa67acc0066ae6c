package com.solsaro.epcmobile.vo;

public class CarBuyShareVO extends BaseVO {
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * Web page that shows the shared cart rows.
         */
        private String ShareUrl;

        public String getShareUrl() {
            return ShareUrl;
        }
    }
}
