/*
 * Tests SurveyGroup against a new local datastore for each test. The tests cover storing and
 * reloading every field, updating inside a transaction, resolving the parent, pushing ancestor ids
 * down the folder tree with and without cascade, and serializing. Objects are always stored and
 * loaded with separate PersistenceManagers, so each assertion reads what actually reached the
 * datastore. storeTree fills the six fields for the tree tests.
 */
package com.obdano.survey.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdano.common.Constants;
import com.obdano.framework.domain.BaseDomain;
import com.obdano.survey.dao.LocalDatastoreTestCase;
import com.obdano.survey.dao.PMF;
import com.obdano.survey.dao.SurveyGroupDAO;
import com.obdano.survey.dao.SurveyUtils;
import com.obdano.survey.domain.SurveyGroup.PrivacyLevel;
import com.obdano.survey.domain.SurveyGroup.ProjectType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.akvo.flow.domain.RootFolder;
import org.junit.Test;

public class SurveyGroupTest extends LocalDatastoreTestCase {
	private SurveyGroup top, child, grandchild;
	private Survey topForm, childForm, grandchildForm;

	@Test
	public void storedGroupLoadsBackAndATransactionStoresItsChange() {
		SurveyGroup group = new SurveyGroup();
		// A new group reports FALSE, not null, for both flags.
		assertEquals(Boolean.FALSE, group.getMonitoringGroup());
		assertEquals(Boolean.FALSE, group.getRequireDataApproval());
		group.setName("Water points");
		group.setCode("WP");
		group.setNewLocaleSurveyId(11L);
		group.setParentId(Constants.ROOT_FOLDER_ID);
		group.setDescription("Monthly checks");
		group.setPath("/Water points");
		group.setProjectType(ProjectType.PROJECT);
		group.setDefaultLanguageCode("en");
		group.setPrivacyLevel(PrivacyLevel.PUBLIC);
		group.setPublished(true);
		group.setDataApprovalGroupId(12L);
		group.setAncestorIds(Arrays.asList(0L));
		store(group);

		// The DAO loads through a new PersistenceManager, so these values come from the store, not
		// from group.
		SurveyGroup loaded = new SurveyGroupDAO().getByKey(group.getObjectId());
		assertEquals(group.getKey(), loaded.getKey());
		assertEquals("Water points", loaded.getName());
		assertEquals("WP", loaded.getCode());
		assertEquals(Boolean.FALSE, loaded.getMonitoringGroup());
		assertEquals(Long.valueOf(11), loaded.getNewLocaleSurveyId());
		assertEquals(Constants.ROOT_FOLDER_ID, loaded.getParentId());
		assertEquals("Monthly checks", loaded.getDescription());
		assertEquals("/Water points", loaded.getPath());
		assertEquals(ProjectType.PROJECT, loaded.getProjectType());
		assertEquals("en", loaded.getDefaultLanguageCode());
		assertEquals(PrivacyLevel.PUBLIC, loaded.getPrivacyLevel());
		assertEquals(Boolean.TRUE, loaded.getPublished());
		assertEquals(Boolean.FALSE, loaded.getRequireDataApproval());
		assertEquals(Long.valueOf(12), loaded.getDataApprovalGroupId());
		assertEquals(Arrays.asList(0L), loaded.getAncestorIds());

		PersistenceManager pm = PMF.get().getPersistenceManager();
		Transaction tx = pm.currentTransaction();
		tx.begin();
		// The instance is managed by pm, so changing it inside the transaction is enough; the
		// commit writes it without another makePersistent.
		pm.getObjectById(SurveyGroup.class, group.getObjectId()).setMonitoringGroup(true);
		tx.commit();
		pm.close();
		assertEquals(Boolean.TRUE, new SurveyGroupDAO().getByKey(group.getObjectId()).getMonitoringGroup());
	}

	@Test
	public void parentObjectIsNoneTheRootFolderOrTheStoredParentGroup() {
		SurveyGroup group = new SurveyGroup();
		assertNull(group.getParentObject());

		group.setParentId(Constants.ROOT_FOLDER_ID);
		// The root id is never looked up in the store; it resolves to a RootFolder.
		assertTrue(group.getParentObject() instanceof RootFolder);

		SurveyGroup parent = new SurveyGroup();
		parent.setName("Parent");
		store(parent);
		group.setParentId(parent.getObjectId());
		SurveyGroup found = (SurveyGroup) group.getParentObject();
		assertEquals(parent.getKey(), found.getKey());
		assertEquals("Parent", found.getName());

		// The test relies on this id naming no stored group. The result is then null, not an
		// exception.
		group.setParentId(parent.getObjectId() + 1000);
		assertNull(group.getParentObject());
	}

