package com.solsaro.epcmobile.vo;

public class RefreshEpcVO extends BaseVO {
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * Empty when the shop may use the manufacturer; otherwise the reason it may not.
         */
        private String ErrorMsg;

        public String getErrorMsg() {
            return ErrorMsg;
        }
    }
}
