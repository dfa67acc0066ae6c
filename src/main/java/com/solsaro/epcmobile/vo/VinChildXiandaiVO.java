/*
 * Holds a response whose Content is a list of entries, each tying an image to a page and carrying
 * two pairs of coordinate values. Field names match the keys in the sample block below. Every
 * value is kept as a String, including the numbers. The list is null until setContent runs, and
 * nothing here checks its size or order.
 */
package com.solsaro.epcmobile.vo;

import java.util.List;

public class VinChildXiandaiVO extends BaseVO {

    /**
     * GrpImageCode : 0100380111001
     * ImageId : 4942668
     * ImageName :
     * ImageX : 100
     * ImageX2 : 375
     * ImageY : 200
     * ImageY2 : 453
     * PageId : 146
     * PageName : REAR BUMPER (LCF)
     * PageSeq : 17
     */

    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        /**
         * In the sample, GrpImageCode carries the same value as the GrpImageCode of a position in
         * VinPartXiandaiVO, so the two responses can be matched on it.
         */
        private String GrpImageCode;
        private String ImageId;
        private String ImageName;
        /**
         * ImageX with ImageX2 and ImageY with ImageY2 are paired values held as text (100 and 375,
         * 200 and 453 in the sample), so any arithmetic needs parsing first. The sample's empty
         * ImageName shows values can be blank, and Integer.parseInt throws NumberFormatException
         * on an empty or null string.
         */
        private String ImageX;
        private String ImageX2;
        private String ImageY;
        private String ImageY2;
        private String PageId;
        private String PageName;
        private String PageSeq;

        public String getGrpImageCode() {
            return GrpImageCode;
        }

        public void setGrpImageCode(String GrpImageCode) {
            this.GrpImageCode = GrpImageCode;
        }

        public String getImageId() {
            return ImageId;
        }

        public void setImageId(String ImageId) {
            this.ImageId = ImageId;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String ImageName) {
            this.ImageName = ImageName;
        }

        public String getImageX() {
            return ImageX;
        }

        public void setImageX(String ImageX) {
            this.ImageX = ImageX;
        }

        public String getImageX2() {
            return ImageX2;
        }

        public void setImageX2(String ImageX2) {
            this.ImageX2 = ImageX2;
        }

        public String getImageY() {
            return ImageY;
        }

        public void setImageY(String ImageY) {
            this.ImageY = ImageY;
        }

        public String getImageY2() {
            return ImageY2;
        }

        public void setImageY2(String ImageY2) {
            this.ImageY2 = ImageY2;
        }

        public String getPageId() {
            return PageId;
        }

        public void setPageId(String PageId) {
            this.PageId = PageId;
        }

        public String getPageName() {
            return PageName;
        }

        public void setPageName(String PageName) {
            this.PageName = PageName;
        }

        public String getPageSeq() {
            return PageSeq;
        }

        public void setPageSeq(String PageSeq) {
            this.PageSeq = PageSeq;
        }
    }
}
