/*
 * Part detail lookups for one manufacturer. Every method puts manufacturerId in the query string,
 * sends the caller's RequestBody and gets back BaseContentVO. Decoding the content inside that
 * wrapper is left to the caller.
 */
package com.solsaro.epcmobile.api;

import okhttp3.RequestBody;

import com.solsaro.epcmobile.vo.BaseContentVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApcPartApi {
    @POST("/api/v1/getapc4spricelistbycompress")
    Call<BaseContentVO> get4sPriceList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/getapcexattrlistbycompress")
    Call<BaseContentVO> getExtAttrList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    @POST("/api/v1/getapcoricarmodellistbycompress")
    Call<BaseContentVO> getOricarModelList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);

    /**
     * Retrofit sends this mixed-case path exactly as written.
     */
    @POST("/api/v1/GetAPCReplaceListByCompress")
    Call<BaseContentVO> getReplaceList(@Query("manufacturerId") String manufacturerId, @Body RequestBody body);
}
