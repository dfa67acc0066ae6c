package com.solsaro.epcmobile.vo;

public class MyShopInfoVO extends BaseVO {
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * PayAmount : amount paid, in yuan
         * Validays : days the shop's licence has left
         * ServicePhone : customer service number
         */
        private double PayAmount;
        private int Validays;
        private String ServicePhone;

        public double getPayAmount() {
            return PayAmount;
        }

        public int getValidays() {
            return Validays;
        }

        public String getServicePhone() {
            return ServicePhone;
        }
    }
}
