/*
 * Vehicle identification and parts-catalog lookups. One group sends manufacturerId in the query
 * with a caller-built RequestBody and maps replies to VinFacMapListVO. Another passes every
 * argument as a query string and returns its own VO per level. In that group each call adds
 * identifiers to the previous one: queryMainGp needs vinCode and svFlg, queryImageGp adds gpId,
 * queryPartGp adds imageId and pageId, and queryPart adds partImgCode.
 */
package com.solsaro.epcmobile.api;

import okhttp3.RequestBody;

import com.solsaro.epcmobile.vo.FacByVinVO;
import com.solsaro.epcmobile.vo.RefreshEpcVO;
import com.solsaro.epcmobile.vo.VinChildXiandaiVO;
import com.solsaro.epcmobile.vo.VinFacMapListVO;
import com.solsaro.epcmobile.vo.VinListVO;
import com.solsaro.epcmobile.vo.VinMainXiandaiVO;
import com.solsaro.epcmobile.vo.VinPartXiandaiChildOnlineVO;
import com.solsaro.epcmobile.vo.VinPartXiandaiVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VinApi {
    /**
     * Same path as ApcFilterApi.getCondVinList, but the reply is mapped to VinFacMapListVO rather
     * than BaseContentVO.
     */
    @POST("/api/v1/getapccondvinlistbycompress")
    Call<VinFacMapListVO> getCondVinListByCompress(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/getapcvindesclistcompress")
    Call<VinFacMapListVO> getVinDescList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    /**
     * Sends only the VIN, with no manufacturer id, and has its own FacByVinVO reply type.
     */
    @POST("/api/v1/getfacbyvin")
    Call<FacByVinVO> getFacByVin(@Query("vinCode") String vinCode);

    @POST("/api/v1/getapcmainsubgrouplistbycompress")
    Call<VinFacMapListVO> getMainSubGroupList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/querymaingp")
    Call<VinMainXiandaiVO> queryMainGp(@Query("vinCode") String vinCode, @Query("svFlg") String svFlg);

    /**
     * All three values, including authCode, travel in the URL query.
     */
    @POST("/api/v1/getvinlistbyapp")
    Call<VinListVO> getVinListByApp(@Query("vinCode") String vinCode, @Query("manufacturerId") String manufacturerId, @Query("authCode") String authCode);

    @POST("/api/v1/querypartgp")
    Call<VinPartXiandaiVO> queryPartGp(@Query("vinCode") String vinCode, @Query("gpId") String gpId, @Query("imageId") String imageId, @Query("pageId") String pageId, @Query("svFlg") String svFlg);

    @POST("/api/v1/querypart")
    Call<VinPartXiandaiChildOnlineVO> queryPart(@Query("vinCode") String vinCode, @Query("gpId") String gpId, @Query("imageId") String imageId, @Query("pageId") String pageId, @Query("partImgCode") String partImgCode, @Query("svFlg") String svFlg);

    /**
     * Takes only a body, with no manufacturerId query.
     */
    @POST("/api/v1/landroverquery")
    Call<VinFacMapListVO> landroverQuery(@Body RequestBody body);

    @POST("/api/v1/getfacmaplist")
    Call<VinFacMapListVO> getFacMapList(@Query("facNum") String facNum);

    @POST("/api/v1/getapcimagegroupvinlistbycompress")
    Call<VinFacMapListVO> getImageGroupVinList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/queryimagegp")
    Call<VinChildXiandaiVO> queryImageGp(@Query("vinCode") String vinCode, @Query("svFlg") String svFlg, @Query("gpId") String gpId);

    /**
     * Posts to the lowercase path with only a body. getXcrPartGroupListByAuth instead uses the
     * mixed-case GetXCRPartGroupList path plus an authId query, and Retrofit keeps each path's
     * case as written.
     */
    @POST("/api/v1/getxcrpartgrouplist")
    Call<VinFacMapListVO> getXcrPartGroupList(@Body RequestBody body);

    @POST("/api/v1/getapcimagepartvinlistbycompress")
    Call<VinFacMapListVO> getImagePartVinList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    /**
     * Sends only a caller-built body and maps the reply to RefreshEpcVO.
     */
    @POST("/api/v1/refreshepc")
    Call<RefreshEpcVO> refreshEpc(@Body RequestBody body);

    @POST("/api/v1/GetAPCBaseInfoForVinList")
    Call<VinFacMapListVO> getBaseInfoForVinList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/GetXCRPartGroupList")
    Call<VinFacMapListVO> getXcrPartGroupListByAuth(@Query("authId") String authId, @Body RequestBody body);
}
