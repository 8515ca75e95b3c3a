/*
 * Declares no fields, so Gson maps nothing into its instances.
 */
package com.pelteria.network.apiResponse.getCMSDataAPIResponse;

public class GetCMSDataAPIResponse {

}
