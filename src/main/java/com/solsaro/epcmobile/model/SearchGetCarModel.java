/*
 * Plain data holder for a VIN lookup. It holds the VIN, an accuracy flag, a map of
 * VinListVO.ContentBean entries keyed by Integer, a model name and an auth code, plus the fields
 * facPinyin, facId and chexi, with plain accessors for each.
 */
package com.solsaro.epcmobile.model;

import com.solsaro.epcmobile.vo.VinListVO;

import java.util.Map;

public class SearchGetCarModel {

    private String vin;
    /**
     * Defaults to false. The accessors are named isAccurate and setAccurate, the form that Java
     * bean tools expect for a boolean.
     */
    private boolean isAccurate;
    /**
     * The map is stored and returned by reference. A caller that changes it after setContentBeans
     * changes what every later getContentBeans call sees, and it is null until set.
     */
    private Map<Integer,VinListVO.ContentBean> contentBeans;
    private String carModelName;
    private String authCode;
    private String facPinyin;
    private String facId;
    private String chexi;

    public String getAuthCode() {
        return authCode;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getChexi() {
        return chexi;
    }

    public Map<Integer, VinListVO.ContentBean> getContentBeans() {
        return contentBeans;
    }

    public String getFacId() {
        return facId;
    }

    public String getFacPinyin() {
        return facPinyin;
    }

    public String getVin() {
        return vin;
    }

    public boolean isAccurate() {
        return isAccurate;
    }

    public void setAccurate(boolean accurate) {
        isAccurate = accurate;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setChexi(String chexi) {
        this.chexi = chexi;
    }

    public void setContentBeans(Map<Integer, VinListVO.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }

    public void setFacId(String facId) {
        this.facId = facId;
    }

    public void setFacPinyin(String facPinyin) {
        this.facPinyin = facPinyin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
