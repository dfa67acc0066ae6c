/*
 * Holds a response whose Content is a list of part rows. Each row has a code, a name, two
 * descriptions, a count, a price, a remark, a year range and a vin match marker, all as strings.
 * Each row also carries a boolean selection flag that is not among the sample keys and starts
 * false. The payload getters come first and the setters after, and the flag uses the isCheck and
 * setCheck pair. The list is null until setContent runs.
 */
package com.solsaro.epcmobile.vo;

import java.util.List;

public class VinPartXiandaiChildOnlineVO extends BaseVO {


    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        /**
         * FromYear : NULL
         * IsMatchVin : 1
         * PartCode : 0100230G02
         * PartCount : 2
         * PartDescription : BOLT,M10 X 20 MM
         * PartExDescription : NULL
         * PartImageCode : IXXG001C01
         * PartName : BOLT,M10 X 20 MM
         * PartPrice : 3
         * PartRemark :
         * ToYear : NULL
         */
        private boolean isCheck;
        /**
         * The sample gives FromYear, ToYear and PartExDescription as the text NULL rather than a
         * Java null, so a null check alone does not tell whether a year is present.
         */
        private String FromYear;
        private String IsMatchVin;
        private String PartCode;

        /**
         * PartCount and PartPrice are text (2 and 3 in the sample) and must be parsed before a
         * total is worked out. For example, 2 pieces at 3 give 6 only after both are converted to
         * numbers.
         */
        private String PartCount;
        private String PartDescription;
        private String PartExDescription;
        private String PartImageCode;
        private String PartName;
        private String PartPrice;
        private String PartRemark;
        private String ToYear;

        public String getFromYear() {
            return FromYear;
        }

        public String getIsMatchVin() {
            return IsMatchVin;
        }

        public String getPartCode() {
            return PartCode;
        }

        public String getPartCount() {
            return PartCount;
        }

        public String getPartDescription() {
            return PartDescription;
        }

        public String getPartExDescription() {
            return PartExDescription;
        }

        public String getPartImageCode() {
            return PartImageCode;
        }

        public String getPartName() {
            return PartName;
        }

        public String getPartPrice() {
            return PartPrice;
        }

        public String getPartRemark() {
            return PartRemark;
        }

        public String getToYear() {
            return ToYear;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Only this setter changes the selection flag, and it leaves the payload fields alone, so
         * toggling a row keeps its part data as it was.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setFromYear(String FromYear) {
            this.FromYear = FromYear;
        }

        public void setIsMatchVin(String IsMatchVin) {
            this.IsMatchVin = IsMatchVin;
        }

        public void setPartCode(String PartCode) {
            this.PartCode = PartCode;
        }

        public void setPartCount(String PartCount) {
            this.PartCount = PartCount;
        }

        public void setPartDescription(String PartDescription) {
            this.PartDescription = PartDescription;
        }

        public void setPartExDescription(String PartExDescription) {
            this.PartExDescription = PartExDescription;
        }

        public void setPartImageCode(String PartImageCode) {
            this.PartImageCode = PartImageCode;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public void setPartPrice(String PartPrice) {
            this.PartPrice = PartPrice;
        }

        public void setPartRemark(String PartRemark) {
            this.PartRemark = PartRemark;
        }

        public void setToYear(String ToYear) {
            this.ToYear = ToYear;
        }
    }
}
