/*
 * Saves one fully populated GeoRegion through the local datastore test base, then loads it back by
 * its generated id and checks that every field survives the round trip unchanged.
 */
package org.evtatia.mapping.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obdano.survey.dao.LocalDatastoreTestCase;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class GeoRegionTest extends LocalDatastoreTestCase {
	@Test
	public void storedRegionLoadsBackByIdWithAllItsFields() {
		// A fixed millisecond value keeps the date repeatable, so the final comparison is exact.
		Date created = new Date(1700000000000L);
		GeoRegion region = new GeoRegion();
		region.setUuid("a1b2");
		region.setName("Lake basin");
		region.setOrder(4L);
		region.setLatitiude(-1.25);
		region.setLongitude(36.8);
		region.setAltitude(1650.5);
		region.setCreateDateTime(created);
		// Storing is expected to assign the key, which is checked before its id is used.
		store(region);
		assertNotNull(region.getKey());

		// Comparing keys next confirms that the lookup by id returned the same entity.
		GeoRegion loaded = load(GeoRegion.class, region.getKey().getId());
		assertEquals(region.getKey(), loaded.getKey());
		assertEquals("a1b2", loaded.getUuid());
		assertEquals("Lake basin", loaded.getName());
		assertEquals(Long.valueOf(4), loaded.getOrder());
		// The expected values are boxed, so numbers are compared by exact equality with no
		// tolerance.
		assertEquals(Double.valueOf(-1.25), loaded.getLatitiude());
		assertEquals(Double.valueOf(36.8), loaded.getLongitude());
		assertEquals(Double.valueOf(1650.5), loaded.getAltitude());
		assertEquals(created, loaded.getCreateDateTime());
	}
}
