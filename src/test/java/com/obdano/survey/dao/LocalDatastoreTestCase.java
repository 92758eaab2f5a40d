package com.obdano.survey.dao;

import com.google.appengine.tools.development.testing.LocalDatastoreServiceTestConfig;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;

import java.util.Arrays;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;

/**
 * Runs each test against a new in-memory App Engine local datastore.
 */
public abstract class LocalDatastoreTestCase {
	/**
	 * Each test instance gets a new helper. setUp and tearDown around each test give it an empty
	 * datastore.
	 */
	private final LocalServiceTestHelper helper = new LocalServiceTestHelper(
			new LocalDatastoreServiceTestConfig());

	@Before
	public void setUpDatastore() {
		helper.setUp();
	}

	@After
	public void tearDownDatastore() {
		helper.tearDown();
	}

	/**
	 * Stores the objects with a PersistenceManager of their own, as a caller of the library does.
	 */
	public static void store(Object... objects) {
		PersistenceManager pm = PMF.get().getPersistenceManager();
		try {
			// Stored objects get their keys here, so callers can read getKey afterwards.
			pm.makePersistentAll(Arrays.asList(objects));
		} finally {
			pm.close();
		}
	}

	/**
	 * Unlike SurveyGroupDAO.getByKey, an absent id throws JDOObjectNotFoundException rather than
	 * returning null.
	 */
	public static <T> T load(Class<T> type, Long id) {
		PersistenceManager pm = PMF.get().getPersistenceManager();
		try {
			return pm.getObjectById(type, id);
		} finally {
			pm.close();
		}
	}
}
