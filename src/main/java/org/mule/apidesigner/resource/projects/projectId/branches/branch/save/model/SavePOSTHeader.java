package org.mule.apidesigner.resource.projects.projectId.branches.branch.save.model;

/**
 * Header values for the save POST; null fields are not sent.
 */
public class SavePOSTHeader{

	private String _xOrganizationId;
	private String _xOwnerId;

	/**
	 * Values are stored without validation; both may be null.
	 */
	public SavePOSTHeader(String xOrganizationId,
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
