/*
 * Builds the address of one version under a named resource and sends an empty POST to it with a
 * bearer token. The constructor appends the encoded version once and keeps the given client, which
 * the request reuses. A 2xx reply is wrapped with a null entity, the string headers and the raw
 * response; any other status is thrown as an exception carrying the code, reason phrase and
 * headers.
 */
package org.mule.apidesigner.resource.projects.projectId.api.name.version;

import java.net.URLEncoder;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Version {

    private String _baseUrl;

    private Client _client;

    public Version(){
        _baseUrl = null;
        _client = null;
    }

    /**
     * For parent ".../api/n" and version "1.0 beta", the URL becomes ".../api/n/1.0%20beta".
     */
    public Version(String baseUriParent,Client client,String version){
        this._baseUrl=baseUriParent+ "/"+ URLEncoder.encode(version).replace("+", "%20");
        this._client=client;
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Sends an empty POST request to this version.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Void> post(String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        builder.header("Authorization", "bearer "+bearerToken);
        // The cast picks the method(String, Entity) overload so the POST carries no body; a bare
        // null would match several overloads and not compile.
        Response response = builder.method("POST",(Entity) null);
        // Only the 2xx family counts as success, so a 204 returns normally while a 404 or even a
        // 3xx throws with that status code.
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

}
