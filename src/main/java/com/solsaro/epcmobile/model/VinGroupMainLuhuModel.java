/*
 * Holds one record of component fields as mutable state, each written by its setter and read back
 * unchanged by its getter, with no validation, conversion or side effects. Unset fields keep Java
 * defaults: 0 for ints, false for booleans and null for String and Object fields. Setters may be
 * called in any order and any number of times, and the last value stored wins.
 */
package com.solsaro.epcmobile.model;

public class VinGroupMainLuhuModel {

    /**
     * Kept as whatever int the setter receives; no range is checked, so zero and negative levels
     * are stored unchanged.
     */
    private int AssemblyLevel;
    /**
     * The id fields here are plain ints that default to 0, so an unset id and an id of 0 read the
     * same through the getters.
     */
    private int CatalogureId;
    private String Code;
    private int ComponentId;
    private String ComponentPath;
    private int ComponentTypeId;
    private String Description;
    private int FilterMathTypeId;
    /**
     * The first and last flags are set separately and nothing ties them together, so both may be
     * true or both false at once.
     */
    private boolean FirstGroupComponent;
    private String ImageAbbr;
    private String ImageName;
    private boolean LastGroupComponent;
    private String ParentComponentCode;
    private int ParentComponentId;
    /**
     * Declared as Object, so the setter accepts a value of any type or null, and a caller must
     * test the runtime type before casting what the getter returns.
     */
    private Object PartComponentDescription;
    private String Remark;

    public int getAssemblyLevel() {
        return AssemblyLevel;
    }

    public int getCatalogureId() {
        return CatalogureId;
    }

    public String getCode() {
        return Code;
    }

    public int getComponentId() {
        return ComponentId;
    }

    public String getComponentPath() {
        return ComponentPath;
    }

    public int getComponentTypeId() {
        return ComponentTypeId;
    }

    public String getDescription() {
        return Description;
    }

    public int getFilterMathTypeId() {
        return FilterMathTypeId;
    }

    public String getImageAbbr() {
        return ImageAbbr;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getParentComponentCode() {
        return ParentComponentCode;
    }

    public int getParentComponentId() {
        return ParentComponentId;
    }

    public Object getPartComponentDescription() {
        return PartComponentDescription;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * The boolean getters use the is prefix, and each returns false until its setter has been
     * called with true.
     */
    public boolean isFirstGroupComponent() {
        return FirstGroupComponent;
    }

    public boolean isLastGroupComponent() {
        return LastGroupComponent;
    }

    public void setAssemblyLevel(int AssemblyLevel) {
        this.AssemblyLevel = AssemblyLevel;
    }

    public void setCatalogureId(int CatalogureId) {
        this.CatalogureId = CatalogureId;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setComponentId(int ComponentId) {
        this.ComponentId = ComponentId;
    }

    public void setComponentPath(String ComponentPath) {
        this.ComponentPath = ComponentPath;
    }

    public void setComponentTypeId(int ComponentTypeId) {
        this.ComponentTypeId = ComponentTypeId;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setFilterMathTypeId(int FilterMathTypeId) {
        this.FilterMathTypeId = FilterMathTypeId;
    }

    public void setFirstGroupComponent(boolean FirstGroupComponent) {
        this.FirstGroupComponent = FirstGroupComponent;
    }

    public void setImageAbbr(String ImageAbbr) {
        this.ImageAbbr = ImageAbbr;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public void setLastGroupComponent(boolean LastGroupComponent) {
        this.LastGroupComponent = LastGroupComponent;
    }

    public void setParentComponentCode(String ParentComponentCode) {
        this.ParentComponentCode = ParentComponentCode;
    }

    public void setParentComponentId(int ParentComponentId) {
        this.ParentComponentId = ParentComponentId;
    }

    /**
     * Stores the reference as passed, so later changes to a mutable object stored here are seen
     * through the getter.
     */
    public void setPartComponentDescription(Object PartComponentDescription) {
        this.PartComponentDescription = PartComponentDescription;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
