package org.mule.apidesigner.resource.projects.projectId.branches.branch.releaseLock.model;

/**
 * Header values for the releaseLock POST; either may be null, in which case that header is left
 * off the request.
 */
public class ReleaseLockPOSTHeader{

	private String _xOrganizationId;
	private String _xOwnerId;

	/**
	 * Arguments are stored as given, with no check for null.
	 */
	public ReleaseLockPOSTHeader(String xOrganizationId,
			String xOwnerId
	) { _xOrganizationId = xOrganizationId;
	    _xOwnerId = xOwnerId;

	}/**
	* a CloudHub Organization associated with the API
	*/
	public void setXOrganizationId(String xOrganizationId) { _xOrganizationId = xOrganizationId; }

	public String getXOrganizationId() {return _xOrganizationId; }	/**
	* API Designer Owner Id associated wit the API
	*/
	public void setXOwnerId(String xOwnerId) { _xOwnerId = xOwnerId; }

	public String getXOwnerId() {return _xOwnerId; }
}
