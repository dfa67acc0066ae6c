/*
 * Plain data holder for one part search result, with 43 fields covering brand, series, group, part
 * numbers and names, image metadata and page placement. It has exactly one getter and one setter
 * per field and no other logic. Field types are mixed: Strings, ints, and many fields typed Object
 * whose content is whatever was stored.
 */
package com.solsaro.epcmobile.model;

public class PartSearchResultModel {

    /**
     * brand_number, brand_name, series_number, series_name, group_cn, grpid and part_number have
     * the same names as fields of PartDetailInfoCarModel. No conversion between the two classes
     * exists here, so values must be copied field by field.
     */
    private String brand_number;
    /**
     * Fields typed Object hold whatever the setter received, with no type fixed at compile time.
     * Callers must test with instanceof before casting. Under Gson, a JSON number arrives as a
     * Double and a JSON object as a map.
     */
    private Object image_transmission;
    private Object image_other;
    private String brand_name;
    private String image_remark;
    private Object oimage_name;
    /**
     * page_number is a String here but an Object in PartSearchBrandModel, so the two classes read
     * the same key as different types.
     */
    private String page_number;
    /**
     * page_X and page_Y are both Object, so no numeric coordinate type is guaranteed, and a caller
     * expecting a number must convert it.
     */
    private Object page_X;
    private String series_name;
    private Object page_flag;
    private String part_description;
    private String group_cn;
    private Object image_grpgradenumber;
    private String part_number;
    private Object image_nation;
    /**
     * modelyear1 and modelyear2 are ints that default to 0 when unset. Nothing here checks that
     * one is not later than the other.
     */
    private int modelyear2;
    private String part_name_cn;
    /**
     * PrList is typed Object, so no list shape is enforced. With Gson, a JSON array lands here as
     * a List.
     */
    private Object PrList;
    private String sub_number;
    private String image_description;
    private String grpid;
    private String image_dispcode;
    /**
     * flag and vinFlg are ints, multi_flag is a String, and page_flag and lockflag are Objects.
     * Each flag must be compared using its own type, for example vinFlg == 1 but
     * "1".equals(multi_flag).
     */
    private int flag;
    private String image_memo;
    private Object image_engine;
    private String main_number;
    private String image_abbr;
    private String series_number;
    private String image_name;
    private Object model_relation;
    private String multi_flag;
    private String image_id;
    private int vinFlg;
    private Object page_Y;
    private Object image_endyear;
    private Object lockflag;
    private int modelyear1;
    /**
     * image_beginyear and image_endyear are Objects while modelyear1 and modelyear2 are ints. The
     * Object pair must be converted before any year in this class can be compared with another.
     */
    private Object image_beginyear;
    /**
     * image_size defaults to 0, which cannot be told apart from a real zero size.
     */
    private int image_size;
    private String image_number;
    private Object page_name;
    private String pots_number;
    /**
     * fac_number is an Object here but a String in SearchFacMapListModel.
     */
    private Object fac_number;

    /**
     * Getters return the stored reference itself, or null for any String or Object field that was
     * never set.
     */
    public String getBrand_number() {
        return brand_number;
    }

    public Object getImage_transmission() {
        return image_transmission;
    }

