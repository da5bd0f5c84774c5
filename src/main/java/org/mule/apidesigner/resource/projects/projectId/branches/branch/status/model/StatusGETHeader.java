package org.mule.apidesigner.resource.projects.projectId.branches.branch.status.model;

/**
 * Header values for the status GET; a null field omits its header.
 */
public class StatusGETHeader{

	private String _xOrganizationId;
	private String _xOwnerId;

	/**
	 * Both arguments are stored as given and may be null.
	 */
	public StatusGETHeader(String xOrganizationId,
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
