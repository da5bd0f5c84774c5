/*
 * Targets one file of a branch by its path: it fetches the file's content, deletes it, and exposes
 * move for relocating it. The constructor fixes the URL once, as the parent URL plus the encoded
 * path as a single segment. It builds move from that same URL, so every call on this object and on
 * move addresses the same file. get and delete follow one request pattern: optional org and owner
 * headers, a bearer Authorization header, then a check that throws on any non-2xx status.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath;

import java.net.URLEncoder;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model.FilePathDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.model.FilePathGETHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.filePath.move.Move;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class FilePath {
    
    private String _baseUrl;
    private Client _client;
    /**
     * Built from the encoded file URL, so a file "api.raml" under base "B/files" gives move the
     * URL "B/files/api.raml/move".
     */
    public final Move move;
    
    /**
     * Leaves everything null, including move, so request methods on such an instance fail once
     * they reach _client.
     */
    public FilePath() {
        _baseUrl = null;
        _client = null;
        move = null;
    }
    
    public FilePath(String baseUrl, Client client, String filePath) {
        // URLEncoder also encodes "/"; its "+" for a space is made "%20", which a URI path reads as a
        // space. For example, "dir/api v1.raml" becomes the single segment "dir%2Fapi%20v1.raml".
        _baseUrl = baseUrl + "/" + URLEncoder.encode(filePath).replace("+", "%20");
        _client = client;
        
        move = new Move(getBaseUri(), getClient());
    }
    
    protected Client getClient() {
        return _client;
    }
    
    private String getBaseUri() {
        return _baseUrl;
    }
    
    public ApiDesignerXapiResponse<String> get(FilePathGETHeader headers, String authorizationToken) {
        
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        
        // Each header is sent only when its value is non-null; headers itself is dereferenced and
        // must not be null.
        if(null != headers.getXOrganizationId()) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if(null != headers.getXOwnerId()) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        
        
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        Response response = invocationBuilder
                                    .method("GET");
        
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        
        
        // The entity is read as Object and then cast, so the call throws ClassCastException when
        // the client's reader yields anything other than a String.
        return new ApiDesignerXapiResponse<String>(
                (String) response.readEntity(Object.class),
                response.getStringHeaders(), response);
        
    }
    
    public ApiDesignerXapiResponse<Void> delete(FilePathDELETEHeader headers, String authorizationToken) {
        
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
        
        // Same header rule as get: null values are skipped, and a null headers object is not
        // allowed.
        if(null != headers.getXOrganizationId()) {
            invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
        }
        if(null != headers.getXOwnerId()) {
            invocationBuilder.header("x-owner-id", headers.getXOwnerId());
        }
        
        
        invocationBuilder.header("Authorization", "bearer " + authorizationToken);
        
        Response response = invocationBuilder
                                    .method("DELETE");
        
        if(response.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
            final Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
        }
        
        
        // A successful delete reads no body. The result value is null, while the response headers
        // and the raw response stay available to the caller.
        return new ApiDesignerXapiResponse<Void>(
                null,
                response.getStringHeaders(), response);
        
    }
    

}