    public Object getImage_other() {
        return image_other;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getImage_remark() {
        return image_remark;
    }

    public Object getOimage_name() {
        return oimage_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public Object getPage_X() {
        return page_X;
    }

    public String getSeries_name() {
        return series_name;
    }

    public Object getPage_flag() {
        return page_flag;
    }

    public String getPart_description() {
        return part_description;
    }

    public String getGroup_cn() {
        return group_cn;
    }

    public Object getImage_grpgradenumber() {
        return image_grpgradenumber;
    }

    public String getPart_number() {
        return part_number;
    }

    public Object getImage_nation() {
        return image_nation;
    }

    public int getModelyear2() {
        return modelyear2;
    }

    public String getPart_name_cn() {
        return part_name_cn;
    }

    /**
     * Returns the same Object that was stored. If that object is mutable, a caller's changes to it
     * are visible to every later reader.
     */
    public Object getPrList() {
        return PrList;
    }

    public String getSub_number() {
        return sub_number;
    }

    public String getImage_description() {
        return image_description;
    }

    public String getGrpid() {
        return grpid;
    }

    public String getImage_dispcode() {
        return image_dispcode;
    }

    public int getFlag() {
        return flag;
    }

    public String getImage_memo() {
        return image_memo;
    }

    public Object getImage_engine() {
        return image_engine;
    }

    public String getMain_number() {
        return main_number;
    }

    public String getImage_abbr() {
        return image_abbr;
    }

    public String getSeries_number() {
        return series_number;
    }

    public String getImage_name() {
        return image_name;
    }

    public Object getModel_relation() {
        return model_relation;
    }

    public String getMulti_flag() {
        return multi_flag;
    }

    public String getImage_id() {
        return image_id;
    }

    public int getVinFlg() {
        return vinFlg;
    }

    public Object getPage_Y() {
        return page_Y;
    }

    public Object getImage_endyear() {
        return image_endyear;
    }

    public Object getLockflag() {
        return lockflag;
    }

    public int getModelyear1() {
        return modelyear1;
    }

    public Object getImage_beginyear() {
        return image_beginyear;
    }

    public int getImage_size() {
        return image_size;
    }

    public String getImage_number() {
        return image_number;
    }

    public Object getPage_name() {
        return page_name;
    }

    public String getPots_number() {
        return pots_number;
    }

    public Object getFac_number() {
        return fac_number;
    }

    /**
     * Setters store their argument as given, including null, with no validation or copying.
     */
    public void setBrand_number(String brand_number) {
        this.brand_number = brand_number;
    }

    public void setImage_transmission(Object image_transmission) {
        this.image_transmission = image_transmission;
    }

    public void setImage_other(Object image_other) {
        this.image_other = image_other;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setImage_remark(String image_remark) {
        this.image_remark = image_remark;
    }

    public void setOimage_name(Object oimage_name) {
        this.oimage_name = oimage_name;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setPage_X(Object page_X) {
        this.page_X = page_X;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setPage_flag(Object page_flag) {
        this.page_flag = page_flag;
    }

    public void setPart_description(String part_description) {
        this.part_description = part_description;
    }

    public void setGroup_cn(String group_cn) {
        this.group_cn = group_cn;
    }

    public void setImage_grpgradenumber(Object image_grpgradenumber) {
        this.image_grpgradenumber = image_grpgradenumber;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    public void setImage_nation(Object image_nation) {
        this.image_nation = image_nation;
    }

    public void setModelyear2(int modelyear2) {
        this.modelyear2 = modelyear2;
    }

    public void setPart_name_cn(String part_name_cn) {
        this.part_name_cn = part_name_cn;
    }

    public void setPrList(Object PrList) {
        this.PrList = PrList;
    }

    public void setSub_number(String sub_number) {
        this.sub_number = sub_number;
    }

    public void setImage_description(String image_description) {
        this.image_description = image_description;
    }

    public void setGrpid(String grpid) {
        this.grpid = grpid;
    }

    public void setImage_dispcode(String image_dispcode) {
        this.image_dispcode = image_dispcode;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setImage_memo(String image_memo) {
        this.image_memo = image_memo;
    }

    public void setImage_engine(Object image_engine) {
        this.image_engine = image_engine;
    }

    public void setMain_number(String main_number) {
        this.main_number = main_number;
    }

    public void setImage_abbr(String image_abbr) {
        this.image_abbr = image_abbr;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setModel_relation(Object model_relation) {
        this.model_relation = model_relation;
    }

    public void setMulti_flag(String multi_flag) {
        this.multi_flag = multi_flag;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    /**
     * Any int is accepted, and no range is enforced on vinFlg.
     */
    public void setVinFlg(int vinFlg) {
        this.vinFlg = vinFlg;
    }

    public void setPage_Y(Object page_Y) {
        this.page_Y = page_Y;
    }

    public void setImage_endyear(Object image_endyear) {
        this.image_endyear = image_endyear;
    }

    public void setLockflag(Object lockflag) {
        this.lockflag = lockflag;
    }

    public void setModelyear1(int modelyear1) {
        this.modelyear1 = modelyear1;
    }

    public void setImage_beginyear(Object image_beginyear) {
        this.image_beginyear = image_beginyear;
    }

    public void setImage_size(int image_size) {
        this.image_size = image_size;
    }

    public void setImage_number(String image_number) {
        this.image_number = image_number;
    }

    public void setPage_name(Object page_name) {
        this.page_name = page_name;
    }

    public void setPots_number(String pots_number) {
        this.pots_number = pots_number;
    }

    /**
     * Accepts any Object, so the type that getFac_number returns is whatever the last caller
     * passed.
     */
    public void setFac_number(Object fac_number) {
        this.fac_number = fac_number;
    }
}
