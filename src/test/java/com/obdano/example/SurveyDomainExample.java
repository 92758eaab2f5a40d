/*
 * Runs the library on an in-memory local datastore the way a caller would. It stores and reloads a
 * region, then builds three nested folders, each holding one form. It prints each folder's parent
 * and pushes ancestor ids down from the top folder with a cascade. Then it prints the ancestor
 * lists read back from the store.
 */
package com.obdano.example;

import static com.obdano.survey.dao.LocalDatastoreTestCase.load;
import static com.obdano.survey.dao.LocalDatastoreTestCase.store;

import com.google.appengine.tools.development.testing.LocalDatastoreServiceTestConfig;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;
import com.obdano.common.Constants;
import com.obdano.framework.domain.BaseDomain;
import com.obdano.survey.dao.SurveyGroupDAO;
import com.obdano.survey.dao.SurveyUtils;
import com.obdano.survey.domain.Survey;
import com.obdano.survey.domain.SurveyGroup;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.evtatia.mapping.domain.GeoRegion;

/**
 * Uses the library as a caller does, on the in-memory App Engine local datastore that stands in
 * for the App Engine datastore.
 */
public class SurveyDomainExample {
	public static void main(String[] args) {
		LocalServiceTestHelper datastore = new LocalServiceTestHelper(new LocalDatastoreServiceTestConfig());
		datastore.setUp();
		try {
			GeoRegion region = new GeoRegion();
			region.setName("Lake basin");
			region.setLatitiude(-1.25);
			region.setLongitude(36.8);
			region.setAltitude(1650.5);
			region.setCreateDateTime(new Date());
			// Storing and loading each use a PersistenceManager of their own, so the region is
			// read back from the datastore.
			store(region);
			GeoRegion loadedRegion = load(GeoRegion.class, region.getKey().getId());
			System.out.println("GeoRegion " + loadedRegion.getKey() + ": " + loadedRegion.getName() + " at "
					+ loadedRegion.getLatitiude() + ", " + loadedRegion.getLongitude() + ", "
					+ loadedRegion.getAltitude() + " m, created " + loadedRegion.getCreateDateTime());

			// The folders are stored in this order because a child needs its parent's id, and that
			// id is null until the parent is stored.
			SurveyGroup top = folder("Water", Constants.ROOT_FOLDER_ID);
			SurveyGroup child = folder("Wells", top.getObjectId());
			SurveyGroup grandchild = folder("Hand pumps", child.getObjectId());
			Survey[] forms = { form(top), form(child), form(grandchild) };

			for (SurveyGroup folder : new SurveyGroup[] { top, child, grandchild }) {
				// Top's parent id is the root id, so its parent is the unstored root folder and
				// the second branch prints it.
				Object parent = folder.getParentObject();
				System.out.println("Folder " + folder.getName() + " has parent " + (parent instanceof SurveyGroup
						? "folder " + ((SurveyGroup) parent).getName() + " (id " + ((SurveyGroup) parent).getObjectId() + ")"
						: "the root folder (id " + Constants.ROOT_FOLDER_ID + ")"));
			}

			SurveyGroup loadedTop = new SurveyGroupDAO().getByKey(top.getObjectId());
			// Only top's direct children are loaded here. With cascade, the grandchild folder and
			// every form still receive ancestors: five objects in all.
			SurveyUtils.setChildObjects(loadedTop);
			List<BaseDomain> updated = loadedTop.updateAncestorIds(true);
			// The new ancestor lists exist only on the returned objects until they are stored.
			store(updated.toArray());
			System.out.println("updateAncestorIds(true) on " + loadedTop.getName() + " updated " + updated.size()
					+ " objects");
			for (SurveyGroup folder : new SurveyGroup[] { top, child, grandchild }) {
				// Reloading shows the stored values. The local child and grandchild objects still
				// hold null, as they did when stored.
				System.out.println("Folder " + folder.getName() + " (id " + folder.getObjectId() + ") ancestors "
						+ new SurveyGroupDAO().getByKey(folder.getObjectId()).getAncestorIds());
			}
			for (Survey form : forms) {
				System.out.println("Form " + form.getKey().getId() + " in folder " + form.getSurveyGroupId()
						+ " ancestors " + load(Survey.class, form.getKey().getId()).getAncestorIds());
			}
		} finally {
			datastore.tearDown();
		}
	}

	private static SurveyGroup folder(String name, Long parentId) {
		SurveyGroup folder = new SurveyGroup();
		folder.setName(name);
		folder.setParentId(parentId);
		// Only folders directly under the root start with an ancestor list, [0]. Deeper folders
		// stay null until updateAncestorIds fills them.
		if (Constants.ROOT_FOLDER_ID.equals(parentId)) {
			folder.setAncestorIds(Arrays.asList(Constants.ROOT_FOLDER_ID));
		}
		store(folder);
		return folder;
	}

	private static Survey form(SurveyGroup folder) {
		Survey form = new Survey();
		form.setSurveyGroupId(folder.getObjectId());
		store(form);
		return form;
	}
}
