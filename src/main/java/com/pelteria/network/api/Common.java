package com.pelteria.network.api;

import com.pelteria.network.apiResponse.addEditAddressAPIResponse.AddEditAddressAPIResponse;
import com.pelteria.network.apiResponse.brandAPIResponse.BrandAPIResponse;
import com.pelteria.network.apiResponse.countryDataAPIResponse.CountryDataAPIResponse;
import com.pelteria.network.apiResponse.getAddressDetailAPIResponse.GetAddressDetailAPIResponse;
import com.pelteria.network.apiResponse.getBlogsAPIResponse.GetBlogsAPIResponse;
import com.pelteria.network.apiResponse.getCMSDataAPIResponse.GetCMSDataAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Additional api interface contains address apis
 */
public interface Common {

    //get countries
    @FormUrlEncoded
    @POST("checkout/getcountry")
    Call<CountryDataAPIResponse> getCountries(@Field("locale") String locale);

    //get brands
    @FormUrlEncoded
    @POST("product/getallbrands")
    Call<BrandAPIResponse> getBrand(@Field("locale") String locale);


    //get blogs
    @FormUrlEncoded
    @POST("product/getHomepageBlocks")
    Call<GetBlogsAPIResponse> getBlogs(@Field("id") String id, @Field("customer_id") String customer_id);

    //Get Address detail
    @FormUrlEncoded
    @POST("checkout/getaddressdetails")
    Call<GetAddressDetailAPIResponse> getAddressDetail(@Field("address_id") String address_id);

    //Get CMS page data
    @FormUrlEncoded
    @POST("product/getCmsPageData")
    Call<GetCMSDataAPIResponse> getCMSData(@Field("page_id") String page_id);

    //Edit address api
    @FormUrlEncoded
    @POST("checkout/editaddress")
    Call<AddEditAddressAPIResponse> editAddress(@Field("customer_id") String customer_id,
                                                @Field("address_id") String address_id,
                                                @Field("first_name") String first_name,
                                                @Field("last_name") String last_name,
                                                @Field("street") String street,
                                                @Field("city") String city,
                                                @Field("country") String country,
                                                @Field("state") String state,
                                                @Field("postcode") String postcode,
                                                @Field("mobile_no") String mobile_no,
                                                @Field("billing") String billing,
                                                @Field("shipping") String shipping);

    //Add address api
    @FormUrlEncoded
    @POST("checkout/addaddress")
    Call<AddEditAddressAPIResponse> addAddress(@Field("customer_id") String customer_id,
                                               @Field("first_name") String first_name,
                                               @Field("last_name") String last_name,
                                               @Field("street") String street,
                                               @Field("city") String city,
                                               @Field("country") String country,
                                               @Field("state") String state,
                                               @Field("postcode") String postcode,
                                               @Field("mobile_no") String mobile_no,
                                               @Field("billing") String billing,
                                               @Field("shipping") String shipping);

    //Delete address api
    @FormUrlEncoded
    @POST("checkout/removeaddress")
    Call<AddEditAddressAPIResponse> deleteAddress(@Field("address_id") String address_id);
}
