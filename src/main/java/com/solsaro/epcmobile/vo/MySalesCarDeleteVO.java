package com.solsaro.epcmobile.vo;

/**
 * Reply of the cart deletes and updates: Status and Message only.
 */
public class MySalesCarDeleteVO extends BaseVO {
}
