/*
 * Plain data holder of seven string fields: a brand part number, a factory brand, two purchase
 * prices, two sale prices and a memo.
 */
package com.solsaro.epcmobile.model;

/**
 * 配件详情
 */

public class PartDetailInfoPriceModel {

    private String brand_partnumber;
    /**
     * Prices are strings, so callers must parse them and handle null or non-numeric text. Nothing
     * here links each price to its price2 counterpart.
     */
    private String purchase_price2;
    private String facbrand;
    private String purchase_price;
    private String sale_price;
    private String part_memo;
    private String sale_price2;

    /**
     * Accessors only pass references in and out, without checks.
     */
    public String getBrand_partnumber() {
        return brand_partnumber;
    }

    public String getPurchase_price2() {
        return purchase_price2;
    }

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

    public String getSale_price2() {
        return sale_price2;
    }

    public void setBrand_partnumber(String brand_partnumber) {
        this.brand_partnumber = brand_partnumber;
    }

    public void setPurchase_price2(String purchase_price2) {
        this.purchase_price2 = purchase_price2;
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

    public void setSale_price2(String sale_price2) {
        this.sale_price2 = sale_price2;
    }
}
