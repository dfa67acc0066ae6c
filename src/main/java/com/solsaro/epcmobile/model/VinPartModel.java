/*
 * Holds one catalogue part entry as a mutable bean: identifiers, names, flag strings, prices, year
 * bounds, twenty extension strings and highlight geometry for marking the part on an image. Every
 * field is private and is read or written only through a plain getter and setter, which store and
 * return the value as given with no checks, copies or conversions. Entries nest through
 * contentChildBeans. Highlight data can arrive as one box in the pots_ fields, as a list of Pots,
 * or as Pots grouped per image in PotsImageBean. The class and both nested types implement
 * Serializable, so a whole tree of entries can go through Java serialization.
 */
package com.solsaro.epcmobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies written before the change then fail to read
 * with InvalidClassException.
 */
public class VinPartModel implements Serializable{

    private String detailid;
    private String part_remark;
    private String page_number;
    private String part_memo;
    private String image_number;
    private String part_number;
    private String main_number;
    //是否有标注信息 大于1为多张
    private int vinFlg;
    //是否有型号组图片 0无
    private int flag;

    //副码的list
    private List<VinPartModel> contentChildBeans;
    /**
     * The group id and name are two independent strings, and nothing here checks that they belong
     * together.
     */
    private String partgroup_id;
    private String partgroup_name;
    /**
     * The accessors are isCheck() and setCheck(), so bean tools see the property as "check", not
     * "isCheck". It starts false.
     */
    private boolean isCheck;

    private String image_dispcode;
    private String image_id;
    /**
     * The quantity is kept as text, so any arithmetic must parse it first, and the value can be
     * any string the setter received.
     */
    private String part_qty;
    private String reflg;
    private String part_flag;
    private String pnc_flag;
    private String lockflag;
    private String descflag;
    private String jump_flag;
    private String part_name;
    private String model_beginyear;
    private String series_number;
    private String sub_number;

    private String part_grpnumber;

    /**
     * The Object-typed fields accept any value. Serializing this model throws
     * NotSerializableException if one of them holds a non-Serializable object at that moment.
     */
    private Object part_nation;

    private Object part_transmission;
    private Object model_transmission;

    private Object part_engine;
    private Object model_exattr1;

    private Object part_other;

    private Object model_relation;

    private Object part_vid;

    private Object part_photo;

    private String part_name_cn;
    private Object series_name;

    private Object sub_name;

    private Object main_name;

    /**
     * The prices are binary doubles, so sums can pick up rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double part_purprice;
    private double part_salprice;

    private String part_grpgrade;
    private String image_grpgradenumber;

    private Object func_id;

    private Object func_position_id;

    private Object func_name;

    private Object model_engine;

    private Object model_body;

    private Object PrList;

    private Object model_displacement;

    private String model_endyear;

    /**
     * The extension strings start with a capital letter, but getExattr1 and setExattr1 still make
     * the bean property "exattr1", and so on up to "exattr20". Their setters can assign without
     * "this." because the parameter name differs only in case.
     */
    private String Exattr1;
    private String Exattr2;
    private String Exattr3;
    private String Exattr4;
    private String Exattr5;
    private String Exattr6;
    private String Exattr7;
    private String Exattr8;
    private String Exattr9;
    private String Exattr10;
    private String Exattr11;
    private String Exattr12;
    private String Exattr13;
    private String Exattr14;
    private String Exattr15;
    private String Exattr16;
    private String Exattr17;
    private String Exattr18;
    private String Exattr19;
    private String Exattr20;


    /**
     * These year values are ints and default to 0 until set, while model_beginyear and
     * model_endyear hold years as Strings. The two pairs are stored separately and never
     * reconciled.
     */
    private int modelyear1;
    private int modelyear2;

    /**
     * The per-image groups of boxes live here, apart from the single box in pots_X1..pots_Y2 and
     * the flat potsList. Nothing in this class keeps these three sources consistent.
     */
    private List<PotsImageBean> potsImageBeans;

    //高亮原图
    private String partImage;

    //高亮的点  没有则 -1
    private float pots_X1;
    /**
     * These floats default to 0.0f, not -1, until a setter assigns them, because the class has no
     * constructor or initializer.
     */
    private float pots_X2;
    private float pots_Y1;
    private float pots_Y2;
    //pots_number 获取标注图片  没有则 -1
    private String pots_number;

    //高亮点的list
    private List<Pots> potsList;


    /**
     * Holds one highlight rectangle as two X and two Y floats. No order is enforced, so X1 may
     * exceed X2, and code that draws the box has to accept either order.
     */
    public static class Pots implements Serializable{

