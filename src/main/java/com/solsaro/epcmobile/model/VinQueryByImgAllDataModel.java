/*
 * Carries one group search hit: alias name and pinyin, group id, name and pinyin, plus type, grid
 * and order strings. Every field is a String with a plain getter and setter, and all start as
 * null. The field set matches VinQueryQuickSearchResultVO, but this class types two of the fields
 * differently.
 */
package com.solsaro.epcmobile.model;

public class VinQueryByImgAllDataModel {

    private String aliase_name;
    private String aliase_pinyin;
    /**
     * func_type and grid_id are Strings here but Object in VinQueryQuickSearchResultVO, so values
     * cannot be copied between the two classes without a cast or a conversion.
     */
    private String func_type;
    private String grid_id;
    private String partgroup_id;
    private String partgroup_name;
    private String partgroup_pinyin;
    /**
     * The order value is text, so String comparison places "10" before "9".
     */
    private String pyhz_order;

    public String getAliase_name() {
        return aliase_name;
    }

    public String getAliase_pinyin() {
        return aliase_pinyin;
    }

    public String getFunc_type() {
        return func_type;
    }

    public String getGrid_id() {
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

    public void setFunc_type(String func_type) {
        this.func_type = func_type;
    }

    public void setGrid_id(String grid_id) {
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
