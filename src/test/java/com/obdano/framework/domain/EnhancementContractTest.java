/*
 * Checks that the hand-written JDO methods refuse bad copy calls. It also checks that each class's
 * registered field tables match what DataNucleus builds from the annotations: count, names, flags,
 * absolute numbers and the managed-field total.
 */
package com.obdano.framework.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obdano.survey.dao.LocalDatastoreTestCase;
import com.obdano.survey.dao.PMF;
import com.obdano.survey.domain.Survey;
import com.obdano.survey.domain.SurveyGroup;

import java.lang.reflect.Method;

import javax.jdo.PersistenceManager;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.PersistenceCapable;

import org.datanucleus.NucleusContext;
import org.datanucleus.api.jdo.JDOPersistenceManagerFactory;
import org.datanucleus.metadata.AbstractClassMetaData;
import org.datanucleus.metadata.AbstractMemberMetaData;
import org.evtatia.mapping.domain.GeoRegion;
import org.junit.Test;

/**
 * The hand-enhanced classes against the JDO enhancement contract and DataNucleus's metadata.
 */
public class EnhancementContractTest extends LocalDatastoreTestCase {
	@Test
	public void copyFieldsRefusesBadCallsAndFieldTablesAgreeWithTheMetadata() throws Exception {
		// 2 is the first field number a subclass declares after BaseDomain's two.
		int[] fields = { 2 };
		// Unmanaged instances have no state manager, and that is checked first.
		expect(IllegalStateException.class, new SurveyGroup(), new SurveyGroup(), fields);
		PersistenceManager pm = PMF.get().getPersistenceManager();
		try {
			for (BaseDomain managed : new BaseDomain[] { new SurveyGroup(), new GeoRegion() }) {
				pm.makePersistent(managed);
				// A null array is refused before the source's type is looked at.
				expect(IllegalStateException.class, managed, managed, null);
				expect(IllegalArgumentException.class, managed, new Survey(), fields);
				BaseDomain other = managed.getClass().getConstructor().newInstance();
				pm.makePersistent(other);
				// Two instances made persistent separately are expected to have different state
				// managers, so copying between them is refused.
				expect(IllegalArgumentException.class, managed, other, fields);
			}
		} finally {
			pm.close();
		}

		NucleusContext context = ((JDOPersistenceManagerFactory) PMF.get()).getNucleusContext();
		for (Class<?> type : new Class<?>[] { BaseDomain.class, GeoRegion.class, SurveyGroup.class, Survey.class }) {
			AbstractClassMetaData cmd = context.getMetaDataManager().getMetaDataForClass(type,
					context.getClassLoaderResolver(null));
			String[] names = JDOImplHelper.getInstance().getFieldNames(type);
			byte[] flags = JDOImplHelper.getInstance().getFieldFlags(type);
			assertEquals(type.getName(), cmd.getNoOfManagedMembers(), names.length);
			for (int i = 0; i < names.length; i++) {
				AbstractMemberMetaData member = cmd.getMetaDataForManagedMemberAtPosition(i);
				assertEquals(member.getName(), names[i]);
				assertEquals(member.getName(), member.getPersistenceFlags(), flags[i]);
				// Example: Survey's surveyGroupId sits at position 0 and has absolute number 2 + 0
				// = 2.
				assertEquals(member.getName(), cmd.getNoOfInheritedManagedMembers() + i, member.getAbsoluteFieldNumber());
			}
			// The method is protected and static, so it needs getDeclaredMethod and setAccessible.
			// It must return 3 for Survey and 2 for BaseDomain.
			Method count = type.getDeclaredMethod("jdoGetManagedFieldCount");
			count.setAccessible(true);
			assertEquals(type.getName(), cmd.getAllMemberPositions().length, count.invoke(null));
		}
	}

	private static void expect(Class<? extends RuntimeException> refusal, PersistenceCapable target, Object from,
			int[] fields) {
		try {
			target.jdoCopyFields(from, fields);
			fail("copied from " + from + " with " + refusal.getSimpleName() + " expected");
		} catch (RuntimeException e) {
			// The class must match exactly; a subclass of the expected exception fails the test.
			assertEquals(refusal, e.getClass());
		}
	}
}
