/*
 * Wraps the status endpoint under a base URL: the two-argument constructor stores the client and
 * the URL with "/status" appended, and get sends an authenticated JSON GET there, throwing on any
 * non-2xx reply and otherwise returning the headers and raw response with no body.
 */
package org.mule.apidesigner.resource.status;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Status {
    private String _baseUrl = null;
    private Client _client = null;

    /**
     * Both fields stay null here, so get needs an instance built with the two-argument
     * constructor.
     */
    public Status() {}
    
    public Status(String baseUrl, Client client) {
        // A base ending in "/api" gives "/api/status"; a base ending in a slash gives a doubled
        // slash.
        this._baseUrl = baseUrl + "/status";
    	this._client = client;
    }
    
    protected Client getClient() {
        return _client;
    }

    private String getBaseUri() {
        return this._baseUrl;
    }

    public ApiDesignerXapiResponse<Void> get (String authorizationToken) {
        WebTarget target = this._client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        Response response = invocationBuilder.method("GET");
        // Any status outside 200–299, including 1xx and redirects, becomes an exception carrying
        // the code, reason, headers and response.
        if (response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        // The body is never read, so the payload is null.
        return new ApiDesignerXapiResponse<>(null, response.getStringHeaders(), response);
    }
}
