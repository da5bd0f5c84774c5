/*
 * Sends PUT, POST and DELETE requests to the dependencies path under a given base URL, each with a
 * JSON body, optional organization and owner headers and a bearer token. All three follow the same
 * flow: build a JSON-accepting request from the shared client, add the headers and send. Any
 * non-2xx reply throws ApiDesignerXapiException with the status, reason, headers and response.
 * Only PUT decodes a reply body, as a list of File, while POST and DELETE return null data
 * alongside the headers and raw response.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies;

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
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesDELETEBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesDELETEHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPOSTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPOSTHeader;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPUTBody;
import org.mule.apidesigner.resource.projects.projectId.branches.branch.exchange.dependencies.model.DependenciesPUTHeader;
import org.mule.apidesigner.responses.ApiDesignerXapiResponse;

public class Dependencies {

	private String _baseUrl = null;
	private Client _client = null;

	public Dependencies () {

	}

	public Dependencies (String baseUrl, Client _client) {
		// The URL is fixed once here, so every method targets this same address and differs only
		// by HTTP verb and body.
		this._baseUrl = baseUrl + "/dependencies";
		this._client = _client;
	}

	protected Client getClient () {
		return _client;
	}

	private String getBaseUri () {
		return _baseUrl;
	}

	/**
	 * Serializes the list as a JSON array through Entity.json and, on success, reads the reply as
	 * a list of File.
	 */
	public ApiDesignerXapiResponse<List<File>> put (List<DependenciesPUTBody> body, DependenciesPUTHeader headers, String authorizationToken) {
		final WebTarget target = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
		// Null header values are omitted rather than sent empty. The headers object itself must
		// not be null.
		if (headers.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
		}
		if (headers.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", headers.getXOwnerId());
		}
		invocationBuilder.header("Authorization","bearer " + authorizationToken);
		final Response response = invocationBuilder.method("PUT",Entity.json(body));
		// Redirect and informational statuses count as failures too, since only the SUCCESSFUL
		// family passes this check.
		if (!response.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			Response.StatusType statusInfo = response.getStatusInfo();
			throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(),response );
		} else {
			// The anonymous GenericType subclass keeps the List<File> element type at runtime,
			// which a plain List.class could not pass to the JSON reader.
			return new ApiDesignerXapiResponse<List<File>>(response.readEntity(new GenericType<List<File>>() {}),response.getStringHeaders(), response);
		}
	}

	/**
	 * Sends a single object rather than a list as the JSON body. A success yields null data, so
	 * any reply body stays in the raw response.
	 */
	public ApiDesignerXapiResponse<Void> post (DependenciesPOSTBody body, DependenciesPOSTHeader headers, String authorizationToken) {
		final WebTarget target = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
		if (headers.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
		}
		if (headers.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", headers.getXOwnerId());
		}
		invocationBuilder.header("Authorization","bearer " + authorizationToken);
		final Response response = invocationBuilder.method("POST",Entity.json(body));
		if (!response.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			Response.StatusType statusInfo = response.getStatusInfo();
			throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(),response );
		} else {
			return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(), response);
		}
	}

	/**
	 * Sends DELETE with the same headers as the other methods and the list as a JSON array. A
	 * success returns null data with the headers and raw response.
	 */
	public ApiDesignerXapiResponse<Void> delete (List<DependenciesDELETEBody> body, DependenciesDELETEHeader headers, String authorizationToken) {
		final WebTarget target = _client.target(getBaseUri());
		Invocation.Builder invocationBuilder = target.request(MediaType.APPLICATION_JSON_TYPE);
		if (headers.getXOrganizationId() != null) {
			invocationBuilder.header("x-organization-id", headers.getXOrganizationId());
		}
		if (headers.getXOwnerId() != null) {
			invocationBuilder.header("x-owner-id", headers.getXOwnerId());
		}
		invocationBuilder.header("Authorization","bearer " + authorizationToken);
		// Jersey refuses a DELETE with a body unless its HTTP compliance check is suppressed.
		invocationBuilder.property("jersey.config.client.suppressHttpComplianceValidation", true);
		// The property is set on this request's builder only, so other requests made with the
		// shared client keep the default compliance check.
		final Response response = invocationBuilder.method("DELETE",Entity.json(body));
		if (!response.getStatusInfo().getFamily().equals(Response.Status.Family.SUCCESSFUL)) {
			Response.StatusType statusInfo = response.getStatusInfo();
			throw new ApiDesignerXapiException(statusInfo.getStatusCode(), statusInfo.getReasonPhrase(), response.getStringHeaders(), response);
		} else {
			return new ApiDesignerXapiResponse<Void>(null,response.getStringHeaders(), response);
		}
	}

}
