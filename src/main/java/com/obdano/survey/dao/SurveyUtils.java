package com.obdano.survey.dao;

import com.obdano.survey.domain.Survey;
import com.obdano.survey.domain.SurveyGroup;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

public class SurveyUtils {
	/**
	 * Loads the group's child folders and its forms from the datastore and sets them on it. A
	 * group that has no key yet has no children and is left as it is.
	 */
	public static void setChildObjects(SurveyGroup surveyGroup) {
		if (surveyGroup.getKey() == null) {
			return;
		}
		// The numeric id, which is what parentId and surveyGroupId hold.
		Long id = surveyGroup.getKey().getId();
		PersistenceManager pm = PMF.get().getPersistenceManager();
		try {
			Query folders = pm.newQuery(SurveyGroup.class, "parentId == parentIdParam");
			folders.declareParameters("Long parentIdParam");
			// The results are copied into a list of their own while the manager is still open; it
			// is closed below.
			surveyGroup.setChildFolders(new ArrayList<SurveyGroup>((List<SurveyGroup>) folders.execute(id)));

			Query forms = pm.newQuery(Survey.class, "surveyGroupId == surveyGroupIdParam");
			forms.declareParameters("Long surveyGroupIdParam");
			surveyGroup.setChildForms(new ArrayList<Survey>((List<Survey>) forms.execute(id)));
		} finally {
			pm.close();
		}
	}
}
