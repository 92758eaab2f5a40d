package org.akvo.flow.domain;

import com.obdano.framework.domain.BaseDomain;

import java.util.List;

/**
 * An object in the folder tree: it knows its parent, its own id and the ids of the folders above
 * it.
 */
public interface SecuredObject {
	/**
	 * The folder this object sits in, or null when it has none.
	 */
	SecuredObject getParentObject();

	/**
	 * Gives the objects below this one their ancestor ids and returns those it changed, to be
	 * stored again. With cascade the whole subtree is updated, else only the direct children.
	 */
	List<BaseDomain> updateAncestorIds(boolean cascade);

	/**
	 * Null for a SurveyGroup not yet stored, and 0 for the root folder.
	 */
	Long getObjectId();

	List<Long> listAncestorIds();
}
