/*
 * Declares no fields, so Gson deserializing into it reads no JSON values.
 */
package com.pelteria.network.apiResponse.registerQuote;

public class RegisterQuoteAPIResponse {
}
