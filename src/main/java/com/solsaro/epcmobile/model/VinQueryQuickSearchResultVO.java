/*
 * Holds one quick-search hit with alias and group names, their pinyin and an order string. Fields
 * are set and read through plain accessors, and nothing is validated. func_type and grid_id are
 * typed Object, so they keep whatever value the setter received.
 */
package com.solsaro.epcmobile.model;

public class VinQueryQuickSearchResultVO {

    private String aliase_name;
    private String aliase_pinyin;
    /**
     * Because these two fields are Object, reading them needs an instanceof check or a cast. A
     * wrong cast throws ClassCastException.
     */
    private Object func_type;
    private Object grid_id;
    private String partgroup_id;
    private String partgroup_name;
    private String partgroup_pinyin;
    /**
     * Kept as text, so the order compares lexicographically: "10" sorts before "9".
     */
    private String pyhz_order;


    public String getAliase_name() {
        return aliase_name;
    }

    public String getAliase_pinyin() {
        return aliase_pinyin;
    }

    public Object getFunc_type() {
        return func_type;
    }

    public Object getGrid_id() {
        return grid_id;
    }

    public String getPartgroup_id() {
        return partgroup_id;
    }

    public String getPartgroup_name() {
        return partgroup_name;
    }

    public String getPartgroup_pinyin() {
        return partgroup_pinyin;
    }

    public String getPyhz_order() {
        return pyhz_order;
    }

    public void setAliase_name(String aliase_name) {
        this.aliase_name = aliase_name;
    }

    public void setAliase_pinyin(String aliase_pinyin) {
        this.aliase_pinyin = aliase_pinyin;
    }

    public void setFunc_type(Object func_type) {
        this.func_type = func_type;
    }

    public void setGrid_id(Object grid_id) {
        this.grid_id = grid_id;
    }

    public void setPartgroup_id(String partgroup_id) {
        this.partgroup_id = partgroup_id;
    }

    public void setPartgroup_name(String partgroup_name) {
        this.partgroup_name = partgroup_name;
    }

    public void setPartgroup_pinyin(String partgroup_pinyin) {
        this.partgroup_pinyin = partgroup_pinyin;
    }

    public void setPyhz_order(String pyhz_order) {
        this.pyhz_order = pyhz_order;
    }
}