        private float pots_X1;
        private float pots_X2;
        private float pots_Y1;
        private float pots_Y2;

        public float getPots_X1() {
            return pots_X1;
        }

        public float getPots_X2() {
            return pots_X2;
        }

        public float getPots_Y1() {
            return pots_Y1;
        }

        public float getPots_Y2() {
            return pots_Y2;
        }

        public void setPots_X1(float pots_X1) {
            this.pots_X1 = pots_X1;
        }

        public void setPots_X2(float pots_X2) {
            this.pots_X2 = pots_X2;
        }

        public void setPots_Y1(float pots_Y1) {
            this.pots_Y1 = pots_Y1;
        }

        public void setPots_Y2(float pots_Y2) {
            this.pots_Y2 = pots_Y2;
        }
    }



    /**
     * Pairs one image reference with the boxes to draw on it, so several images can each carry
     * their own marks.
     */
    public static  class PotsImageBean implements Serializable{
        //多张 图片
        private String  partImage;
        private List<Pots> pots;

        public String getPartImage() {
            return partImage;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean. The
         * value is null until setPots runs.
         */
        public List<Pots> getPots() {
            return pots;
        }

        public void setPartImage(String partImage) {
            this.partImage = partImage;
        }

        public void setPots(List<Pots> pots) {
            this.pots = pots;
        }
    }


    /**
     * Returns the live list reference, not a copy, and null if the list was never set.
     */
    public List<PotsImageBean> getPotsImageBeans() {
        return potsImageBeans;
    }

    public void setPotsImageBeans(List<PotsImageBean> potsImageBeans) {
        this.potsImageBeans = potsImageBeans;
    }


    public String getPots_number() {
        return pots_number;
    }

    public void setPots_number(String pots_number) {
        this.pots_number = pots_number;
    }


    public float getPots_X1() {
        return pots_X1;
    }

    public void setPots_X1(float pots_X1) {
        this.pots_X1 = pots_X1;
    }

    public float getPots_X2() {
        return pots_X2;
    }

    public void setPots_X2(float pots_X2) {
        this.pots_X2 = pots_X2;
    }

    public float getPots_Y1() {
        return pots_Y1;
    }

    public void setPots_Y1(float pots_Y1) {
        this.pots_Y1 = pots_Y1;
    }

    public float getPots_Y2() {
        return pots_Y2;
    }

    public void setPots_Y2(float pots_Y2) {
        this.pots_Y2 = pots_Y2;
    }


    public String getPartImage() {
        return partImage;
    }

    public void setPartImage(String partImage) {
        this.partImage = partImage;
    }



    /**
     * Same reference semantics as getPotsImageBeans: callers share the list, so any change is
     * visible to every holder of this model.
     */
    public List<Pots> getPotsList() {
        return potsList;
    }

    public void setPotsList(List<Pots> potsList) {
        this.potsList = potsList;
    }

    public int getModelyear1() {
        return modelyear1;
    }

    public void setModelyear1(int modelyear1) {
        this.modelyear1 = modelyear1;
    }

    public int getModelyear2() {
        return modelyear2;
    }

    public void setModelyear2(int modelyear2) {
        this.modelyear2 = modelyear2;
    }

    /**
     * The getters and setters for Exattr1 to Exattr20 follow one pattern and only move the string
     * in or out. They do no trimming and no null handling.
     */
    public String getExattr1() {
        return Exattr1;
    }

    public void setExattr1(String exattr1) {
        Exattr1 = exattr1;
    }

    public String getExattr2() {
        return Exattr2;
    }

    public void setExattr2(String exattr2) {
        Exattr2 = exattr2;
    }

    public String getExattr3() {
        return Exattr3;
    }

    public void setExattr3(String exattr3) {
        Exattr3 = exattr3;
    }

    public String getExattr4() {
        return Exattr4;
    }

    public void setExattr4(String exattr4) {
        Exattr4 = exattr4;
    }

    public String getExattr5() {
        return Exattr5;
    }

    public void setExattr5(String exattr5) {
        Exattr5 = exattr5;
    }

    public String getExattr6() {
        return Exattr6;
    }

    public void setExattr6(String exattr6) {
        Exattr6 = exattr6;
    }

    public String getExattr7() {
        return Exattr7;
    }

    public void setExattr7(String exattr7) {
        Exattr7 = exattr7;
    }

    public String getExattr8() {
        return Exattr8;
    }

    public void setExattr8(String exattr8) {
        Exattr8 = exattr8;
    }

    public String getExattr9() {
        return Exattr9;
    }

    public void setExattr9(String exattr9) {
        Exattr9 = exattr9;
    }

