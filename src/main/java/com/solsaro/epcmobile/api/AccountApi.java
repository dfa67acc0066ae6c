/*
 * Declares the account and setup endpoints as a Retrofit interface. Each method returns an
 * unexecuted Call that, once run, POSTs to its path and converts the reply into the named VO.
 * @Query arguments go into the URL, while @Body methods send a RequestBody the caller builds.
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL. Any
 * path segment on that base URL is dropped, which lets the /api/v1 and /LicenseServer.svc paths
 * share one instance.
 */
package com.solsaro.epcmobile.api;

import okhttp3.RequestBody;

import com.solsaro.epcmobile.vo.BindGetCheckCodeVO;
import com.solsaro.epcmobile.vo.BindShopInfoVO;
import com.solsaro.epcmobile.vo.BindValidateCodeVO;
import com.solsaro.epcmobile.vo.FacListVO;
import com.solsaro.epcmobile.vo.ImageServerVO;
import com.solsaro.epcmobile.vo.LoginResultVO;
import com.solsaro.epcmobile.vo.RefreshTokenVO;
import com.solsaro.epcmobile.vo.VersionCheckVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
    @POST("/api/v1/getbaseconfigvaluebyid")
    Call<ImageServerVO> getBaseConfigValue(@Query("id") String id);

    @POST("/api/v1/getapcmanufacturerlist")
    Call<FacListVO> getManufacturerList();

    @POST("/api/v1/login")
    Call<LoginResultVO> login(@Body RequestBody body);

    @POST("/LicenseServer.svc/SendSMSVerificationCode")
    Call<BindGetCheckCodeVO> sendSmsVerificationCode(@Body RequestBody body);

    /**
     * Carries no parameters or body of its own.
     */
    @POST("/api/v1/refreshtoken")
    Call<RefreshTokenVO> refreshToken();

    @POST("/LicenseServer.svc/ValidateSMSCode")
    Call<BindValidateCodeVO> validateSmsCode(@Body RequestBody body);

    @POST("/LicenseServer.svc/GetWebCompany")
    Call<BindShopInfoVO> getWebCompany(@Body RequestBody body);

    @POST("/api/v1/checkversionapp")
    Call<VersionCheckVO> checkVersion(@Body RequestBody body);
}
