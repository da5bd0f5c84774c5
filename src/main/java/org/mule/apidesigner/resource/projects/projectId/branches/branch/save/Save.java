/*
 * Saves a list of file contents to a branch by POSTing them as JSON to its save endpoint, and
 * returns the files the server sends back. The constructor fixes the URL as the base plus "/save"
 * and keeps the JAX-RS client for reuse. Each post adds the optional organization and owner
 * headers and a bearer token, checks for a 2xx status, and only then reads the body as a list of
 * File.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.save;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.mule.apidesigner.exceptions.ApiDesignerXapiException;
import org.mule.apidesigner.model.File;
import org.mule.apidesigner.model.FileContent;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.save.model.SavePOSTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Save{

	private String _baseUrl = null;
	private Client _client = null;

	public Save() { }

	public Save(String baseUrl, Client client) {
		// For example, a base of ".../branches/main" targets ".../branches/main/save".
		_baseUrl = baseUrl + "/save";
		_client = client;
	}

	protected Client getClient() {
		return _client;
	}

	private String getBaseUri() {
		return _baseUrl;
	}



	public ApiDesignerXapiResponse<List<File>> post(List<FileContent> body, SavePOSTHeader savePOSTHeader, String authorizationOAuthToken) {

		WebTarget webTarget = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON_TYPE);
		// Headers are added only for non-null ids; savePOSTHeader itself must not be null.
		if (savePOSTHeader.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", savePOSTHeader.getXOrganizationId());
		}
		if (savePOSTHeader.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", savePOSTHeader.getXOwnerId());
		}
		// The token is prefixed with "bearer "; a null token would be sent as the text "bearer
		// null".
		invocationBuilder.header("Authorization", "bearer " + authorizationOAuthToken);
		// Entity.json serializes the list with the client's JSON provider and sets the
		// application/json content type.
		Response httpResponse = invocationBuilder.method("POST", Entity.json(body));
		if (httpResponse.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL)
		{
			Response.StatusType status = httpResponse.getStatusInfo();
			// Non-2xx replies throw before any attempt to read the body as files.
			throw new ApiDesignerXapiException(status.getStatusCode(), status.getReasonPhrase(), httpResponse.getStringHeaders(), httpResponse);
		}

		// The anonymous GenericType subclass keeps the List<File> type argument at runtime, so the
		// reader builds File elements instead of untyped values.
		return new ApiDesignerXapiResponse<List<File>>(httpResponse.readEntity(new GenericType<List<File>>(){}), httpResponse.getStringHeaders(), httpResponse);
	}

}
