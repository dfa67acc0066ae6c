/*
 * Holds one part line of a component listing: catalogue and component ids, descriptions, a filter
 * type and attribute string, a hotspot key, a range start and end, item and part numbers,
 * quantity, an OSI value, and a price with and without VAT. Fields are stored and returned
 * unchanged through plain accessors. Nothing derives one field from another.
 */
package com.solsaro.epcmobile.model;

public class VinShowPartLuhuModel {

    /**
     * The accessor pair getCatalogureId and setCatalogureId yields the bean property
     * "catalogureId", which differs from "catalogueId" in VinQueryQuickLuhuModel.
     */
    private int CatalogureId;
    private int ComponentId;
    private String Description;
    private String PartComponentDescription;
    private int FilterMatchTypeId;
    private String FilterAttributeString;
    private String HotspotKey;
    /**
     * Range bounds are Strings with no ordering check. Compared as text, "9" is greater than "10",
     * so numeric ranges must be parsed before they are compared.
     */
    private String RangeStart;
    private String RangeEnd;
    private String ItemNumber;
    private String EngPartNumber;
    private String Quantity;
    /**
     * The getter getOSI maps to the bean property "OSI", because java.beans.Introspector keeps
     * names whose first two letters are uppercase. The setter needs "this." because its parameter
     * shadows the field.
     */
    private int OSI;
    /**
     * The two prices are independent: setting the price excluding VAT to 100.0 leaves the price
     * including VAT at 0.0 until its own setter runs.
     */
    private double UnitPriceExclVat;
    private double UnitPriceInclVat;

    public int getCatalogureId() {
        return CatalogureId;
    }

    public int getComponentId() {
        return ComponentId;
    }

    public String getDescription() {
        return Description;
    }

    public String getEngPartNumber() {
        return EngPartNumber;
    }

    public String getFilterAttributeString() {
        return FilterAttributeString;
    }

    public int getFilterMatchTypeId() {
        return FilterMatchTypeId;
    }

    public String getHotspotKey() {
        return HotspotKey;
    }

    public String getItemNumber() {
        return ItemNumber;
    }

    public int getOSI() {
        return OSI;
    }

    public String getPartComponentDescription() {
        return PartComponentDescription;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getRangeEnd() {
        return RangeEnd;
    }

    public String getRangeStart() {
        return RangeStart;
    }

    public double getUnitPriceExclVat() {
        return UnitPriceExclVat;
    }

    public double getUnitPriceInclVat() {
        return UnitPriceInclVat;
    }

    public void setCatalogureId(int catalogureId) {
        CatalogureId = catalogureId;
    }

    public void setComponentId(int componentId) {
        ComponentId = componentId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEngPartNumber(String engPartNumber) {
        EngPartNumber = engPartNumber;
    }

    public void setFilterAttributeString(String filterAttributeString) {
        FilterAttributeString = filterAttributeString;
    }

    public void setFilterMatchTypeId(int filterMatchTypeId) {
        FilterMatchTypeId = filterMatchTypeId;
    }

    public void setHotspotKey(String hotspotKey) {
        HotspotKey = hotspotKey;
    }

    public void setItemNumber(String itemNumber) {
        ItemNumber = itemNumber;
    }

    /**
     * This is the only setter in the class that uses "this.". It is needed because the parameter
     * name OSI matches the field exactly.
     */
    public void setOSI(int OSI) {
        this.OSI = OSI;
    }

    public void setPartComponentDescription(String partComponentDescription) {
        PartComponentDescription = partComponentDescription;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setRangeEnd(String rangeEnd) {
        RangeEnd = rangeEnd;
    }

    public void setRangeStart(String rangeStart) {
        RangeStart = rangeStart;
    }

    public void setUnitPriceExclVat(double unitPriceExclVat) {
        UnitPriceExclVat = unitPriceExclVat;
    }

    public void setUnitPriceInclVat(double unitPriceInclVat) {
        UnitPriceInclVat = unitPriceInclVat;
    }
}
