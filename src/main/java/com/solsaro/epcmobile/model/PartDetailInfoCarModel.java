/*
 * Plain data holder of eight string fields describing a part's brand, series, group and part
 * number. Each field has one getter and one setter, with no validation or conversion.
 */
package com.solsaro.epcmobile.model;

/**
 * 配件详情
 */
public class PartDetailInfoCarModel {

    /**
     * Field names are snake_case as they stand. If this class is filled by the Gson converter set
     * up in ApiClient, the names must match the JSON keys exactly, so renaming one leaves that
     * field null.
     */
    private String brand_number;
    private String series_name;
    private String group_cn;
    private String part_number;
    private String grpid;
    private String series_number;
    private String brand_name;
    /**
     * The year is kept as text, so no numeric range or format is enforced here.
     */
    private String series_year;

    /**
     * Each getter returns null until the matching setter has run.
     */
    public String getBrand_number() {
        return brand_number;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getGroup_cn() {
        return group_cn;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getGrpid() {
        return grpid;
    }

    public String getSeries_number() {
        return series_number;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getSeries_year() {
        return series_year;
    }

    public void setBrand_number(String brand_number) {
        this.brand_number = brand_number;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setGroup_cn(String group_cn) {
        this.group_cn = group_cn;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    public void setGrpid(String grpid) {
        this.grpid = grpid;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setSeries_year(String series_year) {
        this.series_year = series_year;
    }
}
