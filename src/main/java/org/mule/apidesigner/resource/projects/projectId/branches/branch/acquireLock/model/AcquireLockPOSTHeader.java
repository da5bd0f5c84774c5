/*
 * Mutable holder for the two header values that AcquireLock.post reads. Either may be null, in
 * which case post omits that header, and the setters let one instance change between calls.
 */
package org.mule.apidesigner.resource.projects.projectId.branches.branch.acquireLock.model;

public class AcquireLockPOSTHeader {
	private String _xOrganizationId;
	private String _xOwnerId;

	public AcquireLockPOSTHeader (String xOrganizationId, String xOwnerId) {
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
