/*
 * Holds the data for one image record as a flat set of mutable fields, each written by its setter
 * and returned unchanged by its getter. No method validates, converts or derives anything, and no
 * field depends on another, so the setters may run in any order. Many fields are typed Object and
 * accept values of any type or null. Until they are set, the ints read 0, isCheck reads false and
 * the String fields read null.
 */
package com.solsaro.epcmobile.model;

public class VinImageGroupModel {

    /**
     * Declared as Object, so each such field takes any value, including null, and a reader must
     * check the runtime type before casting the getter's result.
     */
    private Object brand_name;
    private Object brand_number;
    private Object fac_number;
    /**
     * flag and vinFlg are ints that default to 0, so an unset flag reads the same as one set to 0.
     */
    private int flag;
    private Object group_cn;
    private Object grpid;
    private String image_abbr;
    /**
     * The begin and end year fields are Object, while modelyear1 and modelyear2 below are ints;
     * the class neither converts between them nor keeps them in step.
     */
    private Object image_beginyear;
    private String image_description;
    private String image_dispcode;
    private Object image_endyear;
    private Object image_engine;
    private Object image_grpgradenumber;
    /**
     * image_id is a String while grpid above is an Object, and neither is parsed or checked here.
     */
    private String image_id;
    private String image_memo;
    private String image_name;
    private Object image_nation;
    private String image_number;
    private Object image_other;
    private String image_remark;
    /**
     * An int, so the setter stores any value from Integer.MIN_VALUE to Integer.MAX_VALUE,
     * negatives included; a long size must be narrowed by the caller first.
     */
    private int image_size;
    private Object image_transmission;
    private String main_number;
    private Object model_relation;
    /**
     * The two model years are set separately and no order between them is enforced, so modelyear1
     * may exceed modelyear2.
     */
    private int modelyear1;
    private int modelyear2;
    private Object oimage_name;
    /**
     * The page coordinates are Object, so whatever object was set is returned as it is, with no
     * numeric conversion.
     */
    private Object page_X;
    private Object page_Y;
    private Object page_flag;
    private Object page_name;
    /**
     * page_number is a String here, but the field of the same name in VinGroupMainModel is an
     * Object, so values moved between the two need a conversion.
     */
    private String page_number;
    private Object part_name_cn;
    private Object part_number;
    private Object pots_number;
    private Object PrList;
    private Object series_name;
    /**
     * series_number is a single String, unlike the Object Series_Numbers field of
     * VinGroupMainModel.
     */
    private String series_number;
    private String sub_number;
    private int vinFlg;
    /**
     * isCheck is the only boolean field and defaults to false; its getter shares its name, and
     * setCheck further down writes it.
     */
    private boolean isCheck;
    /**
     * lockflag is a String, unlike the int flag fields, and is stored as given with no parsing.
     */
    private String lockflag;

    public Object getBrand_name() {
        return brand_name;
    }

    public Object getBrand_number() {
        return brand_number;
    }

    public Object getFac_number() {
        return fac_number;
    }

    public int getFlag() {
        return flag;
    }

    public Object getGroup_cn() {
        return group_cn;
    }

    public Object getGrpid() {
        return grpid;
    }

    public String getImage_abbr() {
        return image_abbr;
    }

    public Object getImage_beginyear() {
        return image_beginyear;
    }

    public String getImage_description() {
        return image_description;
    }

    public String getImage_dispcode() {
        return image_dispcode;
    }

    public Object getImage_endyear() {
        return image_endyear;
    }

    public Object getImage_engine() {
        return image_engine;
    }

