/*
 * Plain data holder of five string fields: a replacement number plus a factory brand, a purchase
 * price, a sale price and a memo.
 */
package com.solsaro.epcmobile.model;

/**
 * 配件详情
 */
public class PartDetailInfoReplaceModel {

    /**
     * The four field names other than replace_number also appear in PartDetailInfoPriceModel, but
     * the two classes share no type. A change to one must be repeated in the other by hand.
     */
    private String facbrand;
    private String purchase_price;
    private String sale_price;
    private String part_memo;
    private String replace_number;

    public String getFacbrand() {
        return facbrand;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getPart_memo() {
        return part_memo;
    }

    public String getReplace_number() {
        return replace_number;
    }

    public void setFacbrand(String facbrand) {
        this.facbrand = facbrand;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setPart_memo(String part_memo) {
        this.part_memo = part_memo;
    }

    public void setReplace_number(String replace_number) {
        this.replace_number = replace_number;
    }
}
