package com.solsaro.epcmobile.vo;

public class FacByVinVO extends BaseVO {
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * FacId : the manufacturer's id, kept as the kind of the VIN query (AppStore.lastQuery)
         * PinYin : its code, sent as manufacturerId/fac_number by the other VIN calls
         */
        private String FacId;
        private String PinYin;

        public String getFacId() {
            return FacId;
        }

        public String getPinYin() {
            return PinYin;
        }
    }
}
