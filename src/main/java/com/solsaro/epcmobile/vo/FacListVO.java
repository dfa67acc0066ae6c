package com.solsaro.epcmobile.vo;

import java.util.List;

public class FacListVO extends BaseVO {
    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * Name : display name of the manufacturer
         * PinYin : its code, sent as fac_number and used as the icon folder
         * AuthCode : sent to refreshepc to check the shop's access to it
         */
        private String Name;
        private String PinYin;
        private String AuthCode;

        public String getName() {
            return Name;
        }

        public String getPinYin() {
            return PinYin;
        }

        public String getAuthCode() {
            return AuthCode;
        }
    }
}
