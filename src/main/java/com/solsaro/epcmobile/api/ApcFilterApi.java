/*
 * Two compressed-list queries. Each POSTs a caller-built body with the manufacturer id as a query
 * parameter and returns the raw BaseContentVO wrapper.
 */
package com.solsaro.epcmobile.api;

import okhttp3.RequestBody;

import com.solsaro.epcmobile.vo.BaseContentVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApcFilterApi {
    /**
     * Same path as VinApi.getCondVinListByCompress, which maps the reply to VinFacMapListVO
     * instead.
     */
    @POST("/api/v1/getapccondvinlistbycompress")
    Call<BaseContentVO> getCondVinList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/getapccustomefilterlistbycompress")
    Call<BaseContentVO> getCustomFilterList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);
}
