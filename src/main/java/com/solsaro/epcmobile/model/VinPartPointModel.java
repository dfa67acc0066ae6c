/*
 * Holds one marked point as a label plus four corner values, all kept as Strings. Unlike the
 * float-based Pots in VinPartModel, this class is not Serializable.
 */
package com.solsaro.epcmobile.model;

public class VinPartPointModel {
    private String PotsNumber;
    /**
     * Coordinates are text. Converting with Float.parseFloat throws NumberFormatException on
     * non-numeric input and NullPointerException on null.
     */
    private String PotsX1;
    private String PotsX2;
    private String PotsY1;
    private String PotsY2;

    public String getPotsNumber() {
        return PotsNumber;
    }

    public String getPotsX1() {
        return PotsX1;
    }

    public String getPotsX2() {
        return PotsX2;
    }

    public String getPotsY1() {
        return PotsY1;
    }

    public String getPotsY2() {
        return PotsY2;
    }

    public void setPotsNumber(String potsNumber) {
        PotsNumber = potsNumber;
    }

    public void setPotsX1(String potsX1) {
        PotsX1 = potsX1;
    }

    public void setPotsX2(String potsX2) {
        PotsX2 = potsX2;
    }

    public void setPotsY1(String potsY1) {
        PotsY1 = potsY1;
    }

    public void setPotsY2(String potsY2) {
        PotsY2 = potsY2;
    }
}
