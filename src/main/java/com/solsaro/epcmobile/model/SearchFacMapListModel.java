/*
 * Plain data holder of four strings and one int: a factory number, a VIN id, a filter code, a
 * remark and a sequence number.
 */
package com.solsaro.epcmobile.model;

public class SearchFacMapListModel {

    private String remark;
    /**
     * fac_number is a String here but an Object in PartSearchResultModel, so copying a value
     * between the two needs a conversion.
     */
    private String fac_number;
    private String vin_id;
    private String filter_code;
    /**
     * seq defaults to 0 and is only stored. Nothing in this class orders entries by it.
     */
    private int seq;

    public String getFac_number() {
        return fac_number;
    }

    public String getFilter_code() {
        return filter_code;
    }

    public String getRemark() {
        return remark;
    }

    public int getSeq() {
        return seq;
    }

    public String getVin_id() {
        return vin_id;
    }

    public void setFac_number(String fac_number) {
        this.fac_number = fac_number;
    }

    public void setFilter_code(String filter_code) {
        this.filter_code = filter_code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setVin_id(String vin_id) {
        this.vin_id = vin_id;
    }
}
