/*
 * Holds a response whose Content is a list of parts, each with a code, a name, an image code, a
 * set type and a vin match marker, plus a nested list of positions. Each position names a page
 * image and gives two pairs of coordinate values, so one part can be placed at several spots. All
 * values are strings. Every list stays null until its setter runs.
 */
package com.solsaro.epcmobile.vo;

import java.util.List;

public class VinPartXiandaiVO extends BaseVO {

    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        /**
         * IsMatchVin : 1
         * PartCode : 19959
         * PartImageCode : E1
         * PartName : 灯泡(雾灯或远光灯)
         * SetType : 0
         */

        private String IsMatchVin;
        private String PartCode;
        private String PartImageCode;
        private String PartName;
        /**
         * SetType and IsMatchVin arrive as short string codes (0 and 1 in the sample) and are
         * compared as strings, since no numeric type is used for them.
         */
        private String SetType;
        /**
         * Nothing here requires the position list to be non-empty. In the sample, a position
         * repeats the part's own PartImageCode, E1, so positions and parts can be matched on that
         * value.
         */
        private List<PartPositionBean> PartPosition;

        public String getIsMatchVin() {
            return IsMatchVin;
        }

        public void setIsMatchVin(String IsMatchVin) {
            this.IsMatchVin = IsMatchVin;
        }

        public String getPartCode() {
            return PartCode;
        }

        public void setPartCode(String PartCode) {
            this.PartCode = PartCode;
        }

        public String getPartImageCode() {
            return PartImageCode;
        }

        public void setPartImageCode(String PartImageCode) {
            this.PartImageCode = PartImageCode;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getSetType() {
            return SetType;
        }

        public void setSetType(String SetType) {
            this.SetType = SetType;
        }

        public List<PartPositionBean> getPartPosition() {
            return PartPosition;
        }

        public void setPartPosition(List<PartPositionBean> PartPosition) {
            this.PartPosition = PartPosition;
        }

        public static class PartPositionBean {
            /**
             * GrpImageCode : 0100380111001
             * PageImageCode : 100
             * PageImageFile : 8601751654/24704
             * PartImageCode : E1
             * PosSeq : 1
             * PosX : 243
             * PosX2 : 252
             * PosY : 321
             * PosY2 : 250
             */

            private String GrpImageCode;
            private String PageImageCode;
            private String PageImageFile;
            /**
             * PageImageUri is not among the sample keys, unlike the other position fields. Nothing
             * in this class fills it from PageImageFile, so it holds only what setPageImageUri
             * stores.
             */
            private String PageImageUri;
            private String PartImageCode;
            private String PosSeq;
            /**
             * No order is enforced between PosX and PosX2 or between PosY and PosY2. In the
             * sample, PosY is 321 and PosY2 is 250, so PosY2 minus PosY there gives -71, not a
             * positive span.
             */
            private String PosX;
            private String PosX2;
            private String PosY;
            private String PosY2;

            public String getGrpImageCode() {
                return GrpImageCode;
            }

            public void setGrpImageCode(String GrpImageCode) {
                this.GrpImageCode = GrpImageCode;
            }

            public String getPageImageCode() {
                return PageImageCode;
            }

            public void setPageImageCode(String PageImageCode) {
                this.PageImageCode = PageImageCode;
            }

            public String getPageImageFile() {
                return PageImageFile;
            }

            public void setPageImageFile(String PageImageFile) {
                this.PageImageFile = PageImageFile;
            }

            public String getPageImageUri() {
                return PageImageUri;
            }

            public void setPageImageUri(String PageImageUri) {
                this.PageImageUri = PageImageUri;
            }

            public String getPartImageCode() {
                return PartImageCode;
            }

            public void setPartImageCode(String PartImageCode) {
                this.PartImageCode = PartImageCode;
            }

            public String getPosSeq() {
                return PosSeq;
            }

            public void setPosSeq(String PosSeq) {
                this.PosSeq = PosSeq;
            }

            public String getPosX() {
                return PosX;
            }

            public void setPosX(String PosX) {
                this.PosX = PosX;
            }

            public String getPosX2() {
                return PosX2;
            }

            public void setPosX2(String PosX2) {
                this.PosX2 = PosX2;
            }

            public String getPosY() {
                return PosY;
            }

            public void setPosY(String PosY) {
                this.PosY = PosY;
            }

            public String getPosY2() {
                return PosY2;
            }

            public void setPosY2(String PosY2) {
                this.PosY2 = PosY2;
            }
        }
    }
}
