package com.obdano.survey.dao;

import com.obdano.survey.domain.SurveyGroup;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

/**
 * Loads survey groups from the datastore.
 */
public class SurveyGroupDAO {
	/**
	 * Returns the stored SurveyGroup with this id, or null when there is none.
	 */
	public SurveyGroup getByKey(Long id) {
		// Each call gets its own PersistenceManager, closed on every path, including when nothing
		// is found.
		PersistenceManager pm = PMF.get().getPersistenceManager();
		try {
			return pm.getObjectById(SurveyGroup.class, id);
		} catch (JDOObjectNotFoundException e) {
			return null;
		} finally {
			pm.close();
		}
	}
}
