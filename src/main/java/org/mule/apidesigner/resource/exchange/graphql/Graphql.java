/*
 * Posts a raw GraphQL request string as JSON to the /graphql path under the URL it was given, and
 * turns any non-2xx status into an ApiDesignerXapiException.
 */
package org.mule.apidesigner.resource.exchange.graphql;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status.Family;
import javax.ws.rs.core.Response.StatusType;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Graphql {
    
    private String _baseUrl;
    
    private Client _client;
    
    /**
     * Leaves the client null; post reads the client field directly, so it only works on instances
     * from the two-argument constructor.
     */
    public Graphql() {
        _baseUrl = null;
        _client = null;
    }

    public Graphql(String baseUrl, Client _client) {
        this._baseUrl = (baseUrl+"/graphql");
        this._client = _client;
    }
    
    protected Client getClient() {
        return _client;
    }

    private String getBaseUri() {
        return _baseUrl;
    }
    
    /**
    Send a GraphQL request; the response body is not read

    @param body
    @param authorizationToken
    */
    public ApiDesignerXapiResponse<Void> post(String body, String authorizationToken) {
        // Uses the field rather than getClient(), so a subclass override of getClient does not
        // change the client used here.
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // The token is joined after "bearer " by string concatenation, so a null token is sent as
        // "bearer null".
        invocationBuilder.header("Authorization", "bearer "+authorizationToken);
        Response response = invocationBuilder.method("POST", Entity.json(body));
        if (response.getStatusInfo().getFamily()!= Family.SUCCESSFUL) {
            StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        // On success no entity is read; only the headers and the Response are returned.
        return new ApiDesignerXapiResponse<Void>(null, response.getStringHeaders(), response);
    }
}
