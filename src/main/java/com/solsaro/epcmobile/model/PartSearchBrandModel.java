/*
 * Plain data holder for a brand entry with a name, a code, series numbers, an image and a page
 * number.
 */
package com.solsaro.epcmobile.model;

public class PartSearchBrandModel {

    /**
     * page_number and CusImage are typed Object, so they hold whatever value was set, and callers
     * must check the runtime type before casting. With Gson, a JSON number here arrives as a
     * Double.
     */
    private Object page_number;
    private Object CusImage;
    private String CusName;
    private String CusCode;
    private String Series_Numbers;

    public String getCusCode() {
        return CusCode;
    }

    public Object getCusImage() {
        return CusImage;
    }

    public String getCusName() {
        return CusName;
    }

    public Object getPage_number() {
        return page_number;
    }

    public String getSeries_Numbers() {
        return Series_Numbers;
    }

    public void setCusCode(String CusCode) {
        this.CusCode = CusCode;
    }

    public void setCusImage(Object CusImage) {
        this.CusImage = CusImage;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public void setPage_number(Object page_number) {
        this.page_number = page_number;
    }

    public void setSeries_Numbers(String Series_Numbers) {
        this.Series_Numbers = Series_Numbers;
    }
}
