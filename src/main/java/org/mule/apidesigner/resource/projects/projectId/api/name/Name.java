package org.mule.apidesigner.resource.projects.projectId.api.name;

import java.net.URLEncoder;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.api.name.version.Version;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

/**
 * Resource for one name segment under the api path of a project. It sends only GET and builds
 * version children.
 */
public class Name {

    private String _baseUrl;

    private Client _client;

    public Name(){
        _baseUrl = null;
        _client = null;
    }

    public Name(String baseUriParent,Client client,String name){
        // Form encoding turns "/" into "%2F", so the name stays a single path segment; its "+" for a
        // space is made "%20".
        this._baseUrl=baseUriParent+ "/"+ URLEncoder.encode(name).replace("+", "%20");
        this._client=client;
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Sends a GET request to the named resource.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Void> get(String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // Unlike the project calls, no organization or owner header is sent here.
        builder.header("Authorization", "bearer "+bearerToken);
        Response response = builder.method("GET");
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    /**
     * Returns a child resource the identifier of which matches the template.
     * @param version identifier for an instance of the resource.
     * @return child resource for the given identifier.
     */
    public Version version(String version) {
        return new Version(this.getBaseUri(), this.getClient(), version);
    }

}
