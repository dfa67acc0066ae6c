/*
 * Buy-cart and sale-cart operations, plus company info, logout and the buy planner. The two carts
 * mirror each other: add, query, update, delete, status and share each have a buy and a sale
 * variant on parallel paths. Adds, queries and updates take a caller-built RequestBody. Deletes
 * take a cart id and shares take a parts string, both in the query. Status, company info, planner
 * and logout send nothing.
 */
package com.solsaro.epcmobile.api;

import okhttp3.RequestBody;

import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.vo.CarBuyPlannerVO;
import com.solsaro.epcmobile.vo.CarBuyShareVO;
import com.solsaro.epcmobile.vo.MySalesCarDeleteVO;
import com.solsaro.epcmobile.vo.MySalesCarListVO;
import com.solsaro.epcmobile.vo.MySalesCarStatusVO;
import com.solsaro.epcmobile.vo.MyShopInfoVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SalesCartApi {
    @POST("/api/v1/addbuycart")
    Call<BaseVO> addBuyCart(@Body RequestBody body);

    @POST("/api/v1/addsalecart")
    Call<BaseVO> addSaleCart(@Body RequestBody body);

    /**
     * Deletes and updates share the MySalesCarDeleteVO reply type, while adds reply with plain
     * BaseVO.
     */
    @POST("/api/v1/deletebuycart")
    Call<MySalesCarDeleteVO> deleteBuyCart(@Query("buyCartId") String buyCartId);

    @POST("/api/v1/deletesalecart")
    Call<MySalesCarDeleteVO> deleteSaleCart(@Query("saleCartId") String saleCartId);

    @POST("/api/v1/getcompanyinfo")
    Call<MyShopInfoVO> getCompanyInfo();

    /**
     * Logout is declared here rather than in AccountApi and sends no body or parameters.
     */
    @POST("/api/v1/loginout")
    Call<BaseVO> logout();

    @POST("/api/v1/querybuycart")
    Call<MySalesCarListVO> queryBuyCart(@Body RequestBody body);

    @POST("/api/v1/querybuycartstatus")
    Call<MySalesCarStatusVO> queryBuyCartStatus();

    @POST("/api/v1/querybuyplanner")
    Call<CarBuyPlannerVO> queryBuyPlanner();

    @POST("/api/v1/querysalecart")
    Call<MySalesCarListVO> querySaleCart(@Body RequestBody body);

    @POST("/api/v1/querysalecartstatus")
    Call<MySalesCarStatusVO> querySaleCartStatus();

    /**
     * The parts string is placed in the URL query, so Retrofit URL-encodes it.
     */
    @POST("/api/v1/sharebuycart")
    Call<CarBuyShareVO> shareBuyCart(@Query("parts") String parts);

    @POST("/api/v1/sharesalecart")
    Call<CarBuyShareVO> shareSaleCart(@Query("parts") String parts);

    @POST("/api/v1/updatebuycart")
    Call<MySalesCarDeleteVO> updateBuyCart(@Body RequestBody body);

    @POST("/api/v1/updatesalecart")
    Call<MySalesCarDeleteVO> updateSaleCart(@Body RequestBody body);
}
