package org.akvo.flow.domain;

import com.obdano.common.Constants;
import com.obdano.framework.domain.BaseDomain;

import java.util.Collections;
import java.util.List;

/**
 * The root of the folder tree. It is not stored: it has no parent and no ancestors.
 */
public class RootFolder implements SecuredObject {
	@Override
	public SecuredObject getParentObject() {
		return null;
	}

	@Override
	public List<BaseDomain> updateAncestorIds(boolean cascade) {
		// There is nothing to store, so the list is empty.
		return Collections.emptyList();
	}

	@Override
	public Long getObjectId() {
		// Id 0, which no stored folder has. Top-level folders hold it as their parentId.
		return Constants.ROOT_FOLDER_ID;
	}

	@Override
	public List<Long> listAncestorIds() {
		return Collections.emptyList();
	}
}
