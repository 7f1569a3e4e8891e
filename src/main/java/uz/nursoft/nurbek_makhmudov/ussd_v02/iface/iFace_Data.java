/*
 * Declares Retrofit form-encoded POST calls to /api/api.php: one sends three fields, one fetches
 * all news, one fetches news ids and one fetches news by ids. Each returns void and hands the raw
 * Response to its Callback, so results arrive asynchronously. The server tells the calls apart by
 * field names; iSendDataToServer and iNewsIDs both send diller_user, and only the added query t
 * separates them.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.iface;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface iFace_Data {

    /**
     * Send Data To Server
     */
    @FormUrlEncoded
    @POST("/api/api.php")
    public void iSendDataToServer(
            @Field("diller_user") String diller,
            @Field("ismi") String ismi,
            @Field("tell") String tell,
            Callback<Response> response);

    /**
     * All News
     */
    @FormUrlEncoded
    @POST("/api/api.php")
    public void iNews(
            @Field("diller_dd") String diller,
            Callback<Response> response);

    /**
     * Need News ids
     */
    @FormUrlEncoded
    @POST("/api/api.php?t")
    public void iNewsIDs(
            @Field("diller_user") String diller,
            Callback<Response> rsponse
    );

    /*
    News by ids
     */
    @FormUrlEncoded
    @POST("/api/api.php")
    public void iNeedNewsIDs(
            @Field("diller_d") String diller,
            @Field("id_d") String ids,
            Callback<Response> response
    );

}
