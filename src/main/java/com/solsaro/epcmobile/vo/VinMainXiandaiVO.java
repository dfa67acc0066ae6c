/*
 * Holds a response whose Content is a list of group entries, each a GrpId and a GrpName kept as
 * strings.
 */
package com.solsaro.epcmobile.vo;

import java.util.List;

public class VinMainXiandaiVO extends BaseVO {

    /**
     * Content : [{"GrpId":"070000","GrpName":"附件"},{"GrpId":"170000","GrpName":"灯光系统"},{"GrpId":"010000","GrpName":"电瓶系统"},{"GrpId":"110000","GrpName":"发动机"},{"GrpId":"070000","GrpName":"附件"},{"GrpId":"050000","GrpName":"附件"},{"GrpId":"120000","GrpName":"附件"},{"GrpId":"130000","GrpName":"附件"},{"GrpId":"","GrpName":""}]
     */

    private List<ContentBean> Content;

    /**
     * The sample above shows the list can repeat a GrpId (070000 twice) and can end with an entry
     * whose id and name are both empty. Nothing here removes duplicates or blanks, so code that
     * lists groups must handle both.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        /**
         * GrpId : 070000
         * GrpName : 附件
         */

        private String GrpId;
        private String GrpName;

        public String getGrpId() {
            return GrpId;
        }

        public void setGrpId(String GrpId) {
            this.GrpId = GrpId;
        }

        public String getGrpName() {
            return GrpName;
        }

        public void setGrpName(String GrpName) {
            this.GrpName = GrpName;
        }
    }
}
