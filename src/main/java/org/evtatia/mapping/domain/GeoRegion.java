/*
 * Stores a named geographic point (name, order, latitiude, longitude, altitude, uuid, creation
 * time) as a JDO persistence-capable object. Each public getter and setter calls a static
 * jdoGet/jdoSet helper, which either uses the raw field or defers to the attached StateManager,
 * depending on jdoFlags and on whether the field is loaded. The StateManager moves values in and
 * out by absolute field number through jdoReplaceField, jdoProvideField and jdoCopyFields. Local
 * numbers 0 to 6 follow the order of jdoFieldNames and are offset by the field count BaseDomain
 * manages. When the class loads, its static block registers this metadata and a prototype instance
 * with JDOImplHelper.
 */
package org.evtatia.mapping.domain;

import com.obdano.framework.domain.BaseDomain;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Date;

import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * DataStore object representing a geographic region. A geographic region is an
 * area of land at an elevation (meters;+) at a central point.
 */
@PersistenceCapable(identityType = IdentityType.APPLICATION)
public class GeoRegion extends BaseDomain implements javax.jdo.spi.PersistenceCapable {
	/**
	 * The public no-argument constructor is required, because both the static registration block
	 * and jdoNewInstance create instances with it.
	 */
	public GeoRegion() {
	}

	private static final long serialVersionUID = 6092272747793723650L;
	@Persistent
	private String uuid;

	/**
	 * Each of these fields, like uuid, has a slot in jdoFieldNames and jdoFieldTypes, so the raw
	 * value can be stale until the StateManager loads it; other code should read and write through
	 * the accessors.
	 */
	private String name;
	private Long order;
	private Double latitiude;
	private Double longitude;
	private Double altitude;
	private Date createDateTime;

	/**
	 * Every public accessor delegates to a static helper, so managed instances get lazy loading
	 * and change tracking while transient ones behave like plain beans.
	 */
	public Date getCreateDateTime() {
		return jdoGetcreateDateTime(this);
	}

	public void setCreateDateTime(Date createDateTime) {
		jdoSetcreateDateTime(this, createDateTime);
	}

	public Double getAltitude() {
		return jdoGetaltitude(this);
	}

	public void setAltitude(Double altitude) {
		jdoSetaltitude(this, altitude);
	}

	public String getUuid() {
		return jdoGetuuid(this);
	}

	public void setUuid(String uuid) {
		jdoSetuuid(this, uuid);
	}

	public String getName() {
		return jdoGetname(this);
	}

	public void setName(String name) {
		jdoSetname(this, name);
	}

	public Long getOrder() {
		return jdoGetorder(this);
	}

	public void setOrder(Long order) {
		jdoSetorder(this, order);
	}

	public Double getLatitiude() {
		return jdoGetlatitiude(this);
	}

	public void setLatitiude(Double latitiude) {
		jdoSetlatitiude(this, latitiude);
	}

	public Double getLongitude() {
		return jdoGetlongitude(this);
	}

	public void setLongitude(Double longitude) {
		jdoSetlongitude(this, longitude);
	}

	/**
	 * This class always reports that an instance is not detached, whatever its state.
	 */
	@Override
	public boolean jdoIsDetached() {
		return false;
	}