    public String getExattr10() {
        return Exattr10;
    }

    public void setExattr10(String exattr10) {
        Exattr10 = exattr10;
    }

    public String getExattr11() {
        return Exattr11;
    }

    public void setExattr11(String exattr11) {
        Exattr11 = exattr11;
    }

    public String getExattr12() {
        return Exattr12;
    }

    public void setExattr12(String exattr12) {
        Exattr12 = exattr12;
    }

    public String getExattr13() {
        return Exattr13;
    }

    public void setExattr13(String exattr13) {
        Exattr13 = exattr13;
    }

    public String getExattr14() {
        return Exattr14;
    }

    public void setExattr14(String exattr14) {
        Exattr14 = exattr14;
    }

    public String getExattr15() {
        return Exattr15;
    }

    public void setExattr15(String exattr15) {
        Exattr15 = exattr15;
    }

    public String getExattr16() {
        return Exattr16;
    }

    public void setExattr16(String exattr16) {
        Exattr16 = exattr16;
    }

    public String getExattr17() {
        return Exattr17;
    }

    public void setExattr17(String exattr17) {
        Exattr17 = exattr17;
    }

    public String getExattr18() {
        return Exattr18;
    }

    public void setExattr18(String exattr18) {
        Exattr18 = exattr18;
    }

    public String getExattr19() {
        return Exattr19;
    }

    public void setExattr19(String exattr19) {
        Exattr19 = exattr19;
    }

    public String getExattr20() {
        return Exattr20;
    }

    public void setExattr20(String exattr20) {
        Exattr20 = exattr20;
    }



    public Object getModel_displacement() {
        return model_displacement;
    }

    public void setModel_displacement(Object model_displacement) {
        this.model_displacement = model_displacement;
    }

    public String getModel_endyear() {
        return model_endyear;
    }

    public void setModel_endyear(String model_endyear) {
        this.model_endyear = model_endyear;
    }

    /**
     * The bean property name derived from this accessor is "prList", even though the field starts
     * with a capital P.
     */
    public Object getPrList() {
        return PrList;
    }

    public void setPrList(Object prList) {
        PrList = prList;
    }

    public Object getFunc_id() {
        return func_id;
    }

    public void setFunc_id(Object func_id) {
        this.func_id = func_id;
    }

    public Object getFunc_position_id() {
        return func_position_id;
    }

    public void setFunc_position_id(Object func_position_id) {
        this.func_position_id = func_position_id;
    }

    public Object getFunc_name() {
        return func_name;
    }

    public void setFunc_name(Object func_name) {
        this.func_name = func_name;
    }

    public Object getModel_engine() {
        return model_engine;
    }

    public void setModel_engine(Object model_engine) {
        this.model_engine = model_engine;
    }

    public Object getModel_body() {
        return model_body;
    }

    public void setModel_body(Object model_body) {
        this.model_body = model_body;
    }

    public String getImage_grpgradenumber() {
        return image_grpgradenumber;
    }

    public void setImage_grpgradenumber(String image_grpgradenumber) {
        this.image_grpgradenumber = image_grpgradenumber;
    }

    public String getPart_grpgrade() {
        return part_grpgrade;
    }

    public void setPart_grpgrade(String part_grpgrade) {
        this.part_grpgrade = part_grpgrade;
    }

    /**
     * Both price fields default to 0.0, so an unset price cannot be told apart from a real zero
     * price.
     */
    public double getPart_purprice() {
        return part_purprice;
    }

    public void setPart_purprice(double part_purprice) {
        this.part_purprice = part_purprice;
    }

    public double getPart_salprice() {
        return part_salprice;
    }

    public void setPart_salprice(double part_salprice) {
        this.part_salprice = part_salprice;
    }

    public Object getMain_name() {
        return main_name;
    }

    public void setMain_name(Object main_name) {
        this.main_name = main_name;
    }

    public Object getSub_name() {
        return sub_name;
    }

    public void setSub_name(Object sub_name) {
        this.sub_name = sub_name;
    }

    public Object getSeries_name() {
        return series_name;
    }

    public void setSeries_name(Object series_name) {
        this.series_name = series_name;
    }

    public String getPart_name_cn() {
        return part_name_cn;
    }

    public void setPart_name_cn(String part_name_cn) {
        this.part_name_cn = part_name_cn;
    }

    public Object getPart_photo() {
        return part_photo;
    }

    public void setPart_photo(Object part_photo) {
        this.part_photo = part_photo;
    }

    public Object getPart_vid() {
        return part_vid;
    }

    public void setPart_vid(Object part_vid) {
        this.part_vid = part_vid;
    }

