/*
 * Gson model of a cart list reply: Content holds one ContentBean per row, with part, supplier,
 * VIN, price and planner fields as the server sends them. Two transient fields, checked and
 * colorType, are set only by the list screens. Rows are Serializable so one can travel to a detail
 * screen as an extra. Transient fields are not written, so a row rebuilt from that extra has
 * checked false and colorType null.
 */
package com.solsaro.epcmobile.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Rows of the purchase cart and of the sales cart; both carts use the same row shape.
 */
public class MySalesCarListVO extends BaseVO {
    /**
     * Null when the reply carries no Content key.
     */
    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    /**
     * Serializable because a row is passed to the detail screens as the "dataBean" extra.
     */
    public static class ContentBean implements Serializable {
        /**
         * The row id in either cart (sent as buyCartId or saleCartId).
         */
        private int BuyCartId;
        /**
         * PartId is kept as text, unlike the numeric BuyCartId, so it is compared as a string.
         */
        private String PartId;
        private String PartName;
        private String BrandName;
        private String Spec;
        private String SupplierName;
        private String VinCode;
        /**
         * One of the labels of the matching query...CartStatus call.
         */
        @SerializedName("Status")
        private String StatusX;
        /**
         * Amount is a whole count, while prices are doubles. A total such as 0.1 + 0.2 gives
         * 0.30000000000000004, so format sums before showing them.
         */
        private int Amount;
        private double PurchasePrice;
        private double ReferencePrice;
        /**
         * PlannerName and PlannerTime have getters only, so screens can read them but cannot
         * change them on a row.
         */
        private String PlannerName;
        /**
         * ISO date text, e.g. 2018-03-01T10:20:30+08:00.
         */
        private String PlannerTime;

        /**
         * Set by the list screens only, never sent or received.
         */
        private transient boolean checked;
        /**
         * Free text chosen by the list screens; this class puts no limit on its values.
         */
        private transient String colorType;

        /**
         * The explicit no-argument constructor lets Gson build each row and lets screens create a
         * row with new and then fill it through the setters.
         */
        public ContentBean() {
        }

        /**
         * One getter serves both carts, named after the purchase cart key.
         */
        public int getBuyCartId() {
            return BuyCartId;
        }

        public String getPartId() {
            return PartId;
        }

        public void setPartId(String PartId) {
            this.PartId = PartId;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }

        public String getVinCode() {
            return VinCode;
        }

        public void setVinCode(String VinCode) {
            this.VinCode = VinCode;
        }

        public String getStatusX() {
            return StatusX;
        }

        public void setStatusX(String StatusX) {
            this.StatusX = StatusX;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public double getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(double PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public double getReferencePrice() {
            return ReferencePrice;
        }

        public void setReferencePrice(double ReferencePrice) {
            this.ReferencePrice = ReferencePrice;
        }

        public String getPlannerName() {
            return PlannerName;
        }

        public String getPlannerTime() {
            return PlannerTime;
        }

        /**
         * False for every parsed row, because Gson skips transient fields by default.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getColorType() {
            return colorType;
        }

        public void setColorType(String colorType) {
            this.colorType = colorType;
        }
    }
}
