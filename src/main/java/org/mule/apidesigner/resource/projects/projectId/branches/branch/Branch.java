/*
 * Represents one branch below a project's branches path and hands its URL and client to nine
 * sub-resources, from save and publish to the lock pair and files. The URL is fixed in the
 * constructor before the children are built, so each child extends that same branch address.
 * Branch itself only sends DELETE with optional organization and owner headers plus bearer
 * authorization. A 2xx reply returns a null entity with the headers and raw response; any other
 * status becomes an exception carrying code, reason and headers.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch;

import java.net.URLEncoder;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.AcquireLock;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.clean.Clean;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.Exchange;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.files.Files;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.model.BranchDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.open.Open;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.publish.Publish;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.releaseLock.ReleaseLock;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.save.Save;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.status.Status;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Branch {

    private String _baseUrl;

    private Client _client;

    public Branch(){
        _baseUrl = null;
        _client = null;
        save= null;
        publish= null;
        releaseLock= null;
        open= null;
        clean= null;
        status= null;
        exchange= null;
        acquireLock= null;
        files= null;
    }

    public Branch(String baseUriParent,Client client,String branch){
        // Form encoding makes "/" into "%2F" and its "+" for a space into "%20", so "feature/a b"
        // becomes "feature%2Fa%20b" and stays one path segment.
        this._baseUrl=baseUriParent+ "/"+ URLEncoder.encode(branch).replace("+", "%20");
        this._client=client;
        // These must follow the URL assignment above, since each child copies getBaseUri() now;
        // built earlier, every child would get a null base.
        save = new Save(getBaseUri(),getClient());
        publish = new Publish(getBaseUri(),getClient());
        releaseLock = new ReleaseLock(getBaseUri(),getClient());
        open = new Open(getBaseUri(),getClient());
        clean = new Clean(getBaseUri(),getClient());
        status = new Status(getBaseUri(),getClient());
        exchange = new Exchange(getBaseUri(),getClient());
        acquireLock = new AcquireLock(getBaseUri(),getClient());
        files = new Files(getBaseUri(),getClient());
    }
    protected Client getClient(){
        return _client;
    }
    private String getBaseUri(){
        return _baseUrl;
    }

    /**
     * Delete a branch.
     * @param headers object used to setup all headers needed for this request.
     * @param bearerToken token used to call the remote resource.
     * @return information retrieved from the remote resource.
     */
    public ApiDesignerXapiResponse<Void> delete(BranchDELETEHeader headers, String bearerToken) {
        WebTarget target = _client.target(getBaseUri());
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON_TYPE);
        // A header whose getter returns null is left off the request entirely rather than sent
        // empty; only Authorization is added unconditionally.
        if (headers.getXOrganizationId()!=null) {
        	builder.header("x-organization-id", headers.getXOrganizationId());
        }
        if (headers.getXOwnerId()!=null) {
        	builder.header("x-owner-id", headers.getXOwnerId());
        }
        builder.header("Authorization", "bearer "+bearerToken);
        Response response = builder.method("DELETE");
        // No entity is read on success, so the returned body is always null and callers use the
        // headers or raw response instead.
        if (response.getStatusInfo().getFamily()==Response.Status.Family.SUCCESSFUL) {
            return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(),response);
        } else {
            Response.StatusType statusInfo = response.getStatusInfo();
            throw new ApiDesignerXapiException(statusInfo.getStatusCode(),statusInfo.getReasonPhrase(),response.getStringHeaders(), response);
        }
    }

    
    /**
     * The nine child fields are final and set in both constructors; the no-argument constructor
     * leaves every one null.
     */
    public final Save save;

    
    public final Publish publish;

    
    public final ReleaseLock releaseLock;

    
    public final Open open;

    
    public final Clean clean;

    
    public final Status status;

    
    public final Exchange exchange;

    
    public final AcquireLock acquireLock;

    
    public final Files files;


}