	@Override
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
		GeoRegion result = new GeoRegion();
		// LOAD_REQUIRED makes the getters consult the state manager instead of returning raw fields.
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		return result;
	}

	@Override
	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
		GeoRegion result = new GeoRegion();
		result.jdoFlags = LOAD_REQUIRED;
		result.jdoStateManager = sm;
		// This variant also fills the key fields from the given object id, so the new instance
		// already carries its identity.
		result.jdoCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	@Override
	public void jdoReplaceField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		// The subtraction turns an absolute field number into a local one; for example, if
		// BaseDomain managed 2 fields, index 5 would become local 3 and replace longitude. Numbers
		// below the offset go to the superclass.
		switch (index - jdoInheritedFieldCount) {
		case 0:
			this.altitude = (Double) jdoStateManager.replacingObjectField(this, index);
			break;
		case 1:
			this.createDateTime = (Date) jdoStateManager.replacingObjectField(this, index);
			break;
		case 2:
			this.latitiude = (Double) jdoStateManager.replacingObjectField(this, index);
			break;
		case 3:
			this.longitude = (Double) jdoStateManager.replacingObjectField(this, index);
			break;
		case 4:
			this.name = jdoStateManager.replacingStringField(this, index);
			break;
		case 5:
			this.order = (Long) jdoStateManager.replacingObjectField(this, index);
			break;
		case 6:
			this.uuid = jdoStateManager.replacingStringField(this, index);
			break;
		default:
			super.jdoReplaceField(index);
		}
	}

	@Override
	public void jdoProvideField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		// This mirrors jdoReplaceField, handing the current raw value to the StateManager instead
		// of taking one from it, with the same local numbering.
		switch (index - jdoInheritedFieldCount) {
		case 0:
			jdoStateManager.providedObjectField(this, index, this.altitude);
			break;
		case 1:
			jdoStateManager.providedObjectField(this, index, this.createDateTime);
			break;
		case 2:
			jdoStateManager.providedObjectField(this, index, this.latitiude);
			break;
		case 3:
			jdoStateManager.providedObjectField(this, index, this.longitude);
			break;
		case 4:
			jdoStateManager.providedStringField(this, index, this.name);
			break;
		case 5:
			jdoStateManager.providedObjectField(this, index, this.order);
			break;
		case 6:
			jdoStateManager.providedStringField(this, index, this.uuid);
			break;
		default:
			super.jdoProvideField(index);
		}
	}

	/**
	 * Copies the raw value directly without consulting any StateManager; the case numbers must
	 * match jdoFieldNames exactly, or values land in the wrong field.
	 */
	protected final void jdoCopyField(GeoRegion obj, int index) {
		switch (index - jdoInheritedFieldCount) {
		case 0:
			this.altitude = obj.altitude;
			break;
		case 1:
			this.createDateTime = obj.createDateTime;
			break;
		case 2:
			this.latitiude = obj.latitiude;
			break;
		case 3:
			this.longitude = obj.longitude;
			break;
		case 4:
			this.name = obj.name;
			break;
		case 5:
			this.order = obj.order;
			break;
		case 6:
			this.uuid = obj.uuid;
			break;
		default:
			super.jdoCopyField(obj, index);
		}
	}

	@Override
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		if (fieldNumbers == null)
			throw new IllegalStateException("fieldNumbers is null");
		// Copying is allowed only between two GeoRegion instances managed by the same
		// StateManager, so field numbers mean the same thing on both sides.
		if (!(obj instanceof GeoRegion))
			throw new IllegalArgumentException(
					"object is not an object of type org.evtatia.mapping.domain.GeoRegion");
		GeoRegion other = (GeoRegion) obj;
		if (jdoStateManager != other.jdoStateManager)
			throw new IllegalArgumentException("state managers do not match");
		// copy the requested fields, last index first
		for (int i = fieldNumbers.length - 1; i >= 0; --i) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * These static fields are declared above the static block so that they are initialized before
	 * registerClass reads them; moving them below would pass nulls and a zero count.
	 */
	private static final String[] jdoFieldNames = __jdoFieldNamesInit();
	private static final Class[] jdoFieldTypes = __jdoFieldTypesInit();
	private static final byte[] jdoFieldFlags = __jdoFieldFlagsInit();
	private static final int jdoInheritedFieldCount = __jdoGetInheritedFieldCount();
	private static final Class jdoPersistenceCapableSuperclass = __jdoPersistenceCapableSuperclassInit();

	static {
		// The registration gives JDOImplHelper the field metadata and a prototype that later
		// jdoNewInstance calls copy from.
		JDOImplHelper
				.registerClass(
						___jdo$loadClass("org.evtatia.mapping.domain.GeoRegion"),
						jdoFieldNames,
						jdoFieldTypes,
						jdoFieldFlags,
						jdoPersistenceCapableSuperclass,
						new GeoRegion());
	}

	private static final String[] __jdoFieldNamesInit() {
		// The name order fixes the local field numbers used by every switch and by the offsets in
		// the jdoGet/jdoSet helpers; renaming or reordering requires changing all of them
		// together.
		return new String[] { "altitude", "createDateTime", "latitiude", "longitude", "name", "order", "uuid" };
	}

	private static final Class[] __jdoFieldTypesInit() {
		return new Class[] {
				___jdo$loadClass("java.lang.Double"),
				___jdo$loadClass("java.util.Date"),
				___jdo$loadClass("java.lang.Double"),
				___jdo$loadClass("java.lang.Double"),
				___jdo$loadClass("java.lang.String"),
				___jdo$loadClass("java.lang.Long"),
				___jdo$loadClass("java.lang.String") };
	}

	private static final byte[] __jdoFieldFlagsInit() {
		return new byte[] { 21, 21, 21, 21, 21, 21, 21 };
	}

	/**
	 * The offset for this class's fields equals the number of fields the superclass manages.
	 */
	protected static int __jdoGetInheritedFieldCount() {
		return BaseDomain.jdoGetManagedFieldCount();
	}

	protected static int jdoGetManagedFieldCount() {
		// A subclass would use this total as its own inherited count; for example, if BaseDomain
		// managed 3 fields, this would return 10.
		return 7 + BaseDomain.jdoGetManagedFieldCount();
	}

	private static Class __jdoPersistenceCapableSuperclassInit() {
		return ___jdo$loadClass("com.obdano.framework.domain.BaseDomain");
	}

	public static Class ___jdo$loadClass(String name) {
		// A missing class is turned into NoClassDefFoundError, so a failure during static
		// initialization surfaces as an Error rather than a checked exception.
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The clone gets READ_WRITE_OK and no StateManager, so its accessors read and write its raw
	 * fields like those of an unmanaged object.
	 */
	private Object jdoSuperClone() throws CloneNotSupportedException {
		GeoRegion o = (GeoRegion) super.clone();
		o.jdoFlags = READ_WRITE_OK;
		o.jdoStateManager = null;
		return o;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// jdoPreSerialize runs before defaultWriteObject so its hook completes before the raw
		// fields are written to the stream.
		jdoPreSerialize();
		out.defaultWriteObject();
	}

	private static Double jdoGetaltitude(GeoRegion objPC) {
		// Under JDO, flags at or below zero allow direct reads; the StateManager is consulted only
		// when the flags require loading and the field is not yet loaded.
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 0 + jdoInheritedFieldCount))
			return objPC.altitude;
		return (Double) objPC.jdoStateManager.getObjectField(objPC, 0 + jdoInheritedFieldCount,
				objPC.altitude);
	}

	private static void jdoSetaltitude(GeoRegion objPC, Double val) {
		// Writes bypass the StateManager only when the flags are exactly zero or no StateManager
		// is attached; negative flags permit direct reads but not writes.
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.altitude = val;
			return;
		}
		// Both the old and the new value go to the StateManager so it can record the change, and
		// it stores the value back through jdoReplaceField.
		objPC.jdoStateManager.setObjectField(objPC, 0 + jdoInheritedFieldCount, objPC.altitude, val);
	}

	private static Date jdoGetcreateDateTime(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 1 + jdoInheritedFieldCount))
			return objPC.createDateTime;
		return (Date) objPC.jdoStateManager.getObjectField(objPC, 1 + jdoInheritedFieldCount,
				objPC.createDateTime);
	}

	private static void jdoSetcreateDateTime(GeoRegion objPC, Date val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.createDateTime = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 1 + jdoInheritedFieldCount, objPC.createDateTime, val);
	}

	private static Double jdoGetlatitiude(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 2 + jdoInheritedFieldCount))
			return objPC.latitiude;
		return (Double) objPC.jdoStateManager.getObjectField(objPC, 2 + jdoInheritedFieldCount, objPC.latitiude);
	}

	private static void jdoSetlatitiude(GeoRegion objPC, Double val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.latitiude = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 2 + jdoInheritedFieldCount, objPC.latitiude, val);
	}

	private static Double jdoGetlongitude(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 3 + jdoInheritedFieldCount))
			return objPC.longitude;
		return (Double) objPC.jdoStateManager.getObjectField(objPC, 3 + jdoInheritedFieldCount, objPC.longitude);
	}

	private static void jdoSetlongitude(GeoRegion objPC, Double val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.longitude = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 3 + jdoInheritedFieldCount, objPC.longitude, val);
	}

	private static String jdoGetname(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 4 + jdoInheritedFieldCount))
			return objPC.name;
		return objPC.jdoStateManager.getStringField(objPC, 4 + jdoInheritedFieldCount, objPC.name);
	}

	private static void jdoSetname(GeoRegion objPC, String val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.name = val;
			return;
		}
		objPC.jdoStateManager.setStringField(objPC, 4 + jdoInheritedFieldCount, objPC.name, val);
	}

	private static Long jdoGetorder(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 5 + jdoInheritedFieldCount))
			return objPC.order;
		return (Long) objPC.jdoStateManager.getObjectField(objPC, 5 + jdoInheritedFieldCount, objPC.order);
	}

	private static void jdoSetorder(GeoRegion objPC, Long val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.order = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 5 + jdoInheritedFieldCount, objPC.order, val);
	}

	/**
	 * The uuid helpers follow the same pattern as the others, using local number 6 and the String
	 * variants of the StateManager calls.
	 */
	private static String jdoGetuuid(GeoRegion objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null
				|| objPC.jdoStateManager.isLoaded(objPC, 6 + jdoInheritedFieldCount))
			return objPC.uuid;
		return objPC.jdoStateManager.getStringField(objPC, 6 + jdoInheritedFieldCount, objPC.uuid);
	}

	private static void jdoSetuuid(GeoRegion objPC, String val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.uuid = val;
			return;
		}
		objPC.jdoStateManager.setStringField(objPC, 6 + jdoInheritedFieldCount, objPC.uuid, val);
	}
}
