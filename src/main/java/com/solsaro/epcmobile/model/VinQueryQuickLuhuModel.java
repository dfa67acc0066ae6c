/*
 * Holds one quick-query result that links a VIN string to catalogue, section and component
 * identifiers with their descriptions. Ids and the filter type are ints. Codes, descriptions and
 * PartIds are Strings. Every field has a plain accessor pair with no validation.
 */
package com.solsaro.epcmobile.model;

public class VinQueryQuickLuhuModel {

    private String VinCode;
    private String CatalogueCode;
    /**
     * The int ids default to 0, so a missing id cannot be told apart from an id whose value is 0.
     */
    private int CatalogueId;
    private String SectionCode;
    private String SectionDescription;
    private int ComponentId;
    private String Description;
    /**
     * The bean property here is "filterMathTypeId", while VinShowPartLuhuModel names its field
     * FilterMatchTypeId. Name-based mapping between the two classes therefore will not line them
     * up.
     */
    private int FilterMathTypeId;
    /**
     * All part ids come as one String, with no splitting or parsing done here.
     */
    private String PartIds;

    public String getVinCode() {
        return VinCode;
    }

    public String getCatalogueCode() {
        return CatalogueCode;
    }

    public int getCatalogueId() {
        return CatalogueId;
    }

    public String getSectionCode() {
        return SectionCode;
    }

    public String getSectionDescription() {
        return SectionDescription;
    }

    public int getComponentId() {
        return ComponentId;
    }

    public String getDescription() {
        return Description;
    }

    public int getFilterMathTypeId() {
        return FilterMathTypeId;
    }

    public String getPartIds() {
        return PartIds;
    }

    public void setVinCode(String vinCode) {
        VinCode = vinCode;
    }

    public void setCatalogueCode(String catalogueCode) {
        CatalogueCode = catalogueCode;
    }

    public void setCatalogueId(int catalogueId) {
        CatalogueId = catalogueId;
    }

    public void setSectionCode(String sectionCode) {
        SectionCode = sectionCode;
    }

    public void setSectionDescription(String sectionDescription) {
        SectionDescription = sectionDescription;
    }

    public void setComponentId(int componentId) {
        ComponentId = componentId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFilterMathTypeId(int filterMathTypeId) {
        FilterMathTypeId = filterMathTypeId;
    }

    public void setPartIds(String partIds) {
        PartIds = partIds;
    }
}
