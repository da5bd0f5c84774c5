/*
 * Requests a Lock by POSTing with no body to the acquireLock path under a caller-given base URL
 * and decoding the JSON reply. The constructor fixes the URL and the shared client. post then adds
 * optional organization and owner headers and a bearer token. It throws for a non-2xx status, or
 * else wraps the Lock with the response headers and the raw response.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.Lock;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.model.AcquireLockPOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class AcquireLock {

	private String _baseUrl = null;
	private Client _client = null;

	public AcquireLock () {

	}

	public AcquireLock (String baseUrl, Client _client) {
		this._baseUrl = baseUrl + "/acquireLock";
		this._client = _client;
	}

	protected Client getClient () {
		return _client;
	}

	private String getBaseUri () {
		return _baseUrl;
	}

	public ApiDesignerXapiResponse<Lock> post (AcquireLockPOSTHeader headers, String authorizationToken) {
		final WebTarget target = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
		// A null value leaves that header off the request. headers itself must not be null, since
		// its getters are called on every call.
		if (headers.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
		}
		if (headers.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", headers.getXOwnerId());
		}
		invocationBuilder.header("Authorization","bearer " + authorizationToken);
		final Response response = invocationBuilder.method("POST",(Entity) null);
		// Only 2xx statuses succeed. Anything else, redirects included, throws before the body is
		// read.
		if (!response.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			Response.StatusType statusInfo = response.getStatusInfo();
			throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
		} else {
			return new ApiDesignerXapiResponse<Lock>(response.readEntity(Lock.class),response.getStringHeaders(), response);
		}
	}

}
