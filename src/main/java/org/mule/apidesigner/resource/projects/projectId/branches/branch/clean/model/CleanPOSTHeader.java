/*
 * Carries the organization and owner header values that Clean.post reads. A null field means that
 * header is left off, and the setters allow changes after construction.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.clean.model;

public class CleanPOSTHeader {
	private String _xOrganizationId;
	private String _xOwnerId;

	public CleanPOSTHeader (String xOrganizationId, String xOwnerId) {
		_xOrganizationId = xOrganizationId;
		_xOwnerId = xOwnerId;
	}

	public void setXOrganizationId (String xOrganizationId) {
		_xOrganizationId = xOrganizationId;
	}

	public String getXOrganizationId () {
		return _xOrganizationId;
	}

	public void setXOwnerId (String xOwnerId) {
		_xOwnerId = xOwnerId;
	}

	public String getXOwnerId () {
		return _xOwnerId;
	}
}
