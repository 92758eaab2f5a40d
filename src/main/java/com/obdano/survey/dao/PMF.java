package com.obdano.survey.dao;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManagerFactory;

import org.datanucleus.util.JavaUtils;

/**
 * Holds the library's one PersistenceManagerFactory, built from META-INF/jdoconfig.xml.
 */
public final class PMF {
	/**
	 * Built once, when the class is first used. If building fails, every later use of PMF fails
	 * too.
	 */
	private static final PersistenceManagerFactory pmfInstance = createFactory();

	private PMF() {
	}

	public static PersistenceManagerFactory get() {
		return pmfInstance;
	}

	private static PersistenceManagerFactory createFactory() {
		// DataNucleus 3.1 reads a java.version of "17.0.x" as major 17, minor 0, so its check
		// JavaUtils.isGreaterEqualsThan("1.3") fails and it drops every built-in type mapping.
		// JavaUtils caches the version on first use: it is read once under "1.8.0" here, then the
		// real value is put back.
		String javaVersion = System.getProperty("java.version");
		System.setProperty("java.version", "1.8.0");
		try {
			JavaUtils.getJREMajorVersion();
		} finally {
			// This is in finally, so the real version is restored even if the call throws.
			System.setProperty("java.version", javaVersion);
		}
		// "transactions-optional" must name a factory in jdoconfig.xml.
		return JDOHelper.getPersistenceManagerFactory("transactions-optional");
	}
}