    public Object getImage_grpgradenumber() {
        return image_grpgradenumber;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_memo() {
        return image_memo;
    }

    public String getImage_name() {
        return image_name;
    }

    public Object getImage_nation() {
        return image_nation;
    }

    public String getImage_number() {
        return image_number;
    }

    public Object getImage_other() {
        return image_other;
    }

    public String getImage_remark() {
        return image_remark;
    }

    public int getImage_size() {
        return image_size;
    }

    public Object getImage_transmission() {
        return image_transmission;
    }

    public String getMain_number() {
        return main_number;
    }

    public Object getModel_relation() {
        return model_relation;
    }

    public int getModelyear1() {
        return modelyear1;
    }

    public int getModelyear2() {
        return modelyear2;
    }

    public Object getOimage_name() {
        return oimage_name;
    }

    public Object getPage_X() {
        return page_X;
    }

    public Object getPage_Y() {
        return page_Y;
    }

    public Object getPage_flag() {
        return page_flag;
    }

    public Object getPage_name() {
        return page_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public Object getPart_name_cn() {
        return part_name_cn;
    }

    public Object getPart_number() {
        return part_number;
    }

    public Object getPots_number() {
        return pots_number;
    }

    public Object getPrList() {
        return PrList;
    }

    public Object getSeries_name() {
        return series_name;
    }

    public String getSeries_number() {
        return series_number;
    }

    public String getSub_number() {
        return sub_number;
    }

    public int getVinFlg() {
        return vinFlg;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Returns null if setLockflag was never called, so calling a method directly on the result
     * then throws NullPointerException.
     */
    public String getLockflag() {
        return lockflag;
    }

    public void setBrand_name(Object brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_number(Object brand_number) {
        this.brand_number = brand_number;
    }

    /**
     * Writes the field that isCheck() reads; it sits among the setters in alphabetical order and
     * has no other effect.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFac_number(Object fac_number) {
        this.fac_number = fac_number;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGroup_cn(Object group_cn) {
        this.group_cn = group_cn;
    }

    public void setGrpid(Object grpid) {
        this.grpid = grpid;
    }

    public void setImage_abbr(String image_abbr) {
        this.image_abbr = image_abbr;
    }

    public void setImage_beginyear(Object image_beginyear) {
        this.image_beginyear = image_beginyear;
    }

    public void setImage_description(String image_description) {
        this.image_description = image_description;
    }

    public void setImage_dispcode(String image_dispcode) {
        this.image_dispcode = image_dispcode;
    }

    public void setImage_endyear(Object image_endyear) {
        this.image_endyear = image_endyear;
    }

    public void setImage_engine(Object image_engine) {
        this.image_engine = image_engine;
    }

    public void setImage_grpgradenumber(Object image_grpgradenumber) {
        this.image_grpgradenumber = image_grpgradenumber;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setImage_memo(String image_memo) {
        this.image_memo = image_memo;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public void setImage_nation(Object image_nation) {
        this.image_nation = image_nation;
    }

    public void setImage_number(String image_number) {
        this.image_number = image_number;
    }

    public void setImage_other(Object image_other) {
        this.image_other = image_other;
    }

    public void setImage_remark(String image_remark) {
        this.image_remark = image_remark;
    }

    public void setImage_size(int image_size) {
        this.image_size = image_size;
    }

    public void setImage_transmission(Object image_transmission) {
        this.image_transmission = image_transmission;
    }

    public void setLockflag(String lockflag) {
        this.lockflag = lockflag;
    }

    public void setMain_number(String main_number) {
        this.main_number = main_number;
    }

    public void setModel_relation(Object model_relation) {
        this.model_relation = model_relation;
    }

    public void setModelyear1(int modelyear1) {
        this.modelyear1 = modelyear1;
    }

    public void setModelyear2(int modelyear2) {
        this.modelyear2 = modelyear2;
    }

    public void setOimage_name(Object oimage_name) {
        this.oimage_name = oimage_name;
    }

    public void setPage_X(Object page_X) {
        this.page_X = page_X;
    }

    public void setPage_Y(Object page_Y) {
        this.page_Y = page_Y;
    }

    public void setPage_flag(Object page_flag) {
        this.page_flag = page_flag;
    }

    public void setPage_name(Object page_name) {
        this.page_name = page_name;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setPart_name_cn(Object part_name_cn) {
        this.part_name_cn = part_name_cn;
    }

    public void setPart_number(Object part_number) {
        this.part_number = part_number;
    }

    public void setPots_number(Object pots_number) {
        this.pots_number = pots_number;
    }

    /**
     * Stores the reference as passed, so a mutable object set here and changed later shows those
     * changes through getPrList.
     */
    public void setPrList(Object PrList) {
        this.PrList = PrList;
    }

    public void setSeries_name(Object series_name) {
        this.series_name = series_name;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    public void setSub_number(String sub_number) {
        this.sub_number = sub_number;
    }

    /**
     * Accepts any int, with no check against flag or any other field.
     */
    public void setVinFlg(int vinFlg) {
        this.vinFlg = vinFlg;
    }
}
