/*
 * Serializable wrapper around a list of VinBaseInfoVO objects, set through the constructor or the
 * setter.
 */
package com.solsaro.epcmobile.model;

import com.solsaro.epcmobile.vo.VinBaseInfoVO;

import java.io.Serializable;
import java.util.List;

public class VinBaseInfoModel implements Serializable {

    /**
     * Java serialisation of this object succeeds only if the list implementation and every
     * VinBaseInfoVO in it are serializable. The list is kept by reference, not copied.
     */
    private List<VinBaseInfoVO> vinBaseInfoVOS;

    public VinBaseInfoModel(List<VinBaseInfoVO> vinBaseInfoVOS) {
        this.vinBaseInfoVOS = vinBaseInfoVOS;
    }

    public List<VinBaseInfoVO> getVinBaseInfoVOS() {
        return vinBaseInfoVOS;
    }

    public void setVinBaseInfoVOS(List<VinBaseInfoVO> vinBaseInfoVOS) {
        this.vinBaseInfoVOS = vinBaseInfoVOS;
    }
}