	@Test
	public void cascadeGivesEveryFolderAndFormBelowItsAncestors() {
		// Only top starts with ancestors, [0], so every list found afterwards was written by the
		// cascade.
		storeTree();
		SurveyGroup loadedTop = new SurveyGroupDAO().getByKey(top.getObjectId());
		SurveyUtils.setChildObjects(loadedTop);
		List<BaseDomain> updated = loadedTop.updateAncestorIds(true);
		// Top itself is not among the changed objects, only the five below it.
		assertEquals(new HashSet<Object>(Arrays.asList(child.getKey(), grandchild.getKey(), topForm.getKey(),
				childForm.getKey(), grandchildForm.getKey())), keysOf(updated));
		store(updated.toArray());

		Long t = top.getObjectId(), c = child.getObjectId(), g = grandchild.getObjectId();
		// Example: each folder gets its parent's list plus the parent's id: child [0, t],
		// grandchild [0, t, c].
		assertEquals(Arrays.asList(0L, t), load(SurveyGroup.class, c).getAncestorIds());
		assertEquals(Arrays.asList(0L, t, c), load(SurveyGroup.class, g).getAncestorIds());
		// A form gets its folder's list plus that folder's id, so the grandchild's form ends with
		// g.
		assertEquals(Arrays.asList(0L, t), load(Survey.class, topForm.getKey().getId()).getAncestorIds());
		assertEquals(Arrays.asList(0L, t, c), load(Survey.class, childForm.getKey().getId()).getAncestorIds());
		assertEquals(Arrays.asList(0L, t, c, g), load(Survey.class, grandchildForm.getKey().getId()).getAncestorIds());
	}

	@Test
	public void withoutCascadeOnlyTheDirectChildrenChange() {
		storeTree();
		SurveyGroup loadedTop = new SurveyGroupDAO().getByKey(top.getObjectId());
		SurveyUtils.setChildObjects(loadedTop);
		List<BaseDomain> updated = loadedTop.updateAncestorIds(false);
		assertEquals(new HashSet<Object>(Arrays.asList(child.getKey(), topForm.getKey())), keysOf(updated));
		store(updated.toArray());

		assertEquals(Arrays.asList(0L, top.getObjectId()), load(SurveyGroup.class, child.getObjectId()).getAncestorIds());
		// Without cascade the grandchild folder and the child's form keep the null they were
		// stored with.
		assertNull(load(SurveyGroup.class, grandchild.getObjectId()).getAncestorIds());
		assertNull(load(Survey.class, childForm.getKey().getId()).getAncestorIds());
	}

	@Test
	public void groupWithoutKeyOrAncestorsUpdatesNothing() {
		SurveyGroup unsaved = new SurveyGroup();
		unsaved.setAncestorIds(Arrays.asList(0L));
		unsaved.setChildFolders(new ArrayList<SurveyGroup>(Arrays.asList(new SurveyGroup())));
		// A group with no key changes nothing, even with ancestors and a child folder.
		assertTrue(unsaved.updateAncestorIds(true).isEmpty());

		SurveyGroup noAncestors = new SurveyGroup();
		store(noAncestors);
		noAncestors.setChildForms(new ArrayList<Survey>(Arrays.asList(new Survey())));
		// A stored group without ancestor ids also changes nothing, and its child form is left
		// with null.
		assertTrue(noAncestors.updateAncestorIds(true).isEmpty());
		assertNull(noAncestors.getChildForms().get(0).getAncestorIds());
	}

	@Test
	public void objectIdAndSerialization() throws Exception {
		SurveyGroup group = new SurveyGroup();
		assertNull(group.getObjectId());
		group.setName("Serialized");
		group.setAncestorIds(Arrays.asList(0L, 5L));
		store(group);
		// The object id is the key's numeric id, and it is available only after storing.
		assertEquals(Long.valueOf(group.getKey().getId()), group.getObjectId());

		PersistenceManager pm = PMF.get().getPersistenceManager();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The instance is written while pm is still open. BaseDomain's writeObject asks the state
		// manager to load every field first; pm is closed only afterwards.
		new ObjectOutputStream(bytes).writeObject(pm.getObjectById(SurveyGroup.class, group.getObjectId()));
		pm.close();
		SurveyGroup copy = (SurveyGroup) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))
				.readObject();
		assertEquals(group.getKey(), copy.getKey());
		assertEquals("Serialized", copy.getName());
		assertEquals(Arrays.asList(0L, 5L), copy.getAncestorIds());
		// The copy has no state manager, so its getters read the deserialized fields directly.
		assertEquals(Boolean.FALSE, copy.getMonitoringGroup());
	}

	/**
	 * Stores a top folder under the root folder, a child folder with its own child folder, and a
	 * form in each of the three.
	 */
	private void storeTree() {
		// Only top gets an ancestor list. The others start null, so the tests can tell which
		// objects were updated.
		top = folder(Constants.ROOT_FOLDER_ID, Arrays.asList(0L));
		child = folder(top.getObjectId(), null);
		grandchild = folder(child.getObjectId(), null);
		topForm = form(top);
		childForm = form(child);
		grandchildForm = form(grandchild);
	}

	private static SurveyGroup folder(Long parentId, List<Long> ancestorIds) {
		SurveyGroup group = new SurveyGroup();
		group.setParentId(parentId);
		group.setAncestorIds(ancestorIds);
		// Each group is stored at once, so its id can be used as the parent of the next one.
		store(group);
		return group;
	}

	private static Survey form(SurveyGroup group) {
		Survey survey = new Survey();
		// The group must already be stored, or its id, and so surveyGroupId, would be null.
		survey.setSurveyGroupId(group.getObjectId());
		store(survey);
		return survey;
	}

	/**
	 * Comparing sets of keys ignores order and identity, because the updated objects are separate
	 * instances from those stored.
	 */
	private static HashSet<Object> keysOf(List<BaseDomain> objects) {
		HashSet<Object> keys = new HashSet<Object>();
		for (BaseDomain object : objects) {
			keys.add(object.getKey());
		}
		return keys;
	}
}
