/*
 * Unchecked exception thrown by the resource classes when a response status falls outside the 2xx
 * family; it carries the status code, reason phrase, response headers and the raw Response.
 */
package org.mule.apidesigner.exceptions;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

public class ApiDesignerXapiException extends RuntimeException {
    
    private int statusCode;
    
    private String reason;
    
    private MultivaluedMap<String, String> headers;
    
    private Response response;

    /**
     * The reason phrase also becomes the exception message returned by getMessage().
     */
    public ApiDesignerXapiException(int statusCode, String reason, MultivaluedMap<String, String> headers, Response response) {
        super(reason);
        this.statusCode = statusCode;
        this.reason = reason;
        this.headers = headers;
        this.response = response;
    }

    /**
     * Leaves headers and response null, so callers of getHeaders or getResponse must handle null.
     */
    public ApiDesignerXapiException(int statusCode, String reason) {
        this(statusCode, reason, null, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReason() {
        return reason;
    }

    public MultivaluedMap<String, String> getHeaders() {
        return headers;
    }

    public Response getResponse() {
        return response;
    }
}
