/*
 * Sends an authorized GET to the /ping path under the URL it was given and returns the headers
 * plus the raw Response, throwing ApiDesignerXapiException on any non-2xx status.
 */
package org.mule.apidesigner.resource.ping;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status.Family;
import javax.ws.rs.core.Response.StatusType;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Ping {
    
    private String _baseUrl;
    
    private Client _client;
    
    /**
     * Leaves the client null, so get only works on instances from the two-argument constructor.
     */
    public Ping() {
        _baseUrl = null;
        _client = null;
    }

    public Ping(String baseUrl, Client _client) {
        this._baseUrl = (baseUrl+"/ping");
        this._client = _client;
    }
    
    protected Client getClient() {
        return _client;
    }

    private String getBaseUri() {
        return _baseUrl;
    }
    
    /**
    Ping API

    @param authorizationToken
    */
    public ApiDesignerXapiResponse<Void> get(String authorizationToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        invocationBuilder.header("Authorization", "bearer "+authorizationToken);
        Response response = invocationBuilder.method("GET");
        // Family groups codes by hundreds, so 204 passes while 301, 404 and 500 all throw.
        if (response.getStatusInfo().getFamily()!= Family.SUCCESSFUL) {
            StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        return new ApiDesignerXapiResponse<Void>(null, response.getStringHeaders(), response);
    }
}
