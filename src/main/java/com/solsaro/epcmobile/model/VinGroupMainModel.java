/*
 * Holds one entry's code, name and three loosely typed values, plus a check flag, as mutable
 * fields with plain accessors; nothing is validated, and unset fields read as null or false.
 */
package com.solsaro.epcmobile.model;

public class VinGroupMainModel {

    private String CusCode;
    private Object CusImage;
    private String CusName;
    /**
     * Series_Numbers and page_number are Object, so they accept any type, and callers must test
     * the type before casting.
     */
    private Object Series_Numbers;
    private Object page_number;
    private boolean isCheck;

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

    public Object getSeries_Numbers() {
        return Series_Numbers;
    }

    /**
     * The field and this getter share the name isCheck, which Java allows, and setCheck writes
     * that same field.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public void setSeries_Numbers(Object Series_Numbers) {
        this.Series_Numbers = Series_Numbers;
    }
}
