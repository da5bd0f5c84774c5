package org.mule.apidesigner.responses;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

/**
 * Returned by resource methods for any response whose status family is SUCCESSFUL; the body is
 * null for calls whose entity is not read.
 */
public class ApiDesignerXapiResponse<T> {

    private T _body;

    /**
     * Headers of the response, kept beside it for the caller.
     */
    private MultivaluedMap<String, String> _headers;

    /**
     * The raw response; its entity can still be read when body is null, as the tests do with
     * readEntity.
     */
    private Response _response;

    public ApiDesignerXapiResponse(T body, MultivaluedMap<String, String> headers, Response response) {
        this._body = body;
        this._headers = headers;
        this._response = response;
    }

    public T getBody() {
        return _body;
    }

    public MultivaluedMap<String, String> getHeaders() {
        return _headers;
    }

    public Response getResponse() {
        return _response;
    }
}
