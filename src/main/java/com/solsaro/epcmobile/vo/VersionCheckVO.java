/*
 * Version check reply, holding only the inherited Status and Message.
 */
package com.solsaro.epcmobile.vo;

public class VersionCheckVO extends BaseVO {
}