    public Object getModel_relation() {
        return model_relation;
    }

    public void setModel_relation(Object model_relation) {
        this.model_relation = model_relation;
    }

    public Object getPart_other() {
        return part_other;
    }

    public void setPart_other(Object part_other) {
        this.part_other = part_other;
    }

    public Object getPart_engine() {
        return part_engine;
    }

    public void setPart_engine(Object part_engine) {
        this.part_engine = part_engine;
    }

    public Object getModel_exattr1() {
        return model_exattr1;
    }

    public void setModel_exattr1(Object model_exattr1) {
        this.model_exattr1 = model_exattr1;
    }

    public Object getPart_transmission() {
        return part_transmission;
    }

    public void setPart_transmission(Object part_transmission) {
        this.part_transmission = part_transmission;
    }

    public Object getModel_transmission() {
        return model_transmission;
    }

    public void setModel_transmission(Object model_transmission) {
        this.model_transmission = model_transmission;
    }

    public Object getPart_nation() {
        return part_nation;
    }

    public void setPart_nation(Object part_nation) {
        this.part_nation = part_nation;
    }

    public String getPart_grpnumber() {
        return part_grpnumber;
    }

    public void setPart_grpnumber(String part_grpnumber) {
        this.part_grpnumber = part_grpnumber;
    }

    public String getModel_beginyear() {
        return model_beginyear;
    }

    public void setModel_beginyear(String model_beginyear) {
        this.model_beginyear = model_beginyear;
    }

    public String getSeries_number() {
        return series_number;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    public String getSub_number() {
        return sub_number;
    }

    public void setSub_number(String sub_number) {
        this.sub_number = sub_number;
    }

    public String getPart_flag() {
        return part_flag;
    }

    public void setPart_flag(String part_flag) {
        this.part_flag = part_flag;
    }

    public String getPnc_flag() {
        return pnc_flag;
    }

    public void setPnc_flag(String pnc_flag) {
        this.pnc_flag = pnc_flag;
    }

    public String getLockflag() {
        return lockflag;
    }

    public void setLockflag(String lockflag) {
        this.lockflag = lockflag;
    }

    public String getDescflag() {
        return descflag;
    }

    public void setDescflag(String descflag) {
        this.descflag = descflag;
    }

    public String getJump_flag() {
        return jump_flag;
    }

    public void setJump_flag(String jump_flag) {
        this.jump_flag = jump_flag;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the field isCheck. The parameter is named check, so no "this." is needed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getVinFlg() {
        return vinFlg;
    }

    public void setVinFlg(int vinFlg) {
        this.vinFlg = vinFlg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Children are themselves VinPartModel, each with its own possible children, so the structure
     * can nest to any depth. Java serialization walks the whole tree and recurses once per level.
     * The value is null until set.
     */
    public List<VinPartModel> getContentChildBeans() {
        return contentChildBeans;
    }

    public void setContentChildBeans(List<VinPartModel> contentChildBeans) {
        this.contentChildBeans = contentChildBeans;
    }

    public String getPartgroup_id() {
        return partgroup_id;
    }

    public void setPartgroup_id(String partgroup_id) {
        this.partgroup_id = partgroup_id;
    }

    public String getPartgroup_name() {
        return partgroup_name;
    }

    public void setPartgroup_name(String partgroup_name) {
        this.partgroup_name = partgroup_name;
    }

    public String getReflg() {
        return reflg;
    }

    public void setReflg(String reflg) {
        this.reflg = reflg;
    }

    /**
     * Returns the raw string. For example, Integer.parseInt on "" or on null throws, so callers
     * must guard the value before converting.
     */
    public String getPart_qty() {
        return part_qty;
    }

    public void setPart_qty(String part_qty) {
        this.part_qty = part_qty;
    }

    public String getImage_dispcode() {
        return image_dispcode;
    }

    public void setImage_dispcode(String image_dispcode) {
        this.image_dispcode = image_dispcode;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getMain_number() {
        return main_number;
    }

    public void setMain_number(String main_number) {
        this.main_number = main_number;
    }

    /**
     * Like every other reference field here, this returns null until its setter has been called.
     */
    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getPart_remark() {
        return part_remark;
    }

    public void setPart_remark(String part_remark) {
        this.part_remark = part_remark;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getPart_memo() {
        return part_memo;
    }

    public void setPart_memo(String part_memo) {
        this.part_memo = part_memo;
    }

    public String getImage_number() {
        return image_number;
    }

    public void setImage_number(String image_number) {
        this.image_number = image_number;
    }

    public String getPart_number() {
        return part_number;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }


}
