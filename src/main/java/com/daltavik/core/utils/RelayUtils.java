/*
 * Holds the string constants for a relayed multipart request: appointment endpoint paths for
 * client and professional bookings, the '[]'-suffixed part names, HTTP method names, and the
 * Content-Type header name and template. Two helpers build pieces of such a request. One fills a
 * boundary into the multipart content type, and the other wraps a string as a text/plain OkHttp
 * body. Neither helper keeps state, so they can be called in any order.
 */
package com.daltavik.core.utils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class RelayUtils {

    public static final String APPLICATION_JSON = "application/json";
    
    //endpoints
    public static final String CLIENT_BOOK_APPT_ENDPOINT = "/api/secure/v2/book/appointment/cli";
    /**
     * The %d placeholder takes an integer when passed through String.format. The modify and delete
     * templates hold the same text, so the resulting path alone does not tell the two apart.
     */
    public static final String CLIENT_MODIFY_APPT_ENDPOINT = "/api/secure/v2/book/appointment/cli/%d";
    public static final String CLIENT_DELETE_APPT_ENDPOINT = "/api/secure/v2/book/appointment/cli/%d";
    public static final String PROFESSIONAL_BOOK_APPT_ENDPOINT = "/api/secure/v2/book/appointment/pro";
    public static final String PROFESSIONAL_MODIFY_APPT_ENDPOINT = "/api/secure/v2/book/appointment/pro/%d";
    public static final String PROFESSIONAL_DELETE_APPT_ENDPOINT = "/api/secure/v2/book/appointment/pro/%d";

    //multipart part names, suffixed with '[]'
    public static final String PART_NAME_REQUEST_ID = "requestId[]";
    public static final String PART_NAME_HEADERS = "headers[]";
    public static final String PART_NAME_METHOD = "method[]";
    public static final String PART_NAME_RESOURCE = "resource[]";
    public static final String PART_NAME_DATA = "data[]";

    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_TYPE_TEMPLATE = "multipart/form-data; boundary=%s";

    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_GET = "GET";

    /**
     *
     * @param boundary String to format to be used in formatting relay text & binary parts
     * @return Content type string for use in request body
     */
    public static String getRequestContentType(String boundary) {
        // With boundary "xyz" this returns "multipart/form-data; boundary=xyz". The boundary is
        // inserted exactly as given, without quoting or checks.
        return String.format(CONTENT_TYPE_TEMPLATE, boundary);
    }

    public static RequestBody createPartFromString(String value) {
        // Each call parses the text/plain media type and builds a new body holding the value.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}
