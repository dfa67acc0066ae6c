/*
 * Holds a response whose Content is one object carrying two image address strings, strAdSmallUri
 * and strAdUri; getContent returns null until setContent has stored a bean.
 */
package com.solsaro.epcmobile.vo;

public class VinBigImageXiandaiVO extends BaseVO {

    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        private String strAdSmallUri;
        private String strAdUri;

        public String getStrAdSmallUri() {
            return strAdSmallUri;
        }

        public void setStrAdSmallUri(String strAdSmallUri) {
            this.strAdSmallUri = strAdSmallUri;
        }

        public String getStrAdUri() {
            return strAdUri;
        }

        public void setStrAdUri(String strAdUri) {
            this.strAdUri = strAdUri;
        }
    }
}
