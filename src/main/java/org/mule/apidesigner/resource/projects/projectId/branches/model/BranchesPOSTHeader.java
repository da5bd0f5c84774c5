package org.mule.apidesigner.resource.projects.projectId.branches.model;

/**
 * Header values for the branches POST; a null field is expected to mean the header is not sent.
 */
public class BranchesPOSTHeader{

	private String _xOrganizationId;
	private String _xOwnerId;

	/**
	 * Stores both values unchecked; either may be null.
	 */
	public BranchesPOSTHeader(String xOrganizationId,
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
