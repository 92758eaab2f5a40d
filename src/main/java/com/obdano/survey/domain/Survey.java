/*
 * Makes Survey, a form holding the id of its survey group, persistent by following the JDO
 * enhancement contract by hand on top of BaseDomain. Its one own field gets absolute number 2,
 * after BaseDomain's 0 and 1. Each per-field method subtracts jdoInheritedFieldCount and passes
 * any other result to BaseDomain. The static block registers the names, types, flags, superclass
 * and a prototype instance.
 */
package com.obdano.survey.domain;

import com.obdano.framework.domain.BaseDomain;

import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * A form. It belongs to the survey group whose id it holds in surveyGroupId.
 */
@PersistenceCapable
public class Survey extends BaseDomain implements javax.jdo.spi.PersistenceCapable {
	private static final long serialVersionUID = -2270617592281683271L;

	/**
	 * Holds absolute field 2. Code outside the JDO methods goes through the accessors, so a
	 * managed instance consults its state manager.
	 */
	private Long surveyGroupId;

	public Survey() {
	}

	public Long getSurveyGroupId() {
		return jdoGetsurveyGroupId(this);
	}

	public void setSurveyGroupId(Long surveyGroupId) {
		jdoSetsurveyGroupId(this, surveyGroupId);
	}

	@Override
	public boolean jdoIsDetached() {
		return false;
	}

	/**
	 * Sets the state manager directly, without the authorization check in jdoReplaceStateManager;
	 * LOAD_REQUIRED makes the getter ask the state manager until the field is loaded.
	 */
	@Override
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
		Survey result = new Survey();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	@Override
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		Survey result = new Survey();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		result.jdoCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	@Override
	public void jdoReplaceField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		// Index 0 for this class is surveyGroupId; lower indexes belong to BaseDomain.
		switch (index - jdoInheritedFieldCount) {
		case 0:
			this.surveyGroupId = (Long) jdoStateManager.replacingObjectField(this, index);
			break;
		default:
			// Example: index 1 gives -1 and BaseDomain sets key; index 3 gives 1 and BaseDomain
			// throws IllegalArgumentException.
			super.jdoReplaceField(index);
		}
	}

	@Override
	public void jdoProvideField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		switch (index - jdoInheritedFieldCount) {
		case 0:
			jdoStateManager.providedObjectField(this, index, this.surveyGroupId);
			break;
		default:
			super.jdoProvideField(index);
		}
	}

	/**
	 * This overloads BaseDomain's jdoCopyField rather than overriding it; jdoCopyFields passes a
	 * Survey, so this version runs.
	 */
	protected final void jdoCopyField(Survey obj, int index) {
		switch (index - jdoInheritedFieldCount) {
		case 0:
			this.surveyGroupId = obj.surveyGroupId;
			break;
		default:
			super.jdoCopyField(obj, index);
		}
	}

	/**
	 * The checks run in this order: state manager, null field numbers, source type, then matching
	 * state managers; nothing is copied until all four pass.
	 */
	@Override
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		if (fieldNumbers == null)
			throw new IllegalStateException("fieldNumbers is null");
		if (!(obj instanceof Survey))
			throw new IllegalArgumentException("object is not an object of type com.obdano.survey.domain.Survey");
		Survey other = (Survey) obj;
		if (jdoStateManager != other.jdoStateManager)
			throw new IllegalArgumentException("state managers do not match");
		for (int i = fieldNumbers.length - 1; i >= 0; --i) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	private static final String[] jdoFieldNames = __jdoFieldNamesInit();
	private static final Class[] jdoFieldTypes = __jdoFieldTypesInit();
	private static final byte[] jdoFieldFlags = __jdoFieldFlagsInit();
	private static final int jdoInheritedFieldCount = __jdoGetInheritedFieldCount();
	private static final Class jdoPersistenceCapableSuperclass = __jdoPersistenceCapableSuperclassInit();

	static {
		// Runs after the static arrays above, so the metadata it registers is complete.
		JDOImplHelper.registerClass(___jdo$loadClass("com.obdano.survey.domain.Survey"), jdoFieldNames,
				jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new Survey());
	}

	private static final String[] __jdoFieldNamesInit() {
		return new String[] { "surveyGroupId" };
	}

	private static final Class[] __jdoFieldTypesInit() {
		return new Class[] { ___jdo$loadClass("java.lang.Long") };
	}

	private static final byte[] __jdoFieldFlagsInit() {
		// 21 is 16 (Serializable) plus 5 (checked read and write), the same bits BaseDomain's
		// flags use.
		return new byte[] { 21 };
	}

	protected static int __jdoGetInheritedFieldCount() {
		return BaseDomain.jdoGetManagedFieldCount();
	}

	/**
	 * The 1 must equal the length of jdoFieldNames.
	 */
	protected static int jdoGetManagedFieldCount() {
		// This hides BaseDomain's static method, giving 1 + 2 = 3 fields for a Survey.
		return 1 + BaseDomain.jdoGetManagedFieldCount();
	}

	private static Class __jdoPersistenceCapableSuperclassInit() {
		return ___jdo$loadClass("com.obdano.framework.domain.BaseDomain");
	}

	private static Long jdoGetsurveyGroupId(Survey objPC) {
		// A flag of 0 or below, no state manager, or a loaded field 2 means a direct read;
		// otherwise the state manager supplies the value.
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 0 + jdoInheritedFieldCount))
			return objPC.surveyGroupId;
		return (Long) objPC.jdoStateManager.getObjectField(objPC, 0 + jdoInheritedFieldCount, objPC.surveyGroupId);
	}

	private static void jdoSetsurveyGroupId(Survey objPC, Long val) {
		// Only a flag of 0 allows a direct write on a managed instance; any other flag routes the
		// write through setObjectField, so the change is tracked.
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.surveyGroupId = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 0 + jdoInheritedFieldCount, objPC.surveyGroupId, val);
	}
}
