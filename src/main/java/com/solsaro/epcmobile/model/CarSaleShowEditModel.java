/*
 * Plain data holder of eleven fields: ids, names, a specification, a supplier, a quantity, two
 * prices, a status and a VIN code. Its getters and setters only read and write the fields, without
 * checks.
 */
package com.solsaro.epcmobile.model;

public class CarSaleShowEditModel {

    /**
     * The primitive fields (BuyCartId, Amount and both prices) start at 0 or 0.0, so an unset
     * value reads the same as a real zero.
     */
    private int BuyCartId;
    private String PartId;
    private String BrandName;
    private String Spec;
    private String SupplierName;
    private int Amount;
    private double PurchasePrice;
    /**
     * Status is free text, and nothing here limits its values.
     */
    private String Status;
    private double ReferencePrice;
    private String VinCode;
    private String PartName;

    public int getAmount() {
        return Amount;
    }

    public String getBrandName() {
        return BrandName;
    }

    public int getBuyCartId() {
        return BuyCartId;
    }

    public String getPartId() {
        return PartId;
    }

    public String getPartName() {
        return PartName;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public double getReferencePrice() {
        return ReferencePrice;
    }

    public String getSpec() {
        return Spec;
    }

    public String getStatus() {
        return Status;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getVinCode() {
        return VinCode;
    }

    /**
     * Setter parameters have the same capitalised names as the fields, so the this. prefix is what
     * makes each assignment reach the field rather than the parameter.
     */
    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public void setBuyCartId(int BuyCartId) {
        this.BuyCartId = BuyCartId;
    }

    public void setPartId(String PartId) {
        this.PartId = PartId;
    }

    public void setPartName(String PartName) {
        this.PartName = PartName;
    }

    public void setPurchasePrice(double PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public void setReferencePrice(double ReferencePrice) {
        this.ReferencePrice = ReferencePrice;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public void setVinCode(String VinCode) {
        this.VinCode = VinCode;
    }
}
